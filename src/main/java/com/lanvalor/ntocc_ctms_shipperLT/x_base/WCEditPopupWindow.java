/*
 * Input popup. The constructor binds the title, input and buttons, setShow fills the title,
 * starting text, hint and button labels, and setEdit can limit input to digits. Confirm passes the
 * trimmed input to mClickListener, cancel reports nothing, and either button closes the popup.
 */
package com.lanvalor.ntocc_ctms_shipperLT.x_base;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * 输入弹窗：确定时返回输入的内容
 */
public class WCEditPopupWindow extends BasePopupWindow {
    private TextView tv_title, tv_cancel, tv_confirm;
    private EditText et_content;

    public WCEditPopupWindow(Activity activity) {
        super(activity);
        tv_title = view.findViewById(R.id.tv_title);
        et_content = view.findViewById(R.id.et_content);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc_edit;
    }

    /** 按钮文字为空时用默认的"取消""确定" */
    public void setShow(String title, String content, String cancel, String confirm, String hint) {
        tv_title.setText(title);
        // Sets the starting text of the input; the hint below shows only while it is empty.
        et_content.setText(content);
        et_content.setHint(hint);
        tv_cancel.setText(TextUtils.isEmpty(cancel) ? "取消" : cancel);
        tv_confirm.setText(TextUtils.isEmpty(confirm) ? "确定" : confirm);
    }

    /** 只能输入数字 */
    public void setEdit() {
        // Integer keyboard only, because the decimal flag is not set, unlike setEditText in
        // CtmsBaseActivity.
        et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm && mClickListener != null) {
            // Spaces at either end are removed, so "  12 " gives "12", and an empty field gives
            // "", not null.
            mClickListener.onClickListener(et_content.getText().toString().trim());
        }
        dismiss();
    }
}
