/*
 * Part of the backend stand-in (see BackendServer): login, the user record, about-us, dictionaries, image upload,
 * feedback and virtual numbers. Data in backend/seed-base.json:
 * users: {code, phone, password, name, token, partyType, branchCode, headImg, authStatus, balance, alipayAccount,
 *  aliName, wechatName, aopenId}; aboutUs: one record {mobilePhone}; dicts: {type, code, name}.
 * Made by the routes: feedbacks {code, userCode, content}; virtualNumbers {telA, telB, tel}.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;

import java.util.UUID;

final class BaseRoutes {
    private BaseRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("backend/seed-base.json");
        server.route("POST", UrlContent.LOGIN_URL, request -> {
            JsonObject user = store.find("users", "phone", request.required("phone", "请输入手机号"));
            if (user == null || !Store.text(user, "password").equals(request.param("password"))) {
                throw new BackendServer.Fail("手机号或密码错误");
            }
            user.addProperty("token", UUID.randomUUID().toString());
            return withMsg(userInfo(store, user), "登录成功");
        });
        server.route("GET", UrlContent.USER_INFO_URL, request -> userInfo(store, request.user()));
        server.route("GET", UrlContent.ABOUT_US_URL, request -> store.table("aboutUs").get(0));
        server.route("GET", UrlContent.DICT_URL, request -> {
            // 按请求的types顺序
            JsonArray data = new JsonArray();
            for (String type : request.required("types", "缺少字典类型").split(",")) {
                JsonObject dict = new JsonObject();
                JsonArray list = new JsonArray();
                for (JsonObject row : store.rows("dicts", row -> Store.text(row, "type").equals(type.trim()))) {
                    JsonObject item = new JsonObject();
                    item.add("code", row.get("code"));
                    item.add("name", row.get("name"));
                    list.add(item);
                }
                dict.add("dictList", list);
                data.add(dict);
            }
            return data;
        });
        server.route("POST", UrlContent.UPLOAD_IMAGE_URL, request -> {
            String url = request.files.get("file");
            if (url == null) {
                throw new BackendServer.Fail("请选择图片");
            }
            return withMsg(url, "上传成功");
        });
        server.route("POST", UrlContent.FEEDBACK_URL, request -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("code", store.newCode("FB"));
            feedback.addProperty("userCode", Store.text(request.userOrNull(), "code"));
            feedback.addProperty("content", request.required("content", "请输入您的意见"));
            store.insert("feedbacks", feedback);
            return withMsg(null, "感谢您的反馈");
        });
        server.route("POST", UrlContent.GET_VIRTUAL_NUMBER_URL, request -> {
            // 主叫没有时用登录用户的手机号；同一对号码用同一个虚拟号
            String telA = request.param("telA").isEmpty() ? Store.text(request.user(), "phone") : request.param("telA");
            String telB = request.required("telB", "没有对方号码");
            JsonObject bind = null;
            for (JsonObject row : store.rows("virtualNumbers", row -> Store.text(row, "telA").equals(telA)
                    && Store.text(row, "telB").equals(telB))) {
                bind = row;
            }
            if (bind == null) {
                bind = new JsonObject();
                bind.addProperty("telA", telA);
                bind.addProperty("telB", telB);
                bind.addProperty("tel", String.format("1700000%04d", store.table("virtualNumbers").size() + 1));
                store.insert("virtualNumbers", bind);
            }
            JsonObject data = new JsonObject();
            data.add("tel", bind.get("tel"));
            return withMsg(data, "获取成功");
        });
    }

    /** 用户信息：不含密码，银行卡数从bankCards表数出 */
    private static JsonObject userInfo(Store store, JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        String code = Store.text(user, "code");
        info.addProperty("bankCardNum", String.valueOf(store.rows("bankCards", card -> Store.text(card, "userCode").equals(code)).size()));
        return info;
    }

    private static BackendServer.Envelope withMsg(Object data, String msg) {
        BackendServer.Envelope envelope = new BackendServer.Envelope(data);
        envelope.json.addProperty("msg", msg);
        return envelope;
    }
}
