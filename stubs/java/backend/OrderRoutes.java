/*
 * Part of the backend stand-in (see BackendServer): the order area (list, cancel, order again, detail, trace,
 * pictures, abnormal records, complaints, evaluations). Data in backend/seed-order.json; what the driver's app
 * would have written (drivers, trace nodes, pictures, abnormal records, handling of complaints) is seeded there.
 *
 * orders: one record per published order; PLACE_ORDER_URL inserts one with OrderRoutes.newOrder(store, user, form).
 *  {code:"O1001", shipmentCode:"U1000" (users.code), relationNumber:"DD20240301001", gmtCreated:"yyyy-MM-dd HH:mm:ss",
 *   isCancel:"0"|"1", isFinished:"0"|"1", status:"0" 未接单 |"1" 待运输 |"2" 运输中 |"3" 已签收 |"6" 取货失败 |"7" 送货失败,
 *   paymentType:"0" 到付 |"1" 现付, isPayed:"0"|"1", isMonthlyKnots:"0"|"1", isOftenOrder:"0"|"1",
 *   totalUpstreamFreight:"350.00",
 *   form: the release form as published (ReleaseSourceBean's JSON: ctmsOrderDTOList[].detailList[]),
 *   detail: [{driver: null until a driver accepts, else {code, vehicleCode, name, phone, photo, score, orderNum,
 *                     loadingTime, vehicleTypeName, distance, paymentType, driverFreight, collectionDelivery},
 *             address: [{code:"A1001", loadingAddressName, loadingAddress, loadingPeople (first delivery of a loading
 *                        point only), deliveryAddressName, deliveryAddress, deliveryName, cargoLargeClassCode,
 *                        cargoLargeClassName, cargoName, cargoNumber, cargoNumberCompanyName, upstreamCost,
 *                        collectionDelivery, remark, isSign:"0"|"1",
 *                        traces:[{content, gmtCreated}], pictures:[{name, imageList:[url]}],
 *                        abnormals:[{gmtCreated, abnormalPeriod:"0" 装货 |"1" 签收, abnormalTypeName, intruduction,
 *                                    method, abnormalImg:"url,url"}]}]}]}
 * evaluations: {code, orderCode, driverCode, vehicleCode, shipmentCode, commentType:"0" the shipper's |"1" the driver's,
 *   serviceGrade, speedGrade, commentContent, gmtCreated, driverName, driverHeadImg, mainOrderNumber, loadingAddress,
 *   deliveryAddress}
 * complaints: {code, orderRelationCode, relationNumber, shipmentCode, driverCode, vehicleCode, driverName, driverPhone,
 *   type:"0" the shipper's |"1" the driver's, content, imageList:[url], occurrenceTime, gmtCreated,
 *   isHandle:"0"|"1", handleIdea, satisfy:"0" not yet |"1" 满意 |"2" 不满意}
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class OrderRoutes {
    private static final String[] DELIVERY_FIELDS = {"deliveryAddressName", "deliveryAddress", "deliveryName",
            "cargoLargeClassCode", "cargoLargeClassName", "cargoName", "cargoNumber", "cargoNumberCompanyName",
            "upstreamCost", "collectionDelivery", "remark"};

    private OrderRoutes() {
    }

    static void register(BackendServer server) throws IOException {
        Store store = server.store;
        store.load("backend/seed-order.json");
        // The data file names its pictures {files}/name: this server's files, copied from backend/files/.
        server.seedFiles(new String[]{"orders", "evaluations", "complaints"}, "seed-driver.png", "seed-goods.png");

        server.route("GET", UrlContent.ORDER_LIST_URL, request -> {
            String user = Store.text(request.user(), "code");
            String isCancel = request.param("isCancel");
            String isFinished = request.param("isFinished");
            boolean often = request.param("isOftenOrder").equals("1");
            List<JsonObject> rows = store.rows("orders", o -> Store.text(o, "shipmentCode").equals(user)
                    && (isCancel.isEmpty() || Store.text(o, "isCancel").equals(isCancel))
                    && (isFinished.isEmpty() || Store.text(o, "isFinished").equals(isFinished))
                    && (!often || Store.text(o, "isOftenOrder").equals("1")));
            rows.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "gmtCreated")).reversed());
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject order : Store.page(rows, request.intParam("pageNum", 1), request.intParam("pageSize", 10))) {
                records.add(listRecord(order));
            }
            return Store.records(records);
        });

        server.route("POST", UrlContent.CANCEL_ORDER_URL, request -> {
            JsonObject order = order(store, request);
            if (!canCancel(order)) {
                throw new BackendServer.Fail("司机已接单，订单不能取消");
            }
            order.addProperty("isCancel", "1");
            return null;
        });

        server.route("GET", UrlContent.AGAIN_ORDER_URL, request -> Store.GSON.toJson(order(store, request).get("form")));

        server.route("GET", UrlContent.ORDER_DETAIL_URL, request -> {
            JsonObject order = order(store, request);
            JsonObject data = new JsonObject();
            for (String field : new String[]{"relationNumber", "isCancel", "isFinished", "status", "paymentType",
                    "isPayed", "isMonthlyKnots"}) {
                data.add(field, order.get(field));
            }
            JsonArray detail = new JsonArray();
            for (JsonElement element : order.getAsJsonArray("detail")) {
                JsonObject entry = element.getAsJsonObject();
                JsonObject copy = new JsonObject();
                JsonObject driver = driver(entry);
                if (driver != null) {
                    boolean own = evaluation(store, order, driver, "0") != null;
                    boolean commented = own || evaluation(store, order, driver, "1") != null;
                    driver = driver.deepCopy();
                    driver.addProperty("isComment", commented ? "1" : "0");
                    driver.addProperty("canComment", delivered(order) && !own ? "1" : "0");
                }
                copy.add("driver", driver == null ? JsonNull.INSTANCE : driver);
                JsonArray addresses = new JsonArray();
                for (JsonElement address : entry.getAsJsonArray("address")) {
                    JsonObject a = address.getAsJsonObject().deepCopy();
                    a.remove("traces");
                    a.remove("pictures");
                    a.remove("abnormals");
                    addresses.add(a);
                }
                copy.add("address", addresses);
                detail.add(copy);
            }
            data.add("detail", detail);
            return data;
        });

        server.route("GET", UrlContent.ORDER_TRACE_URL, request -> {
            List<JsonObject> traces = list(address(store, request), "traces");
            traces.sort(Comparator.comparing((JsonObject t) -> Store.text(t, "gmtCreated")).reversed());
            return traces;
        });
        // 查看轨迹页面：WebActivity 打开，不带登录信息；该地址的装卸地点和运输节点
        server.route("GET", UrlContent.VIEW_PATH_URL, request -> {
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<title>查看轨迹</title></head><body>");
            for (JsonObject order : store.rows("orders", o -> true)) {
                for (JsonElement entry : order.getAsJsonArray("detail")) {
                    for (JsonElement element : entry.getAsJsonObject().getAsJsonArray("address")) {
                        JsonObject address = element.getAsJsonObject();
                        if (!Store.text(address, "code").equals(request.tail)) {
                            continue;
                        }
                        html.append("<h3>").append(escape(Store.text(address, "loadingAddress"))).append(" → ")
                                .append(escape(Store.text(address, "deliveryAddress"))).append("</h3>");
                        for (JsonObject trace : list(address, "traces")) {
                            html.append("<p>").append(escape(Store.text(trace, "gmtCreated"))).append(" ")
                                    .append(escape(Store.text(trace, "content"))).append("</p>");
                        }
                    }
                }
            }
            return new BackendServer.Page("text/html;charset=utf-8",
                    html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        server.route("GET", UrlContent.VIEW_PICTURE_URL, request -> address(store, request).get("pictures"));
        server.route("GET", UrlContent.ABNORMAL_MESSAGE_URL, request -> address(store, request).get("abnormals"));

        server.route("POST", UrlContent.COMPLAINT_URL, request -> {
            String user = Store.text(request.user(), "code");
            JsonObject order = store.find("orders", "code", request.required("orderRelationCode", "没有订单"));
            if (order == null || !Store.text(order, "shipmentCode").equals(user)) {
                throw new BackendServer.Fail("没有这个订单");
            }
            JsonObject driver = orderDriver(order, request.param("driverCode"));
            JsonObject complaint = new JsonObject();
            complaint.addProperty("code", store.newCode("C"));
            complaint.addProperty("orderRelationCode", Store.text(order, "code"));
            complaint.addProperty("relationNumber", Store.text(order, "relationNumber"));
            complaint.addProperty("shipmentCode", user);
            complaint.addProperty("driverCode", Store.text(driver, "code"));
            complaint.addProperty("vehicleCode", request.param("vehicleCode"));
            complaint.addProperty("driverName", Store.text(driver, "name"));
            complaint.addProperty("driverPhone", Store.text(driver, "phone"));
            complaint.addProperty("type", request.param("type"));
            complaint.addProperty("content", request.required("content", "请输入投诉原因"));
            JsonArray images = new JsonArray();
            for (String image : request.param("image").split(",")) {
                if (!image.isEmpty()) {
                    images.add(image);
                }
            }
            complaint.add("imageList", images);
            complaint.addProperty("occurrenceTime", request.param("occurrenceTime"));
            complaint.addProperty("gmtCreated", now());
            complaint.addProperty("isHandle", "0");
            complaint.addProperty("handleIdea", "");
            complaint.addProperty("satisfy", "0");
            store.insert("complaints", complaint);
            return null;
        });

        server.route("GET", UrlContent.COMPLAINT_RECORD_URL, request -> {
            String user = Store.text(request.user(), "code");
            String orderCode = request.param("orderRelationCode");
            String driverCode = request.param("driverCode");
            String type = request.param("type");
            List<JsonObject> rows = store.rows("complaints", c -> Store.text(c, "shipmentCode").equals(user)
                    && (orderCode.isEmpty() || Store.text(c, "orderRelationCode").equals(orderCode))
                    && (driverCode.isEmpty() || Store.text(c, "driverCode").equals(driverCode))
                    && (type.isEmpty() || Store.text(c, "type").equals(type)));
            rows.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "gmtCreated")).reversed());
            return Collections.singletonMap("records",
                    Store.page(rows, request.intParam("pageNum", 1), request.intParam("pageSize", 10)));
        });

        server.route("GET", UrlContent.COMPLAINT_DETAILS_URL, request -> complaint(store, request, request.tail));

        server.route("PUT", UrlContent.SATISFY_URL, request -> {
            JsonObject complaint = complaint(store, request, request.param("code"));
            String satisfy = request.param("satisfy");
            if (!Store.text(complaint, "type").equals("0") || !Store.text(complaint, "isHandle").equals("1")) {
                throw new BackendServer.Fail("投诉尚未处理");
            }
            if (!Store.text(complaint, "satisfy").equals("0")) {
                throw new BackendServer.Fail("已评价过处理结果");
            }
            if (!satisfy.equals("1") && !satisfy.equals("2")) {
                throw new BackendServer.Fail("请选择满意度");
            }
            complaint.addProperty("satisfy", satisfy);
            return null;
        });

        server.route("POST", UrlContent.EVALUATION_URL, request -> {
            JsonObject user = request.user();
            JsonObject order = store.find("orders", "code", request.param("orderCode"));
            if (order == null || !Store.text(order, "shipmentCode").equals(Store.text(user, "code"))) {
                throw new BackendServer.Fail("没有这个订单");
            }
            JsonObject driver = orderDriver(order, request.param("driverCode"));
            if (!delivered(order)) {
                throw new BackendServer.Fail("订单未签收，不能评价");
            }
            if (evaluation(store, order, driver, "0") != null) {
                throw new BackendServer.Fail("已评价过该司机");
            }
            JsonObject first = order.getAsJsonArray("detail").get(0).getAsJsonObject()
                    .getAsJsonArray("address").get(0).getAsJsonObject();
            JsonObject evaluation = new JsonObject();
            evaluation.addProperty("code", store.newCode("E"));
            evaluation.addProperty("orderCode", Store.text(order, "code"));
            evaluation.addProperty("driverCode", Store.text(driver, "code"));
            evaluation.addProperty("vehicleCode", Store.text(driver, "vehicleCode"));
            evaluation.addProperty("shipmentCode", Store.text(user, "code"));
            evaluation.addProperty("commentType", "0");
            evaluation.addProperty("serviceGrade", request.param("serviceGrade"));
            evaluation.addProperty("speedGrade", request.param("speedGrade"));
            evaluation.addProperty("commentContent", request.required("commentContent", "请输入评论内容"));
            evaluation.addProperty("gmtCreated", now());
            evaluation.addProperty("driverName", Store.text(driver, "name"));
            evaluation.addProperty("driverHeadImg", Store.text(driver, "photo"));
            evaluation.addProperty("mainOrderNumber", Store.text(order, "relationNumber"));
            evaluation.addProperty("loadingAddress", Store.text(first, "loadingAddress"));
            evaluation.addProperty("deliveryAddress", Store.text(first, "deliveryAddress"));
            store.insert("evaluations", evaluation);
            return null;
        });

        server.route("GET", UrlContent.EVALUATION_DETAILS_URL, request -> {
            JsonObject order = store.find("orders", "code", request.param("orderCode"));
            if (order == null || !Store.text(order, "shipmentCode").equals(Store.text(request.user(), "code"))) {
                throw new BackendServer.Fail("没有这个订单");
            }
            JsonObject evaluation = evaluation(store, order, orderDriver(order, request.param("driverCode")),
                    request.param("commentType"));
            // 没有评价时是空的评价：星级为0，没有内容
            return evaluation == null ? new JsonObject() : evaluation;
        });
    }

    /**
     * Inserts the order that a release form (ReleaseSourceBean's JSON) publishes for the user: not yet accepted,
     * unpaid, one detail entry without driver, an address record for each delivery point.
     */
    static JsonObject newOrder(Store store, JsonObject user, JsonObject form) {
        JsonObject order = new JsonObject();
        order.addProperty("code", store.newCode("O"));
        order.addProperty("shipmentCode", Store.text(user, "code"));
        order.addProperty("relationNumber", "DD" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())
                + store.newCode(""));
        order.addProperty("gmtCreated", now());
        order.addProperty("isCancel", "0");
        order.addProperty("isFinished", "0");
        order.addProperty("status", "0");
        order.addProperty("paymentType", Store.text(form, "paymentType").equals("1") ? "1" : "0");
        order.addProperty("isPayed", "0");
        order.addProperty("isMonthlyKnots", "0");
        order.addProperty("isOftenOrder", Store.text(form, "isOftenOrder").equals("1") ? "1" : "0");
        order.addProperty("totalUpstreamFreight", Store.text(form, "totalUpstreamFreight"));
        order.add("form", form);
        JsonArray addresses = new JsonArray();
        for (JsonElement loading : form.getAsJsonArray("ctmsOrderDTOList")) {
            JsonObject point = loading.getAsJsonObject();
            boolean first = true;
            for (JsonElement delivery : point.getAsJsonArray("detailList")) {
                JsonObject address = new JsonObject();
                address.addProperty("code", store.newCode("A"));
                for (String field : new String[]{"loadingAddressName", "loadingAddress", "loadingPeople"}) {
                    address.addProperty(field, first ? Store.text(point, field) : "");
                }
                for (String field : DELIVERY_FIELDS) {
                    address.addProperty(field, Store.text(delivery.getAsJsonObject(), field));
                }
                address.addProperty("isSign", "0");
                address.add("traces", new JsonArray());
                address.add("pictures", new JsonArray());
                address.add("abnormals", new JsonArray());
                addresses.add(address);
                first = false;
            }
        }
        JsonObject entry = new JsonObject();
        entry.add("driver", JsonNull.INSTANCE);
        entry.add("address", addresses);
        JsonArray detail = new JsonArray();
        detail.add(entry);
        order.add("detail", detail);
        return store.insert("orders", order);
    }

    /** An order of the list: its state, first driver, loading and delivery points and footer flags. */
    private static JsonObject listRecord(JsonObject order) {
        JsonObject record = new JsonObject();
        for (String field : new String[]{"code", "gmtCreated", "isCancel", "isFinished", "status", "paymentType",
                "isPayed", "isMonthlyKnots", "totalUpstreamFreight"}) {
            record.add(field, order.get(field));
        }
        JsonArray points = new JsonArray();
        for (JsonElement loading : order.getAsJsonObject("form").getAsJsonArray("ctmsOrderDTOList")) {
            JsonObject point = loading.getAsJsonObject();
            points.add(point(0, Store.text(point, "loadingAddressName"), Store.text(point, "loadingAddress")));
            for (JsonElement delivery : point.getAsJsonArray("detailList")) {
                JsonObject d = delivery.getAsJsonObject();
                points.add(point(1, Store.text(d, "deliveryAddressName"), Store.text(d, "deliveryAddress")));
            }
        }
        JsonObject first = points.get(0).getAsJsonObject();
        JsonObject last = points.get(points.size() - 1).getAsJsonObject();
        record.add("loadingAddressName", first.get("addressName"));
        record.add("loadingAddress", first.get("address"));
        record.add("deliveryAddressName", last.get("addressName"));
        record.add("deliveryAddress", last.get("address"));
        record.add("address", points);
        JsonObject driver = driver(order.getAsJsonArray("detail").get(0).getAsJsonObject());
        record.add("driver", driver == null ? new JsonObject() : driver);
        boolean open = Store.text(order, "isCancel").equals("0");
        record.addProperty("isShowPay", open && Store.text(order, "paymentType").equals("1")
                && Store.text(order, "isPayed").equals("0") && Store.text(order, "isMonthlyKnots").equals("0") ? "1" : "0");
        record.addProperty("canCancel", canCancel(order) ? "1" : "0");
        return record;
    }

    private static JsonObject point(int isDelivery, String name, String address) {
        JsonObject point = new JsonObject();
        point.addProperty("isDelivery", isDelivery);
        point.addProperty("addressName", name);
        point.addProperty("address", address);
        return point;
    }

    /** An order is cancelled only while no driver has taken it. */
    private static boolean canCancel(JsonObject order) {
        return Store.text(order, "isCancel").equals("0") && Store.text(order, "isFinished").equals("0")
                && Store.text(order, "status").equals("0");
    }

    /** The driver may be rated once the goods are signed for. */
    private static boolean delivered(JsonObject order) {
        return Store.text(order, "isCancel").equals("0") && Store.text(order, "status").equals("3");
    }

    private static JsonObject driver(JsonObject entry) {
        JsonElement driver = entry.get("driver");
        return driver == null || driver.isJsonNull() ? null : driver.getAsJsonObject();
    }

    /** The order's driver with this code. */
    private static JsonObject orderDriver(JsonObject order, String driverCode) {
        for (JsonElement entry : order.getAsJsonArray("detail")) {
            JsonObject driver = driver(entry.getAsJsonObject());
            if (driver != null && Store.text(driver, "code").equals(driverCode)) {
                return driver;
            }
        }
        throw new BackendServer.Fail("该订单没有这个司机");
    }

    private static JsonObject evaluation(Store store, JsonObject order, JsonObject driver, String commentType) {
        List<JsonObject> rows = store.rows("evaluations", e -> Store.text(e, "orderCode").equals(Store.text(order, "code"))
                && Store.text(e, "driverCode").equals(Store.text(driver, "code"))
                && Store.text(e, "commentType").equals(commentType));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The user's order whose code ends the path. */
    private static JsonObject order(Store store, Request request) {
        JsonObject order = store.find("orders", "code", request.tail);
        if (order == null || !Store.text(order, "shipmentCode").equals(Store.text(request.user(), "code"))) {
            throw new BackendServer.Fail("没有这个订单");
        }
        return order;
    }

    /** The address (of one of the user's orders) whose code ends the path. */
    private static JsonObject address(Store store, Request request) {
        String user = Store.text(request.user(), "code");
        for (JsonObject order : store.rows("orders", o -> Store.text(o, "shipmentCode").equals(user))) {
            for (JsonElement entry : order.getAsJsonArray("detail")) {
                for (JsonElement address : entry.getAsJsonObject().getAsJsonArray("address")) {
                    if (Store.text(address.getAsJsonObject(), "code").equals(request.tail)) {
                        return address.getAsJsonObject();
                    }
                }
            }
        }
        throw new BackendServer.Fail("没有这个地址");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static List<JsonObject> list(JsonObject row, String field) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : row.getAsJsonArray(field)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject complaint(Store store, Request request, String code) {
        JsonObject complaint = store.find("complaints", "code", code);
        if (complaint == null || !Store.text(complaint, "shipmentCode").equals(Store.text(request.user(), "code"))) {
            throw new BackendServer.Fail("没有这条投诉");
        }
        return complaint;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
