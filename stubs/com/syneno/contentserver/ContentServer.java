/*
 * STAND-IN for the app's content server, which can't be had here. A small HTTP server on 127.0.0.1
 * (JDK com.sun.net.httpserver, no other dependency) answering the endpoints the app's code calls,
 * from a small data set of its own (ContentData) with plain placeholder art drawn at run time.
 *
 * The app finds it only through its settings: 55 = restBase() (REST paths "api/..."), 56 =
 * eventBase() (POSTs carrying "event_name"), 5 = assetBase() (asset files under FOLDER/name),
 * 2 = customAdsBase() (in-house ad images), 28 = orderBase() (AI order results), 1 = SECRET (sent
 * as header app_secret; REST and event calls without it get 401). remoteConfigUrl() serves the
 * remote settings file that the Firebase Remote Config stand-in fetches.
 * Posted events, counters and app-user reports are kept in memory and can be read by tests.
 */
package com.syneno.contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ContentServer {

    /** Value for app setting 1; sent back by the app as header app_secret. */
    public static final String SECRET = "local-content-secret";

    /** One request the server received. body is the raw text (JSON, or multipart form). */
    public static final class Received {
        public final String method, path, event, secret, body;

        Received(String method, String path, String event, String secret, String body) {
            this.method = method; this.path = path; this.event = event; this.secret = secret; this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (event == null ? "" : " [" + event + "]") + " " + body;
        }
    }

    private static HttpServer server;
    private static String base;
    private static ContentData data;
    private static final List<Received> received = new CopyOnWriteArrayList<>();
    /** id -> (field -> total) for every "incr_field" posted to a count endpoint. */
    private static final Map<String, Map<String, Integer>> counters = new ConcurrentHashMap<>();
    /** device_id -> reports posted to api/appuser/. */
    private static final Map<String, List<JsonObject>> appUsers = new ConcurrentHashMap<>();
    /** Placement -> what a test, as the server's operator, serves for it: {enable, count, first network}. */
    private static final Map<String, Object[]> placements = new ConcurrentHashMap<>();

    private ContentServer() {}

    /** Starts the server once (port 0 = any free port) and returns its base URL, ending with "/". */
    public static synchronized String start(int port) {
        if (server != null) return base;
        HttpServer s;
        try {
            s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "content-server");
            t.setDaemon(true);
            return t;
        }));
        s.createContext("/", ContentServer::handle);
        s.start();
        server = s;
        base = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        data = new ContentData(assetBase());
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        base = null;
        received.clear();
        counters.clear();
        appUsers.clear();
        placements.clear();
    }

    /** Serves the ad placement (added when not served by default) with this enable flag, count and network. */
    public static void servePlacement(String name, int enable, int count, String network) {
        placements.put(name, new Object[] {enable, count, network});
    }

    /** App setting 55: REST calls append "api/...". */
    public static String restBase() { return base; }

    /** App setting 56: event calls post to this address itself. */
    public static String eventBase() { return base + "events/"; }

    /** App setting 2: in-house ad images are file names under it. */
    public static String customAdsBase() { return assetBase() + "CUSTOMADS/"; }

    /** App setting 28: an AI order's result image is orderId/name.png under it. */
    public static String orderBase() { return base + "orders/"; }

    /** Firebase Remote Config's defaults file (what its stand-in fetches: FirebaseRemoteConfig.URL_PROPERTY). */
    public static String remoteConfigUrl() { return base + "remote_config.json"; }

    /** App setting 5: asset files are FOLDER/name under it. */
    public static String assetBase() { return base + "assets/"; }

    public static List<Received> received() { return new ArrayList<>(received); }

    /** Requests whose path (without the leading "/") or event name equals key. */
    public static List<Received> received(String key) {
        List<Received> out = new ArrayList<>();
        for (Received r : received) if (key.equals(r.path) || key.equals(r.event)) out.add(r);
        return out;
    }

    /** Total posted for one item and counter field (e.g. "tot_saved"), 0 when none. */
    public static int count(String id, String field) {
        Map<String, Integer> m = counters.get(id);
        Integer v = m == null ? null : m.get(field);
        return v == null ? 0 : v;
    }

    public static List<JsonObject> appUserReports(String deviceId) {
        List<JsonObject> l = appUsers.get(deviceId);
        return l == null ? Collections.emptyList() : new ArrayList<>(l);
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) throws IOException {
        try {
            // As a web server does, repeated slashes count as one ("FRAME//a.png" is "FRAME/a.png").
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").replaceAll("/{2,}", "/");
            String method = ex.getRequestMethod();
            if (path.startsWith("assets/")) {
                received.add(new Received(method, path, null, null, ""));
                serveAsset(ex, path.substring("assets/".length()));
                return;
            }
            if (path.startsWith("orders/")) {
                received.add(new Received(method, path, null, null, ""));
                byte[] png = data.orderResult(path.substring("orders/".length()));
                if (png == null) send(ex, 404, "text/plain", ("no such result: " + path).getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, "image/png", png);
                return;
            }
            if (path.equals("remote_config.json")) {
                received.add(new Received(method, path, null, null, ""));
                sendJson(ex, 200, data.remoteConfig());
                return;
            }
            String body = readAll(ex.getRequestBody());
            String secret = ex.getRequestHeaders().getFirst("app_secret");
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonObject json = new JsonObject();
            if (contentType.startsWith("multipart/")) {
                json = multipartFields(body);
            } else if (!body.trim().isEmpty()) {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) json = e.getAsJsonObject();
            }
            String event = json.has("event_name") ? json.get("event_name").getAsString() : null;
            received.add(new Received(method, path, event, secret, body));
            if (!SECRET.equals(secret)) {
                sendJson(ex, 401, status(401, "app_secret missing or wrong"));
                return;
            }
            JsonObject answer;
            if (event != null) {
                answer = event(event, json);
            } else if (path.startsWith("api/")) {
                answer = rest(path.substring("api/".length()), json, method);
            } else {
                answer = null;
            }
            if (answer == null) sendJson(ex, 404, status(404, "no such endpoint: " + path));
            else sendJson(ex, 200, answer);
        } catch (RuntimeException e) {
            sendJson(ex, 400, status(400, String.valueOf(e.getMessage())));
        } finally {
            ex.close();
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static final Pattern FORM_FIELD =
            Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"([^\"]*)\")?\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r]*)");

    /** Plain form fields of a multipart body; a file part is recorded by its file name. */
    private static JsonObject multipartFields(String body) {
        JsonObject o = new JsonObject();
        Matcher m = FORM_FIELD.matcher(body);
        while (m.find()) o.addProperty(m.group(1), m.group(2) != null ? m.group(2) : m.group(3));
        return o;
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static void serveAsset(HttpExchange ex, String file) throws IOException {
        byte[] bytes = data.asset(file);
        if (bytes == null) {
            send(ex, 404, "text/plain", ("no such file: " + file).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = file.endsWith(".png") ? "image/png"
                : file.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }

    // ---------------------------------------------------------------- answers

    static JsonObject status(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    static JsonObject ok(JsonElement payload) {
        JsonObject o = status(200, "success");
        o.add("data", payload);
        return o;
    }

    /** REST endpoints under setting 55 (path without "api/"). */
    private static JsonObject rest(String p, JsonObject q, String method) {
        switch (p) {
            case "background/": return ok(page(data.list("background"), q));
            case "sticker/": return ok(page(data.list("sticker"), q));
            case "frame/": return ok(page(data.list("frame"), q));
            case "font/": return ok(page(data.list("font"), q));
            case "filter/": return ok(page(data.list("filter"), q));
            case "doodle/dude/": return ok(page(data.list("doodle"), q));
            case "gamelink/": return ok(page(data.list("game"), q));
            case "cartoon/list/": return ok(page(data.list("cartoon"), q));
            case "collage/all/": return ok(page(data.list("collage"), q));
            case "collage/": {
                JsonObject c = data.byId("collage", str(q, "_id"));
                return c == null ? status(404, "no such collage") : data.collageDetail(c);
            }
            case "banner/": return ok(data.banners());
            case "privacy_policy/": return ok(data.text("Privacy policy"));
            case "terms_of_use/": return ok(data.text("Terms of use"));
            case "open_source_license/": return ok(data.text("Open source licences"));
            case "tag/discoverlist/": return ok(page(data.list("tag"), q));
            case "tagwise/homescreen/": return ok(page(data.tagItems(str(q, "tag")), q));
            case "countrygroup/": return ok(data.countryGroup(str(q, "country_name")));
            case "version/code/": return ok(data.adsConfig(placements));
            case "installtrack/": {
                JsonObject o = status(200, "tracked");
                o.addProperty("status", 1);
                return o;
            }
            case "appuser/": return appUser(q);
            case "updatetime/": {
                JsonObject t = new JsonObject();
                t.addProperty("update_time", data.startTime);
                return ok(t);
            }
            case "template/category/": return ok(page(data.list("template_category"), q));
            case "templatebackground/title/": return ok(page(data.list("template_title"), q));
            case "template/list/": return ok(withCounts(page(data.list("template"), q)));
            case "templatebackground/": {
                JsonObject b = data.templateBackground(str(q, "id"));
                return b == null ? status(404, "no such template background") : ok(b);
            }
            case "spiral/category/": return ok(page(data.list("spiral_category"), q));
            case "spiralbackground/category/": return ok(page(data.list("spiral_bg_category"), q));
            case "spiral/list/": return ok(page(data.list(str(q, "category_id").startsWith("dr_") ? "drip" : "spiral"), q));
            case "drip/category/": return ok(page(data.list("drip_category"), q));
            case "drip/background/": return ok(page(data.list("drip_bg"), q));
            case "spiralbackground/list/": return ok(page(data.list("spiral_bg"), q));
            case "template/count/": return increment(str(q, "template_id"), q);
            case "spiral/count/": return increment(str(q, "spiral_id"), q);
            case "spiral/bglist/count/":
                return increment(str(q, q.has("background_id") ? "background_id"
                        : q.has("cartoon_id") ? "cartoon_id" : "drip_id"), q);
            default: break;
        }
        // One item by id: template/list/<id>/ (a bare template), spiral[background]/list/<id>/.
        String[] parts = p.split("/");
        if (parts.length == 3) {
            String kind = parts[0] + "/" + parts[1];
            if (kind.equals("template/list")) {
                JsonObject t = data.byIdOrCategory("template", parts[2]);
                return t == null ? null : withCounts(t);
            }
            if (kind.equals("spiral/list") || kind.equals("spiralbackground/list")) {
                JsonObject s = data.byIdOrCategory(kind.equals("spiral/list") ? "spiral" : "spiral_bg", parts[2]);
                return s == null ? status(404, "no such item") : ok(s);
            }
        }
        return null;
    }

    /** Calls that name their job in "event_name" (setting 56). */
    private static JsonObject event(String event, JsonObject q) {
        switch (event) {
            case "home": return ok(page(data.list("home"), q));
            case "game_link": return ok(page(data.list("game"), q));
            case "sku": return ok(page(data.list("sku"), q));
            case "sku_ai": return ok(page(data.list("sku_ai"), q));
            case "version": return ok(data.adsConfig(placements));
            case "appMaster": {
                JsonArray out = new JsonArray();
                for (JsonElement e : page(data.list("app_master"), q))
                    if (!q.has("id") || str(q, "id").equals(str(e.getAsJsonObject(), "package_name"))) out.add(e);
                return ok(out);
            }
            case "customAdsTaglist": return ok(page(data.list("custom_tag"), q));
            case "customAds": return ok(page(data.list("custom_ad"), q));
            case "customAdsClick": {
                JsonObject incr = new JsonObject();
                incr.addProperty("clicks", 1);
                q.add("incr_field", incr);
                return increment(str(q, "clickId"), q);
            }
            case "menu_story": return ok(page(data.list("story_menu"), q));
            case "sm_story_count": return increment(str(q, "story_id"), q);
            case "glassshap": return ok(page(data.list("glass_shape"), q));
            case "glassstiker": return ok(page(data.list("glass_sticker"), q));
            case "upload": {
                JsonObject o = new JsonObject();
                o.addProperty("order_id", str(q, "order_id"));
                o.addProperty("image", str(q, "image"));
                o.addProperty("is_free", q.has("is_free") ? 1 : 0);
                return ok(o);
            }
            default: return null;
        }
    }

    /** Adds every number of "incr_field" to the item's counters; answers the new totals. */
    private static JsonObject increment(String id, JsonObject q) {
        if (id.isEmpty() || !q.has("incr_field") || !q.get("incr_field").isJsonObject())
            return status(422, "id and incr_field are required");
        Map<String, Integer> m = counters.computeIfAbsent(id, k -> new ConcurrentHashMap<>());
        JsonObject totals = new JsonObject();
        totals.addProperty("_id", id);
        for (Map.Entry<String, JsonElement> e : q.getAsJsonObject("incr_field").entrySet()) {
            int total = m.merge(e.getKey(), e.getValue().getAsInt(), Integer::sum);
            totals.addProperty(e.getKey(), total);
        }
        return ok(totals);
    }

    private static JsonObject appUser(JsonObject q) {
        String device = str(q, "device_id");
        if (device.isEmpty()) return status(422, "device_id is required");
        List<JsonObject> list = appUsers.computeIfAbsent(device, k -> new CopyOnWriteArrayList<>());
        list.add(q.deepCopy());
        JsonObject d = new JsonObject();
        d.addProperty("device_id", device);
        d.addProperty("sessions", list.size());
        d.add("session_end", q.get("session_end"));
        JsonObject o = ok(d);
        o.addProperty("status", 1);
        return o;
    }

    /** Template entries carry the live download/save totals. */
    private static JsonArray withCounts(JsonArray items) {
        for (JsonElement e : items) withCounts(e.getAsJsonObject());
        return items;
    }

    private static JsonObject withCounts(JsonObject t) {
        String id = str(t, "_id");
        t.addProperty("tot_downloaded", count(id, "tot_downloaded"));
        t.addProperty("tot_saved", count(id, "tot_saved"));
        return t;
    }

    // ---------------------------------------------------------------- query rules

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * Filters by enable, category_id, sub_category, imageCount (at most) and search (title), sorts
     * by "sort" ({field: 1|-1}, or a field name: counters most-first, others ascending), then
     * applies skip and limit.
     */
    static JsonArray page(List<JsonObject> all, JsonObject q) {
        List<JsonObject> items = new ArrayList<>();
        String search = str(q, "search").toLowerCase();
        for (JsonObject it : all) {
            // "enable": 1 asks for the enabled rows only; 0 (the start-up collage sync) for every row.
            if (q.has("enable") && !q.get("enable").isJsonNull() && q.get("enable").getAsInt() != 0 && it.has("enable")
                    && it.get("enable").getAsInt() != q.get("enable").getAsInt()) continue;
            if (!matches(q, it, "category_id", "category_id", "categoryId")) continue;
            if (!matches(q, it, "sub_category", "sub_category")) continue;
            if (q.has("imageCount") && it.has("imageCount")
                    && it.get("imageCount").getAsInt() > q.get("imageCount").getAsInt()) continue;
            if (!search.isEmpty() && !str(it, "title").toLowerCase().contains(search)) continue;
            items.add(it);
        }
        Comparator<JsonObject> order = sortOrder(q.get("sort"));
        if (order != null) items.sort(order);
        int skip = q.has("skip") ? Math.max(0, q.get("skip").getAsInt()) : 0;
        int limit = q.has("limit") ? q.get("limit").getAsInt() : Integer.MAX_VALUE;
        JsonArray out = new JsonArray();
        for (int i = skip; i < items.size() && out.size() < limit; i++) out.add(items.get(i).deepCopy());
        return out;
    }

    private static boolean matches(JsonObject q, JsonObject it, String param, String... fields) {
        String want = str(q, param);
        if (want.isEmpty()) return true;
        for (String f : fields) if (it.has(f)) return want.equals(str(it, f));
        return true;
    }

    private static Comparator<JsonObject> sortOrder(JsonElement sort) {
        if (sort == null || sort.isJsonNull()) return null;
        final Map<String, Integer> keys = new LinkedHashMap<>();
        if (sort.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : sort.getAsJsonObject().entrySet())
                keys.put(e.getKey(), e.getValue().getAsInt() < 0 ? -1 : 1);
        } else if (!sort.getAsString().isEmpty()) {
            keys.put(sort.getAsString(), sort.getAsString().contains("tot_") ? -1 : 1);
        }
        if (keys.isEmpty()) return null;
        return (a, b) -> {
            for (Map.Entry<String, Integer> k : keys.entrySet()) {
                int c = Double.compare(number(a, k.getKey()), number(b, k.getKey()));
                if (c != 0) return c * k.getValue();
            }
            return 0;
        };
    }

    private static double number(JsonObject o, String key) {
        String id = str(o, "_id");
        if (key.contains("tot_")) return count(id, key);
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
        } catch (RuntimeException notNumber) {
            return 0;
        }
    }
}
