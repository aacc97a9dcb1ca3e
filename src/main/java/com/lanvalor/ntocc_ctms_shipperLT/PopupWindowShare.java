/*
 * Builds the share menu from popup_share and turns a tap on one of its three views into a code for
 * the click listener inherited from BasePopupWindow; the window is closed before any code is sent.
 */
package com.lanvalor.ntocc_ctms_shipperLT;

import android.app.Activity;
import android.view.View;

import com.xu.xbase.bases.BasePopupWindow;

/**
 * 分享弹窗：微信好友回传 "0"，朋友圈回传 "1"，取消只关闭
 */
public class PopupWindowShare extends BasePopupWindow {

    public PopupWindowShare(Activity activity) {
        super(activity);
        view.findViewById(R.id.tv_wechat).setOnClickListener(this);
        view.findViewById(R.id.tv_moments).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public int getViewId() {
        return R.layout.popup_share;
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs before the listener check, so a tap on any of the three views closes the
        // popup even when no listener has been set.
        dismiss();
        if (mClickListener == null) {
            return;
        }
        // The cancel view matches neither branch.
        if (v.getId() == R.id.tv_wechat) {
            mClickListener.onClickListener("0");
        } else if (v.getId() == R.id.tv_moments) {
            mClickListener.onClickListener("1");
        }
    }
}
