package com.lanvalor.ntocc_ctms_shipperLT.wxapi;

/**
 * 微信 access_token 与 userinfo 接口的返回
 */
public class AuthorizedLoginBean {

    public String access_token;
    public String openid;
    public String nickname;
}
