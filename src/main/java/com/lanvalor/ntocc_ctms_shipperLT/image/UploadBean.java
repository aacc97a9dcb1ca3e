/*
 * Plain holder for a response message and one data string. Both are get-only.
 */
package com.lanvalor.ntocc_ctms_shipperLT.image;

/**
 * 上传图片（及再来一单）的返回：msg 提示，data 为图片地址或订单 JSON 字符串
 */
public class UploadBean {

    private String msg;
    private String data;

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
