/*
 * Shop server stand-in (stands in for the shop's remote API servers, which can't be had:
 * the paths of APIService / AskShopAPI the app's jobs call, and the images it hands out).
 * ShopServer: the core. A JDK HttpServer on a loopback port, the routing table (one file per
 * area registers its paths, see AREAS), the JSON envelope the app reads (JsonResponse:
 * rtn_code "0000" = success, rtn_msg, success, data), the caller's identity from the
 * "clientInfo" header HeaderInterceptor sends (userToken, deviceCode), and the placeholder
 * images under /img/.
 *
 *   ShopServer server = ShopServer.start(0);   // free port, 127.0.0.1 only
 *   server.baseUrl();                          // "http://127.0.0.1:PORT/"
 *   server.stop();
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {

    /** Success code of the app's JsonResponse. */
    static final String OK = "0000";
    /** The caller is not signed in (or the token is unknown): the app opens sign-in. */
    static final String NOT_LOGGED_IN = "50300020";
    /** The caller's userToken has expired: the app refreshes it through login/autologin. */
    static final String TOKEN_EXPIRED = "50300021";
    static final String BAD_REQUEST = "10000001";
    static final String NOT_FOUND = "10000004";

    /** Area files: each registers its paths in the routing table. Later areas add a line. */
    private static final List<Area> AREAS = List.of(
            AccountRoutes::new,
            ShellRoutes::new,
            HomeRoutes::new,
            CouponRoutes::new,
            SearchRoutes::new,
            ProductRoutes::new,
            CartRoutes::new,
            WishRoutes::new,
            MineRoutes::new,
            CheckoutRoutes::new,
            ChatRoutes::new,
            AskShopRoutes::new,
            FeedRoutes::new,
            OrderRoutes::new,
            WebRoutes::new,
            TrackRoutes::new);

    interface Area {
        Object register(ShopServer server);
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A business failure: answered with HTTP 200 and the code/message in the envelope. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply that is not wrapped in the envelope (other body shapes, images). */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Raw json(Object o) {
            return new Raw(200, "application/json; charset=UTF-8", Json.toJson(o).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final class Route {
        final String[] segments;
        final Handler handler;
        boolean tokenFree;

        Route(String path, Handler handler) {
            this.segments = split(path);
            this.handler = handler;
        }

        /** This path is answered even when the caller's token has expired (sign-in paths). */
        Route tokenFree() {
            tokenFree = true;
            return this;
        }

        Map<String, String> match(String[] path) {
            if (path.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    params.put(s.substring(1, s.length() - 1), decode(path[i]));
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** One request: path values, query, JSON body, multipart parts and the caller. */
    final class Req {
        final String method;
        final String path;
        final Map<String, String> params;
        final Map<String, String> query;
        final Headers headers;
        final byte[] raw;
        final JsonElement json;
        final JsonObject body;
        final JsonObject clientInfo;
        final Accounts.User user;
        final Map<String, byte[]> parts = new LinkedHashMap<>();

        Req(String method, String path, Map<String, String> params, Map<String, String> query, Headers headers,
            byte[] raw, JsonElement json, JsonObject clientInfo, Accounts.User user) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.query = query;
            this.headers = headers;
            this.raw = raw;
            this.json = json;
            this.body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            this.clientInfo = clientInfo;
            this.user = user;
        }

        ShopServer server() {
            return ShopServer.this;
        }

        String param(String name) {
            return params.get(name);
        }

        String str(String key) {
            String v = Json.str(body, key);
            return v != null ? v : query.get(key);
        }

        String str(String key, String def) {
            String v = str(key);
            return v == null || v.isEmpty() ? def : v;
        }

        int integer(String key, int def) {
            String v = str(key);
            try {
                return v == null || v.isEmpty() ? def : new java.math.BigDecimal(v).intValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }

        long lng(String key, long def) {
            String v = str(key);
            try {
                return v == null || v.isEmpty() ? def : new java.math.BigDecimal(v).longValue();
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int pageNow() {
            return Math.max(1, integer("pageNow", integer("pageNum", 1)));
        }

        int pageSize() {
            int s = integer("pageSize", 20);
            return s <= 0 ? 20 : Math.min(s, 100);
        }

        String deviceCode() {
            return Json.str(clientInfo, "deviceCode");
        }

        String currency() {
            return Json.str(clientInfo, "currency", "EUR");
        }

        String country() {
            return Json.str(clientInfo, "country", "GB");
        }

        String language() {
            return Json.str(clientInfo, "language", "en");
        }

        /** The signed-in user (guest accounts included), or null. */
        Accounts.User user() {
            return user;
        }

        /** The signed-in user; otherwise the app is told to open sign-in. */
        Accounts.User requireUser() {
            if (user == null) {
                throw new ApiError(NOT_LOGGED_IN, "Please sign in first");
            }
            return user;
        }

        /** Per-caller shopping state: the user's, else the device's. */
        Accounts.Owner owner() {
            return accounts.owner(this);
        }

        Set<Long> wishes() {
            return user == null ? Collections.emptySet() : user.wishes.keySet();
        }
    }

    final Catalog catalog;
    final Accounts accounts;
    private final Map<String, Object> areas = new LinkedHashMap<>();
    private final Map<String, Route> exact = new HashMap<>();
    private final List<Route> patterns = new ArrayList<>();
    private final LinkedList<String> requestLog = new LinkedList<>();
    final Object lock = new Object();
    private final boolean log;
    private HttpServer http;
    /** The port's front: the IM socket, and every other request passed on to http. */
    private ImSocket front;
    private ExecutorService executor;
    private String baseUrl;

    private ShopServer(Catalog.Seed seed) {
        this.catalog = new Catalog(this, seed);
        this.accounts = new Accounts(this);
        this.log = Boolean.getBoolean("shopserver.log") || System.getenv("SHOPSERVER_LOG") != null;
        for (Area a : AREAS) {
            Object area = a.register(this);
            areas.put(area.getClass().getSimpleName(), area);
        }
    }

    /** Starts the server on 127.0.0.1 (port 0: a free port) with the seed catalogue. */
    public static ShopServer start(int port) throws IOException {
        ShopServer s = new ShopServer(Catalog.load());
        s.listen(port);
        return s;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public int port() {
        return front.port();
    }

    public void stop() {
        if (front != null) {
            front.stop();
            front = null;
        }
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    /**
     * How long a userToken handed out from now on stays valid (default 7 days). An expired
     * token gets code 50300021 and the app trades its accessToken for a new one.
     */
    public void setTokenLifetime(long millis) {
        synchronized (lock) {
            accounts.userTokenLifetime = millis;
        }
    }

    /**
     * The latest e-mail or text message the account service sent to this address (an e-mail
     * address, or "+AREA PHONE"), as the person would read it; null if none.
     */
    public String lastMessage(String address) {
        synchronized (lock) {
            return accounts.lastMessage(address);
        }
    }

    /** The paths called so far ("POST gw/cart/get -> 0000"), oldest first. */
    public List<String> requests() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    /** Speech to text stand-in: the next voice recording sent is heard as these words. */
    public void hearNext(String words) {
        synchronized (lock) {
            area(SearchRoutes.class).hearNext(words);
        }
    }

    /** The e-mails the stand-in sent to this address (cash-on-delivery codes), oldest first. */
    public List<String> mailsTo(String email) {
        synchronized (lock) {
            return area(CheckoutRoutes.class).orders.mailsTo(email);
        }
    }

    /** Test hook: the result of the payments started from now on (SUCCESS, FAIL, PENDING; null: unpaid). */
    public void setPaymentResult(String status) {
        synchronized (lock) {
            area(CheckoutRoutes.class).testPaymentResult = status;
        }
    }

    /**
     * Other shoppers buy up a goods (its SKUs' stock runs out): carts holding it show the line as
     * unavailable, with similar goods to pick instead.
     */
    public void sellOut(long goodsId) {
        synchronized (lock) {
            for (Catalog.Sku sku : catalog.goods(goodsId).skus) {
                sku.stock = 0;
            }
        }
    }

    /** The sellers (outside the app) ship every paid order: they show as shipped, with tracking. */
    public void shipPaidOrders() {
        synchronized (lock) {
            area(OrderRoutes.class).shipPaidOrders();
        }
    }

    /** The marketers end every A/B test: cms/abTest/get answers no groups from now on. */
    public void endAbTests() {
        synchronized (lock) {
            catalog.seed.abTests.clear();
        }
    }

    /**
     * The service desk (outside the app; a test plays it) asks this user to rate their latest chat:
     * the rating card arrives over the IM socket (see ChatRoutes).
     */
    public void inviteEvaluation(String email) {
        synchronized (lock) {
            area(ChatRoutes.class).inviteEvaluation(accounts.byEmail(email));
        }
    }

    /** The events the app reported from this device, oldest first (see TrackRoutes). */
    public List<String> events(String deviceCode) {
        synchronized (lock) {
            return new ArrayList<>(area(TrackRoutes.class).events.getOrDefault(deviceCode, new ArrayList<>()));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        ShopServer s = start(port);
        System.out.println(s.baseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }

    @SuppressWarnings("unchecked")
    <T> T area(Class<T> type) {
        return (T) areas.get(type.getSimpleName());
    }

    // ---- routing table ----

    Route post(String path, Handler h) {
        return add(path, h);
    }

    Route get(String path, Handler h) {
        return add(path, h);
    }

    /** Registers a path (leading slash optional, "{name}" marks a path value). GET and POST alike. */
    private Route add(String path, Handler h) {
        Route r = new Route(path, h);
        if (path.contains("{")) {
            patterns.add(r);
        } else {
            exact.put(String.join("/", r.segments), r);
        }
        return r;
    }

    private Route find(String path, Map<String, String> params) {
        String[] segs = split(path);
        Route r = exact.get(String.join("/", segs));
        if (r != null) {
            return r;
        }
        for (Route p : patterns) {
            Map<String, String> m = p.match(segs);
            if (m != null) {
                params.putAll(m);
                return p;
            }
        }
        return null;
    }

    private static String[] split(String path) {
        List<String> l = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                l.add(s);
            }
        }
        return l.toArray(new String[0]);
    }

    // ---- HTTP ----

    private void listen(int port) throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shopserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
        front = new ImSocket(this, loopback, port, http.getAddress().getPort());
        baseUrl = "http://127.0.0.1:" + front.port() + "/";
    }

    String img(String name) {
        return baseUrl + "img/" + name + ".png";
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            if (path.startsWith("/img/")) {
                image(ex, decode(path.substring(5)));
                return;
            }
            byte[] raw = readAll(ex.getRequestBody());
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Map<String, String> params = new HashMap<>();
            String method = ex.getRequestMethod();
            Object reply;
            String code;
            synchronized (lock) {
                Route route = find(path, params);
                if (route == null) {
                    reply = new Raw(404, "application/json; charset=UTF-8", Json.toJson(envelope("404",
                            "No such path: " + path, null)).getBytes(StandardCharsets.UTF_8));
                    code = "404";
                } else {
                    JsonObject clientInfo = clientInfo(ex.getRequestHeaders());
                    Accounts.Check check = accounts.check(Json.str(clientInfo, "userToken"));
                    if (check.expired && !route.tokenFree) {
                        reply = envelope(TOKEN_EXPIRED, "Your session has expired", null);
                        code = TOKEN_EXPIRED;
                    } else {
                        String type = multipartType(ex.getRequestHeaders());
                        JsonElement json = type != null ? null : parseJson(raw);
                        Req req = new Req(method, String.join("/", split(path)), params, query,
                                ex.getRequestHeaders(), raw, json, clientInfo, check.user);
                        if (type != null) {
                            Multipart.parse(type, raw, req.parts);
                        }
                        Object[] result = call(route, req);
                        reply = result[0];
                        code = (String) result[1];
                    }
                }
            }
            note(method + " " + path + " -> " + code);
            if (reply instanceof Raw) {
                send(ex, (Raw) reply);
            } else {
                send(ex, Raw.json(reply));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, new Raw(500, "application/json; charset=UTF-8",
                    Json.toJson(envelope("500", String.valueOf(t), null)).getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    private Object[] call(Route route, Req req) {
        try {
            Object data = route.handler.handle(req);
            if (data instanceof Raw) {
                return new Object[]{data, String.valueOf(((Raw) data).status)};
            }
            return new Object[]{envelope(OK, "success", data), OK};
        } catch (ApiError e) {
            return new Object[]{envelope(e.code, e.getMessage(), null), e.code};
        } catch (Exception e) {
            e.printStackTrace();
            return new Object[]{new Raw(500, "application/json; charset=UTF-8",
                    Json.toJson(envelope("500", String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8)), "500"};
        }
    }

    /** The app's JsonResponse: rtn_code, rtn_msg, success, data. */
    static Map<String, Object> envelope(String code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rtn_code", code);
        m.put("rtn_msg", msg);
        m.put("success", OK.equals(code));
        m.put("data", data);
        return m;
    }

    private void image(HttpExchange ex, String file) throws IOException {
        String name = file.endsWith(".png") ? file.substring(0, file.length() - 4) : file;
        Map<String, String> q = parseQuery(ex.getRequestURI().getRawQuery());
        int w = clampSize(q.get("w"), 120);
        int h = clampSize(q.get("h"), w);
        note("GET /img/" + file);
        Raw r = new Raw(200, "image/png", Images.png(w, h, Images.color(name)));
        send(ex, r);
    }

    private static int clampSize(String s, int def) {
        try {
            return s == null ? def : Math.max(1, Math.min(1024, Integer.parseInt(s)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void send(HttpExchange ex, Raw r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.contentType);
        ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        if (r.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        }
    }

    private void note(String line) {
        synchronized (requestLog) {
            requestLog.add(line);
            if (requestLog.size() > 2000) {
                requestLog.removeFirst();
            }
        }
        if (log) {
            System.err.println("[shopserver] " + line);
        }
    }

    /** The multipart Content-Type among the request's Content-Type headers, or null. */
    private static String multipartType(Headers h) {
        List<String> types = h.get("Content-Type");
        if (types != null) {
            for (String t : types) {
                if (t != null && t.toLowerCase(java.util.Locale.ROOT).startsWith("multipart/")) {
                    return t;
                }
            }
        }
        return null;
    }

    private static JsonObject clientInfo(Headers h) {
        String v = h.getFirst("clientInfo");
        if (v == null || v.isEmpty()) {
            return new JsonObject();
        }
        try {
            JsonElement e = JsonParser.parseString(v);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonElement parseJson(byte[] raw) {
        if (raw.length == 0) {
            return null;
        }
        try {
            return JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) {
            return m;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                m.put(decode(pair), "");
            } else {
                m.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s == null ? "" : s, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
