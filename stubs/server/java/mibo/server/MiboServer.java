package mibo.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the app's backend, which can't be had: a small working server on this machine,
 * with its state in memory (see State). The app posts every action to /mibo/index.php with one
 * query parameter, params: the Base64 of the UTF-8 JSON of its parameters, signed as DataManager
 * signs them; the action is the decoded "service". Replies are the envelope the app reads,
 * {"ret","msg","data"}, with HTTP 200 also for refusals (ret other than 200). Beside it: the
 * avatar upload (/upload.php), the WeChat token call (/sns/oauth2/access_token) and the stored
 * files (/files/...).
 *
 * Settings: mibo.port / MIBO_PORT (default 0, a free port) when started alone, and
 * mibo.sign.secret / MIBO_SIGN_SECRET (default the app's own placeholder, YOUR_SIGN_SECRET).
 *
 * To add an action: write a method Object name(Params p) in the area's *Actions class, from the
 * app's DataManager parameters and the bean fields its callers read, and register it there by
 * its service name.
 */
public class MiboServer {

    /** An action of the app's API: the reply's data, or a Refusal. */
    public interface Action {
        Object run(Params params) throws Refusal;
    }

    /** A business refusal: the envelope's ret (not 200) and msg. */
    public static class Refusal extends Exception {
        final int ret;

        public Refusal(int ret, String msg) {
            super(msg);
            this.ret = ret;
        }
    }

    static final int BAD_REQUEST = 400;
    static final int BAD_SIGN = 401;
    static final int TOO_LOW = 402;
    static final int DENIED = 403;

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Action> actions = new HashMap<>();
    private final String secret;
    private final HttpServer http;
    private final State state;

    public MiboServer(int port, String secret) throws IOException {
        this.secret = secret;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        state = new State("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        new AccountActions(state).register(actions);
        new HomeActions(state).register(actions);
        new LiveActions(state).register(actions);
        new PersonalActions(state).register(actions);
        new AppActions(state).register(actions);
        new PayActions(state).register(actions);
        new GameActions(state).register(actions);
        http.createContext("/mibo/index.php", this::api);
        http.createContext("/upload.php", this::upload);
        http.createContext("/sns/oauth2/access_token", this::wxToken);
        http.createContext("/files/", this::file);
        http.start();
        log("listening at " + root());
    }

    /** Starts with the settings: the port, and the secret DataManager signs with. */
    public static MiboServer start() throws IOException {
        return new MiboServer(Integer.parseInt(setting("mibo.port", "MIBO_PORT", "0")),
                setting("mibo.sign.secret", "MIBO_SIGN_SECRET", "YOUR_SIGN_SECRET"));
    }

    public static void main(String[] args) throws Exception {
        MiboServer server = start();
        System.out.println("Server root: " + server.root() + "  (the app reads it from mibo.root / MIBO_ROOT)");
        Thread.currentThread().join();
    }

    static String setting(String property, String variable, String fallback) {
        String value = System.getProperty(property, System.getenv(variable));
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The root the app is to use: http://127.0.0.1:port/ */
    public String root() {
        return state.root;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last text message "sent" to a phone (there is no SMS; it is also in the log). */
    public String lastSms(String phone) {
        synchronized (state) {
            return state.sms.get(phone);
        }
    }

    /** Marks an order paid, as the payment provider's notice would; only a test calls this. */
    public void markPaid(String orderNo) throws Refusal {
        synchronized (state) {
            state.markPaid(orderNo);
        }
    }

    /** Sets the start screen's ad (image and the page it links to), as the operator would; only a test calls this. */
    public void setAd(String imgUrl, String value) {
        synchronized (state) {
            state.ad = State.row("img_url", imgUrl, "value", value);
        }
    }

    /** The number of the user's last order, or null; a test reads it to mark the order paid. */
    public String lastOrder(String userId) {
        synchronized (state) {
            String last = null;
            for (State.Order order : state.orders.values()) {
                last = order.user_id.equals(userId) ? order.order_no : last;
            }
            return last;
        }
    }

    /** Opens a card room without an anchor (type 1) on an anchor's account, as the operator would; its id. Only a test calls this. */
    public String openRoomWithoutAnchor(String anchorPhone, String name) {
        synchronized (state) {
            State.Live live = state.newLive(state.userByPhone(anchorPhone).id, name, State.now("yyyy-MM-dd HH:mm"), "60");
            live.status = "2";
            live.type = "1";
            live.gid = "1";
            return live.id;
        }
    }

    /** Publishes a new release with its package, as the operator would; only a test calls this. */
    public void publishRelease(String versionCode, String versionName, String content, boolean force) {
        synchronized (state) {
            String path = "release/app-" + versionName + ".apk";
            state.files.put(path, ("mibo " + versionName).getBytes(StandardCharsets.UTF_8));
            state.release.putAll(State.row("version_code", versionCode, "version_name", versionName, "content", content,
                    "is_force", force ? "1" : "0", "url", state.root + "files/" + path));
        }
    }

    static void log(String text) {
        System.out.println("[server] " + text);
    }

    private void api(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        String service = null;
        try {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Map<String, String> params = query.containsKey("params") ? decode(query.get("params")) : plain(query);
            service = params.get("service");
            Action action = actions.get(service);
            if (action == null) {
                throw new Refusal(BAD_REQUEST, "未知接口");
            }
            Object data;
            synchronized (state) {
                data = action.run(new Params(params));
            }
            reply.addProperty("ret", 200);
            reply.addProperty("msg", "");
            reply.add("data", GSON.toJsonTree(data));
        } catch (Refusal refusal) {
            log((service == null ? "request" : service) + " refused: " + refusal.ret + " " + refusal.getMessage());
            reply.addProperty("ret", refusal.ret);
            reply.addProperty("msg", refusal.getMessage());
            reply.add("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.addProperty("ret", 500);
            reply.addProperty("msg", "服务器错误");
            reply.add("data", null);
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The app's EncrypUtil wrapping undone, and the sign checked as DataManager makes it. */
    private Map<String, String> decode(String encoded) throws Refusal {
        Map<String, String> params = new HashMap<>();
        try {
            String json = new String(Base64.getDecoder().decode(encoded), StandardCharsets.UTF_8);
            for (Map.Entry<String, JsonElement> entry : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
                params.put(entry.getKey(), entry.getValue().isJsonNull() ? null : entry.getValue().getAsString());
            }
        } catch (RuntimeException e) {
            throw new Refusal(BAD_REQUEST, "参数错误");
        }
        if (!sign(params).equals(params.get("sign"))) {
            throw new Refusal(BAD_SIGN, "签名错误");
        }
        return params;
    }

    /** The one action whose params the app sends plain and unsigned (DataManager.setGameButton). */
    private static Map<String, String> plain(Map<String, String> query) throws Refusal {
        if (!"Game.GameButton".equals(query.get("service"))) {
            throw new Refusal(BAD_REQUEST, "参数错误");
        }
        return query;
    }

    /** Sorted keys but sign, k=URL-encoded value joined by &, "@"+secret, * as %2A, lowercase MD5. */
    private String sign(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sign")) {
                text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=');
                if (entry.getValue() != null) {
                    text.append(encode(entry.getValue()));
                }
            }
        }
        return md5(text.append('@').append(secret).toString().replace("*", "%2A"));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** DataManager.uploadAvatar: the multipart part upfile, kept and served under /files/. */
    private void upload(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] file = part(readAll(exchange.getRequestBody()), exchange.getRequestHeaders().getFirst("Content-Type"), "upfile");
        if (file == null) {
            reply.addProperty("ret", BAD_REQUEST);
            reply.addProperty("msg", "没有文件");
            reply.add("data", null);
        } else {
            String url;
            synchronized (state) {
                url = state.store(query.getOrDefault("dir", "file"), query.getOrDefault("filter", "upload.png"), file);
            }
            JsonObject data = new JsonObject();
            data.addProperty("file_url", url);
            reply.addProperty("ret", 200);
            reply.addProperty("msg", "");
            reply.add("data", data);
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The body of the multipart part of the given name, or null. */
    private static byte[] part(byte[] body, String contentType, String name) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "");
        int header = text.indexOf("name=\"" + name + "\"");
        int start = header < 0 ? -1 : text.indexOf("\r\n\r\n", header);
        int end = start < 0 ? -1 : text.indexOf("\r\n" + boundary, start);
        return end < 0 ? null : text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** WeChat's OAuth token call: the WeChat JSON itself, no envelope. */
    private void wxToken(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        Object reply;
        synchronized (state) {
            reply = state.wxToken(query.get("appid"), query.get("code"));
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] file;
        synchronized (state) {
            file = state.file(path);
        }
        if (file == null) {
            send(exchange, 404, "text/plain", new byte[0]);
        } else {
            send(exchange, 200, path.endsWith(".html") ? "text/html; charset=utf-8" : path.endsWith(".gif") ? "image/gif" : "image/png", file);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(decodeUrl(pair.substring(0, eq)), decodeUrl(pair.substring(eq + 1)));
                }
            }
        }
        return query;
    }

    static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decodeUrl(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        readAll(exchange.getRequestBody());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
