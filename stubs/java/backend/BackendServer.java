/*
 * Stand-in for the company's backend, which can't be had here. A small HTTP server on loopback that keeps its
 * data in memory (seeded from the data files under backend/ that the route classes load) and answers every
 * endpoint the app calls, in the envelope the app reads: {status, msg, data}, status 0 = ok.
 * Start by hand: see README.md. Tests start it in-process with start(0).
 */
package backend;

import com.google.gson.JsonObject;
import com.lanvalor.ntocc_ctms_shipperLT.common.UrlContent;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class BackendServer {
    /** A route answers with its data (a JsonElement, a bean, a String, ...) or throws Fail. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** Ends a request with status 1 and this message. */
    public static final class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** A whole envelope, for answers whose msg is not the default. */
    public static final class Envelope {
        final JsonObject json = new JsonObject();

        public Envelope(Object data) {
            json.addProperty("status", 0);
            json.addProperty("msg", "操作成功");
            json.add("data", Store.GSON.toJsonTree(data));
        }
    }

    /** A page or an image, sent as it is instead of an envelope. */
    public static final class Page {
        final String type;
        final byte[] bytes;

        public Page(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }

        /** A file under backend/page/ on the class path. */
        static Page resource(String type, String name) throws IOException {
            try (java.io.InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("backend/page/" + name)) {
                return new Page(type, in.readAllBytes());
            }
        }
    }

    public final Store store = new Store();
    public final Path uploads;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;

    private BackendServer(int port) throws IOException {
        uploads = Files.createTempDirectory("ctms-uploads");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        route("GET", UrlContent.OCR_TEMPLATE_URL, request -> Page.resource("image/png", "ocrTemplate.png"));
        route("GET", UrlContent.TRANSFER_AGREEMENT_URL,
                request -> Page.resource("text/html;charset=utf-8", "transferAgreement.html"));
        BaseRoutes.register(this);
        HomeRoutes.register(this);
        ReleaseRoutes.register(this);
        OrderRoutes.register(this);
        UserRoutes.register(this);
        AccountRoutes.register(this);
        PayRoutes.register(this);
    }

    /**
     * Seed pictures: copies backend/files/NAME from the class path to the served files, and points the tables'
     * {files}/NAME at them.
     */
    void seedFiles(String[] tables, String... names) throws IOException {
        for (String table : tables) {
            com.google.gson.JsonArray rows = store.table(table);
            com.google.gson.JsonArray served = com.google.gson.JsonParser.parseString(
                    rows.toString().replace("{files}", baseUrl() + "files")).getAsJsonArray();
            for (int i = 0; i < rows.size(); i++) {
                rows.set(i, served.get(i));
            }
        }
        for (String name : names) {
            try (java.io.InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("backend/files/" + name)) {
                Files.copy(in, uploads.resolve(name));
            }
        }
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is to use for this server. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /**
     * Registers a route for an app URL constant (e.g. UrlContent.FEEDBACK_URL): the path is that URL less
     * UrlContent.BASE_URL. A URL ending in '/' also matches longer paths; the rest is Request.tail.
     */
    public void route(String method, String appUrl, Handler handler) {
        routes.put(method + " " + "/" + appUrl.substring(UrlContent.BASE_URL.length()), handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String answer;
        int code = 200;
        try {
            Request request = new Request(exchange, this);
            if (request.path.startsWith("/files/")) {
                sendFile(exchange, uploads.resolve(request.path.substring(7)));
                return;
            }
            Handler handler = null;
            String matched = null;
            for (Map.Entry<String, Handler> route : routes.entrySet()) {
                String key = route.getKey();
                String path = key.substring(key.indexOf(' ') + 1);
                boolean sameMethod = key.startsWith(request.method + " ");
                if (sameMethod && (request.path.equals(path) || (path.endsWith("/") && request.path.startsWith(path)))
                        && (matched == null || path.length() > matched.length())) {
                    handler = route.getValue();
                    matched = path;
                }
            }
            if (handler == null) {
                code = 404;
                answer = fail("没有这个接口: " + request.method + " " + request.path);
            } else {
                request.tail = request.path.substring(matched.length());
                Object data;
                synchronized (store) {
                    data = handler.handle(request);
                }
                if (data instanceof Page) {
                    exchange.getResponseHeaders().set("Content-Type", ((Page) data).type);
                    exchange.sendResponseHeaders(200, ((Page) data).bytes.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(((Page) data).bytes);
                    }
                    return;
                }
                answer = data instanceof Envelope ? ((Envelope) data).json.toString()
                        : new Envelope(data).json.toString();
            }
        } catch (Fail f) {
            answer = fail(f.getMessage());
            // 未登录：HTTP 401，应用的请求走 failed(msg)
            code = f.getMessage().equals(Request.NOT_LOGGED_IN) ? 401 : code;
        } catch (Exception e) {
            code = 500;
            answer = fail("服务器错误: " + e);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String fail(String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("status", 1);
        json.addProperty("msg", msg);
        return json.toString();
    }

    private static void sendFile(HttpExchange exchange, Path file) throws IOException {
        if (!Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        BackendServer server = start(port);
        System.out.println("backend stand-in on " + server.baseUrl());
    }
}
