/*
 * Parses the map returned by an Alipay auth call into a status, a result code and an auth code. A
 * field stays null when the map, the "result" entry or its key is absent.
 */
package com.lanvalor.ntocc_ctms_shipperLT.ali;

import java.util.Map;

/**
 * 支付宝授权结果：result 形如 result_code=200&auth_code=xxx，removeBrackets 去掉值两边的引号
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        // Each &-separated pair is matched by its prefix, and pairs without '=' are skipped. If a
        // key repeats, the later value overwrites the earlier one. Example: result_code="200" with
        // removeBrackets gives 200.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            // Splitting at the first '=' keeps any later '=' inside the value, so auth_code=a=b
            // gives a=b.
            String value = pair.substring(eq + 1);
            // The length check leaves a value that is a single quote character unchanged.
            if (removeBrackets && value.startsWith("\"") && value.endsWith("\"") && value.length() > 1) {
                value = value.substring(1, value.length() - 1);
            }
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
