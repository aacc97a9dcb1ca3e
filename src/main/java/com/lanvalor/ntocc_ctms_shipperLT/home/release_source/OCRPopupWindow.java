/*
 * Shows a popup, animated with AnimTop, that offers three text options and reports the choice as a
 * string code through the base class's mClickListener. The constructor points all three options at
 * the popup's own onClick. That method sends a code for the first two options and then dismisses
 * the popup.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source;

import android.app.Activity;
import android.view.View;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.xu.xbase.bases.BasePopupWindow;

public class OCRPopupWindow extends BasePopupWindow {

    public OCRPopupWindow(Activity mContext) {
        super(mContext);
        setAnimationStyle(R.style.AnimTop);

        // view comes from the base class, and these lookups assume it already holds the popup_ocr
        // layout named by getViewId.
        View tv_text1 = view.findViewById(R.id.tv_text1);
        View tv_text2 = view.findViewById(R.id.tv_text2);
        View tv_text3 = view.findViewById(R.id.tv_text3);

        tv_text1.setOnClickListener(this);
        tv_text2.setOnClickListener(this);
        tv_text3.setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_ocr;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Option 1 reports "0" and option 2 reports "1". Option 3 reports nothing and only
            // closes the popup.
            case R.id.tv_text1:
                // The listener is optional; without one the popup still closes.
                if (mClickListener != null) {
                    mClickListener.onClickListener("0");
                }
                dismiss();
                break;
            case R.id.tv_text2:
                // This case has no break, so after reporting "1" control runs on into the tv_text3
                // case and dismisses there.
                if (mClickListener != null) {
                    mClickListener.onClickListener("1");
                }
            case R.id.tv_text3:
                dismiss();
                break;
        }
    }
}
