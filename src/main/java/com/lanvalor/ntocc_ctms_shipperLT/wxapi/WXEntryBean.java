package com.lanvalor.ntocc_ctms_shipperLT.wxapi;

/**
 * 微信授权登录返回的 code，由 WXEntryActivity 在 RxBus 上发出
 */
public class WXEntryBean {

    public String code;

    public WXEntryBean(String code) {
        this.code = code;
    }
}
