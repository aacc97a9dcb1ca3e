/*
 * Preview popup for the waybill recognition step. setShow loads the picture through Glide and can
 * replace the title and body text. Both buttons close the window, and confirm first calls the
 * listener.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.bumptech.glide.Glide;
import com.xu.xbase.bases.BasePopupWindow;

/**
 * Shows the uploaded waybill image before it is sent for recognition. Confirm sends "1" to the
 * listener; cancel only closes.
 */
public class WCOCRPopupWindow extends BasePopupWindow {
    /**
     * Kept for Glide.with, which ties the image request to this activity's lifecycle.
     */
    private final Activity mActivity;
    private final ImageView iv_image;
    private final TextView tv_title;
    private final TextView tv_content;

    public WCOCRPopupWindow(Activity mContext) {
        super(mContext);
        mActivity = mContext;
        iv_image = view.findViewById(R.id.iv_image);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_wc_ocr;
    }

    /**
     * Empty title or content keeps the layout's own text.
     */
    public void setShow(String imageUrl, String title, String content) {
        // Glide loads asynchronously, so the picture may appear after the popup is already
        // visible.
        Glide.with(mActivity).load(imageUrl).into(iv_image);
        if (!TextUtils.isEmpty(title)) tv_title.setText(title);
        if (!TextUtils.isEmpty(content)) tv_content.setText(content);
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss, the reverse of PopupWindowShare. With no listener set,
        // confirm just closes.
        if (v.getId() == R.id.tv_confirm && mClickListener != null) {
            mClickListener.onClickListener("1");
        }
        // This runs for either button, so cancel closes without any callback.
        dismiss();
    }
}
