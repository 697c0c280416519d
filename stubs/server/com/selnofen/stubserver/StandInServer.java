/*
 * Every request comes through handle on one HttpServer. It reads the query and, for JSON bodies,
 * the top-level primitive fields into one multimap of parameters, and records method and path in
 * received. For /cms and /ims/v1.0 paths it checks signature and timestamp, then answers through
 * api while holding the instance lock. A null answer becomes 404, and an http_status field becomes
 * that status. Every other path goes to other, which serves statistics uploads, lyrics, generated
 * PNGs, uploaded files, web pages and media files. Users, tokens, orders and reports are kept only
 * in this instance's maps.
 */
package com.selnofen.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import unnamed.ServerConfig;

/**
 * Stand-in for every server the app calls, on 127.0.0.1 and a port chosen at start:
 * the CMS/IMS API under ServerConfig.apiHost (/cms/v1.0/..., /ims/v1.0/...: config, status,
 * current time, page, section feed, video, music, playlist, article, gallery, book, recommend,
 * promotion app, search, hot search, filter, timetable, user sms code/login/info/update/bind/
 * unbind/logout/upload, shop orders, goods and categories, pay orders, ad and play reports,
 * feedback page), the statistics upload endpoints (ServerConfig.statsHost, statsUploadUrl) and
 * the lyric service (ServerConfig.lyricUrl), plus the images, web pages and media its content
 * links to.
 * Content comes from stubs/server/data/content.json ("{host}" there becomes the base URL).
 * Users, SMS codes, tokens, uploads, orders and received reports are kept in memory and checked
 * for real: a login needs the code this server issued, an order list shows the orders created.
 * Every /cms and /ims request must carry the signature the app makes (RequestParams.signParams:
 * HmacSHA1 over the sorted parameters, keyed with the native secret of the timestamp); a missing
 * or wrong one is refused with HTTP 400 and err_code 1001. A rejected token gets HTTP 403.
 */
public class StandInServer {

    public static final int ERR_SIGN = 1001;
    public static final int ERR_PARAMS = 1002;
    public static final int ERR_SMS_CODE = 2001;
    public static final int ERR_NOT_FOUND = 3001;
    /** Shop order: more than the goods' stock. */
    public static final int ERR_SOLD_OUT = 10004;

    private static final String DATA_FILE = "stubs/server/data/content.json";

    private HttpServer server;
    private String baseUrl;
    private JsonObject data;

    private final Random random = new Random();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<Long, JsonObject> orders = new LinkedHashMap<>();
    private final Map<Long, Integer> orderOwners = new HashMap<>();
    private final Map<String, Boolean> payOrders = new HashMap<>();
    private final Map<String, Long> installations = new HashMap<>();
    private final List<String> received = new ArrayList<>();
    private final List<String> statsEvents = new ArrayList<>();
    private boolean statsDown;
    private volatile boolean filesSlow;
    private volatile boolean filesMissing;
    private final AtomicInteger filesSending = new AtomicInteger();
    private long clockSkew;
    private int nextUserId = 10001;
    private long nextOrderId = 900001;
    private boolean paymentsConfirmed;

    /**
     * Starts the server and returns its base URL (http://127.0.0.1:port, no trailing slash).
     */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        String text = new String(Files.readAllBytes(new File(DATA_FILE).toPath()), StandardCharsets.UTF_8);
        data = new JsonParser().parse(text.replace("{host}", baseUrl)).getAsJsonObject();
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Points the app at the server: ServerConfig.apiHost, statsHost, statsUploadUrl, lyricUrl. */
    public static void pointApp(String baseUrl) {
        ServerConfig.apiHost = baseUrl;
        ServerConfig.feedbackUrl = baseUrl + "/ims/feedback/feedback.html";
        ServerConfig.statsHost = baseUrl;
        ServerConfig.statsUploadUrl = baseUrl + "/dcms/index/Api/saveAction/android";
        ServerConfig.lyricUrl = baseUrl + "/v1/restserver/ting";
    }

    /** The SMS code this server last sent to the mobile number (what the user reads on the phone). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Test-only: switches the config's upgrade entry (show_upgrade) on or off. */
    public synchronized void setShowUpgrade(boolean show) {
        data.getAsJsonObject("config").getAsJsonObject("upgrade").addProperty("show_upgrade", show);
    }

    /** Test-only: switches the config's upgrade entry to a forced upgrade (force_upgrade) or back. */
    public synchronized void setForceUpgrade(boolean force) {
        data.getAsJsonObject("config").getAsJsonObject("upgrade").addProperty("force_upgrade", force);
    }

    /** Test-only: what the status API answers for ap_connected (the train's Wi-Fi authorization). */
    public synchronized void setApConnected(boolean connected) {
        data.addProperty("ap_connected", connected);
    }

    /** Test-only: the payment channel confirms every pay order (as Alipay/WeChat would notify this server). */
    public synchronized void setPaymentsConfirmed(boolean confirmed) {
        paymentsConfirmed = confirmed;
    }

    /**
     * Test-only: this server's clock runs the given milliseconds ahead of the local one (the current time API
     * answers it, and any other request whose timestamp is more than 10 minutes off it is refused like a wrong
     * signature).
     */
    public synchronized void setClockSkew(long millis) {
        clockSkew = millis;
    }

    /**
     * Test-only: while on, files under /media/ come as a file server sends a large file: slowly (1 KB in about
     * 1.6 s) and only the part a Range header asks for (206), so a paused download goes on where it stopped.
     */
    public void setFilesSlow(boolean slow) {
        filesSlow = slow;
    }

    /** How many files under /media/ are being sent now (a paused download lets go of its file a moment later). */
    public int filesSending() {
        return filesSending.get();
    }

    /** Test-only: files under /media/ answer HTTP 404 while on. */
    public void setFilesMissing(boolean missing) {
        filesMissing = missing;
    }

    /** Test-only: the statistics upload endpoints answer HTTP 500 while down. */
    public synchronized void setStatsDown(boolean down) {
        statsDown = down;
    }

    /** The events (JSON text) the statistics endpoint at /index.php has taken, in order. */
    public synchronized List<String> statsEvents() {
        return new ArrayList<>(statsEvents);
    }

    /** Paths of the requests received so far, e.g. "POST /cms/v1.0/play/report", in order. */
    public synchronized List<String> received() {
        return new ArrayList<>(received);
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
            Map<String, List<String>> params = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json") && body.length > 0) {
                parseJsonBody(new String(body, StandardCharsets.UTF_8), params);
            }
            synchronized (this) {
                received.add(method + " " + path);
            }
            if (path.startsWith("/cms/") || path.startsWith("/ims/v1.0/")) {
                if (!signatureOk(params) || !timely(params, path)) {
                    sendJson(ex, 400, error(ERR_SIGN, "签名错误"));
                    return;
                }
                String token = ex.getRequestHeaders().getFirst("Authorization");
                JsonObject answer;
                synchronized (this) {
                    answer = api(method, path, params, token, type, body);
                }
                if (answer == null) {
                    sendJson(ex, 404, error(ERR_NOT_FOUND, "not found"));
                } else if (answer.has("http_status")) {
                    int status = answer.remove("http_status").getAsInt();
                    sendJson(ex, status, answer);
                } else {
                    sendJson(ex, 200, answer);
                }
            } else {
                other(ex, path, params, body);
            }
        } catch (RuntimeException e) {
            sendJson(ex, 500, error(500, String.valueOf(e)));
        }
    }

    /** The current time API answers any clock: it is how the app learns this server's time. */
    private synchronized boolean timely(Map<String, List<String>> params, String path) {
        if (path.equals("/cms/v1.0/current/time")) {
            return true;
        }
        long now = (System.currentTimeMillis() + clockSkew) / 1000;
        return Math.abs(parseLong(first(params, "timestamp"), 0) - now) <= 600;
    }

    private JsonObject api(String method, String path, Map<String, List<String>> p, String token,
                           String contentType, byte[] body) {
        switch (path) {
            case "/cms/v1.0/config":
                return config(p);
            case "/cms/v1.0/status": {
                JsonObject d = new JsonObject();
                d.addProperty("ap_connected", data.get("ap_connected").getAsBoolean());
                return ok(d);
            }
            case "/cms/v1.0/current/time":
                return ok(new JsonPrimitive(isoTime(System.currentTimeMillis() + clockSkew)));
            case "/cms/v1.0/page":
                return page(p);
            case "/cms/v1.0/section/feed":
                return sectionFeed(p);
            case "/cms/v1.0/video":
                return byId("videos", first(p, "content_id"));
            case "/cms/v1.0/music":
                return byId("musics", first(p, "id"));
            case "/cms/v1.0/playlist":
                return byId("playlists", first(p, "id"));
            case "/cms/v1.0/article":
                return byId("articles", first(p, "id"));
            case "/cms/v1.0/gallery":
                return byId("galleries", first(p, "id"));
            case "/cms/v1.0/book":
                return byId("books", first(p, "id"));
            case "/cms/v1.0/promotionapp":
                return byId("games", first(p, "id"));
            case "/cms/v1.0/product":
                return byId("goods", first(p, "id"));
            case "/cms/v1.0/content/recommend":
                return recommend(p);
            case "/cms/v1.0/content/search":
                return search(p);
            case "/cms/v1.0/topsearch/list":
                return ok(data.get("hot_search"));
            case "/cms/v1.0/timetable":
                return ok(data.get("timetable"));
            case "/cms/v1.0/filter/tag":
                return filterTags(p);
            case "/cms/v1.0/filter/video":
                return filterVideos(p);
            case "/cms/v1.0/category/list":
                return ok(data.get("categories"));
            case "/cms/v1.0/product/list":
                return goodsList(p);
            case "/cms/v1.0/ad/report":
            case "/cms/v1.0/play/report":
                return ok(null);
            case "/cms/v1.0/user/smscode":
                return smsCode(p);
            case "/cms/v1.0/user/login":
                return login(p);
            case "/cms/v1.0/user/info":
                return userInfo(token);
            case "/cms/v1.0/user/update":
                return updateUser(token, p);
            case "/cms/v1.0/user/bind":
                return bind(token, p);
            case "/cms/v1.0/user/unbind":
                return unbind(token, p);
            case "/cms/v1.0/user/logout":
                return logout(token);
            case "/cms/v1.0/upload":
                return upload(token, contentType, body);
            case "/cms/v1.0/user/order/list":
                return orderList(token, p);
            case "/cms/v1.0/user/order/create":
                return createOrder(token, p, body);
            case "/cms/v1.0/user/order":
                return orderDetail(token, p);
            case "/cms/v1.0/user/order/cancel":
                return changeOrder(token, p, false);
            case "/cms/v1.0/user/order/delete":
                return changeOrder(token, p, true);
            case "/ims/v1.0/user/order/create":
                return payOrder(token, p);
            case "/ims/v1.0/user/order/status":
                return payStatus(token, p);
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- content

    private JsonObject config(Map<String, List<String>> p) {
        JsonObject d = data.getAsJsonObject("config").deepCopy();
        String device = first(p, "device_id");
        Long id = installations.get(device);
        if (id == null) {
            id = 5000000L + installations.size() + 1;
            installations.put(device, id);
        }
        JsonObject general = new JsonObject();
        general.addProperty("installation_id", id);
        d.add("general", general);
        return ok(d);
    }

    private JsonObject page(Map<String, List<String>> p) {
        JsonElement page = data.getAsJsonObject("pages").get(first(p, "id"));
        if (page == null) {
            return error(ERR_NOT_FOUND, "page not found");
        }
        JsonObject d = page.getAsJsonObject().deepCopy();
        String contentType = first(p, "content_type");
        if (contentType != null && d.has("sections")) {
            for (JsonElement s : d.getAsJsonArray("sections")) {
                JsonArray kept = new JsonArray();
                for (JsonElement f : s.getAsJsonObject().getAsJsonArray("feeds")) {
                    if (contentType.equals(f.getAsJsonObject().get("content_type").getAsString())) {
                        kept.add(f);
                    }
                }
                s.getAsJsonObject().add("feeds", kept);
            }
        }
        JsonArray list = new JsonArray();
        list.add(d);
        return ok(list);
    }

    /** Feeds of a paging section, newest first, published before last_published_at (seconds). */
    private JsonObject sectionFeed(Map<String, List<String>> p) {
        JsonElement feeds = data.getAsJsonObject("section_feeds").get(first(p, "section_id"));
        if (feeds == null) {
            return error(ERR_NOT_FOUND, "section not found");
        }
        long last = parseLong(first(p, "last_published_at"), 0);
        int limit = (int) parseLong(first(p, "limit"), 10);
        JsonArray page = new JsonArray();
        int remaining = 0;
        for (JsonElement f : feeds.getAsJsonArray()) {
            long published = isoSeconds(f.getAsJsonObject().get("published_at").getAsString());
            if (last > 0 && published >= last) {
                continue;
            }
            if (page.size() < limit) {
                page.add(f);
            } else {
                remaining++;
            }
        }
        JsonObject answer = ok(page);
        answer.addProperty("has_more", remaining > 0);
        return answer;
    }

    private JsonObject recommend(Map<String, List<String>> p) {
        String contentType = first(p, "content_type");
        String contentId = first(p, "content_id");
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("recommends")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("content_type").getAsString().equals(contentType)
                    && !r.get("content_id").getAsString().equals(contentId)) {
                list.add(r);
            }
        }
        return ok(list);
    }

    private JsonObject search(Map<String, List<String>> p) {
        String title = first(p, "title");
        JsonArray found = new JsonArray();
        if (title != null && !title.isEmpty()) {
            for (JsonElement e : data.getAsJsonArray("search_items")) {
                if (e.getAsJsonObject().get("title").getAsString().contains(title)) {
                    found.add(e);
                }
            }
        }
        JsonObject answer;
        if (found.size() > 0) {
            answer = ok(found);
            answer.addProperty("found", true);
        } else {
            // nothing found: suggestions instead
            answer = ok(data.getAsJsonArray("search_items"));
            answer.addProperty("found", false);
        }
        return answer;
    }

    private JsonObject filterTags(Map<String, List<String>> p) {
        JsonElement tags = data.getAsJsonObject("filter_tags").get(first(p, "category_id"));
        if (tags == null) {
            return error(ERR_NOT_FOUND, "category not found");
        }
        return ok(tags);
    }

    private JsonObject filterVideos(Map<String, List<String>> p) {
        String category = first(p, "category_id");
        List<String> tags = p.containsKey("tag_id") ? p.get("tag_id") : Collections.<String>emptyList();
        List<JsonObject> matched = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("filter_videos")) {
            JsonObject v = e.getAsJsonObject();
            if (category != null && !v.get("category_id").getAsString().equals(category)) {
                continue;
            }
            List<String> own = new ArrayList<>();
            for (JsonElement t : v.getAsJsonArray("tag_ids")) {
                own.add(t.getAsString());
            }
            if (own.containsAll(tags)) {
                matched.add(v);
            }
        }
        // pages of at most filter_page_size videos, whatever limit the app asks for
        Map<String, List<String>> paged = new HashMap<>(p);
        paged.put("limit", Collections.singletonList(String.valueOf(Math.min(
                parseLong(first(p, "limit"), matched.size()), data.get("filter_page_size").getAsLong()))));
        JsonObject answer = ok(page(matched, paged));
        answer.addProperty("total", matched.size());
        return answer;
    }

    private JsonObject goodsList(Map<String, List<String>> p) {
        String category = first(p, "category_id");
        List<JsonObject> matched = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("goods").entrySet()) {
            JsonObject g = e.getValue().getAsJsonObject();
            if (category == null || g.get("category_id").getAsString().equals(category)) {
                matched.add(g);
            }
        }
        return ok(page(matched, p));
    }

    private JsonObject byId(String table, String id) {
        JsonElement item = id == null ? null : data.getAsJsonObject(table).get(id);
        if (item == null) {
            return error(ERR_NOT_FOUND, "not found");
        }
        return ok(item);
    }

    // ---------------------------------------------------------------- users

    private JsonObject smsCode(Map<String, List<String>> p) {
        String mobile = first(p, "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return error(ERR_PARAMS, "手机号码不正确");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        return ok(null);
    }

    /**
     * provider 1: open_id is the mobile number, access_token the SMS code this server sent;
     * provider 2 (WeChat): open_id is the auth code, access_token empty.
     */
    private JsonObject login(Map<String, List<String>> p) {
        String provider = first(p, "provider");
        String openId = first(p, "open_id");
        String accessToken = first(p, "access_token");
        if (provider == null || isEmpty(openId) || isEmpty(accessToken) && !"2".equals(provider)) {
            return error(ERR_PARAMS, "参数错误");
        }
        if ("1".equals(provider) && !checkSmsCode(openId, accessToken)) {
            return error(ERR_SMS_CODE, "验证码错误");
        }
        JsonObject user = findUser(provider, openId);
        if (user == null) {
            user = new JsonObject();
            int id = nextUserId++;
            user.addProperty("id", id);
            user.addProperty("nickname", "1".equals(provider) ? "用户" + openId.substring(openId.length() - 4) : "用户" + id);
            user.addProperty("avatar", "");
            user.addProperty("gender", 0);
            user.addProperty("birthday", "");
            user.addProperty("city", "");
            user.addProperty("address", "");
            user.addProperty("country", "中国");
            user.addProperty("gold", 0);
            user.addProperty("status", 1);
            user.addProperty("vip_status", 0);
            user.add("auths", new JsonArray());
            user.add("vips", new JsonArray());
            user.getAsJsonArray("auths").add(auth(provider, openId));
            users.put(id, user);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        JsonObject d = user.deepCopy();
        d.addProperty("token", token);
        return ok(d);
    }

    private JsonObject userInfo(String token) {
        JsonObject user = user(token);
        return user == null ? tokenRejected() : ok(user);
    }

    private JsonObject updateUser(String token, Map<String, List<String>> p) {
        JsonObject user = user(token);
        if (user == null) {
            return tokenRejected();
        }
        for (String key : new String[]{"nickname", "avatar", "city", "address"}) {
            if (p.containsKey(key)) {
                user.addProperty(key, first(p, key));
            }
        }
        if (p.containsKey("gender")) {
            user.addProperty("gender", (int) parseLong(first(p, "gender"), 0));
        }
        if (p.containsKey("birthday")) {
            // the app sends the day ("yyyy-MM-dd") and reads users' times in ISO form: the day's start here
            user.addProperty("birthday", isoDay(first(p, "birthday")));
        }
        return ok(user);
    }

    private JsonObject bind(String token, Map<String, List<String>> p) {
        JsonObject user = user(token);
        if (user == null) {
            return tokenRejected();
        }
        String provider = first(p, "provider");
        String openId = first(p, "open_id");
        String accessToken = first(p, "access_token");
        if ("1".equals(provider)) {
            openId = first(p, "mobile") != null ? first(p, "mobile") : openId;
            accessToken = first(p, "code") != null ? first(p, "code") : accessToken;
            if (!checkSmsCode(openId, accessToken)) {
                return error(ERR_SMS_CODE, "验证码错误");
            }
        }
        // WeChat sends only its code (open_id), as for the login
        if (provider == null || isEmpty(openId) || isEmpty(accessToken) && !"2".equals(provider)) {
            return error(ERR_PARAMS, "参数错误");
        }
        removeAuth(user, provider);
        JsonObject a = auth(provider, openId);
        if (p.containsKey("nickname")) {
            a.addProperty("nickname", first(p, "nickname"));
        }
        user.getAsJsonArray("auths").add(a);
        return ok(user);
    }

    private JsonObject unbind(String token, Map<String, List<String>> p) {
        JsonObject user = user(token);
        if (user == null) {
            return tokenRejected();
        }
        removeAuth(user, first(p, "provider"));
        return ok(user);
    }

    private JsonObject logout(String token) {
        if (user(token) == null) {
            return tokenRejected();
        }
        tokens.remove(token);
        return ok(null);
    }

    /** Keeps the uploaded file (the first multipart part's content) and answers its URL. */
    private JsonObject upload(String token, String contentType, byte[] body) {
        if (user(token) == null) {
            return tokenRejected();
        }
        byte[] file = firstPart(contentType, body);
        if (file == null || file.length == 0) {
            return error(ERR_PARAMS, "没有文件");
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        uploads.put(name, file);
        return ok(new JsonPrimitive(baseUrl + "/uploads/" + name));
    }

    private boolean checkSmsCode(String mobile, String code) {
        String issued = smsCodes.get(mobile);
        if (issued != null && issued.equals(code)) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    private JsonObject findUser(String provider, String openId) {
        for (JsonObject u : users.values()) {
            for (JsonElement a : u.getAsJsonArray("auths")) {
                JsonObject auth = a.getAsJsonObject();
                if (auth.get("provider").getAsString().equals(provider)
                        && auth.get("open_id").getAsString().equals(openId)) {
                    return u;
                }
            }
        }
        return null;
    }

    private static JsonObject auth(String provider, String openId) {
        JsonObject a = new JsonObject();
        a.addProperty("provider", Integer.parseInt(provider));
        a.addProperty("open_id", openId);
        a.addProperty("nickname", openId);
        a.addProperty("picture", "");
        return a;
    }

    private static void removeAuth(JsonObject user, String provider) {
        JsonArray kept = new JsonArray();
        for (JsonElement a : user.getAsJsonArray("auths")) {
            if (!a.getAsJsonObject().get("provider").getAsString().equals(provider)) {
                kept.add(a);
            }
        }
        user.add("auths", kept);
    }

    private JsonObject user(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    private static JsonObject tokenRejected() {
        JsonObject answer = error(403, "token invalid");
        answer.addProperty("http_status", 403);
        return answer;
    }

    // ---------------------------------------------------------------- orders

    private JsonObject orderList(String token, Map<String, List<String>> p) {
        JsonObject user = user(token);
        if (user == null) {
            return tokenRejected();
        }
        int status = (int) parseLong(first(p, "status"), 0);
        List<JsonObject> mine = new ArrayList<>();
        for (Map.Entry<Long, JsonObject> e : orders.entrySet()) {
            if (orderOwners.get(e.getKey()) == user.get("id").getAsInt()
                    && (status == 0 || e.getValue().get("status").getAsInt() == status)) {
                mine.add(0, e.getValue());
            }
        }
        return ok(page(mine, p));
    }

    /** Products come as a JSON array in the body (unsigned); prices are the goods' own. */
    private JsonObject createOrder(String token, Map<String, List<String>> p, byte[] body) {
        JsonObject user = user(token);
        if (user == null) {
            return tokenRejected();
        }
        JsonObject json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray wanted = json.has("products") ? json.getAsJsonArray("products") : new JsonArray();
        if (wanted.size() == 0 || isEmpty(first(p, "coach")) || isEmpty(first(p, "seat"))) {
            return error(ERR_PARAMS, "参数错误");
        }
        JsonArray products = new JsonArray();
        int price = 0;
        for (JsonElement e : wanted) {
            JsonObject w = e.getAsJsonObject();
            JsonElement goods = data.getAsJsonObject("goods").get(w.get("product_id").getAsString());
            int quantity = w.get("quantity").getAsInt();
            if (goods == null || quantity <= 0) {
                return error(ERR_PARAMS, "商品不存在");
            }
            JsonObject g = goods.getAsJsonObject();
            if (quantity > g.get("stock").getAsInt()) {
                return error(ERR_SOLD_OUT, "商品已售罄");
            }
            JsonObject line = new JsonObject();
            line.addProperty("product_id", g.get("id").getAsInt());
            line.addProperty("quantity", quantity);
            line.addProperty("title", g.get("title").getAsString());
            line.addProperty("price", g.get("price").getAsInt());
            line.add("images", g.get("images"));
            products.add(line);
            price += g.get("price").getAsInt() * quantity;
        }
        long id = nextOrderId++;
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("route_id", data.get("route_id").getAsInt());
        order.addProperty("train_id", data.get("train_id").getAsInt());
        order.addProperty("device_id", 1);
        order.addProperty("original_price", price);
        order.addProperty("user_id", user.get("id").getAsInt());
        order.addProperty("real_name", first(p, "real_name"));
        order.addProperty("mobile", first(p, "mobile"));
        order.addProperty("coach", first(p, "coach"));
        order.addProperty("seat", first(p, "seat"));
        order.addProperty("status", 2);
        order.addProperty("price", price);
        order.addProperty("pay_method", (int) parseLong(first(p, "pay_method"), 0));
        order.addProperty("pay_order_id", "");
        order.addProperty("created_at", isoTime(System.currentTimeMillis()));
        order.add("products", products);
        orders.put(id, order);
        orderOwners.put(id, user.get("id").getAsInt());
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        return ok(d);
    }

    private JsonObject orderDetail(String token, Map<String, List<String>> p) {
        JsonObject user = user(token);
        if (user == null) {
            return tokenRejected();
        }
        JsonObject order = ownOrder(user, first(p, "id"));
        return order == null ? error(ERR_NOT_FOUND, "订单不存在") : ok(order);
    }

    /** Cancel: only an order not yet delivered; delete: only a delivered or cancelled one. */
    private JsonObject changeOrder(String token, Map<String, List<String>> p, boolean delete) {
        JsonObject user = user(token);
        if (user == null) {
            return tokenRejected();
        }
        JsonObject order = ownOrder(user, first(p, "id"));
        if (order == null) {
            return error(ERR_NOT_FOUND, "订单不存在");
        }
        int status = order.get("status").getAsInt();
        if (delete) {
            if (status != 4 && status != 6) {
                return error(ERR_PARAMS, "订单不能删除");
            }
            orders.remove(order.get("id").getAsLong());
        } else {
            if (status != 2 && status != 3) {
                return error(ERR_PARAMS, "订单不能取消");
            }
            order.addProperty("status", 6);
            JsonObject state = new JsonObject();
            state.addProperty("id", 1);
            state.addProperty("real_name", order.get("real_name").getAsString());
            state.addProperty("employee_no", "");
            state.addProperty("action", 6);
            state.addProperty("delivered_at", "");
            order.add("order_status", state);
        }
        return ok(null);
    }

    private JsonObject ownOrder(JsonObject user, String id) {
        long orderId = parseLong(id, -1);
        Integer owner = orderOwners.get(orderId);
        if (owner == null || owner != user.get("id").getAsInt() || !orders.containsKey(orderId)) {
            return null;
        }
        return orders.get(orderId);
    }

    /**
     * A pay order (pay_type 2 Alipay, 3 WeChat) is recorded and stays unpaid unless a test confirms
     * payments (setPaymentsConfirmed): no payment channel answers here. The answer carries what the
     * pay SDK would be given.
     */
    private JsonObject payOrder(String token, Map<String, List<String>> p) {
        if (user(token) == null) {
            return tokenRejected();
        }
        String payType = first(p, "pay_type");
        if (isEmpty(first(p, "pay_source_id")) || !("2".equals(payType) || "3".equals(payType))) {
            return error(ERR_PARAMS, "参数错误");
        }
        String orderId = "P" + nextOrderId++;
        payOrders.put(orderId, Boolean.FALSE);
        JsonObject d = new JsonObject();
        d.addProperty("order_id", orderId);
        if ("2".equals(payType)) {
            // This order string carries no partner or signature, so the Alipay SDK cannot complete
            // a payment with it; only payStatus decides whether the order counts as paid.
            d.addProperty("order_info", "out_trade_no=\"" + orderId + "\"&total_fee=\"0.01\"");
        } else {
            // These WeChat fields are fixed values with no real signature, so the WeChat SDK
            // cannot complete a payment with them; only payStatus decides whether the order counts
            // as paid.
            d.addProperty("appid", "wx_stand_in");
            d.addProperty("partnerid", "1900000000");
            d.addProperty("prepayid", "prepay_" + orderId);
            d.addProperty("package", "Sign=WXPay");
            d.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            d.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            d.addProperty("sign", "stand-in");
        }
        return ok(d);
    }

    private JsonObject payStatus(String token, Map<String, List<String>> p) {
        if (user(token) == null) {
            return tokenRejected();
        }
        Boolean paid = payOrders.get(first(p, "order_id"));
        if (paid == null) {
            return error(ERR_NOT_FOUND, "订单不存在");
        }
        JsonObject d = new JsonObject();
        d.addProperty("paid", paid || paymentsConfirmed);
        return ok(d);
    }

    // ---------------------------------------------------------------- other servers and files

    private void other(HttpExchange ex, String path, Map<String, List<String>> p, byte[] body) throws IOException {
        if (path.equals("/index.php") || path.equals("/dcms/index/Api/saveAction/android")) {
            // statistics uploads: form field data = URL-encoded Base64 of the gzipped event
            synchronized (this) {
                if (statsDown) {
                    send(ex, 500, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Map<String, List<String>> form = new LinkedHashMap<>();
                parseQuery(new String(body, StandardCharsets.UTF_8), form);
                if (path.equals("/index.php") && !isEmpty(first(form, "data"))) {
                    byte[] zipped = java.util.Base64.getDecoder().decode(first(form, "data"));
                    statsEvents.add(new String(readAll(new java.util.zip.GZIPInputStream(
                            new java.io.ByteArrayInputStream(zipped))), StandardCharsets.UTF_8));
                }
            }
            send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/v1/restserver/ting")) {
            sendJson(ex, 200, lyricService(p));
        } else if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", image(path));
        } else if (path.startsWith("/uploads/") && upload(path.substring(9)) != null) {
            send(ex, 200, "image/jpeg", upload(path.substring(9)));
        } else if (path.startsWith("/web/") || path.equals("/ims/feedback/feedback.html")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            JsonElement page = data.getAsJsonObject("web_pages").get(name);
            String title = page == null ? name : page.getAsString();
            String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                    + title + "</h1></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/media/") && !filesMissing) {
            media(ex);
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * A media file: a book's FB2 file for /media/b{id}.fb2, else 1024 zero bytes; while files are slow, the part a
     * "Range: bytes=from-[to]" header asks for (206, Content-Range), sent 64 bytes every 100 ms.
     */
    private void media(HttpExchange ex) throws IOException {
        byte[] file = new byte[1024];
        Matcher book = Pattern.compile("/media/b(\\d+)\\.fb2").matcher(ex.getRequestURI().getPath());
        if (book.matches() && data.getAsJsonObject("books").has(book.group(1))) {
            file = fb2(data.getAsJsonObject("books").getAsJsonObject(book.group(1)));
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range);
        // Outside slow mode a Range header is ignored and the whole file comes with 200, which
        // HTTP allows, while a server that supports ranges would answer 206 with the part asked
        // for.
        boolean ranged = filesSlow && m.matches();
        int from = ranged ? Integer.parseInt(m.group(1)) : 0;
        int to = ranged && !m.group(2).isEmpty() ? Integer.parseInt(m.group(2)) : file.length - 1;
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (ranged) {
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
        }
        ex.sendResponseHeaders(ranged ? 206 : 200, to < from ? -1 : to + 1 - from);
        filesSending.incrementAndGet();
        try (OutputStream out = ex.getResponseBody()) {
            for (int i = from; i <= to; i += 64) {
                out.write(file, i, Math.min(64, to + 1 - i));
                out.flush();
                if (filesSlow) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        } finally {
            filesSending.decrementAndGet();
        }
    }

    /** A book as an FB2 file: its description names the title and the author, its body is the book's blurb. */
    private static byte[] fb2(JsonObject book) {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
                + "<FictionBook xmlns=\"http://www.gribuser.ru/xml/fictionbook/2.0\"><description><title-info>"
                + "<author><last-name>" + book.get("author").getAsString() + "</last-name></author>"
                + "<book-title>" + book.get("title").getAsString() + "</book-title><lang>zh</lang></title-info></description>"
                + "<body><section><p>" + book.get("description").getAsString() + "</p></section></body></FictionBook>\n";
        return xml.getBytes(StandardCharsets.UTF_8);
    }

    private synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    /** method=baidu.ting.search.catalogSug&query=NAME, method=baidu.ting.song.lry&songid=ID */
    private JsonObject lyricService(Map<String, List<String>> p) {
        String method = first(p, "method");
        JsonArray songs = data.getAsJsonArray("lyrics");
        JsonObject answer = new JsonObject();
        if ("baidu.ting.search.catalogSug".equals(method)) {
            String query = first(p, "query");
            JsonArray hits = new JsonArray();
            for (JsonElement s : songs) {
                if (query != null && !query.isEmpty() && s.getAsJsonObject().get("songname").getAsString().contains(query)) {
                    JsonObject hit = new JsonObject();
                    hit.add("songid", s.getAsJsonObject().get("songid"));
                    hit.add("songname", s.getAsJsonObject().get("songname"));
                    hits.add(hit);
                }
            }
            answer.add("song", hits);
        } else if ("baidu.ting.song.lry".equals(method)) {
            for (JsonElement s : songs) {
                if (s.getAsJsonObject().get("songid").getAsString().equals(first(p, "songid"))) {
                    answer.add("lrcContent", s.getAsJsonObject().get("lrcContent"));
                }
            }
        } else {
            answer.addProperty("error_code", 22005);
        }
        return answer;
    }

    /** A plain coloured 32x32 PNG; the colour follows the file name. */
    private static byte[] image(String path) throws IOException {
        int rgb = path.hashCode();
        byte[] raw = new byte[32 * (1 + 32 * 3)];
        for (int y = 0; y < 32; y++) {
            int row = y * (1 + 32 * 3);
            for (int x = 0; x < 32; x++) {
                raw[row + 1 + x * 3] = (byte) (0x60 | (rgb >> 16) & 0x9f);
                raw[row + 2 + x * 3] = (byte) (0x60 | (rgb >> 8) & 0x9f);
                raw[row + 3 + x * 3] = (byte) (0x60 | rgb & 0x9f);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer header = ByteBuffer.allocate(13).putInt(32).putInt(32);
        header.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        pngChunk(out, "IHDR", header.array());
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw);
        }
        pngChunk(out, "IDAT", idat.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(content);
        out.write(ByteBuffer.allocate(4).putInt(content.length).array());
        out.write(typeBytes);
        out.write(content);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- signature

    /**
     * As RequestParams.signParams: every parameter but sign, keys sorted, a list's values sorted,
     * "k=v" joined by '&'; sign = upper-case hex HmacSHA1 keyed with the decimal secret of the
     * timestamp (shift left by timestamp % 64, keep the low four bits of each byte).
     */
    static boolean signatureOk(Map<String, List<String>> params) {
        String sign = first(params, "sign");
        String ts = first(params, "timestamp");
        if (sign == null || ts == null || params.get("sign").size() != 1) {
            return false;
        }
        long timestamp;
        try {
            timestamp = Long.parseLong(ts);
        } catch (NumberFormatException e) {
            return false;
        }
        TreeMap<String, List<String>> sorted = new TreeMap<>(params);
        sorted.remove("sign");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<String>> e : sorted.entrySet()) {
            List<String> values = new ArrayList<>(e.getValue());
            sortValues(values);
            for (String v : values) {
                sb.append('&').append(e.getKey()).append('=').append(v);
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(0);
        }
        long secret = (timestamp << (int) (timestamp % 64)) & 0x0f0f0f0f0f0f0f0fL;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(Long.toString(secret).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] raw = mac.doFinal(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : raw) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString().equals(sign);
        } catch (Exception e) {
            return false;
        }
    }

    /** Numbers sort as numbers (the app sorts the list's own Integer/Long values), text as text. */
    private static void sortValues(List<String> values) {
        boolean numeric = true;
        for (String v : values) {
            numeric &= v.matches("-?\\d+");
        }
        if (numeric) {
            values.sort((a, b) -> Long.compare(Long.parseLong(a), Long.parseLong(b)));
        } else {
            Collections.sort(values);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static void parseQuery(String rawQuery, Map<String, List<String>> params) {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    /** Percent-decoding only: OkHttp leaves '+' as it is in query values. */
    private static String decode(String s) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Top-level primitives of a JSON object, keeping repeated keys (lists are sent that way). */
    private static void parseJsonBody(String json, Map<String, List<String>> params) throws IOException {
        JsonReader reader = new JsonReader(new StringReader(json));
        if (reader.peek() != JsonToken.BEGIN_OBJECT) {
            return;
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            JsonToken t = reader.peek();
            if (t == JsonToken.STRING || t == JsonToken.NUMBER) {
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(reader.nextString());
            } else if (t == JsonToken.BOOLEAN) {
                params.computeIfAbsent(key, k -> new ArrayList<>()).add(String.valueOf(reader.nextBoolean()));
            } else {
                reader.skipValue();
            }
        }
    }

    /** The content of the first part of a multipart/form-data body. */
    private static byte[] firstPart(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        int headersEnd = start < 0 ? -1 : text.indexOf("\r\n\r\n", start);
        int end = headersEnd < 0 ? -1 : text.indexOf("\r\n" + boundary, headersEnd);
        if (end < 0) {
            return null;
        }
        return text.substring(headersEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static JsonArray page(List<JsonObject> items, Map<String, List<String>> p) {
        int offset = (int) parseLong(first(p, "offset"), 0);
        int limit = (int) parseLong(first(p, "limit"), items.size());
        JsonArray list = new JsonArray();
        for (int i = offset; i < items.size() && list.size() < limit; i++) {
            list.add(items.get(i));
        }
        return list;
    }

    private static JsonObject ok(JsonElement d) {
        JsonObject answer = new JsonObject();
        answer.addProperty("err_code", 0);
        answer.addProperty("err_msg", "");
        if (d != null) {
            answer.add("data", d);
        }
        return answer;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("err_code", code);
        answer.addProperty("err_msg", message);
        return answer;
    }

    private static String first(Map<String, List<String>> p, String key) {
        List<String> v = p.get(key);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    private static long parseLong(String s, long def) {
        try {
            return s == null ? def : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String isoTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(millis));
    }

    private static String isoDay(String day) {
        try {
            return isoTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(day).getTime());
        } catch (Exception e) {
            return day;
        }
    }

    private static long isoSeconds(String iso) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(iso).getTime() / 1000;
        } catch (Exception e) {
            return 0;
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

    private static void sendJson(HttpExchange ex, int status, JsonObject body) throws IOException {
        send(ex, status, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
