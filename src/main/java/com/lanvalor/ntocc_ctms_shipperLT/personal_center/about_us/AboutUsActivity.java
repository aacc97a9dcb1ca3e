/*
 * Shows the support phone number on the about screen. initView() shows a loading dialog and sends
 * a GET for it. success() parses the reply into AboutUsBean and puts the number into the text
 * view. failed() hides the dialog and toasts the error.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.about_us;

import android.widget.TextView;

import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;

/**
 * 关于我们：显示服务器给出的客服电话
 */
public class AboutUsActivity extends CtmsBaseActivity implements BaseView<String> {
    private TextView tv_telPhone;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView() {
        appBar("关于我们");
        // Looked up before the request is sent, so success() always finds the view ready.
        tv_telPhone = findViewById(R.id.tv_telPhone);
        showDialog();
        // mParams is shared base-class state; clearing it keeps keys from an earlier request out
        // of this one.
        mParams.clear();
        new BasePresenterImpl(this, this, new BaseModelImpl()).getData(UrlContent.ABOUT_US_URL, mParams, mHeaders, 200);
    }

    @Override
    public void success(String result) {
        hideDialog();
        // Hides the dialog first, so the screen is unblocked even if parsing then fails.
        tv_telPhone.setText(JsonUtils.GsonToBean(result, AboutUsBean.class).getData().getMobilePhone());
    }

    @Override
    public void refresh(String result) {

    }

    @Override
    public void loadMore(String result) {

    }

    @Override
    public void others(String result, int code) {

    }

    @Override
    public void failed(String result) {
        hideDialog();
        toastShow(result);
    }
}
