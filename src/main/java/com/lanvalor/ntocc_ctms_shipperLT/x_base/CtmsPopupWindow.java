/*
 * Confirmation popup. The constructor looks up the title, content and both buttons in the popup's
 * view and sets this as their click listener, and setShow fills the texts. Confirm reports "1" to
 * mClickListener, cancel reports nothing, and either button closes the popup.
 */
package com.lanvalor.ntocc_ctms_shipperLT.x_base;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 确认弹窗：标题、内容、取消和确定，确定时返回"1"
 */
public class CtmsPopupWindow extends BasePopupWindow {
    private TextView tv_title, tv_content, tv_cancel, tv_confirm;

    public CtmsPopupWindow(Activity activity) {
        super(activity);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_ctms;
    }

    /** 按钮文字为空时用默认的"取消""确定" */
    public void setShow(String title, String content, String cancel, String confirm) {
        tv_title.setText(title);
        tv_content.setText(content);
        // Null or "" keeps the default labels.
        tv_cancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        tv_confirm.setText(TextUtils.isEmpty(confirm) ? "确定" : confirm);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, confirm only closes the popup.
        if (v.getId() == R.id.tv_confirm && mClickListener != null) {
            mClickListener.onClickListener("1");
        }
        dismiss();
    }
}
