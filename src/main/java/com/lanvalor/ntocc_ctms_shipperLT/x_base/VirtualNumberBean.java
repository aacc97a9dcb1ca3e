/*
 * Virtual number response: msg carries the server message and data.tel the number; data is null
 * when the response has no data object.
 */
package com.lanvalor.ntocc_ctms_shipperLT.x_base;

/**
 * 虚拟号
 */
public class VirtualNumberBean {
    private String msg;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String tel;

        public String getTel() {
            return tel;
        }
    }
}
