/*
 * Part of the backend stand-in (see BackendServer): payment. Paying from the balance is done here for real; WeChat
 * and Alipay can't be had, so their endpoints only answer with the order info the app hands on to their SDKs,
 * and nothing is ever paid through them (payment answers unpaid).
 *
 * users.balance (String, "0.00") is the account balance; orders are OrderRoutes' table.
 * transactions (seeded from backend/seed-pay.json): one record per change of a balance, newest last,
 *  {code, shipmentCode (users.code), paidItem, gmtCreated, accountAmount (the balance after it), paidFeeType:"0" 收入
 *   |"1" 支出, paidAmount, relationNumber (the order's number, "" for a top-up)}
 */
package backend;

import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.ali.OrderInfoUtil2_0;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class PayRoutes {
    /** The app ids the app itself registers with (MainActivity's registerWXChat) and the merchant's, unset here. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String WX_MCH_ID = "YOUR_WX_MCH_ID";
    private static final String ALI_APP_ID = "YOUR_ALI_APP_ID";

    private PayRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("backend/seed-pay.json");
        server.route("POST", UrlContent.BALANCE_PAYMENT_URL, request -> {
            JsonObject user = request.user();
            JsonObject order = unpaidOrder(store, user, request.tail);
            BigDecimal freight = amount(Store.text(order, "totalUpstreamFreight"));
            BigDecimal balance = amount(Store.text(user, "balance"));
            if (balance.compareTo(freight) < 0) {
                throw new BackendServer.Fail("余额不足，请先充值");
            }
            String left = balance.subtract(freight).toPlainString();
            user.addProperty("balance", left);
            order.addProperty("isPayed", "1");
            JsonObject record = new JsonObject();
            record.addProperty("code", store.newCode("T"));
            record.addProperty("shipmentCode", Store.text(user, "code"));
            record.addProperty("paidItem", "运费支付");
            record.addProperty("gmtCreated", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            record.addProperty("accountAmount", left);
            record.addProperty("paidFeeType", "1");
            record.addProperty("paidAmount", freight.toPlainString());
            record.addProperty("relationNumber", Store.text(order, "relationNumber"));
            store.insert("transactions", record);
            return null;
        });
        server.route("POST", UrlContent.WEIXIN_PAY_URL, request ->
                weixinOrder(store, unpaidOrder(store, request.user(), request.tail).get("code").getAsString()));
        server.route("POST", UrlContent.WX_TOP_UP_URL, request -> {
            topUpAmount(request);
            return weixinOrder(store, store.newCode("TU"));
        });
        server.route("POST", UrlContent.ALI_PAY_URL, request -> {
            JsonObject order = unpaidOrder(store, request.user(), request.tail);
            return aliOrder(Store.text(order, "code"), amount(Store.text(order, "totalUpstreamFreight")), "运费支付");
        });
        server.route("POST", UrlContent.ALI_TOP_UP_URL, request ->
                aliOrder(store.newCode("TU"), topUpAmount(request), "余额充值"));
        server.route("GET", UrlContent.PAID_RECORD_URL, request -> {
            String code = Store.text(request.user(), "code");
            List<JsonObject> records = store.rows("transactions", row -> Store.text(row, "shipmentCode").equals(code));
            Collections.reverse(records);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("records", Store.page(records, request.intParam("pageNum", 1), 10));
            return data;
        });
    }

    /** The user's order with this code, not yet paid. */
    private static JsonObject unpaidOrder(Store store, JsonObject user, String code) {
        JsonObject order = store.find("orders", "code", code);
        if (order == null || !Store.text(order, "shipmentCode").equals(Store.text(user, "code"))) {
            throw new BackendServer.Fail("订单不存在");
        }
        if (Store.text(order, "isPayed").equals("1")) {
            throw new BackendServer.Fail("订单已支付");
        }
        return order;
    }

    private static BigDecimal topUpAmount(Request request) {
        try {
            BigDecimal money = new BigDecimal(request.param("money").trim());
            if (money.signum() > 0) {
                return money;
            }
        } catch (NumberFormatException ignored) {
            // 金额不是数字，按下面的提示拒绝
        }
        throw new BackendServer.Fail("充值金额不能小于0");
    }

    private static BigDecimal amount(String text) {
        return text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    /** The parameters WeChat's app would be called with for a prepay order of tradeNo. */
    private static Map<String, String> weixinOrder(Store store, String tradeNo) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("appid", WX_APP_ID);
        data.put("partnerid", WX_MCH_ID);
        data.put("prepayid", "wx" + tradeNo);
        data.put("package", "Sign=WXPay");
        data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("sign", store.newCode("SIGN"));
        return data;
    }

    /** The order string Alipay's PayTask takes for tradeNo, built by the app's own OrderInfoUtil2_0 (unsigned here). */
    private static String aliOrder(String tradeNo, BigDecimal amount, String subject) {
        return OrderInfoUtil2_0.buildOrderParam(OrderInfoUtil2_0.buildOrderParamMap(ALI_APP_ID, true,
                "{\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + amount.toPlainString()
                        + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}"));
    }
}
