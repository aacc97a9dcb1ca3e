/*
 * Builds and signs the parameters of an Alipay app payment on the device. buildOrderParamMap
 * gathers the fixed fields. buildOrderParam and getSign both pass the map through join, which
 * sorts by key. As a result, the encoded parameter string and the signed text list the same keys
 * in the same order and differ only in the URL encoding of values. getSign must be given the same
 * rsa2 flag used when the map was built, because sign_type is written into the map.
 */
package com.lanvalor.ntocc_ctms_shipperLT.ali;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝 App 支付的订单参数在客户端拼接与加签（参数按名排序）
 */
public class OrderInfoUtil2_0 {

    /**
     * 订单参数：bizContent 为业务参数 JSON
     */
    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, String bizContent) {
        // TreeMap keeps the keys in name order.
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", appId);
        params.put("biz_content", bizContent);
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // The timestamp is taken from the device clock at call time, in the default time zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        return params;
    }

    /**
     * 订单参数串：key=value（value 经 URL 编码）以 & 相连
     */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /**
     * 对未编码的 key=value 串用商户私钥（PKCS8, Base64）加签，返回 "sign=..."
     */
    public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        try {
            // rsa2 selects SHA256WithRSA, otherwise SHA1WithRSA, and must match the sign_type
            // already in the map.
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT))));
            // The signed text is the unencoded join, for example
            // app_id=...&biz_content=...&charset=utf-8. Only the Base64 signature is then
            // URL-encoded.
            signature.update(join(map, false).getBytes("UTF-8"));
            return "sign=" + encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            // Errors in decoding the key or signing surface as IllegalArgumentException, with the
            // cause kept.
            throw new IllegalArgumentException("加签失败", e);
        }
    }

    /**
     * 按名排序的 key=value 以 & 相连，encode 时 value 经 URL 编码
     */
    private static String join(Map<String, String> map, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            // The separator is added only once the builder holds text, so the string never starts
            // with '&'.
            sb.append(sb.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
                    .append(encode ? encode(entry.getValue()) : entry.getValue());
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires UTF-8 support, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
