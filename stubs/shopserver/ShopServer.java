/*
 * Stand-in for the shop's own server, which can't be had here. Plain Java on the JDK's HTTP server:
 * in-memory state seeded from seed.json beside this file, one route per endpoint that the app's
 * Retrofit interfaces declare and a job calls, each answer computed from the request and the state,
 * in the JSON form that the calling helper, presenter or bean parses ("000000" = success). The
 * session is the token sent as sessionId. Also stores OSS object uploads (path style
 * PUT /<bucket>/<key>) and serves them back.
 *
 * Start alone:  java -cp <classes and gson> shopserver.ShopServer [port]   (README: mvn command)
 * In tests:     ShopServer server = ShopServer.start(0); ... server.url() ... server.stop();
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ShopServer {

    /** An endpoint: computes the JSON answer (any object Gson writes) from the request. */
    public interface Route {
        Object answer(Request request);
    }

    public final State state;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();

    private ShopServer(int port) throws IOException {
        state = State.seeded("seed.json", "setting.json", "giftcard.json", "employee.json", "group.json", "goods.json", "marketing.json", "news.json", "account.json", "margin.json", "discount.json", "order.json", "home.json");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        AccountRoutes.register(this);
        SettingRoutes.register(this);
        GiftCardRoutes.register(this);
        EmployeeRoutes.register(this);
        GroupRoutes.register(this);
        GoodsRoutes.register(this);
        MarketingRoutes.register(this);
        NewsRoutes.register(this);
        MarginRoutes.register(this);
        TestRoutes.register(this);
        DiscountRoutes.register(this);
        OrderRoutes.register(this);
        HomeRoutes.register(this);
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("shop server: " + server.url());
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The base URL the app's NetWork setting points at, e.g. http://127.0.0.1:8080/ */
    public String url() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = readAll(exchange.getRequestBody());
            if (state.objects.containsKey(path) || "PUT".equals(exchange.getRequestMethod())) {
                object(exchange, path, body);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8), params);
            }
            Object answer;
            synchronized (state) {
                answer = route.answer(new Request(this, params));
            }
            String json = answer instanceof String ? (String) answer : gson.toJson(answer);
            send(exchange, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** OSS: PUT /<bucket>/<key> stores the bytes, GET /<bucket>/<key> serves them. */
    private void object(HttpExchange exchange, String path, byte[] body) throws IOException {
        if ("PUT".equals(exchange.getRequestMethod())) {
            synchronized (state) {
                state.objects.put(path, body);
            }
            // This ETag is the hex of Arrays.hashCode of the body, at most eight characters. OSS
            // instead returns the MD5 of the content for a simple PUT, which is 32 hex characters,
            // so a caller comparing the ETag with the MD5 of what it uploaded never gets a match
            // here.
            exchange.getResponseHeaders().add("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(body)) + "\"");
            exchange.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
            send(exchange, 200, null, new byte[0]);
        } else {
            send(exchange, 200, "application/octet-stream", state.objects.get(path));
        }
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        // a name given more than once here (a list, e.g. Retrofit's @Field List) arrives comma-joined
        Map<String, String> values = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.merge(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);
        }
        into.putAll(values);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().add("Content-Type", type);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The JSON envelope the app's beans parse. */
    public static JsonObject ok(Object data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", "000000");
        answer.addProperty("message", "成功");
        if (data != null) {
            answer.add("data", new Gson().toJsonTree(data));
        }
        return answer;
    }

    public static JsonObject fail(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }
}
