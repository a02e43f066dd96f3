/*
 * Backend stand-in: a small HTTP server in place of the app's servers (every host that
 * useetvapi.base.ApiClient reaches through ApiService), which can't be had here. It serves each
 * ApiClient endpoint that the app's requests call, from stubs/server/data.json, keeps its state in
 * memory and computes every answer from the request: app and user tokens, accounts, filters,
 * schedules, prices, invoices and what a user may watch.
 * Each ApiService client has its own path prefix (api/, new/, useetv/, session/, stb/, v3/,
 * purchase/); absolute paths and the play-auth playlists land at the root.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    public static final int PORT = 8089;
    static final String DATA = "stubs/server/data.json";
    static final String PURCHASE_MESSAGE = "purchase_message", PURCHASE_CODE = "purchase_error_code";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String STARTED = "stubserver.started";
    private static FileLock portLock;
    /** The running stand-in's data and records, for a test that reads or changes them (seen in the Robolectric sandbox that started it). */
    public static JsonObject data;

    /** A failed request: answered with the error body for {@code code} (HTTP 200) or with HTTP {@code http}. */
    static final class Fail extends RuntimeException {
        final int code, http;
        Fail(int code, String message) { this(code, message, 200); }
        Fail(int code, String message, int http) { super(message); this.code = code; this.http = http; }
    }

    record Req(Map<String, String> p, String host, String remote) {
        String get(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private final JsonObject store;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Set<String> appTokens = new HashSet<>();
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>(), playKeys = new HashMap<>();
    private int seq = 700000;

    StubServer(String json) {
        store = new JsonParser().parse(relativeDates(json)).getAsJsonObject();
        store.add("scans", new JsonArray());
        routes();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        start(port, args.length > 1 ? args[1] : DATA);
        System.out.println("Backend stand-in listening on http://localhost:" + port + "/");
    }

    /**
     * Starts the stand-in on {@link #PORT} once per JVM: each Robolectric sandbox loads this class
     * anew, so the mark is a system property. Test JVMs of other checkouts on this machine take the
     * port in turn: a lock file in the temp folder is held until the JVM exits.
     */
    public static synchronized void ensureStarted() {
        if (System.getProperty(STARTED) != null) return;
        try {
            portLock = FileChannel.open(Path.of(System.getProperty("java.io.tmpdir"), "stubserver-" + PORT + ".lock"),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
            start(PORT, DATA);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(STARTED, "true");
    }

    static void start(int port, String dataFile) throws IOException {
        StubServer s = new StubServer(Files.readString(Path.of(dataFile)));
        data = s.store;
        HttpServer http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", s::serve);
        http.start();
    }

    static String relativeDates(String json) {
        Matcher m = Pattern.compile("\\{day([+-]\\d+)?}").matcher(json);
        StringBuilder out = new StringBuilder();
        while (m.find())
            m.appendReplacement(out, LocalDate.now().plusDays(m.group(1) == null ? 0 : Integer.parseInt(m.group(1))).toString());
        return m.appendTail(out).toString();
    }

    // ---- plumbing -------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        int http = 200;
        Object out;
        try {
            Map<String, String> p = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), p);
            else parseForm(new String(body, StandardCharsets.UTF_8), p);
            Handler h = route(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), p);
            if (h == null) throw new Fail(404, "Not found", 404);
            out = h.handle(new Req(p, ex.getRequestHeaders().getFirst("Host"), ex.getRemoteAddress().getAddress().getHostAddress()));
        } catch (Fail f) {
            http = f.http;
            out = err(f.code, f.getMessage());
        } catch (Exception e) {
            http = 500;
            out = err(500, String.valueOf(e));
        }
        byte[] bytes = (out instanceof String ? (String) out : out.toString()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof String ? "application/vnd.apple.mpegurl" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(http, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /** Finds the handler of "METHOD path"; {name} segments of a route go into the parameters. */
    private Handler route(String method, String rawPath, Map<String, String> p) {
        String[] path = rawPath.replaceAll("^/+|/+$", "").split("/");
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] key = e.getKey().split(" "), pattern = key[1].split("/");
            if (!key[0].equals(method) || pattern.length != path.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < path.length && match; i++) {
                if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), decode(path[i].replace("+", "%2B")));
                else match = pattern[i].equals(path[i]);
            }
            if (match) { p.putAll(vars); return e.getValue(); }
        }
        return null;
    }

    private static void parseForm(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    /** Text parts by name; a file part gives its file name (the upload itself is not kept). */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> p) {
        Pattern head = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = head.matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) continue;
            String value = part.substring(h + 4).replaceAll("\r\n$", "");
            p.put(m.group(1), m.group(3) != null ? m.group(3) : value);
            if (m.group(3) != null) p.put(m.group(1) + ".size", String.valueOf(value.length()));
        }
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? null : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = obj("status", "ok", "message", "Success", PURCHASE_CODE, "00", PURCHASE_MESSAGE, "Success");
        obj(kv).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** The error body every request class reads: status, resultCode, rs (login), result (charging), purchase code. */
    static JsonObject err(int code, String message) {
        return obj("status", "error", "message", message, "resultCode", code, "resultMessage", message, "rs", code,
                "result", false, PURCHASE_CODE, "05", PURCHASE_MESSAGE, message);
    }

    private JsonArray list(String key) { return store.getAsJsonArray(key); }

    private JsonObject find(String key, String field, String value) {
        for (JsonElement e : list(key))
            if (str(e.getAsJsonObject(), field).equalsIgnoreCase(value)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject need(String key, String field, String value, String what) {
        JsonObject o = find(key, field, value);
        if (o == null) throw new Fail(404, what + " not found");
        return o;
    }

    static String str(JsonObject o, String k) { return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : ""; }

    static String md5(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private String token(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user);
        return t;
    }

    private String session(String owner) { return sessions.computeIfAbsent(owner, k -> String.valueOf(++seq)); }

    /** The user of the token in {@code param}: null for an empty one where a guest may ask, 305 for an unknown one. */
    private JsonObject user(Req r, String param, boolean required) {
        String t = r.get(param);
        if (t.isEmpty()) {
            if (required) throw new Fail(401, "Please login first");
            return null;
        }
        JsonObject u = tokens.get(t);
        if (u == null) throw new Fail(305, "Token expired, please login again");
        return u;
    }

    // ---- routes ---------------------------------------------------------------------------------

    private void r(String route, Handler h) { routes.put(route, h); }

    private void routes() {
        // accounts and app token
        r("POST api/get/accesstoken", this::appToken);
        r("POST v3/auth/login", this::login);
        r("POST v3/auth/check", r -> { user(r, "userToken", true); return ok("message", "Token valid"); });
        r("POST v3/register/user", this::register);
        r("POST v3/register/update", this::updateProfile);
        r("POST api/resetpassword", this::resetPassword);
        r("POST useetv/api/v2/set_new_password", this::changePassword);
        r("POST new/p/setting/change-picture", this::changePicture);
        // get/login/indihome is both the IndiHome account of a user token and the social login with source "indihome"
        r("POST api/get/login/{source}", r -> r.p().containsKey("usertoken") ? indihomeAccount(r) : socialLogin(r));
        r("POST api/services/interapp/validasi/{data}", this::thirdParty);
        r("POST v3/indihome/login", this::indihomeLogin);
        r("GET getSession.php", r -> {
            if (!r.get("appsid").equals("USEETV")) throw new Fail(400, "Unknown appsid");
            return obj("id", session("ip:" + r.remote()));
        });
        r("POST new/p/session/get-session", r -> {
            if (r.get("device_id").isEmpty()) throw new Fail(400, "device_id required");
            return obj("id", session("device:" + r.get("device_id")));
        });
        r("GET testing/getindihomeidnat/{id}", r -> {
            if (!sessions.containsValue(r.get("id"))) throw new Fail(404, "Unknown session", 404);
            return obj("id", r.get("id"), "status", "ok");
        });
        r("GET v3/update-app/notif", r -> {
            JsonObject o = ok();
            store.getAsJsonObject("app_version").entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            return o;
        });
        r("POST v3/tracking/qrcode", r -> {
            JsonObject u = user(r, "user_token", false);
            if (r.get("url").isEmpty()) throw new Fail(400, "url required");
            list("scans").add(obj("user", u == null ? "" : str(u, "id"), "device_id", r.get("device_id"), "latitude", r.get("latitude"),
                    "longitude", r.get("longitude"), "url", r.get("url"), "time", LocalDateTime.now().format(TIME)));
            return ok("message", "Scan " + list("scans").size() + " recorded");
        });
        // content
        r("GET api/android/get/homebanner", r -> ok("item", list("banners")));
        r("GET api/ios/get/homecontenttype", r -> ok("type", home(r)));
        r("GET api/ios/get/todaysfavorite", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement f : list("favourites")) { JsonObject s = tvShow(f.getAsJsonObject()); if (s != null) a.add(s); }
            return ok("item", a);
        });
        r("GET api/ios/get/populartvprogram", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : list("popular")) {
                JsonObject ch = channel(str(e.getAsJsonObject(), "tv_code")), s = lastAired(ch, str(e.getAsJsonObject(), "acara"));
                if (s != null) a.add(obj("tv_id", str(ch, "id"), "tvod_id", s.get("tvod_id"), "tv_name", str(ch, "tv_name"), "tv_code", str(ch, "tv_code"),
                        "start_time", s.get("start_time"), "end_time", s.get("end_time"), "thumb_image", "channel/" + str(ch, "tv_code") + "_poster_image.png",
                        "tvod_stream", "", "acara", s.get("acara")));
            }
            return ok("item", a);
        });
        r("GET api/android/get/channel/list", this::channels);
        r("GET api/ios/get/schedules/{tv_code}/{date}", r -> {
            LocalDate day;
            try { day = LocalDate.parse(r.get("date")); } catch (Exception e) { throw new Fail(400, "Date must be yyyy-MM-dd"); }
            return ok("item", schedule(channel(r.get("tv_code")), day));
        });
        r("GET api/ios/get/search", this::search);
        r("GET api/ios/get/videomenu/category/list", r -> ok("item", list("video_categories")));
        r("GET api/android/get/video/list/{code}/0", r -> ok("item", served(r, videos("category_code", r.get("code")), "trailer")));
        r("GET api/android/get/video/by/{id}/1", r -> ok("item", served(r, need("videos", "id", r.get("id"), "Video"), "trailer")));
        r("GET api/ios/get/category/movie/{type}/list", this::movies);
        r("GET api/ios/get/karaoke/popular", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement v : videos("category_code", "karaoke"))
                a.add(pick(v.getAsJsonObject(), "id", "id", "name", "title", "tipe", "tipe", "poster_img", "poster_img"));
            return ok("item", obj("Karaoke", a));
        });
        r("GET api/get/menu/list", r -> ok("item", menus()));
        r("GET api/ios/get/livestreaming", r -> ok("item", served(r, events(true), "trailer")));
        r("GET api/ios/get/galleryevent", r -> ok("item", served(r, events(false), "trailer")));
        r("GET api/ios/get/livestreaming/by/{id}", r -> ok("item", served(r, need("events", "id", r.get("id"), "Event"), "trailer")));
        r("GET api/ios/get/radio", r -> ok("item", list("radios")));
        r("GET api/ios/get/staticpage/list", r -> ok("item", list("pages"), "message", list("pages").size() == 0 ? "No page available" : "Success"));
        r("GET api/get/menu_ramadhan/list", r -> ok("item", list("ramadhan")));
        r("POST v3/worldcup/category", r -> ok("data", list("worldcup_categories")));
        r("POST v3/worldcup/categorylist", r -> ok("data", served(r, page(filter("worldcup_videos", "cat_id", r.get("id_category")), r.get("page"), 6), "url_stream")));
        r("GET v3/concert/list", this::concerts);
        r("POST v3/concert/check", r -> {
            JsonObject u = user(r, "user_token", false);
            need("econcerts", "event_id", r.get("event_id"), "Concert");
            boolean bought = owns(u, "CONCERT", r.get("event_id"));
            return ok("is_purchased", bought, "message", bought ? "Success" : "You have not bought a ticket for this concert");
        });
        r("POST v3/bannereconcert", r -> ok("data", list("econcert_banners")));
        r("GET v3/info/faq", r -> ok("url", store.get("econcert_faq_url")));
        // playing
        r("POST v3/player/playurl", this::playUrl);
        r("GET hls/{key}/master.m3u8", this::playlist);
        r("GET hls/{key}/{variant}", this::mediaPlaylist);
        // A segment named by a clip playlist, such as worldcup/name_0.ts, comes back to this route
        // too and gets a 404 unless the data names that exact path, so no clip media is served
        // either.
        r("GET worldcup/{file}", r -> clip("worldcup_videos", "url_stream", "worldcup/" + r.get("file")));
        r("GET vod/{file}", r -> clip("videos", "trailer", "vod/" + r.get("file")));
        r("GET event/{file}", r -> clip("events", "trailer", "event/" + r.get("file")));
        // purchases
        r("POST purchase/package/get", r -> ok("data", packages()));
        r("POST purchase/payment/finnet", r -> ok("data", list("payment_methods")));
        r("POST purchase/payment/calculate", this::calculate);
        r("POST purchase/payment/payfinnet", this::pay);
        r("GET purchase/payment/info", this::paymentInfo);
        r("POST purchase/payment/history", r -> {
            JsonObject u = user(r, "usertoken", true);
            JsonArray a = new JsonArray();
            for (JsonElement e : list("invoices"))
                if (str(e.getAsJsonObject(), "user").equals(str(u, "id"))) a.add(historyItem(e.getAsJsonObject()));
            JsonArray newestFirst = new JsonArray();
            for (int i = a.size() - 1; i >= 0; i--) newestFirst.add(a.get(i));
            return ok("data", newestFirst);
        });
        r("GET purchase/vod/category", r -> ok("data", list("premium_vod_categories")));
        r("POST purchase/vod/list", r -> {
            JsonObject u = user(r, "user_token", false);
            JsonArray a = new JsonArray();
            for (JsonElement e : videos("premium_category", r.get("vod_category_id"))) a.add(premiumVod(e.getAsJsonObject(), u));
            return ok("data", page(a, r.get("page"), 10));
        });
        r("GET useetv/services/get/usersubscription/{account}/{token}", this::subscriptions);
        r("GET useetv/services/getBillingMethode", r -> {
            JsonObject u = user(r, "token", true);
            need("videos", "id", r.get("vod_id"), "Video");
            JsonArray numbers = new JsonArray();
            if (!str(u, "no_indihome").isEmpty()) numbers.add(str(u, "no_indihome"));
            return ok("IndiHome", obj("action_api", obj("charging", "trx_speedy", "nospeedy", numbers, "callback", "")));
        });
        r("GET useetv/services/trx_speedy", r -> charge(r, "vc"));
        r("GET useetv/services/trx_voucher", r -> charge(r, "clipcode"));
    }

    // ---- accounts -------------------------------------------------------------------------------

    private Object appToken(Req r) {
        for (JsonElement e : list("apps")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "app_id").equals(r.get("app_id")) && str(a, "app_secret").equals(r.get("app_secret"))) {
                String t = UUID.randomUUID().toString().replace("-", "");
                appTokens.add(t);
                return ok("resultCode", 1, "resultMessage", "Success", "accessToken", t);
            }
        }
        return obj("status", "error", "resultCode", 0, "resultMessage", "Unknown app id or secret", "message", "Unknown app id or secret");
    }

    private JsonObject account(String name) {
        for (JsonElement e : list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!name.isEmpty() && (str(u, "username").equalsIgnoreCase(name) || str(u, "email").equalsIgnoreCase(name))) return u;
        }
        return null;
    }

    private Object login(Req r) {
        JsonObject u = account(r.get("username"));
        if (u == null || !str(u, "password_md5").equalsIgnoreCase(r.get("password"))) throw new Fail(0, "Wrong username or password");
        JsonObject res = ok("rs", 1, "message", "Login success", "token", token(u), "photo", str(u, "photo"),
                "userInfo", obj("userAccount", str(u, "email"), "userType", str(u, "user_type"), "username", str(u, "username"), "phone", str(u, "no_hp")),
                "userData", pick(u, "full_name", "full_name", "email", "email", "gender", "gender", "dob", "dob", "no_hp", "no_hp"));
        if (!str(u, "no_indihome").isEmpty())
            res.add("dataSpeedy", obj("ReturnCode", "0", "ReturnMessage", "OK", "Result", obj("TelkomID", str(u, "no_indihome"), "AccountID", str(u, "id"), "Status", "active")));
        return res;
    }

    /** The app sends the password as its MD5 (PostRegisterRequest), as it does for login. */
    private Object register(Req r) throws Exception {
        String email = r.get("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "A valid email is required");
        if (account(email) != null) throw new Fail(409, "Email already registered");
        String name = email.substring(0, email.indexOf('@'));
        JsonObject u = obj("id", String.valueOf(1001 + list("users").size()), "username", account(name) == null ? name : email,
                "email", email, "password_md5", r.get("password"), "full_name", r.get("full_name"), "gender", r.get("gender"),
                "dob", r.get("dob"), "no_hp", r.get("no_hp"), "photo", "", "user_type", "email", "no_indihome", "");
        list("users").add(u);
        return ok("message", "Registration success, please login", "resultCode", 1);
    }

    private Object updateProfile(Req r) {
        JsonObject u = user(r, "usertoken", true);
        for (String k : new String[]{"dob", "gender", "no_hp"}) if (!r.get(k).isEmpty()) u.addProperty(k, r.get(k));
        return ok("message", "Profile updated");
    }

    private Object resetPassword(Req r) throws Exception {
        JsonObject u = account(r.get("username"));
        if (u == null) throw new Fail(404, "Username or email not registered");
        String temporary = UUID.randomUUID().toString().substring(0, 8);
        u.addProperty("password_md5", md5(temporary));
        u.addProperty("reset_password", temporary); // what the mail to the user would carry
        return ok("message", "A new password was sent to " + str(u, "email"));
    }

    private Object changePassword(Req r) throws Exception {
        JsonObject u = user(r, "user_token", true);
        if (!appTokens.contains(r.get("access_token"))) throw new Fail(305, "App token expired");
        if (!str(u, "password_md5").equalsIgnoreCase(r.get("oldpassword"))) throw new Fail(400, "Old password is wrong");
        if (r.get("newpassword").length() < 6) throw new Fail(400, "New password needs at least 6 characters");
        u.addProperty("password_md5", md5(r.get("newpassword")));
        return ok("resultCode", 1, "resultMessage", "Password changed");
    }

    private Object changePicture(Req r) {
        JsonObject u = user(r, "user_token", true);
        if (r.get("profile").isEmpty() || r.get("profile.size").equals("0"))
            return obj("status", "error", "messages", "No picture uploaded", "error_code", "400", "resultCode", 400);
        String photo = "user/" + str(u, "id") + "/" + r.get("profile");
        u.addProperty("photo", photo);
        return ok("messages", "Profile picture updated", "error_code", "0", "images", r.get("profile"), "images_path", photo,
                "suscriber_id", str(u, "id"), "modified_at", LocalDateTime.now().format(TIME));
    }

    private Object socialLogin(Req r) {
        if (!r.get("source").matches("facebook|twitter|google|indihome")) throw new Fail(400, "Unknown login source");
        JsonObject u = account(r.get("email"));
        if (u == null) throw new Fail(404, "Account not registered");
        return ok("result", obj("token", token(u), "username", str(u, "username"), "email", str(u, "email"),
                "full_name", str(u, "full_name"), "photo", str(u, "photo"), "source", r.get("source")));
    }

    /** The app sends the IndiHome number Base64-encoded; a known one gets a session id that is also its user token. */
    private Object thirdParty(Req r) {
        String id;
        try { id = new String(Base64.getMimeDecoder().decode(r.get("data")), StandardCharsets.UTF_8).trim(); }
        catch (IllegalArgumentException e) { throw new Fail(400, "Invalid data"); }
        JsonObject u = id.isEmpty() ? null : find("users", "no_indihome", id);
        if (u == null) throw new Fail(404, "IndiHome account not found");
        String sessionId = session("indihome:" + str(u, "id"));
        tokens.put(sessionId, u);
        return ok("id", sessionId, "name", str(u, "username"), "no_indihome", str(u, "no_indihome"));
    }

    private Object indihomeLogin(Req r) {
        JsonObject u = account(r.get("email"));
        if (u == null || str(u, "no_indihome").isEmpty() || !str(u, "password_md5").equalsIgnoreCase(r.get("password"))) {
            JsonObject e = err(0, "Wrong IndiHome email or password");
            e.remove("result"); // here "result" is the account object (IndihomeResponse), not the charging flag
            return e;
        }
        return ok("resultCode", 1, "resultMessage", "Success", "userToken", token(u), "photo", str(u, "photo"),
                "no_indihome", str(u, "no_indihome"), "citem", new JsonArray(), "sessionId", session("indihome:" + str(u, "id")),
                "subscriber_id", str(u, "id"),
                "result", obj("dob", str(u, "dob"), "email", str(u, "email"), "gender", str(u, "gender"), "fullname", str(u, "full_name"), "hp", str(u, "no_hp")));
    }

    private Object indihomeAccount(Req r) {
        JsonObject u = user(r, "usertoken", true);
        if (str(u, "no_indihome").isEmpty()) throw new Fail(404, "No IndiHome account linked");
        return ok("result", obj("userToken", r.get("usertoken"), "resultCode", 1, "sessionId", Integer.parseInt(session("indihome:" + str(u, "id"))),
                "resultMessage", "Success", "name", str(u, "full_name"), "email", str(u, "email"), "photo", str(u, "photo")));
    }

    // ---- channels and schedules -----------------------------------------------------------------

    private JsonObject channel(String code) { return need("channels", "tv_code", code, "Channel"); }

    /** One day of a channel's programme grid (today and the 6 days before, less its off days; other days are empty). */
    private JsonArray schedule(JsonObject ch, LocalDate day) {
        JsonArray out = new JsonArray(), grid = ch.getAsJsonArray("programmes");
        long back = LocalDate.now().toEpochDay() - day.toEpochDay();
        if (back < 0 || back > 6 || ch.has("off_days") && ch.getAsJsonArray("off_days").contains(new JsonPrimitive(day.toString()))) return out;
        LocalDateTime now = LocalDateTime.now();
        for (int i = 0; i < grid.size(); i++) {
            String jam = grid.get(i).getAsJsonArray().get(0).getAsString();
            LocalDateTime start = day.atTime(LocalTime.parse(jam));
            LocalDateTime end = i + 1 < grid.size() ? day.atTime(LocalTime.parse(grid.get(i + 1).getAsJsonArray().get(0).getAsString())) : day.plusDays(1).atStartOfDay();
            String state = now.isBefore(start) ? "no exist" : now.isBefore(end) ? "now" : "exist";
            out.add(obj("start_time", start.format(TIME), "end_time", end.format(TIME), "tvod_stream", "", "acara", grid.get(i).getAsJsonArray().get(1),
                    "tanggal", day.toString(), "jam", jam, "file_status", state, "filename", "", "need_login", str(ch, "access").equals("free") ? "0" : "1",
                    "status", state.equals("exist") ? 1 : 0, "tvod_id", Integer.parseInt(str(ch, "id")) * 1000000 + (int) (day.toEpochDay() % 10000) * 100 + i,
                    "web_url", str(ch, "web_url")));
        }
        return out;
    }

    private JsonObject nowOn(JsonObject ch) {
        for (JsonElement s : schedule(ch, LocalDate.now()))
            if (str(s.getAsJsonObject(), "file_status").equals("now")) return s.getAsJsonObject();
        return null;
    }

    /** The latest recorded airing of a programme in the last 7 days: one that can be played back. */
    private JsonObject lastAired(JsonObject ch, String title) {
        for (int back = 0; back < 7; back++) {
            JsonArray day = schedule(ch, LocalDate.now().minusDays(back));
            for (int i = day.size() - 1; i >= 0; i--) {
                JsonObject s = day.get(i).getAsJsonObject();
                if (str(s, "acara").equalsIgnoreCase(title) && str(s, "file_status").equals("exist")) return s;
            }
        }
        return null;
    }

    /** The aired programme of a catch-up (tvod) id, with its channel under "channel". */
    private JsonObject tvod(String id) {
        int n = id.matches("\\d{1,9}") ? Integer.parseInt(id) : 0;
        JsonObject ch = find("channels", "id", String.valueOf(n / 1000000));
        for (int back = 0; ch != null && back < 7; back++) {
            for (JsonElement e : schedule(ch, LocalDate.now().minusDays(back))) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("tvod_id").getAsInt() == n && str(s, "file_status").equals("exist")) { s.add("channel", ch); return s; }
            }
        }
        throw new Fail(303, "This programme can't be played back");
    }

    private Object channels(Req r) {
        JsonObject u = user(r, "usertoken", false);
        JsonArray a = new JsonArray();
        for (JsonElement e : list("channels")) {
            JsonObject ch = e.getAsJsonObject().deepCopy();
            if (!r.get("tv_code").isEmpty() && !str(ch, "tv_code").equalsIgnoreCase(r.get("tv_code"))) continue;
            int access = access(u, ch, r.get("indihome_sessid"));
            ch.remove("programmes");
            ch.remove("access");
            for (String k : new String[]{"small_logo1", "small_logo2", "big_logo1", "big_logo2", "poster_image"})
                ch.addProperty(k, "channel/" + str(ch, "tv_code") + "_" + k + ".png");
            ch.add("currentSchedule", nowOn(e.getAsJsonObject()));
            ch.add("detil", obj("ipaddr", r.remote(), "resultCode", access == 301 ? 302 : access, "resultMessage", access == 0 ? "OK"
                    : access == 301 ? "Please login to watch " + str(ch, "tv_name") : access == 306 ? "IndiHome customers only" : "Subscribe to a package with " + str(ch, "tv_name")));
            a.add(ch);
        }
        return ok("item", a);
    }

    /** 0 may watch; 301 guest, 302 not bought, 306 IndiHome-only channel. */
    private int access(JsonObject u, JsonObject ch, String indihomeSession) {
        switch (str(ch, "access")) {
            case "free": return 0;
            case "indihome":
                if (sessions.containsValue(indihomeSession) || u != null && !str(u, "no_indihome").isEmpty()) return 0;
                return u == null ? 301 : 306;
            default:
                if (u == null) return 301;
                for (JsonElement p : list("packages"))
                    if (p.getAsJsonObject().getAsJsonArray("channels").contains(ch.get("tv_code")) && owns(u, "Minipack", str(p.getAsJsonObject(), "package_id")))
                        return 0;
                return 302;
        }
    }

    // ---- videos, events, home -------------------------------------------------------------------

    private JsonArray filter(String key, String field, String value) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list(key))
            if (str(e.getAsJsonObject(), field).trim().equalsIgnoreCase(value.trim())) a.add(e);
        return a;
    }

    private JsonArray videos(String field, String value) { return filter("videos", field, value); }

    static JsonArray page(JsonArray all, String page, int size) {
        JsonArray a = new JsonArray();
        int from = (Math.max(1, page.isEmpty() ? 1 : Integer.parseInt(page)) - 1) * size;
        for (int i = from; i < Math.min(all.size(), from + size); i++) a.add(all.get(i));
        return a;
    }

    /** A new object with {@code to} = from.{@code from} for each pair. */
    static JsonObject pick(JsonObject from, String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.add(pairs[i], from.has(pairs[i + 1]) ? from.get(pairs[i + 1]) : new JsonPrimitive(""));
        return o;
    }

    private Object movies(Req r) {
        String type = r.get("type");
        if (!type.equals("premium") && !type.equals("free")) throw new Fail(400, "Type must be premium or free");
        JsonObject groups = new JsonObject();
        for (String g : new String[]{"New", "Movies", "Kids", "Sinematek", "New Released", "Internasional", "Festival Film", "Korean Delight", "Film Nasional", "Asia", "Animasi"})
            groups.add(g, new JsonArray());
        for (JsonElement e : list("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (v.has("group") && str(v, "price").equals("0") == type.equals("free"))
                groups.getAsJsonArray(str(v, "group")).add(pick(v, "id", "id", "name", "title", "poster_img", "poster_img"));
        }
        return ok("item", groups);
    }

    private JsonArray menus() {
        JsonArray a = new JsonArray();
        for (JsonElement m : list("menus")) {
            JsonArray cats = new JsonArray();
            for (JsonElement code : m.getAsJsonObject().getAsJsonArray("categories")) {
                JsonObject c = need("video_categories", "code", code.getAsString(), "Category").deepCopy();
                JsonArray vods = new JsonArray();
                for (JsonElement v : videos("category_code", code.getAsString()))
                    vods.add(obj("id", str(v.getAsJsonObject(), "id"), "name", str(v.getAsJsonObject(), "title"), "poster_image", str(v.getAsJsonObject(), "poster_img")));
                if (!c.has("subtype")) c.addProperty("subtype", "vod");
                c.add("vod", vods);
                cats.add(c);
            }
            a.add(obj("name", m.getAsJsonObject().get("name"), "category", cats));
        }
        return a;
    }

    private JsonArray events(boolean live) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list("events")) if (e.getAsJsonObject().get("live").getAsBoolean() == live) a.add(e);
        return a;
    }

    private JsonObject tvShow(JsonObject fav) {
        JsonObject ch = channel(str(fav, "tv_code"));
        boolean live = str(fav, "type").equals("livetv");
        JsonObject s = live ? nowOn(ch) : lastAired(ch, str(fav, "acara"));
        if (s == null) return null;
        String logo = "channel/" + str(ch, "tv_code") + "_";
        return obj("data_type", "tvshow", "tvId", live ? str(ch, "id") : str(s, "tvod_id"), "tvProgram", str(s, "acara"), "tvName", str(ch, "tv_name"),
                "tvCode", str(ch, "tv_code"), "tvSmallLogo1", logo + "small_logo1.png", "tvSmallLogo2", logo + "small_logo2.png", "tvBigLogo1", logo + "big_logo1.png",
                "tvBigLogo2", logo + "big_logo2.png", "tvUrlStreaming", "", "tvWebUrl", str(ch, "web_url"), "thumb_image", logo + "poster_image.png",
                "poster_image", logo + "poster_image.png", "tvType", str(fav, "type"));
    }

    private JsonArray home(Req r) {
        JsonArray sections = new JsonArray();
        for (JsonElement e : list("home")) {
            JsonObject sec = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            if (sec.has("favourites"))
                for (JsonElement f : list("favourites")) { JsonObject s = tvShow(f.getAsJsonObject()); if (s != null) items.add(s); }
            if (sec.has("videos"))
                for (JsonElement id : sec.getAsJsonArray("videos")) {
                    JsonObject v = served(r, need("videos", "id", id.getAsString(), "Video"), "trailer").getAsJsonObject();
                    JsonObject item = pick(v, "id", "id", "title", "title", "vActor", "actor", "description", "description", "director", "director",
                            "genre", "genre", "category", "category_code", "smallImage1", "poster_img", "smallImage2", "poster_img", "bigImage1", "big_img2",
                            "bigImage2", "big_img2", "year", "year", "length", "length", "package", "package_name", "price", "price", "webUrl", "web_url",
                            "trailer", "trailer", "poster_image", "poster_img", "thumb_image", "poster_img");
                    item.addProperty("id", str(v, "id"));
                    item.addProperty("data_type", "video");
                    items.add(item);
                }
            if (sec.has("events"))
                for (JsonElement id : sec.getAsJsonArray("events")) {
                    JsonObject ev = pick(served(r, need("events", "id", id.getAsString(), "Event"), "trailer").getAsJsonObject(), "eId", "id", "eName", "name", "eMenuTitle", "title",
                            "eSubTitle", "location", "eDesc", "desc", "eLocation", "location", "eStartDate", "start_date", "eEndDate", "end_date",
                            "eThumbImage", "poster_image", "ePosterImage", "poster_image", "eTrailer", "trailer", "poster_image", "poster_image");
                    ev.addProperty("data_type", "event");
                    items.add(ev);
                }
            sections.add(obj("id", sec.get("id"), "name", sec.get("name"), "item_count", items.size(), "item", items));
        }
        return sections;
    }

    private Object search(Req r) {
        String k = r.get("keyword").toLowerCase();
        if (k.isEmpty()) throw new Fail(400, "Keyword required");
        JsonArray a = new JsonArray();
        for (JsonElement e : list("channels")) {
            JsonObject ch = e.getAsJsonObject();
            String logo = "channel/" + str(ch, "tv_code") + "_big_logo2.png";
            if (str(ch, "tv_name").toLowerCase().contains(k))
                a.add(obj("result_id", str(ch, "id"), "result_name", str(ch, "tv_name"), "result_desc", str(ch, "tv_description"), "result_type", "tv",
                        "result_tumbs", logo, "result_poster", logo, "result_code", str(ch, "tv_code")));
            Set<String> titles = new HashSet<>();
            for (JsonElement g : ch.getAsJsonArray("programmes")) {
                String title = g.getAsJsonArray().get(1).getAsString();
                JsonObject p = title.toLowerCase().contains(k) && titles.add(title) ? lastAired(ch, title) : null;
                if (p != null)
                    a.add(obj("result_id", str(p, "tvod_id"), "result_name", str(p, "acara"), "result_desc", str(ch, "tv_name"), "result_type", "tvod",
                                "result_tumbs", logo, "result_poster", logo, "result_start_time", str(p, "start_time"), "result_end_time", str(p, "end_time"),
                                "result_code", str(p, "tvod_id")));
                }
        }
        for (JsonElement e : list("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "title").toLowerCase().contains(k) || str(v, "genre").toLowerCase().contains(k))
                a.add(obj("result_id", str(v, "id"), "result_name", str(v, "title"), "result_desc", str(v, "description"),
                        "result_type", v.has("group") ? "movie" : str(v, "category_code").equals("karaoke") ? "karaoke" : "vclip",
                        "result_tumbs", str(v, "poster_img"), "result_poster", str(v, "poster_img"), "result_code", str(v, "id")));
        }
        JsonObject o = ok("item", a);
        if (a.size() == 0) o.addProperty("message", "No result for \"" + r.get("keyword") + "\""); // shown as the empty state
        return o;
    }

    private Object concerts(Req r) {
        JsonObject u = user(r, "user_token", false);
        JsonArray a = new JsonArray();
        for (JsonElement e : list("econcerts")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (!r.get("id").isEmpty() && !str(c, "event_id").equals(r.get("id"))) continue;
            c.addProperty("is_purchased", owns(u, "CONCERT", str(c, "event_id")));
            a.add(c);
        }
        return ok("data", a);
    }

    // ---- playing --------------------------------------------------------------------------------

    /**
     * A play-auth URL for content the token may watch: 301 for a guest and 302 for a user who hasn't bought it.
     * A channel or video with an ad client carries an ad tag with its stream.
     */
    private Object playUrl(Req r) {
        JsonObject u = user(r, "token", false), ads = obj("client", "", "tag", ""); // no ad campaign
        String id = r.get("id"), type = r.get("contenttype");
        int access;
        switch (type) {
            case "tv": {
                JsonObject ch = channel(id);
                access = access(u, ch, r.get("indihome_sessid"));
                // The ad tag points at /ads/ on this server, which has no route for it: fetching
                // it gives the 404 error body, not the ad response an ad client reads, so no ad
                // plays.
                if (ch.has("ads")) ads = obj("client", str(ch, "ads"), "tag", "http://" + r.host() + "/ads/" + str(ch, "tv_code") + ".xml");
                break;
            }
            case "tvod": access = access(u, tvod(id).getAsJsonObject("channel"), r.get("indihome_sessid")); break;
            case "vod": {
                JsonObject v = need("videos", "id", id, "Video");
                access = str(v, "price").equals("0") || owns(u, "VOD", id) ? 0 : u == null ? 301 : 302;
                // A video's ad tag under /ads/vod/ has no route either and gets the same 404 body.
                if (v.has("ads")) ads = obj("client", str(v, "ads"), "tag", "http://" + r.host() + "/ads/vod/" + id + ".xml");
                break;
            }
            case "event": {
                JsonObject c = find("econcerts", "event_id", id);
                if (c == null) need("events", "id", id, "Event");
                access = c == null || str(c, "price").equals("0") || owns(u, "CONCERT", id) ? 0 : u == null ? 301 : 302;
                break;
            }
            case "youtube": need("events", "id", id, "Event"); access = 0; break;
            default: throw new Fail(100, "Unknown content type");
        }
        if (access == 301) throw new Fail(301, "Please login to watch this");
        if (access == 302) throw new Fail(302, "Please buy this content to watch it");
        if (access == 306) throw new Fail(304, "IndiHome customers only");
        String key = UUID.randomUUID().toString().replace("-", "");
        playKeys.put(key, type + "/" + id);
        return obj("status", "success", "resultCode", 0, "code", 200, "message", "OK", "play_url", "http://" + r.host() + "/hls/" + key + "/master.m3u8", "ads", ads);
    }

    /** The HLS master playlist behind a play-auth URL: one variant per resolution. */
    private Object playlist(Req r) {
        String content = playKeys.get(r.get("key"));
        if (content == null) throw new Fail(404, "Unknown play key", 404);
        StringBuilder m3u = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
        int[][] variants = {{640, 360, 800000}, {854, 480, 1400000}, {1280, 720, 2800000}};
        for (int[] v : variants)
            m3u.append("#EXT-X-STREAM-INF:PROGRAM-ID=1,BANDWIDTH=").append(v[2]).append(",RESOLUTION=").append(v[0]).append('x').append(v[1])
                    .append(",NAME=\"").append(v[1]).append("p\"\nhttp://").append(r.host()).append("/hls/").append(r.get("key")).append('/').append(v[1]).append("p.m3u8\n");
        return m3u.toString();
    }

    /** A variant's media playlist of 10 s segments: a video on demand ends after its length in minutes, other content is live. */
    private Object mediaPlaylist(Req r) {
        String content = playKeys.get(r.get("key"));
        if (content == null) throw new Fail(404, "Unknown play key", 404);
        boolean vod = content.startsWith("vod/");
        int segments = vod ? 6 * Integer.parseInt(str(need("videos", "id", content.substring(4), "Video"), "length")) : 3;
        StringBuilder m3u = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n");
        for (int i = 0; i < segments; i++) m3u.append("#EXTINF:10.0,\n").append(r.get("variant").replace(".m3u8", "_")).append(i).append(".ts\n");
        // Without #EXT-X-ENDLIST a player treats the playlist as live and reloads it for new
        // segments, but each reload gives the same three segments with no media sequence
        // advancing, so live content never gets new ones.
        return m3u.append(vod ? "#EXT-X-ENDLIST\n" : "").toString();
    }

    /** A clip that the data names (a World Cup video, a video's or an event's trailer): a media playlist of three 10 s segments that ends. */
    private Object clip(String key, String field, String path) {
        if (find(key, field, path) == null) throw new Fail(404, "Not found", 404);
        StringBuilder m3u = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n");
        for (int i = 0; i < 3; i++) m3u.append("#EXTINF:10.0,\n").append(path.substring(path.lastIndexOf('/') + 1).replace(".m3u8", "_")).append(i).append(".ts\n");
        return m3u.append("#EXT-X-ENDLIST\n").toString();
    }

    /** A copy of the data's item (or items) whose relative clip path {@code field} becomes a URL of this stand-in, which serves it. */
    private static JsonElement served(Req r, JsonElement e, String field) {
        JsonElement copy = e.deepCopy();
        for (JsonElement o : copy.isJsonArray() ? copy.getAsJsonArray() : List.of(copy))
            if (!str(o.getAsJsonObject(), field).isEmpty()) o.getAsJsonObject().addProperty(field, "http://" + r.host() + "/" + str(o.getAsJsonObject(), field));
        return copy;
    }

    // ---- packages and payments ------------------------------------------------------------------

    private JsonArray packages() {
        JsonArray a = new JsonArray();
        for (JsonElement e : list("packages")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.add("channels", packageChannels(p));
            p.remove("potongan");
            a.add(p);
        }
        return a;
    }

    private JsonArray packageChannels(JsonObject p) {
        JsonArray a = new JsonArray();
        for (JsonElement code : find("packages", "package_id", str(p, "package_id")).getAsJsonArray("channels")) {
            JsonObject ch = channel(code.getAsString());
            String img = "channel/" + code.getAsString() + "_";
            a.add(obj("package_id", str(p, "package_id"), "package_name", str(p, "package_name"), "tv_id", str(ch, "id"), "tv_name", str(ch, "tv_name"),
                    "tv_description", str(ch, "tv_description"), "tv_small_image1", img + "small_logo1.png", "tv_small_image2", img + "small_logo2.png",
                    "tv_big_image1", img + "big_logo1.png", "tv_big_image2", img + "big_logo2.png", "active_days", str(p, "active_days")));
        }
        return a;
    }

    /** Prices come from the server's packages (not from the request); a discount applies from a number of packages. */
    private Object calculate(Req r) {
        JsonArray chosen;
        try { chosen = new JsonParser().parse(r.get("package")).getAsJsonArray(); }
        catch (Exception e) { throw new Fail(400, "package must be a JSON list"); }
        if (chosen.size() == 0) throw new Fail(400, "Choose at least one package");
        double total = 0, cut = 0;
        JsonArray channels = new JsonArray();
        for (JsonElement e : chosen) {
            JsonObject p = need("packages", "package_id", str(e.getAsJsonObject(), "package_id"), "Package");
            total += Double.parseDouble(str(p, "package_price"));
            cut += p.get("potongan").getAsDouble();
            channels.addAll(packageChannels(p));
        }
        JsonObject rule = store.getAsJsonObject("discount");
        int percent = chosen.size() >= rule.get("min_packages").getAsInt() ? rule.get("percent").getAsInt() : 0;
        double discount = Math.round((total - cut) * percent / 100.0);
        return ok("resultCode", 0, "total_price", total, "total_potongan_per_items", cut, "potongan_harga", cut, "diskon", percent + "%",
                "total_diskon", discount, "total_bayar", total - cut - discount, "row", chosen.size(), "data", channels);
    }

    /** The PurchaseHistoryDetail of one bought item; its "amount" is the server's price. */
    private JsonObject detail(String type, String id) {
        // the bought item, in the one form the app reads for every type (it rebuilds an unpaid row as an e-concert)
        JsonArray items = new JsonArray();
        switch (type.toUpperCase()) {
            case "MINIPACK": {
                JsonObject p = need("packages", "package_id", id, "Package");
                items.add(obj("event_id", id, "event_name", str(p, "package_name"), "event_desc", str(p, "package_description"), "price", str(p, "package_price")));
                return obj("package_id", id, "package_name", str(p, "package_name"), "active_days", str(p, "active_days"), "package_type", "Minipack",
                        "amount", String.valueOf(Integer.parseInt(str(p, "package_price")) - p.get("potongan").getAsInt()), "items", items);
            }
            case "VOD": {
                JsonObject v = need("videos", "id", id, "Video");
                items.add(obj("event_id", id, "event_name", str(v, "title"), "event_desc", str(v, "description"), "price", str(v, "price")));
                return obj("package_id", id, "package_name", str(v, "title"), "active_days", "2", "package_type", "VOD", "amount", str(v, "price"), "items", items);
            }
            case "CONCERT": {
                JsonObject c = need("econcerts", "event_id", id, "Concert");
                items.add(c);
                return obj("package_id", id, "package_name", str(c, "event_name"), "active_days", "1", "package_type", "CONCERT", "amount", str(c, "price"), "items", items);
            }
            default: throw new Fail(400, "Unknown package type");
        }
    }

    private Object pay(Req r) {
        JsonObject u = user(r, "user_token", true);
        JsonObject method = need("payment_methods", "payment_id", r.get("payment_id"), "Payment method");
        String type = r.get("type");
        JsonArray items = new JsonArray();
        int amount = 0, total = 0;
        try {
            for (JsonElement e : new JsonParser().parse(r.get("package")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                String id = str(o, "package_id") + str(o, "event_id") + str(o, "vod_id");
                JsonObject bought = detail(type, id);
                amount += Integer.parseInt(str(bought, "amount"));
                total += Integer.parseInt(str(bought.getAsJsonArray("items").get(0).getAsJsonObject(), "price"));
                items.add(id);
            }
        } catch (IllegalStateException | com.google.gson.JsonParseException e) { throw new Fail(400, "package must be a JSON list"); }
        if (items.size() == 0) throw new Fail(400, "Nothing to pay for");
        String phone = r.get("phone").isEmpty() ? str(u, "no_hp") : r.get("phone");
        if (phone.isEmpty()) throw new Fail(4002, "Please complete your profile with a phone number");
        LocalDateTime now = LocalDateTime.now();
        String transNo = "INV" + now.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + (list("invoices").size() + 1);
        boolean va = str(method, "payment_type").equals("va");
        String code = va ? str(method, "va_prefix") + phone.replaceAll("\\D", "") : "";
        // The invoice starts unpaid (status 0), and no route here ever marks one paid as a payment
        // gateway's confirmation would. Only a test that edits StubServer.data can set status 1,
        // which owns() needs before bought content plays.
        list("invoices").add(obj("trans_no", transNo, "user", str(u, "id"), "type", type, "items", items, "payment_id", str(method, "payment_id"),
                "status", 0, "created_date", now.format(TIME), "expired_date", now.plusDays(1).format(TIME), "amount", amount,
                "name", r.get("nama_invoice"), "payment_code", code));
        return ok("resultCode", 0, "resultMessage", "Invoice " + transNo + " created", "trans_no", transNo, "email", str(u, "email"),
                "bank_name", str(method, "bank_name"), "payment_id", str(method, "payment_id"), "payment_code", code,
                "redirect_url", va ? "" : store.get("payment_page").getAsString() + transNo, "expired_date", now.plusDays(1).format(TIME),
                "total_price", total, "total_potongan_per_items", total - amount, "potongan_harga", total - amount, "total_diskon", 0, "total_bayar", amount);
    }

    /** 0 unpaid, 1 paid, 2 failed, 3 expired: the stored status, with an unpaid invoice past its deadline expired. */
    static int status(JsonObject inv) {
        int s = inv.get("status").getAsInt();
        return s == 0 && LocalDateTime.parse(str(inv, "expired_date"), TIME).isBefore(LocalDateTime.now()) ? 3 : s;
    }

    private JsonObject historyItem(JsonObject inv) {
        JsonArray details = new JsonArray();
        for (JsonElement id : inv.getAsJsonArray("items")) details.add(detail(str(inv, "type"), id.getAsString()));
        return obj("va_number", str(inv, "payment_code"), "status_desc", new String[]{"Unpaid", "Paid", "Failed", "Expired"}[status(inv)],
                "expired_date", str(inv, "expired_date"), "trans_no", str(inv, "trans_no"), "total_summary", str(inv, "amount"),
                "payment_type", str(find("payment_methods", "payment_id", str(inv, "payment_id")), "payment_type"), "created_date", str(inv, "created_date"),
                "invoice_name", str(inv, "name"), "status", status(inv), "detail", details);
    }

    private Object paymentInfo(Req r) {
        JsonObject inv = find("invoices", "trans_no", r.get("invoice"));
        if (inv == null) throw new Fail(404, "Invoice not found");
        JsonObject h = historyItem(inv), first = h.getAsJsonArray("detail").get(0).getAsJsonObject();
        return ok(PURCHASE_MESSAGE, str(h, "status_desc"), "howtopay", store.get("howtopay_page").getAsString() + str(inv, "payment_id"),
                "package_id", str(first, "package_id"), "payment_type", str(h, "payment_type"), "package_name", str(first, "package_name"));
    }

    /** Whether the user has a paid invoice of {@code type} for {@code id} (a package only within its active days). */
    private boolean owns(JsonObject u, String type, String id) {
        if (u == null) return false;
        for (JsonElement e : list("invoices")) {
            JsonObject inv = e.getAsJsonObject();
            if (!str(inv, "user").equals(str(u, "id")) || !str(inv, "type").equalsIgnoreCase(type) || status(inv) != 1
                    || !inv.getAsJsonArray("items").contains(new JsonPrimitive(id))) continue;
            if (!type.equalsIgnoreCase("Minipack")) return true;
            int days = Integer.parseInt(str(find("packages", "package_id", id), "active_days"));
            if (LocalDateTime.parse(str(inv, "created_date"), TIME).plusDays(days).isAfter(LocalDateTime.now())) return true;
        }
        return false;
    }

    private Object subscriptions(Req r) {
        JsonObject u = user(r, "token", true);
        if (!r.get("account").equalsIgnoreCase(str(u, "email")) && !r.get("account").equalsIgnoreCase(str(u, "username")))
            throw new Fail(403, "Account does not match the token");
        JsonArray a = new JsonArray();
        for (JsonElement e : list("invoices")) {
            JsonObject inv = e.getAsJsonObject();
            if (!str(inv, "user").equals(str(u, "id")) || !str(inv, "type").equalsIgnoreCase("Minipack") || status(inv) != 1) continue;
            for (JsonElement id : inv.getAsJsonArray("items")) {
                JsonObject p = find("packages", "package_id", id.getAsString());
                LocalDateTime until = LocalDateTime.parse(str(inv, "created_date"), TIME).plusDays(Integer.parseInt(str(p, "active_days")));
                a.add(obj("product", str(p, "package_type"), "package_name", str(p, "package_name"), "expiration_time", until.format(TIME),
                        "status", until.isAfter(LocalDateTime.now()) ? "Active" : "Expired"));
            }
        }
        return ok("item", a, "message", a.size() == 0 ? "No subscription yet" : "Success");
    }

    private JsonObject premiumVod(JsonObject v, JsonObject u) {
        JsonObject o = pick(v, "vod_id", "id", "vod_name", "title", "vod_description", "description", "vod_small_image1", "poster_img",
                "vod_small_image2", "poster_img", "vod_big_image1", "big_img2", "vod_big_image2", "big_img2", "vod_poster_image", "poster_img",
                "vod_price", "price", "vod_genre", "genre");
        o.addProperty("vod_id", str(v, "id"));
        o.addProperty("vod_slug", str(v, "title").toLowerCase().replaceAll("[^a-z0-9]+", "-"));
        o.addProperty("is_premium", str(v, "price").equals("0") ? "0" : "1");
        o.addProperty("vod_rating", "13+");
        o.addProperty("vod_restrict_status", owns(u, "VOD", str(v, "id")) ? "0" : "1");
        return o;
    }

    /** Carrier billing (IndiHome bill or voucher): recorded as an unpaid VOD invoice; only the billing side could confirm it,
     *  after which a charge for the video answers success. */
    private Object charge(Req r, String account) {
        JsonObject u = user(r, "token", true);
        JsonObject v = find("videos", "id", r.get("vod_id"));
        if (v == null || str(v, "price").equals("0")) return obj("result", false, "message", v == null ? "Video not found" : "This video is free");
        if (account.equals("vc") && !r.get("vc").equals(str(u, "no_indihome"))) return obj("result", false, "message", "IndiHome number not on this account");
        if (r.get(account).isEmpty()) return obj("result", false, "message", "Voucher code required");
        if (owns(u, "VOD", str(v, "id"))) return obj("result", true, "message", "Purchase of " + str(v, "title") + " confirmed");
        LocalDateTime now = LocalDateTime.now();
        String transNo = "INV" + now.format(DateTimeFormatter.BASIC_ISO_DATE) + "-" + (list("invoices").size() + 1);
        JsonArray items = new JsonArray();
        items.add(str(v, "id"));
        list("invoices").add(obj("trans_no", transNo, "user", str(u, "id"), "type", "VOD", "items", items, "payment_id", account.equals("vc") ? "indihome" : "voucher",
                "status", 0, "created_date", now.format(TIME), "expired_date", now.plusDays(1).format(TIME), "amount", Integer.parseInt(str(v, "price")),
                "name", str(u, "full_name"), "payment_code", r.get(account)));
        return obj("result", false, "message", "Charge " + transNo + " is waiting for confirmation");
    }
}
