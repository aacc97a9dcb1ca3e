/*
 * Holds the about-us reply: one data object with the support phone string.
 */
package com.lanvalor.ntocc_ctms_shipperLT.personal_center.about_us;

/**
 * 关于我们：客服电话
 */
public class AboutUsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String mobilePhone;

        public String getMobilePhone() {
            return mobilePhone;
        }
    }
}
