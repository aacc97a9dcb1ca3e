/*
 * Part of the backend stand-in (see BackendServer): the home tab (banner, nearby vehicles, car sources, goods types)
 * and the statistics, which are computed from OrderRoutes' orders table. Data in backend/seed-home.json:
 * banners {type, branchCode, img, title, url}; vehicles {name, photo, licenseNumber, classificationName, phone,
 * latitude, longitude}; carSources {branchCode, departure, destination, through, ..., gmtCreated, grade};
 * goods {code, name, parentCode}. "{files}/name" is a picture this server serves from backend/files/.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(BackendServer server) throws IOException {
        Store store = server.store;
        store.load("backend/seed-home.json");
        server.seedFiles(new String[]{"banners", "vehicles", "carSources"}, "seed-banner.png");

        server.route("GET", UrlContent.ROTATION_CHART_URL, request -> records(store.rows("banners",
                b -> Store.text(b, "type").equals(request.param("type"))
                        && Store.text(b, "branchCode").equals(request.param("branchCode")))));

        // 由近到远的前 count 辆车，distance 为公里数
        server.route("GET", UrlContent.NEARBY_VEHICLE_URL, request -> {
            request.user();
            double lat = request.doubleParam("latitude", 0);
            double lon = request.doubleParam("longitude", 0);
            List<JsonObject> vehicles = new ArrayList<>();
            for (JsonObject v : store.rows("vehicles", v -> true)) {
                JsonObject row = v.deepCopy();
                row.addProperty("km", km(lat, lon, v.get("latitude").getAsDouble(), v.get("longitude").getAsDouble()));
                row.addProperty("distance", String.format("%.1f", row.get("km").getAsDouble()));
                vehicles.add(row);
            }
            vehicles.sort(Comparator.comparingDouble(v -> v.get("km").getAsDouble()));
            return new ArrayList<>(vehicles.subList(0, Math.min(vehicles.size(), request.intParam("count", 10))));
        });

        server.route("GET", UrlContent.CAR_SOURCE_URL, request -> {
            String branch = request.param("branchCode");
            List<JsonObject> rows = store.rows("carSources", c -> branch.isEmpty() || Store.text(c, "branchCode").equals(branch));
            rows.sort(Comparator.comparing((JsonObject c) -> Store.text(c, "gmtCreated")).reversed());
            return page(rows, request);
        });

        server.route("GET", UrlContent.GOODS_LIST_URL, request -> records(store.rows("goods",
                g -> Store.text(g, "parentCode").equals(request.param("parentCode")))));

        server.route("GET", UrlContent.SHIPPING_STATISTICS_URL, request -> page(deliveries(store, request), request));
        server.route("GET", UrlContent.RECEIPT_STATISTICS_URL, request -> page(deliveries(store, request), request));

        // 运费统计：sumObject 为全部符合条件的运费合计
        server.route("GET", UrlContent.FREIGHT_STATISTICS_URL, request -> {
            List<JsonObject> rows = deliveries(store, request);
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject row : rows) {
                sum = sum.add(new BigDecimal(Store.text(row, "upstreamCost").isEmpty() ? "0" : Store.text(row, "upstreamCost")));
            }
            Map<String, Object> data = page(rows, request);
            data.put("sumObject", sum.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            return data;
        });
    }

    private static Map<String, Object> records(List<JsonObject> rows) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", rows);
        data.put("total", rows.size());
        return data;
    }

    /** Page pageNum of 10 rows. */
    private static Map<String, Object> page(List<JsonObject> rows, Request request) {
        return records(Store.page(rows, request.intParam("pageNum", 1), 10));
    }

    /**
     * One row per delivery of the user's orders that were not cancelled, newest first, filtered by fromDate/toDate
     * (a day, or a day and time), cargoLargeClassCode, isSign and searchInfo (shipper, consignee or order number).
     */
    private static List<JsonObject> deliveries(Store store, Request request) {
        String user = Store.text(request.user(), "code");
        String from = request.param("fromDate");
        String to = request.param("toDate");
        String type = request.param("cargoLargeClassCode");
        String sign = request.param("isSign");
        String search = request.param("searchInfo");
        List<JsonObject> orders = store.rows("orders", o -> Store.text(o, "shipmentCode").equals(user)
                && !Store.text(o, "isCancel").equals("1"));
        orders.sort(Comparator.comparing((JsonObject o) -> Store.text(o, "gmtCreated")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders) {
            String time = Store.text(order, "gmtCreated");
            if (time.compareTo(from) < 0 || !to.isEmpty() && time.substring(0, Math.min(time.length(), to.length())).compareTo(to) > 0) {
                continue;
            }
            String loadingPeople = "";
            for (JsonElement detail : order.getAsJsonArray("detail")) {
                for (JsonElement element : detail.getAsJsonObject().getAsJsonArray("address")) {
                    JsonObject a = element.getAsJsonObject();
                    // 装货人只写在一个装货点的第一条送货上
                    loadingPeople = Store.text(a, "loadingPeople").isEmpty() ? loadingPeople : Store.text(a, "loadingPeople");
                    if (!type.isEmpty() && !Store.text(a, "cargoLargeClassCode").equals(type)
                            || !sign.isEmpty() && !Store.text(a, "isSign").equals(sign)
                            || !search.isEmpty() && !(loadingPeople + Store.text(a, "deliveryName")
                            + Store.text(order, "relationNumber")).contains(search)) {
                        continue;
                    }
                    JsonObject row = new JsonObject();
                    row.addProperty("loadingPeople", loadingPeople);
                    for (String field : new String[]{"deliveryName", "cargoLargeClassName", "cargoNumber",
                            "cargoNumberCompanyName", "upstreamCost"}) {
                        row.addProperty(field, Store.text(a, field));
                    }
                    row.addProperty("gmtCreated", time);
                    row.addProperty("basicFeeTime", time);
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** Great-circle distance in km. */
    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }
}
