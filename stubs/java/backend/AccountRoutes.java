/*
 * Part of the backend stand-in (see BackendServer): the account's own endpoints: bank cards, the region lists
 * (provinces, cities, counties), password, phone and profile changes.
 */
package backend;

import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.xu.xbase.tools.TextCheckUtil;

import java.util.Arrays;
import java.util.List;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("backend/seed-account.json");

        server.route("GET", UrlContent.BANK_CARD_URL, request -> {
            String user = Store.text(request.user(), "code");
            List<JsonObject> cards = store.rows("bankCards", card -> user.equals(Store.text(card, "userCode")));
            return Store.records(Store.page(cards, request.intParam("pageNum", 1), request.intParam("pageSize", 10)));
        });
        server.route("POST", UrlContent.BANK_CARD_URL, request -> {
            String user = Store.text(request.user(), "code");
            String account = request.required("account", "请输入银行卡号");
            if (!TextCheckUtil.checkBankCard(account)) {
                throw new BackendServer.Fail("银行卡号不正确");
            }
            if (!store.rows("bankCards", card -> user.equals(Store.text(card, "userCode"))
                    && account.equals(Store.text(card, "account"))).isEmpty()) {
                throw new BackendServer.Fail("该银行卡已添加");
            }
            JsonObject card = new JsonObject();
            card.addProperty("code", store.newCode("BC"));
            card.addProperty("userCode", user);
            card.addProperty("account", account);
            card.addProperty("name", request.required("name", "请输入开户人姓名"));
            card.addProperty("mobile", request.required("mobile", "请输入银行预留手机号"));
            card.addProperty("bankName", request.required("bankName", "请选择开户银行"));
            card.addProperty("bankNo", request.required("bankNo", "请选择开户银行"));
            card.addProperty("type", request.required("type", "请选择账户类型"));
            card.addProperty("branche", request.required("branche", "请输入开户网点"));
            card.addProperty("city", request.required("city", "请选择开户城市"));
            for (String key : Arrays.asList("province", "provinceCode", "cityCode")) {
                card.addProperty(key, request.param(key));
            }
            // 第一张卡为默认卡
            card.addProperty("isDefault", store.rows("bankCards",
                    c -> user.equals(Store.text(c, "userCode"))).isEmpty() ? "1" : "0");
            return store.insert("bankCards", card);
        });
        server.route("DELETE", UrlContent.BANK_CARD_URL, request -> {
            String user = Store.text(request.user(), "code");
            List<String> codes = Arrays.asList(request.required("codes", "请选择银行卡").split(","));
            for (JsonObject card : store.rows("bankCards", card -> user.equals(Store.text(card, "userCode"))
                    && codes.contains(Store.text(card, "code")))) {
                store.delete("bankCards", card);
            }
            return null;
        });
        server.route("PUT", UrlContent.DEFAULT_CARD_URL, request -> {
            String user = Store.text(request.user(), "code");
            List<JsonObject> cards = store.rows("bankCards", card -> user.equals(Store.text(card, "userCode")));
            if (cards.stream().noneMatch(card -> request.tail.equals(Store.text(card, "code")))) {
                throw new BackendServer.Fail("银行卡不存在");
            }
            for (JsonObject card : cards) {
                card.addProperty("isDefault", request.tail.equals(Store.text(card, "code")) ? "1" : "0");
            }
            return null;
        });

        server.route("GET", UrlContent.PROVINCES_URL, request -> Store.records(store.table("provinces")));
        server.route("GET", UrlContent.CITES_URL, request -> Store.records(store.rows("cities",
                city -> request.param("provinceCode").equals(Store.text(city, "provinceCode")))));
        server.route("GET", UrlContent.COUNTIES_URL, request -> Store.records(store.rows("counties",
                county -> request.param("cityCode").equals(Store.text(county, "cityCode")))));

        server.route("POST", UrlContent.CHANGE_PASSWORD_URL, request -> {
            JsonObject user = request.user();
            if (!request.param("oldPwd").equals(Store.text(user, "password"))) {
                throw new BackendServer.Fail("旧密码不正确");
            }
            user.addProperty("password", request.required("newPwd", "请输入新密码"));
            return null;
        });
        server.route("POST", UrlContent.MODIFY_PHONE_URL, request -> {
            JsonObject user = request.user();
            if (!request.param("oldPhone").equals(Store.text(user, "phone"))) {
                throw new BackendServer.Fail("原手机号不正确");
            }
            if (!request.param("pwd").equals(Store.text(user, "password"))) {
                throw new BackendServer.Fail("密码不正确");
            }
            String phone = request.required("newPhone", "请输入新手机号");
            if (store.find("users", "phone", phone) != null) {
                throw new BackendServer.Fail("该手机号已注册");
            }
            user.addProperty("phone", phone);
            return null;
        });
        server.route("POST", UrlContent.MODIFY_INFO_URL, request -> {
            JsonObject user = request.user();
            for (String key : Arrays.asList("name", "headImg")) {
                if (!request.param(key).isEmpty()) {
                    user.addProperty(key, request.param(key));
                }
            }
            return null;
        });
    }
}
