/*
 * Holds the status and raw result string of an Alipay payment map. Both stay null when the map is
 * null or lacks the key.
 */
package com.lanvalor.ntocc_ctms_shipperLT.ali;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果：resultStatus 为 "9000" 代表支付成功
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
