/*
 * Part of the backend stand-in (see BackendServer): the personal centre's endpoints: certification and the branch
 * list, the verification code and the forgotten password, ratings, Alipay and WeChat binding and cancelling the
 * account (the transactions are PayRoutes'). Data in backend/seed-user.json: branches: {code, parentCode, groupName,
 * address, telephone}; certifications: {userCode, the fields the app saves}. verifyCodes: {phone, code}, the last
 * code issued to a phone; phoneChanges: {userCode, phone, newPhone, the ID photos} of a forgotten-password phone change.
 */
package backend;

import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class UserRoutes {
    private static final List<String> CERTIFICATION_FIELDS = Arrays.asList("userName", "identificationNumber",
            "address", "companyName", "businessLicenseImgNumber", "branchCode", "identificationImg",
            "identificationBackImg", "identificationInhandImg", "businessLicenseImg", "provinceCode", "cityCode",
            "countyCode");
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("backend/seed-user.json");

        server.route("GET", UrlContent.CERTIFICATION_INFO_URL, request -> {
            JsonObject user = request.user();
            JsonObject saved = store.find("certifications", "userCode", Store.text(user, "code"));
            JsonObject info = saved == null ? new JsonObject() : saved.deepCopy();
            info.addProperty("authStatus", Store.text(user, "authStatus"));
            info.addProperty("branchName", name(store, "branches", "code", Store.text(info, "branchCode"), "groupName"));
            // 省市县名称取自地区表（seed-account.json）
            for (String[] level : new String[][]{{"provinces", "province"}, {"cities", "city"}, {"counties", "county"}}) {
                info.addProperty(level[1] + "Name", name(store, level[0], level[1] + "Code",
                        Store.text(info, level[1] + "Code"), level[1] + "Name"));
            }
            return info;
        });
        server.route("PUT", UrlContent.CERTIFICATION_URL, request -> {
            JsonObject user = request.user();
            JsonObject saved = store.find("certifications", "userCode", Store.text(user, "code"));
            if (saved == null) {
                saved = new JsonObject();
                saved.addProperty("userCode", Store.text(user, "code"));
                store.insert("certifications", saved);
            }
            for (String field : CERTIFICATION_FIELDS) {
                saved.addProperty(field, request.param(field));
            }
            // 提交后进入审核
            user.addProperty("authStatus", "1");
            return null;
        });
        server.route("GET", UrlContent.BRANCH_LIST_URL, request -> Store.records(Store.page(
                store.rows("branches", branch -> request.param("parentCode").equals(Store.text(branch, "parentCode"))),
                request.intParam("pageNum", 1), request.intParam("pageSize", 10))));

        server.route("POST", UrlContent.GET_VERIFICATION_CODE_URL, request -> {
            String phone = request.required("phone", "请输入手机号");
            JsonObject issued = store.find("verifyCodes", "phone", phone);
            if (issued == null) {
                issued = store.insert("verifyCodes", new JsonObject());
                issued.addProperty("phone", phone);
            }
            issued.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
            // 短信通道的替身：验证码打印在服务端
            System.out.println("验证码 " + phone + ": " + Store.text(issued, "code"));
            return null;
        });
        server.route("POST", UrlContent.FORGET_PASSWORD_URL, request -> {
            boolean newPhone = "1".equals(request.param("judge"));
            JsonObject issued = store.find("verifyCodes", "phone", request.param(newPhone ? "newPhone" : "phone"));
            if (issued == null || !Store.text(issued, "code").equals(request.param("verifyCode"))) {
                throw new BackendServer.Fail("验证码不正确");
            }
            JsonObject user = store.find("users", "phone", request.param("phone"));
            if (user == null) {
                throw new BackendServer.Fail("该手机号未注册");
            }
            if (newPhone) {
                if (store.find("users", "phone", request.param("newPhone")) != null) {
                    throw new BackendServer.Fail("该手机号已注册");
                }
                JsonObject change = new JsonObject();
                change.addProperty("userCode", Store.text(user, "code"));
                for (String key : Arrays.asList("phone", "newPhone", "idImg", "idBackImg", "idInhandImg", "licenseImg")) {
                    change.addProperty(key, request.param(key));
                }
                store.insert("phoneChanges", change);
                user.addProperty("phone", request.param("newPhone"));
            }
            user.addProperty("password", request.required("newPwd", "请输入新密码"));
            store.delete("verifyCodes", issued);
            return null;
        });

        // 我的评价：0 我评论的，1 评论我的；评价由订单接口写入 evaluations 表（见 OrderRoutes）
        server.route("GET", UrlContent.COMMENT_FORM_URL, request -> {
            String user = Store.text(request.user(), "code");
            String type = request.param("commentType");
            List<JsonObject> rows = store.rows("evaluations", evaluation -> user.equals(Store.text(evaluation,
                    "shipmentCode")) && type.equals(Store.text(evaluation, "commentType")));
            rows.sort(Comparator.comparing((JsonObject evaluation) -> Store.text(evaluation, "gmtCreated")).reversed());
            return Store.records(Store.page(rows, request.intParam("pageNum", 1), request.intParam("pageSize", 10)));
        });

        server.route("GET", UrlContent.ALI_BIND_URL, request -> {
            JsonObject user = request.user();
            user.addProperty("aliName", request.required("aliName", "姓名不能为空"));
            user.addProperty("alipayAccount", request.required("alipayAccount", "账号不能为空"));
            return null;
        });
        server.route("GET", UrlContent.WECHAT_BIND_URL, request -> {
            JsonObject user = request.user();
            user.addProperty("aopenId", request.required("Opendid", "微信授权失败"));
            user.addProperty("wechatName", request.param("weChatName"));
            return null;
        });
        server.route("POST", UrlContent.CANCEL_ACCOUNT_URL, request -> {
            store.delete("users", request.user());
            return null;
        });
    }

    /** A name looked up by code in a table, "" when there is none. */
    private static String name(Store store, String table, String field, String code, String nameField) {
        return Store.text(code.isEmpty() ? null : store.find(table, field, code), nameField);
    }
}
