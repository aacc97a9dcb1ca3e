/*
 * Model of the place-order reply: a message and a status around a data object that says whether
 * payment comes first.
 */
package com.lanvalor.ntocc_ctms_shipperLT.home.release_source;

/**
 * 下单结果：isPay 为 "1" 时需要先支付，code 是订单编码，totalUpstreamFreight 是应付运费。
 */
public class CheckoutSuccessBean {

    private String msg;
    /**
     * status is a primitive and reads 0 when absent, while msg and data stay null.
     */
    private int status;
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String isPay;
        private String code;
        private String totalUpstreamFreight;

        public String getIsPay() {
            return isPay;
        }

        public String getCode() {
            return code;
        }

        public String getTotalUpstreamFreight() {
            return totalUpstreamFreight;
        }
    }
}
