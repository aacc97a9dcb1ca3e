/*
 * Part of the backend stand-in (see BackendServer): publishing cargo (freight quote, place order, default settings,
 * upstream customers, drivers and fleets to designate, OCR). Data in backend/seed-release.json:
 *
 * freightRates: {kind:"unit", code (a ctmsUnitType dict code), name, perKm: yuan per unit and km}
 *             | {kind:"vehicle", code (a vehicleClassification dict code), name, start: yuan, perKm: yuan per km}
 * upstreamCustomers: {code, name, shipmentCode (users.code)}
 * drivers: {code, name, phone, photo, score, licenseNumber, classificationName, loadWeightName, loadStatusName}
 * fleets: {code, name, phone, vehicleCount}
 * defaultSettings: {code, shipmentCode, and the fields of DEFAULT_FIELDS}, one per user
 * ocrWaybill: one release form, see OCR below.
 *
 * OCR: reading a waybill photo needs a recognition service that no package here gives, so OCR_URL is a plain
 * stand-in: it checks that the image was uploaded to this server and answers the form of the sample waybill (the one
 * OCR_TEMPLATE_URL shows), with the user as the shipper's contact.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ReleaseRoutes {
    static final String[] DEFAULT_FIELDS = {"cargoLargeClassCode", "cargoLargeClassName", "cargoName", "cargoNumber",
            "cargoNumberCompany", "cargoNumberCompanyName", "upstreamCustomerCode", "upstreamCustomerName", "isTeam",
            "receiveDriverCode", "receiveDriverName", "isInvoice", "isPaperReceipt", "paymentType",
            "transportationRequirementsText"};

    private ReleaseRoutes() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        store.load("backend/seed-release.json");
        for (JsonElement driver : store.table("drivers")) {
            JsonObject row = driver.getAsJsonObject();
            row.addProperty("photo", Store.text(row, "photo").replace("{files}", server.baseUrl() + "files"));
        }

        server.route("GET", UrlContent.COMPUTED_FREIGHT_URL, request -> {
            JsonObject quote = JsonParser.parseString(request.required("jsonData", "缺少运费参数")).getAsJsonObject();
            String vehicleType = Store.text(quote, "vehicleType");
            boolean charter = parse(Store.text(quote, "charterRequirement")) > 0 && !vehicleType.isEmpty();
            List<List<Map<String, String>>> priceList = new ArrayList<>();
            List<List<String>> distanceList = new ArrayList<>();
            for (JsonElement order : quote.getAsJsonArray("orderList")) {
                double[] loading = point(Store.text(order.getAsJsonObject(), "loading_lnglat"));
                List<Map<String, String>> prices = new ArrayList<>();
                List<String> distances = new ArrayList<>();
                for (JsonElement element : order.getAsJsonObject().getAsJsonArray("orderDetailList")) {
                    JsonObject detail = element.getAsJsonObject();
                    double[] delivery = point(Store.text(detail, "delivery_lnglat"));
                    Map<String, String> price = new LinkedHashMap<>();
                    if (loading == null || delivery == null) {
                        // A point not chosen yet has no distance and no price.
                        price.put("AllTotalPrice", "");
                        distances.add("");
                    } else {
                        double km = Math.round(kilometres(loading, delivery) * 10) / 10.0;
                        JsonObject rate = charter ? rate(store, "vehicle", vehicleType)
                                : rate(store, "unit", Store.text(detail, "type"));
                        double perKm = parse(Store.text(rate, "perKm"));
                        double total;
                        if (charter) {
                            total = parse(Store.text(rate, "start")) + perKm * km;
                            price.put("calculatedMethod", "包车计价");
                            price.put("calculatedMethodInfo", String.format(Locale.ROOT, "%s：起步价%s元+%s元/公里×%.1f公里",
                                    Store.text(rate, "name"), Store.text(rate, "start"), Store.text(rate, "perKm"), km));
                        } else {
                            double num = parse(Store.text(detail, "num"));
                            total = num * perKm * km;
                            price.put("calculatedMethod", "按" + Store.text(rate, "name") + "计价");
                            price.put("calculatedMethodInfo", String.format(Locale.ROOT, "%s元/%s/公里×%s%s×%.1f公里",
                                    Store.text(rate, "perKm"), Store.text(rate, "name"), Store.text(detail, "num"),
                                    Store.text(rate, "name"), km));
                        }
                        price.put("AllTotalPrice", String.format(Locale.ROOT, "%.2f", total));
                        distances.add(String.format(Locale.ROOT, "%.1f", km));
                    }
                    prices.add(price);
                }
                priceList.add(prices);
                distanceList.add(distances);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("priceList", priceList);
            data.put("distanceList", distanceList);
            return data;
        });

        server.route("POST", UrlContent.PLACE_ORDER_URL, request -> {
            JsonObject user = request.user();
            JsonObject form = JsonParser.parseString(request.required("orderJson", "订单数据为空")).getAsJsonObject();
            JsonObject order = OrderRoutes.newOrder(store, user, form);
            Map<String, String> data = new LinkedHashMap<>();
            // 现付的订单先付运费
            data.put("isPay", Store.text(order, "paymentType"));
            data.put("code", Store.text(order, "code"));
            data.put("totalUpstreamFreight", Store.text(order, "totalUpstreamFreight"));
            return data;
        });

        server.route("GET", UrlContent.GET_DEFAULT_URL, request -> {
            JsonObject setting = store.find("defaultSettings", "shipmentCode", Store.text(request.user(), "code"));
            return setting == null ? new JsonObject() : setting;
        });

        server.route("POST", UrlContent.ADD_DEFAULT_URL, request -> {
            String user = Store.text(request.user(), "code");
            JsonObject setting = store.find("defaultSettings", "shipmentCode", user);
            if (setting == null) {
                setting = new JsonObject();
                setting.addProperty("code", store.newCode("DS"));
                setting.addProperty("shipmentCode", user);
                store.insert("defaultSettings", setting);
            }
            for (String field : DEFAULT_FIELDS) {
                setting.addProperty(field, request.param(field));
            }
            return null;
        });

        server.route("DELETE", UrlContent.DELETE_DEFAULT_URL, request -> {
            JsonObject setting = store.find("defaultSettings", "code", request.tail);
            if (setting == null || !Store.text(setting, "shipmentCode").equals(Store.text(request.user(), "code"))) {
                throw new BackendServer.Fail("没有这条默认设置");
            }
            store.delete("defaultSettings", setting);
            return null;
        });

        server.route("GET", UrlContent.UPSTREAM_CUSTOMER_URL, request -> {
            String user = Store.text(request.user(), "code");
            return store.rows("upstreamCustomers", c -> Store.text(c, "shipmentCode").equals(user));
        });

        server.route("GET", UrlContent.DRIVER_LIST_ULR, request -> search(store, request, "drivers",
                "name", "phone", "licenseNumber"));
        server.route("GET", UrlContent.FLEET_LIST_URL, request -> search(store, request, "fleets", "name", "phone"));

        server.route("PUT", UrlContent.OCR_URL, request -> {
            JsonObject user = request.user();
            String image = request.required("imageUrl", "请先上传图片");
            String served = server.baseUrl() + "files/";
            if (!image.startsWith(served) || !server.uploads.resolve(image.substring(served.length())).toFile().isFile()) {
                throw new BackendServer.Fail("图片不存在，请重新上传");
            }
            JsonObject form = store.table("ocrWaybill").get(0).getAsJsonObject().deepCopy();
            for (JsonElement point : form.getAsJsonArray("ctmsOrderDTOList")) {
                point.getAsJsonObject().addProperty("loadingPeople", Store.text(user, "name"));
                point.getAsJsonObject().addProperty("loadingPeoplePhone", Store.text(user, "phone"));
            }
            return form;
        });
    }

    /** Page pageNum (10 rows) of a table, narrowed to rows where one of the fields contains searchInfo. */
    private static Map<String, List<JsonObject>> search(Store store, Request request, String table, String... fields) {
        request.user();
        String text = request.param("searchInfo").trim();
        List<JsonObject> rows = store.rows(table, row -> {
            for (String field : fields) {
                if (Store.text(row, field).contains(text)) {
                    return true;
                }
            }
            return false;
        });
        return Collections.singletonMap("records",
                Store.page(rows, request.intParam("pageNum", 1), request.intParam("pageSize", 10)));
    }

    private static JsonObject rate(Store store, String kind, String code) {
        for (JsonObject rate : store.rows("freightRates", r -> Store.text(r, "kind").equals(kind))) {
            if (Store.text(rate, "code").equals(code)) {
                return rate;
            }
        }
        throw new BackendServer.Fail(kind.equals("unit") ? "该货物单位暂无运价" : "该车型暂无运价");
    }

    /** "lng,lat" as {lat, lng}; null for a point not chosen yet ("0.0,0.0"). */
    private static double[] point(String lngLat) {
        String[] parts = lngLat.split(",");
        if (parts.length != 2) {
            return null;
        }
        double lng = parse(parts[0]);
        double lat = parse(parts[1]);
        return lng == 0 && lat == 0 ? null : new double[]{lat, lng};
    }

    /** Great-circle distance in kilometres. */
    private static double kilometres(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
                * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.asin(Math.sqrt(h));
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
