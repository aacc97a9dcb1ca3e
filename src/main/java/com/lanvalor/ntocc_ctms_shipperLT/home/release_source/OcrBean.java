/*
 * Recognition reply: status and msg report the outcome, and data has the release form's model
 * type.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source;

/**
 * 识别结果：data 是识别出的整张发布货源表单。
 */
public class OcrBean {

    private int status;
    private String msg;
    private ReleaseSourceBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public ReleaseSourceBean getData() {
        return data;
    }
}
