/*
 * Popup menu for the upload screen with four text options. Each tap is turned into an integer code
 * for the listener set through setClickListener, and the popup closes after every tap.
 */
package com.lanvalor.ntocc_ctms_shipperLT.image;

import android.app.Activity;
import android.view.View;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.xu.xbase.bases.BasePopupWindow;

public class UploadImagePopupWindow extends BasePopupWindow {

    protected UploadImagePopupWindow(Activity activity) {
        super(activity);

        // view comes from BasePopupWindow and must contain these four ids, or the
        // setOnClickListener calls below fail.
        View modifyView = view.findViewById(R.id.tv_modify);
        View largerImageView = view.findViewById(R.id.tv_largerImage);
        View templateImageView = view.findViewById(R.id.tv_templateImage);
        View cancelView = view.findViewById(R.id.tv_cancel);

        modifyView.setOnClickListener(this);
        largerImageView.setOnClickListener(this);
        templateImageView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_upload_image;
    }

    @Override
    public void onClick(View v) {
        // tv_modify sends 0, tv_largerImage sends 1 and tv_templateImage sends 2; tv_cancel sends
        // nothing and only dismisses. Codes are sent only when a listener has been set.
        switch (v.getId()) {
            case R.id.tv_modify:
                if (mClickListener != null) {
                    mClickListener.onClickListener(0);
                }
                break;
            case R.id.tv_largerImage:
                if (mClickListener != null) {
                    mClickListener.onClickListener(1);
                }
                break;
            case R.id.tv_templateImage:
                if (mClickListener != null) {
                    mClickListener.onClickListener(2);
                }
                break;
        }
        // Runs for every click, including cancel, so the popup never stays open after a choice.
        dismiss();
    }
}
