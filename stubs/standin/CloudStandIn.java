// Stand-in for the vendor cloud: account, version, weather and city lookup, materials, monitor, storage tokens, binding, cover upload, and the object store.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static standin.BoxStandIn.IP;
import static standin.BoxStandIn.md5;
import static standin.BoxStandIn.str;

public class CloudStandIn implements Closeable {
    interface Api { JsonObject run(Map<String, String> f, HttpExchange x) throws Exception; }

    public final int port;
    final HttpServer http;
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    final Map<String, Api> apis = new LinkedHashMap<>();
    final JsonObject st = JsonParser.parseString("""
        {"versions":{"2":{"code":361,"version":"1.0.3.61","key":"app/screlf-1.0.3.61.apk","force":0},
                     "1":{"code":120,"version":"1.2.0","key":"app/box-1.2.0.apk","force":0}},
         "tokens":{"seed-token":"13800000000"},
         "materials":[],"devices":{},"thumbs":{},"binds":{},"sts":{},"seq":0,
         "cities":[
          {"id":"101010100","name":"北京","adm1":"北京市","adm2":"北京","country":"中国","lat":"39.90","lon":"116.40",
           "now":{"text":"晴","icon":"100","temp":"21","windDir":"北风","windScale":"3","feelsLike":"20","humidity":"40"},
           "daily":{"tempMin":"12","tempMax":"24","uvIndex":"5"}},
          {"id":"101020100","name":"上海","adm1":"上海市","adm2":"上海","country":"中国","lat":"31.23","lon":"121.47",
           "now":{"text":"多云","icon":"101","temp":"23","windDir":"东风","windScale":"2","feelsLike":"24","humidity":"65"},
           "daily":{"tempMin":"18","tempMax":"26","uvIndex":"4"}},
          {"id":"101280601","name":"深圳","adm1":"广东省","adm2":"深圳","country":"中国","lat":"22.54","lon":"114.06",
           "now":{"text":"小雨","icon":"305","temp":"27","windDir":"南风","windScale":"2","feelsLike":"30","humidity":"85"},
           "daily":{"tempMin":"24","tempMax":"30","uvIndex":"3"}}]}
        """).getAsJsonObject();

    public CloudStandIn() throws Exception { this(8090); }

    public CloudStandIn(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(IP, port), 0);
        this.port = http.getAddress().getPort();
        put("app/screlf-1.0.3.61.apk", "stand-in app package 1.0.3.61".getBytes(UTF_8));
        put("app/box-1.2.0.apk", "stand-in box package 1.2.0".getBytes(UTF_8));
        byte[] text = "Welcome to the LED screen".getBytes(UTF_8);
        String m = md5(text);
        put("media-bucket/" + m + ".txt", text);
        material(2, 0, 0, m, "welcome", "txt", text.length, 0);
        routes();
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r); t.setDaemon(true); return t; }));
        http.start();
    }

    private void routes() {
        apis.put("/shop/app/v", (f, x) -> {
            JsonObject v = o("versions").getAsJsonObject(f.getOrDefault("appid", ""));
            if (v == null) return resp(1, "unknown app");
            boolean newer = v.get("code").getAsInt() > Integer.parseInt(f.getOrDefault("v", "0"));
            JsonObject r = resp(0, "ok");
            r.add("version", v.get("version"));
            r.addProperty("link", newer ? base(x) + "/" + str(v, "key") : "");
            r.add("force", v.get("force"));
            return r;
        });
        apis.put("/shop/weather/now2", (f, x) -> {
            JsonObject c = null;
            for (JsonElement e : st.getAsJsonArray("cities")) if (str(e, "id").equals(f.get("code"))) c = e.getAsJsonObject();
            if (c == null) return resp(1, "unknown city");
            JsonObject r = resp(0, "ok"), day = c.getAsJsonObject("daily").deepCopy();
            day.addProperty("fxDate", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            JsonArray rows = new JsonArray();
            rows.add(day);
            r.add("now", c.get("now"));
            r.add("rows", rows);
            return r;
        });
        apis.put("/city/lookup", (f, x) -> {
            String q = f.getOrDefault("location", "");
            int n = Integer.parseInt(f.getOrDefault("number", "10"));
            JsonArray hits = new JsonArray();
            for (JsonElement e : st.getAsJsonArray("cities"))
                if (hits.size() < n && !q.isEmpty() && (str(e, "id").equals(q) || str(e, "name").contains(q) || q.contains(str(e, "name")))) {
                    JsonObject c = e.getAsJsonObject().deepCopy();
                    c.remove("now");
                    c.remove("daily");
                    hits.add(c);
                }
            JsonObject r = new JsonObject();
            r.addProperty("code", hits.isEmpty() ? "404" : "200");
            r.add("location", hits);
            return r;
        });
        apis.put("/sdk/authorize", (f, x) -> { // the weather SDK's licence server: every request is recorded and refused
            if (!st.has("authorize")) st.add("authorize", new JsonArray());
            JsonObject a = new JsonObject(), r = new JsonObject();
            f.forEach(a::addProperty);
            a.addProperty("status", "refused");
            st.getAsJsonArray("authorize").add(a);
            r.addProperty("status", "refused");
            return r;
        });
        apis.put("/auth/android/qq", (f, x) -> session("qq:" + f.get("unionid"), f.get("nickname")));
        apis.put("/auth/android/wx", (f, x) -> f.getOrDefault("code", "").isEmpty() ? resp(1, "no authorisation code") : session("wx:" + f.get("code"), ""));
        apis.put("/seller/oss/sts", auth((f, x) -> sts()));
        apis.put("/oss/sts", (f, x) -> sts());
        apis.put("/seller/asset/upload", auth((f, x) -> material(num(f, "type"), num(f, "orgid"), num(f, "sellerid"), f.get("md5"), f.get("name"), f.get("suffix"), num(f, "size"), num(f, "hour"))));
        apis.put("/api/asset/create", auth((f, x) -> {
            String name = f.getOrDefault("filename", ""), suffix = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
            return material(num(f, "type"), 0, 0, f.get("md5"), name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name, suffix, num(f, "filesize"), 0);
        }));
        apis.put("/seller/asset/list", auth((f, x) -> {
            int type = num(f, "type"), org = num(f, "orgid"), off = num(f, "offset"), lim = f.containsKey("limit") ? num(f, "limit") : 40;
            JsonArray all = new JsonArray(), rows = new JsonArray();
            for (JsonElement e : st.getAsJsonArray("materials")) {
                int t = e.getAsJsonObject().get("type").getAsInt();
                if ((type == 101 ? t <= 1 : t == type) && e.getAsJsonObject().get("orgid").getAsInt() == org) all.add(e);
            }
            for (int i = off; i < Math.min(all.size(), off + lim); i++) rows.add(all.get(i));
            JsonObject r = resp(0, "ok");
            r.addProperty("total", all.size());
            r.add("rows", rows);
            return r;
        }));
        apis.put("/seller/device/cmd", auth((f, x) -> {
            JsonObject d = device(f.get("deviceid"));
            switch (f.getOrDefault("type", "")) {
                case "105" -> d.addProperty("paused", true);
                case "106" -> d.addProperty("paused", false);
                case "103" -> d.addProperty("screenOn", "1".equals(f.get("value")));
                case "207" -> d.remove("rtmp");
                default -> { return resp(1, "unknown command " + f.get("type")); }
            }
            return resp(0, "ok");
        }));
        apis.put("/seller/rtmp/alloc", auth((f, x) -> {
            JsonObject d = device(f.get("deviceid")), row = new JsonObject();
            st.addProperty("seq", st.get("seq").getAsInt() + 1);
            row.add("id", st.get("seq"));
            row.addProperty("url", base(x) + "/live/" + f.get("deviceid"));
            row.addProperty("screen", 1);
            d.add("rtmp", row);
            d.addProperty("rtmpUntil", System.currentTimeMillis() + 120_000);
            JsonObject r = resp(0, "ok");
            r.add("row", row);
            return r;
        }));
        apis.put("/seller/rtmp/used", auth((f, x) -> {
            JsonObject d = device(f.get("deviceid"));
            if (!d.has("rtmp") || !str(d.getAsJsonObject("rtmp"), "id").equals(f.get("rtmpid"))) return resp(1, "stream not allocated");
            d.addProperty("rtmpUntil", System.currentTimeMillis() + 120_000);
            return resp(0, "ok");
        }));
        apis.put("/seller/frp/tick", auth((f, x) -> { device(f.get("deviceid")).addProperty("frpUntil", System.currentTimeMillis() + 120_000); return resp(0, "ok"); }));
        apis.put("/seller/frp/free", auth((f, x) -> { device(f.get("deviceid")).remove("frpUntil"); return resp(0, "ok"); }));
        apis.put("/seller/program/thumb", auth((f, x) -> { o("thumbs").addProperty(f.getOrDefault("uuid", ""), f.get("thumb")); return resp(0, "ok"); }));
        apis.put("/pro/thumb/up", (f, x) -> {
            byte[] body = (byte[]) x.getAttribute("body");
            String ct = x.getRequestHeaders().getFirst("Content-Type"), s = new String(body, ISO_8859_1);
            int h = ct == null ? -1 : s.indexOf("filename=\"");
            if (h < 0) return resp(1, "no file");
            String name = s.substring(h + 10, s.indexOf('"', h + 10)), key = "thumb/" + UUID.randomUUID() + "-" + name;
            int start = s.indexOf("\r\n\r\n", h) + 4, end = s.indexOf("\r\n--" + ct.substring(ct.indexOf("boundary=") + 9), start);
            put(key, Arrays.copyOfRange(body, start, end));
            JsonObject r = resp(0, "ok");
            r.addProperty("file", "/" + key);
            return r;
        });
        apis.put("/bind", (f, x) -> {
            String id = f.getOrDefault("id", "");
            if (id.isEmpty()) return resp(1, "invalid binding");
            if (!o("binds").has(id)) o("binds").add(id, new JsonObject()); // the portal that showed the code is not here: its ids come as they are
            JsonObject b = o("binds").getAsJsonObject(id);
            String s = f.getOrDefault("s", "");
            b.addProperty("status", s);
            if (s.equals("2")) b.add("user", JsonParser.parseString(new String(Base64.getDecoder().decode(f.get("i")), UTF_8)));
            return resp(0, s.equals("1") ? "shown" : s.equals("2") ? "bound" : "cancelled");
        });
    }

    private void serve(HttpExchange x) throws IOException {
        try (x) {
            String path = x.getRequestURI().getPath();
            byte[] body = x.getRequestBody().readAllBytes();
            x.setAttribute("body", body);
            for (Map.Entry<String, Api> e : apis.entrySet())
                if (path.endsWith(e.getKey())) {
                    JsonObject r;
                    synchronized (st) { r = e.getValue().run(form(x, body), x); }
                    reply(x, 200, "application/json;charset=utf-8", r.toString().getBytes(UTF_8));
                    return;
                }
            store(x, path, body);
        } catch (Exception e) {
            System.err.println("cloud: " + x.getRequestURI() + " failed: " + e);
            reply(x, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        }
    }

    /** Object store: path style /bucket/key (virtual-host style bucket.host/key too); writes need storage credentials from sts(). */
    private void store(HttpExchange x, String path, byte[] body) throws Exception {
        String host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", ""), key = path.substring(1);
        if (host.contains(".") && !Character.isDigit(host.charAt(0))) key = host.substring(0, host.indexOf('.')) + "/" + key;
        String method = x.getRequestMethod();
        if (method.equals("GET") || method.equals("HEAD")) {
            byte[] b = objects.get(key);
            if (b == null && !key.contains("/")) b = objects.get("media-bucket/" + key); // the media bucket's public host, folded onto this one by the address setting
            if (b == null) { error(x, 404, "NoSuchKey", "no object " + key); return; }
            x.getResponseHeaders().set("ETag", '"' + md5(b).toUpperCase() + '"');
            reply(x, 200, String.valueOf(URLConnection.guessContentTypeFromName(key)), method.equals("HEAD") ? null : b);
            return;
        }
        // Unlike the real OSS service, which also checks the request signature made with the
        // AccessKeySecret, this stub only takes the access key id out of the Authorization header
        // and matches it and the security token against what sts() issued; the secret is never
        // checked.
        String auth = String.valueOf(x.getRequestHeaders().getFirst("Authorization")), id = auth.replaceFirst("^(OSS4?-?\\S* )?(Credential=)?([^:/,\\s]+).*$", "$3");
        JsonObject cred;
        synchronized (st) { cred = o("sts").getAsJsonObject(id); }
        if (cred == null || cred.get("until").getAsLong() < System.currentTimeMillis() || !str(cred, "token").equals(x.getRequestHeaders().getFirst("x-oss-security-token"))) {
            error(x, 403, "InvalidAccessKeyId", "unknown or expired storage credentials");
            return;
        }
        if (method.equals("DELETE")) { objects.remove(key); reply(x, 204, null, null); return; }
        String q = String.valueOf(x.getRequestURI().getQuery());
        // Any query containing "append" appends here, and the position parameter is ignored,
        // unlike OSS AppendObject, which refuses a position that differs from the object's current
        // length.
        if (q.contains("append")) {
            byte[] old = objects.getOrDefault(key, new byte[0]), b = Arrays.copyOf(old, old.length + body.length);
            System.arraycopy(body, 0, b, old.length, body.length);
            body = b;
            x.getResponseHeaders().set("x-oss-next-append-position", String.valueOf(body.length));
        }
        put(key, body);
        x.getResponseHeaders().set("ETag", '"' + md5(body).toUpperCase() + '"');
        x.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        reply(x, 200, null, null);
    }

    private JsonObject sts() {
        String id = "STS." + UUID.randomUUID().toString().replace("-", "");
        long until = System.currentTimeMillis() + 3_600_000;
        JsonObject c = new JsonObject(), r = resp(0, "ok");
        c.addProperty("secret", UUID.randomUUID().toString());
        c.addProperty("token", Base64.getEncoder().encodeToString(UUID.randomUUID().toString().getBytes(UTF_8)));
        c.addProperty("until", until);
        o("sts").add(id, c);
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        r.addProperty("AccessKeyId", id);
        r.add("AccessKeySecret", c.get("secret"));
        r.add("SecurityToken", c.get("token"));
        r.addProperty("Expiration", iso.format(new Date(until)));
        return r;
    }

    private JsonObject session(String account, String nickname) {
        String token = UUID.randomUUID().toString();
        o("tokens").addProperty(token, account);
        JsonObject r = resp(0, "ok"), row = new JsonObject();
        row.addProperty("token", token);
        row.addProperty("codeStr", "?token=" + token);
        row.addProperty("nickname", nickname);
        r.add("row", row);
        return r;
    }

    private JsonObject material(int type, int org, int seller, String md5, String name, String suffix, int size, int hour) {
        JsonArray all = st.getAsJsonArray("materials");
        for (JsonElement e : all)
            if (str(e, "md5").equals(md5) && e.getAsJsonObject().get("orgid").getAsInt() == org) return resp(0, "already registered");
        JsonObject m = new JsonObject();
        m.addProperty("id", all.size() + 1);
        m.addProperty("type", type);
        m.addProperty("orgid", org);
        m.addProperty("sellerid", seller);
        m.addProperty("md5", md5);
        m.addProperty("name", name);
        m.addProperty("suffix", suffix);
        m.addProperty("size", size);
        m.addProperty("hour", hour);
        m.addProperty("duration", hour);
        all.add(m);
        return resp(0, "ok");
    }

    private Api auth(Api a) {
        return (f, x) -> o("tokens").has(String.valueOf(x.getRequestHeaders().getFirst("Authorization"))) ? a.run(f, x) : resp(401, "not signed in");
    }

    private JsonObject device(String id) {
        if (!o("devices").has(id)) o("devices").add(id, new JsonObject());
        return o("devices").getAsJsonObject(id);
    }

    private void put(String key, byte[] b) { objects.put(key, b); }

    private JsonObject o(String k) { return st.getAsJsonObject(k); }

    private static JsonObject resp(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private static int num(Map<String, String> f, String k) { return Integer.parseInt(f.getOrDefault(k, "0")); }

    private static String base(HttpExchange x) { return "http://" + x.getRequestHeaders().getFirst("Host"); }

    private static Map<String, String> form(HttpExchange x, byte[] body) {
        Map<String, String> f = new HashMap<>();
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        String all = x.getRequestURI().getRawQuery() + (ct.startsWith("application/x-www-form-urlencoded") ? "&" + new String(body, UTF_8) : "");
        for (String kv : all.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) f.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return f;
    }

    private static void error(HttpExchange x, int status, String code, String message) throws IOException {
        reply(x, status, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + UUID.randomUUID() + "</RequestId></Error>").getBytes(UTF_8));
    }

    private static void reply(HttpExchange x, int status, String type, byte[] body) throws IOException {
        if (type != null) x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) try (OutputStream o = x.getResponseBody()) { o.write(body); }
    }

    @Override
    public void close() { http.stop(0); }
}
