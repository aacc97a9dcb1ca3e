/*
 * Handles only payment responses. On success it shows a toast and posts an empty PayBean on RxBus,
 * and any other code shows a failure toast. Other response types are ignored and are not passed to
 * the parent's auth handling, and the page always finishes.
 */
package com.lanvalor.ntocc_ctms_shipperLT.wxapi;

import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.xu.xbase.tools.RxBus;

/**
 * 微信支付回调入口：支付成功时把 PayBean 发到 RxBus（费用确认页收到后关闭），否则提示支付失败
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                RxBus.getInstance().post(new PayBean());
            } else {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        finish();
    }
}
