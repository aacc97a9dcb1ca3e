/*
 * Cancels the signed-in account with no further prompt: a tap on the button posts an empty
 * parameter map with the shared headers to the cancellation URL, and the presenter reports back
 * through success or failed. On success it shows the server's message, resets the session fields
 * in UrlContent, clears stored preferences, removes the push alias and returns to MainActivity. On
 * failure it only hides the dialog and shows the returned text.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.logout;

import android.content.Intent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.lanvalor.ntocc_ctms_shipperLT.MainActivity;
import com.lanvalor.ntocc_ctms_shipperLT.R;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.xu.xbase.bases.BaseBean;
import com.xu.xbase.bases.BaseModelImpl;
import com.xu.xbase.bases.BasePresenterImpl;
import com.xu.xbase.bases.BaseView;
import com.xu.xbase.tools.JsonUtils;
import com.xu.xbase.tools.SPUtils;

/**
 * 注销账号：确认后注销当前账号，清除登录信息（同退出登录）并回到首页
 */
public class LogoutActivity extends CtmsBaseActivity implements BaseView<String> {
    @Override
    protected int getContentViewX() {
        return R.layout.activity_logout;
    }

    @Override
    protected void initView() {
        appBar("注销账号");
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base handler finishes the page when the back icon is tapped, so the back icon keeps
        // working here.
        super.onClick(v);
        if (v.getId() == R.id.btn_logout) {
            showDialog();
            // The parameter map is shared across screens, so clearing it stops values left by an
            // earlier request from being sent with the cancellation.
            mParams.clear();
            // A new presenter is made on each tap, and this activity, as BaseView<String>,
            // receives its callbacks.
            new BasePresenterImpl(this, this, new BaseModelImpl()).postData(UrlContent.CANCEL_ACCOUNT_URL, mParams, mHeaders, 200);
        }
    }

    @Override
    public void success(String result) {
        hideDialog();
        // The response is parsed as a BaseBean only to read its msg text for the toast.
        toastShow(JsonUtils.GsonToBean(result, BaseBean.class).msg);
        UrlContent.TOKEN = "";
        // The branch code goes back to the default rather than to "", the same value addData falls
        // back to when nothing is stored.
        UrlContent.BRANCH_CODE = UrlContent.DEFAULT_BRANCH_CODE;
        SPUtils.clear(this);
        // Removes the alias that setALiasAndTags gave this device, so pushes for the cancelled
        // user stop arriving here.
        JPushInterface.deleteAlias(this, 101);
        // 关掉个人信息页，回到首页
        startActivity(new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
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
        // The presenter's failure text is shown as it is.
        toastShow(result);
    }
}
