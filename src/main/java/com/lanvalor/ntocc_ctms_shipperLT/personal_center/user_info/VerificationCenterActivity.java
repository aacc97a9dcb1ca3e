/*
 * Shows activity_verification_center and answers every BaseView callback with an empty body, so no
 * response changes the screen.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.user_info;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.xu.xbase.bases.BaseView;

public class VerificationCenterActivity extends CtmsBaseActivity implements BaseView<String> {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_verification_center;
    }

    /**
     * Builds no presenter and sends no request from this class.
     */
    @Override
    protected void initView() {

    }

    @Override
    public void success(String value) {

    }

    @Override
    public void refresh(String value) {

    }

    @Override
    public void loadMore(String value) {

    }

    @Override
    public void failed(String value) {

    }

    @Override
    public void others(String value, int requestCode) {

    }
}
