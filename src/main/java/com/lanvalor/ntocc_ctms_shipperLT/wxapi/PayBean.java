/*
 * Holds the WeChat payment parameters under data. WXPayEntryActivity also posts a new, empty
 * PayBean on RxBus after a successful payment, and then data is null, so a listener can rely only
 * on the event's type.
 */
package com.lanvalor.ntocc_ctms_shipperLT.wxapi;

import com.google.gson.annotations.SerializedName;

/**
 * 微信下单返回的调起支付参数；微信支付结束后也作为事件在 RxBus 上发出
 */
public class PayBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * "package" is a Java keyword and cannot name a field, so the JSON key "package" is mapped
         * to packageX instead.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
