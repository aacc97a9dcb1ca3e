/*
 * Receives WeChat SDK callbacks. onCreate and onNewIntent both pass the intent to the static api
 * in CtmsBaseActivity, which calls onReq or onResp, and every path ends in finish. Only a
 * successful SendAuth response posts a WXEntryBean with the auth code on RxBus, and cancelled,
 * failed or other responses post nothing. WXPayEntryActivity reuses this intent handling and
 * replaces onResp.
 */
package com.lanvalor.ntocc_ctms_shipperLT.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.xu.xbase.tools.RxBus;

/**
 * 微信回调入口：授权登录成功后把 code 以 WXEntryBean 发到 RxBus（绑定微信页在等它）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates the stored intent, so getIntent afterwards returns this callback rather than the
        // one that first launched the page.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // Finishes when no API was registered or when handleIntent returns false, so the empty
        // page does not stay open.
        if (CtmsBaseActivity.api == null || !CtmsBaseActivity.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the page just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            RxBus.getInstance().post(new WXEntryBean(((SendAuth.Resp) baseResp).code));
        }
        finish();
    }
}
