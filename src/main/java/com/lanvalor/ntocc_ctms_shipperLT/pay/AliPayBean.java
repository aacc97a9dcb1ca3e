package com.lanvalor.ntocc_ctms_shipperLT.pay;

/**
 * 支付宝下单返回：data 为交给 PayTask.payV2 的订单信息串
 */
public class AliPayBean {

    private String data;

    public String getData() {
        return data;
    }
}
