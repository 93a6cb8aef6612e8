// Stand-in for the LED controller box on the LAN: UDP search answers, TCP 6891 command link, 6892 program sessions, 6910 monitor stream.
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Unlike a real box, which keeps its settings, programs, users and play logs across restarts, this
 * one holds them in the JSON tree st and in files under a fresh temporary directory, so each
 * instance starts from the defaults below and all changes are lost once it is dropped.
 */
public class BoxStandIn implements Closeable {
    static final Gson G = new Gson();
    /**
     * Every server and search socket binds to this loopback address, so unlike a box on the LAN it
     * answers only clients on the same machine.
     */
    static final String IP = "127.0.0.1";
    interface Io { void run() throws Exception; }
    interface Cmd { JsonObject run(Link l, JsonObject m, JsonElement d) throws Exception; }

    public final int cmdPort, filePort, monitorPort, replyPort;
    public final int[] searchPorts;
    final JsonObject st = JsonParser.parseString("""
        {"brief":{"uuid":"box-0001","serial":"SN0001","name":"Lingxingyu-01","mac":"02:00:00:00:00:01","width":128,"height":64},
         "info":{"volume":50,"light":80,"version":"1.0.0"},"configured":false,"managerPass":"",
         "users":[{"userName":"admin","passWord":"888888","role":"admin"}],
         "programs":{"p-welcome":{"uuid":"p-welcome","name":"Welcome","w":128,"h":64,"isAd":0,"windows":[]}},
         "playBill":{"id":"pb-1","sync":0,"rows":[{"name":"Welcome","uuid":"p-welcome"}]},
         "ads":[],"logs":[],"tasks":[],"clockOffset":0,"windowSetting":[],"materials":{},"files":{},"cloudBound":0,
         "categories":[{"category":"program","categoryid":"1"},{"category":"ad","categoryid":"2"}],
         "cert":{"cert_serial":"SN0001","authstate":"0","remaindays":0,"remainhours":0},
         "wifiMode":{"mode":"Station","wifiName":"Office","wifiPassWord":""},
         "net":{"isWifiEnabled":true,"isLineEnabled":true,"isDHCP":true,"lineIp":"127.0.0.1","gateWay":"127.0.0.1","ipAddressMask":"255.0.0.0","dns":"127.0.0.1"},
         "aps":[{"SSID":"Office","security":2,"level":-48,"pass":"office-pass"},{"SSID":"Guest","security":0,"level":-71,"pass":""}],
         "wifi":"","tether":{"SSID":"LED-AP","password":"12345678","ipAddress":"127.0.0.1","enabled":false},
         "package":{"configPackage":"com.belrebex.ledadscreen","webVersion":"1.0.0","lanVersion":"1.0.0"}}
        """).getAsJsonObject();
    final Path dir;
    final Map<Integer, Cmd> cmds = new HashMap<>();
    final List<Closeable> open = new ArrayList<>();
    final List<Link> links = new ArrayList<>();
    final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor();
    volatile ServerSocket monitor;
    volatile boolean paused, screenOn = true;
    int playIndex;

    public BoxStandIn() throws IOException { this(6891, 6892, 6910, 6901, 6900, 6902); }

    public BoxStandIn(int cmdPort, int filePort, int monitorPort, int replyPort, int... searchPorts) throws IOException {
        this.cmdPort = cmdPort; this.filePort = filePort; this.monitorPort = monitorPort; this.replyPort = replyPort;
        this.searchPorts = searchPorts;
        dir = Files.createTempDirectory("box");
        for (String d : new String[]{"in", "materials", "export"}) Files.createDirectories(dir.resolve(d));
        table();
        for (int i = 0; i < 3; i++) play();
        ServerSocket c = server(cmdPort), f = server(filePort);
        daemon(() -> { while (true) { Socket s = c.accept(); daemon(() -> link(s)); } });
        daemon(() -> { while (true) { Socket s = f.accept(); daemon(() -> session(s)); } });
        for (int p : searchPorts) {
            DatagramSocket u = new DatagramSocket(new InetSocketAddress(IP, p));
            open.add(u);
            daemon(() -> search(u));
        }
        clock.scheduleAtFixedRate(this::tick, 5, 5, TimeUnit.SECONDS);
    }

    private void table() {
        on(1023, (l, m, d) -> msg(1023, null));
        on(1005, (l, m, d) -> {
            JsonObject u = user(str(m, "user"));
            boolean ok = u != null && str(u, "passWord").equals(str(m, "pass"));
            l.user = ok ? str(m, "user") : null;
            JsonObject r = text(1006, ok ? "login ok" : "wrong user name or password");
            r.addProperty("loginState", ok);
            return r;
        });
        // Setting the time here only stores an offset that 2001 replies add to the host clock; the
        // host clock itself and the timestamps written into play logs are left unchanged.
        on(2041, (l, m, d) -> { st.addProperty("clockOffset", d.getAsLong() - System.currentTimeMillis()); return null; });
        on(2000, (l, m, d) -> msg(2000, o("brief")));
        on(2001, (l, m, d) -> {
            JsonObject s = new JsonObject(), info = o("info").deepCopy();
            for (String k : new String[]{"serial", "name", "width", "height", "mac"}) info.add(k, o("brief").get(k));
            info.addProperty("screenOn", screenOn);
            info.addProperty("time", System.currentTimeMillis() + st.get("clockOffset").getAsLong());
            s.add("info", info);
            s.add("windowSetting", st.get("windowSetting"));
            return msg(2001, s);
        });
        on(2002, (l, m, d) -> setting("volume", d));
        on(2003, (l, m, d) -> setting("light", d));
        on(2004, (l, m, d) -> msg(2004, new JsonPrimitive(st.get("tasks").toString())));
        on(2005, (l, m, d) -> put("tasks", d));
        on(2006, (l, m, d) -> {
            int k = d.getAsInt(), isAd = k == 0 ? 1 : k == 1 ? 2 : 0;
            JsonArray r = new JsonArray();
            for (Map.Entry<String, JsonElement> e : o("programs").entrySet())
                if (num(e.getValue().getAsJsonObject(), "isAd") == isAd) r.add(e.getValue());
            return msg(k == 0 ? 2011 : k == 1 ? 2012 : 2006, r);
        });
        on(2007, (l, m, d) -> {
            JsonObject p = JsonParser.parseString(d.getAsString()).getAsJsonObject();
            o("programs").add(str(p, "uuid"), p);
            return null;
        });
        on(2008, (l, m, d) -> {
            String id = d.getAsString();
            o("programs").remove(id);
            drop(a("ads"), id);
            drop(o("playBill").getAsJsonArray("rows"), id);
            return null;
        });
        on(2009, (l, m, d) -> msg(2009, st.get("windowSetting")));
        on(2010, (l, m, d) -> put("windowSetting", JsonParser.parseString(d.getAsString())));
        on(2013, (l, m, d) -> msg(2013, a("ads")));
        on(2014, (l, m, d) -> msg(2014, st.get("cloudBound")));
        on(2015, (l, m, d) -> msg(2015, pick(a("categories"), "categoryid", "1")));
        on(2016, (l, m, d) -> msg(2016, pick(a("categories"), "categoryid", "2")));
        on(2017, (l, m, d) -> msg(2017, collect(logs("1", d))));
        on(2018, (l, m, d) -> msg(2018, collect(logs("2", d))));
        on(2019, (l, m, d) -> msg(2019, page(logs("", d), d)));
        on(2020, (l, m, d) -> {
            float sum = 0;
            for (JsonElement x : logs("2", null)) sum += x.getAsJsonObject().get("price").getAsFloat();
            return msg(2020, sum);
        });
        on(2021, (l, m, d) -> {
            Map<String, Float> days = new LinkedHashMap<>();
            for (JsonElement x : logs("2", d)) days.merge(str(x, "playTime").substring(0, 10), x.getAsJsonObject().get("price").getAsFloat(), Float::sum);
            JsonArray r = new JsonArray();
            days.forEach((k, v) -> { JsonObject t = new JsonObject(); t.addProperty("dateContext", k); t.addProperty("total", v); r.add(t); });
            return msg(2021, r);
        });
        on(2022, (l, m, d) -> {
            for (JsonElement ad : d.getAsJsonArray()) { drop(a("ads"), str(ad, "uuid")); a("ads").add(ad); }
            return null;
        });
        on(2023, (l, m, d) -> { st.add("playBill", d); return msg(2023, null); });
        on(2024, (l, m, d) -> {
            JsonObject r = d.getAsJsonObject().deepCopy();
            r.add("playBill", o("playBill"));
            return msg(2024, r);
        });
        on(2025, (l, m, d) -> { drop(a("ads"), d.getAsString()); return null; });
        on(2026, (l, m, d) -> msg(2026, logs("2", d).size()));
        on(2028, (l, m, d) -> msg(2028, logs("", d).size()));
        on(2027, (l, m, d) -> msg(2027, logs("2", d)));
        on(2029, (l, m, d) -> msg(2029, logs("", d)));
        on(2030, (l, m, d) -> msg(2030, user(l.user)));
        on(2031, (l, m, d) -> msg(2031, page(a("users"), d)));
        on(2032, (l, m, d) -> { if (user(str(d, "userName")) == null) a("users").add(d); return null; });
        on(2033, (l, m, d) -> {
            JsonObject u = user(str(d, "userName"));
            if (u != null) d.getAsJsonObject().entrySet().forEach(e -> u.add(e.getKey(), e.getValue()));
            return null;
        });
        on(2034, (l, m, d) -> { drop(a("users"), d.getAsString()); return null; });
        on(2037, (l, m, d) -> text(2037, "licence " + file(l, m, "licence") + " refused: this box is not authorised"));
        on(2038, (l, m, d) -> msg(2038, o("cert")));
        on(2040, (l, m, d) -> { o("tether").addProperty("password", str(m, "message")); return msg(2040, null); });
        // The received rom or apk file is only recorded by name under files; nothing is applied
        // and no reply is sent.
        on(2045, (l, m, d) -> { file(l, m, "rom"); return null; });
        on(2051, (l, m, d) -> { file(l, m, "apk"); return null; });
        on(2047, (l, m, d) -> text(2047, "boot logo set: " + file(l, m, "bootLogo")));
        on(2048, (l, m, d) -> text(2048, "boot animation set: " + file(l, m, "bootVideo")));
        on(2046, (l, m, d) -> msg(2046, d == null || str(d).isEmpty() ? a("ads") : pick(a("ads"), null, str(d))));
        on(2050, (l, m, d) -> {
            for (String k : new String[]{"width", "height"}) o("brief").add(k, d.getAsJsonObject().get(k));
            return null;
        });
        on(2053, (l, m, d) -> put("textBox", d));
        on(2055, (l, m, d) -> put("wifiMode", d));
        on(2056, (l, m, d) -> { JsonObject w = o("wifiMode").deepCopy(); w.addProperty("ip", IP); return msg(2056, w); });
        on(2057, (l, m, d) -> {
            JsonObject u = user(str(d, "userName")), r = new JsonObject();
            r.addProperty("userName", str(d, "userName"));
            if (u != null) r.add("passWord", u.get("passWord"));
            return msg(2057, r);
        });
        on(2058, (l, m, d) -> {
            JsonObject u = user(str(d, "userName"));
            if (u != null) u.addProperty("passWord", str(d, "passWord"));
            return msg(2058, u != null);
        });
        on(1007, (l, m, d) -> list(1008, "playCategoryList", a("categories")));
        on(1009, (l, m, d) -> list(1010, "playAdLogCollects", collect(logs(str(m, "category"), m))));
        on(1011, (l, m, d) -> list(1012, "playAdLogs", page(logs("", m), m)));
        on(1013, (l, m, d) -> {
            StringBuilder csv = new StringBuilder("program_uuid,program_name,category,playTime\n");
            for (JsonElement x : a("logs"))
                csv.append(String.join(",", str(x, "program_uuid"), str(x, "program_name"), str(x, "category"), str(x, "playTime"))).append('\n');
            String path = "export/report-" + System.currentTimeMillis() + ".csv";
            Files.writeString(dir.resolve(path), csv);
            JsonObject r = text(1013, "report exported");
            r.addProperty("success", true);
            r.addProperty("filePath", path);
            return r;
        });
        on(999, (l, m, d) -> {
            Path f = dir.resolve(str(m, "message")).normalize();
            if (!f.startsWith(dir) || !Files.isRegularFile(f)) return text(1000, "no such file");
            l.frame(0x21, f.getFileName().toString().getBytes(UTF_8), Files.readAllBytes(f));
            return null;
        });
        on(1016, (l, m, d) -> { startMonitor(); return null; });
        on(1017, (l, m, d) -> { ServerSocket s = monitor; monitor = null; if (s != null) s.close(); return null; });
        on(1018, (l, m, d) -> { paused = true; return null; });
        on(1019, (l, m, d) -> { paused = false; return null; });
        on(1020, (l, m, d) -> { screenOn = true; return null; });
        on(1021, (l, m, d) -> { screenOn = false; return null; });
        on(1025, (l, m, d) -> { o("brief").addProperty("name", str(m, "message")); return text(1024, str(m, "message")); });
    }

    private void on(int code, Cmd c) { cmds.put(code, c); }

    /** One command link (6891): frames of [type][~type][int64 length] + body, as popupwindow/tcp/SocketConnectClient reads and writes them. */
    final class Link {
        final OutputStream out;
        String user, file;

        Link(OutputStream out) { this.out = out; }

        synchronized void frame(int type, byte[] name, byte[] body) throws IOException {
            ByteBuffer b = ByteBuffer.allocate(10 + (name == null ? 0 : 4 + name.length) + body.length);
            b.put((byte) type).put((byte) ~type).putLong(body.length);
            if (name != null) b.putInt(name.length).put(name);
            out.write(b.put(body).array());
            out.flush();
        }

        void send(JsonObject m) throws IOException { frame(0x10, null, m.toString().getBytes(UTF_8)); }
    }

    private void link(Socket s) throws Exception {
        Link l = new Link(s.getOutputStream());
        synchronized (links) { links.add(l); }
        try (s; DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()))) {
            for (int type; (type = in.read()) >= 0; ) {
                in.readByte();
                byte[] body = new byte[(int) in.readLong()], name = null;
                if (type != 0x10) in.readFully(name = new byte[in.readInt()]);
                in.readFully(body);
                if (type == 0x21) Files.write(dir.resolve("in").resolve(l.file = Path.of(new String(name, UTF_8)).getFileName().toString()), body);
                else if (type == 0x31) Files.write(dir.resolve("materials").resolve(new String(name, UTF_8)), body);
                else handle(l, new String(body, UTF_8));
            }
        } finally {
            synchronized (links) { links.remove(l); }
        }
    }

    private void handle(Link l, String json) throws IOException {
        JsonObject r;
        try {
            JsonObject m = JsonParser.parseString(json).getAsJsonObject();
            int code = m.get("code").getAsInt();
            Cmd c = cmds.get(code);
            if (c == null || l.user == null && code != 1023 && code != 1005 && code != 2041) return;
            synchronized (st) { r = c.run(l, m, m.get("data")); }
        } catch (Exception e) {
            System.err.println("box: refused " + json + ": " + e);
            return;
        }
        if (r != null) l.send(r);
    }

    /** 6892: material upload (starts 0x41 0xBE, TCPSendProgramClient) or program read-back (int32 uuid length, TCPGetProgramClient). */
    private void session(Socket s) throws Exception {
        try (s; DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()))) {
            OutputStream out = s.getOutputStream();
            int a = in.read(), b = in.read();
            if (a == 0x41) {
                while (a == 0x41) {
                    long size = in.readLong();
                    String name = utf(in, in.readInt()), md5 = utf(in, in.readInt()).toLowerCase();
                    Path f = dir.resolve("materials").resolve(md5), part = dir.resolve("materials").resolve(md5 + ".part");
                    boolean ok = Files.exists(f);
                    if (ok) out.write(new byte[]{2, 0, 0, 0, 0, 0, 0, 0, 0, 0});
                    else {
                        long off = Files.exists(part) ? Files.size(part) : 0;
                        out.write(ByteBuffer.allocate(10).put((byte) 1).put((byte) 0).putLong(off).array());
                        try (OutputStream o = Files.newOutputStream(part, StandardOpenOption.CREATE, StandardOpenOption.APPEND)) {
                            byte[] buf = new byte[8192];
                            for (long left = size - off; left > 0; ) {
                                int n = in.read(buf, 0, (int) Math.min(buf.length, left));
                                if (n < 0) throw new EOFException();
                                o.write(buf, 0, n);
                                left -= n;
                            }
                        }
                        ok = md5(Files.readAllBytes(part)).equals(md5);
                        if (ok) Files.move(part, f); else Files.delete(part);
                        out.write(ok ? 1 : 2);
                    }
                    if (ok) synchronized (st) { o("materials").addProperty(name, md5); }
                    a = in.read();
                    in.read();
                }
                return;
            }
            String uuid = utf(in, a << 24 | b << 16 | in.readUnsignedShort());
            JsonElement p;
            synchronized (st) { p = o("programs").get(uuid); }
            byte[] pj = (p == null ? "{}" : p.toString()).getBytes(UTF_8);
            out.write(ByteBuffer.allocate(4 + pj.length).putInt(pj.length).put(pj).array());
            while (true) {
                int n;
                try { n = in.readInt(); } catch (EOFException e) { return; }
                String key = utf(in, n), md5;
                synchronized (st) { md5 = o("materials").has(key) ? str(o("materials"), key) : ""; }
                Path f = dir.resolve("materials").resolve(md5);
                if (md5.isEmpty() || !Files.exists(f)) { out.write(new byte[4]); continue; }
                byte[] name = md5.getBytes(UTF_8), reply = new byte[10];
                out.write(ByteBuffer.allocate(12 + name.length).putInt(name.length).put(name).putLong(Files.size(f)).array());
                in.readFully(reply);
                if (reply[0] != 1) continue;
                try (RandomAccessFile r = new RandomAccessFile(f.toFile(), "r")) {
                    r.seek(ByteBuffer.wrap(reply, 2, 8).getLong());
                    byte[] buf = new byte[8192];
                    for (int k; (k = r.read(buf)) > 0; ) out.write(buf, 0, k);
                }
                in.read();
            }
        }
    }

    /** UDP search: any datagram on a search port gets {"name","serial","room"} back at sender:replyPort and at the sender's own port. */
    private void search(DatagramSocket u) throws IOException {
        byte[] buf = new byte[1024];
        while (!u.isClosed()) {
            DatagramPacket dp = new DatagramPacket(buf, buf.length);
            u.receive(dp);
            JsonObject r = new JsonObject();
            synchronized (st) {
                r.add("name", o("brief").get("name"));
                r.add("serial", o("brief").get("serial"));
                r.add("room", o("brief").get("serial"));
            }
            byte[] b = r.toString().getBytes(UTF_8);
            u.send(new DatagramPacket(b, b.length, dp.getAddress(), replyPort));
            if (dp.getPort() != replyPort) u.send(new DatagramPacket(b, b.length, dp.getAddress(), dp.getPort()));
        }
    }

    /** 6910 (after 1016): 14-byte hello (int32 width, int32 height, 6 zero bytes), then int32-length-prefixed video packets, as display/DisplayControl reads them. */
    private synchronized void startMonitor() throws IOException {
        if (monitor != null) return;
        ServerSocket m = monitor = server(monitorPort);
        daemon(() -> { while (true) { Socket c = m.accept(); daemon(() -> stream(m, c)); } });
    }

    private void stream(ServerSocket m, Socket c) throws Exception {
        try (c) {
            int w, h;
            synchronized (st) { w = num(o("brief"), "width"); h = num(o("brief"), "height"); }
            OutputStream out = c.getOutputStream();
            out.write(ByteBuffer.allocate(14).putInt(w).putInt(h).array());
            // The picture comes from H264 built from the box size, with frames made from the frame
            // index and the screen flag rather than captured from a real display; while paused, no
            // packets are sent but the connection stays open.
            H264 enc = new H264(w, h);
            packet(out, 2, 0, enc.config());
            for (int i = 0; monitor == m; i++) {
                if (!paused) packet(out, 1, i * 500_000L, enc.frame(i, screenOn));
                Thread.sleep(500);
            }
        }
    }

    /** Video packet: type byte (0 video), flag byte (MediaCodec flag: 1 key frame, 2 codec config), int64 pts in µs, H.264 Annex-B data. */
    private static void packet(OutputStream out, int flag, long pts, byte[] data) throws IOException {
        out.write(ByteBuffer.allocate(14 + data.length).putInt(10 + data.length).put((byte) 0).put((byte) flag).putLong(pts).put(data).array());
        out.flush();
    }

    /** Every 5 s: heartbeat 2052 on each logged-in link, and the box plays the next item of its lists. */
    private void tick() {
        try { play(); } catch (RuntimeException e) { System.err.println("box: play: " + e); }
        List<Link> ls;
        synchronized (links) { ls = new ArrayList<>(links); }
        for (Link l : ls) try { if (l.user != null) l.send(msg(2052, null)); } catch (IOException ignored) { }
    }

    /** Plays the next playlist row or ad in turn and logs the play. */
    void play() {
        // Playing is only simulated: on each 5 s tick, and three times at start-up, it appends one
        // log entry for the next row or ad and shows nothing, so the logs grow without bound.
        synchronized (st) {
            JsonArray rows = o("playBill").getAsJsonArray("rows"), ads = a("ads");
            int n = (rows == null ? 0 : rows.size()) + ads.size();
            if (n == 0) return;
            int i = playIndex++ % n;
            boolean ad = i >= n - ads.size();
            JsonObject item = (ad ? ads.get(i - n + ads.size()) : rows.get(i)).getAsJsonObject(), log = new JsonObject();
            JsonElement p = o("programs").get(str(item, "uuid"));
            long now = System.currentTimeMillis();
            log.addProperty("program_uuid", str(item, "uuid"));
            log.addProperty("program_name", item.has("name") ? str(item, "name") : p == null ? "" : str(p, "name"));
            log.addProperty("category", ad ? "2" : "1");
            log.addProperty("type", p != null && num(p.getAsJsonObject(), "isAd") == 2 ? 2 : 1);
            log.addProperty("ts", now);
            log.addProperty("playTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
            log.addProperty("price", ad && item.has("price") ? item.get("price").getAsFloat() : 0f);
            a("logs").add(log);
        }
    }

    /** Logs of a category ("" = any) matching the filter: a uuid string, or an object with any of program_uuid/uuid, type, beginTime, endTime. */
    JsonArray logs(String cat, JsonElement f) {
        JsonObject q = f != null && f.isJsonObject() ? f.getAsJsonObject() : new JsonObject();
        String id = f != null && f.isJsonPrimitive() ? f.getAsString() : q.has("program_uuid") ? str(q, "program_uuid") : str(q, "uuid");
        int type = num(q, "type");
        long begin = q.has("beginTime") ? q.get("beginTime").getAsLong() : 0, end = q.has("endTime") ? q.get("endTime").getAsLong() : 0;
        JsonArray r = new JsonArray();
        for (JsonElement x : a("logs")) {
            JsonObject g = x.getAsJsonObject();
            long ts = g.get("ts").getAsLong();
            if ((id.isEmpty() || id.equals(str(g, "program_uuid"))) && (cat.isEmpty() || cat.equals("0") || cat.equals(str(g, "category")))
                    && (type == 0 || type == num(g, "type")) && ts >= begin && (end == 0 || ts <= end)) r.add(g);
        }
        return r;
    }

    static JsonArray collect(JsonArray logs) {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement x : logs) {
            JsonObject c = m.computeIfAbsent(str(x, "program_uuid"), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("program_uuid", k);
                n.addProperty("program_name", str(x, "program_name"));
                n.addProperty("count", 0);
                return n;
            });
            c.addProperty("count", num(c, "count") + 1);
        }
        JsonArray r = new JsonArray();
        m.values().forEach(r::add);
        return r;
    }

    static JsonArray page(JsonArray all, JsonElement f) {
        if (f == null || !f.isJsonObject() || !f.getAsJsonObject().has("limit")) return all;
        int off = num(f.getAsJsonObject(), "offset"), lim = num(f.getAsJsonObject(), "limit");
        JsonArray r = new JsonArray();
        for (int i = off; i < Math.min(all.size(), off + lim); i++) r.add(all.get(i));
        return r;
    }

    /** Elements whose field (any field when null) equals the value. */
    static JsonArray pick(JsonArray all, String field, String value) {
        JsonArray r = new JsonArray();
        for (JsonElement x : all) if (has(x, field, value)) r.add(x);
        return r;
    }

    static void drop(JsonArray all, String value) {
        for (int i = all.size() - 1; i >= 0; i--) if (has(all.get(i), null, value)) all.remove(i);
    }

    static boolean has(JsonElement x, String field, String value) {
        for (Map.Entry<String, JsonElement> e : x.getAsJsonObject().entrySet())
            if ((field == null || field.equals(e.getKey())) && e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals(value)) return true;
        return false;
    }

    JsonObject user(String name) {
        JsonArray p = pick(a("users"), "userName", name);
        return p.isEmpty() ? null : p.get(0).getAsJsonObject();
    }

    private JsonObject setting(String key, JsonElement d) {
        if (d != null && d.isJsonObject()) d.getAsJsonObject().entrySet().forEach(e -> o("info").add(e.getKey(), e.getValue()));
        else if (d != null) o("info").add(key, d);
        return null;
    }

    /** Names the file just received on this link (0x21 frame) as the box's <kind> file. */
    private String file(Link l, JsonObject m, String kind) {
        String name = str(m, "message");
        if (name.isEmpty() || !Files.exists(dir.resolve("in").resolve(Path.of(name).getFileName()))) name = l.file == null ? "" : l.file;
        o("files").addProperty(kind, name);
        return name;
    }

    private JsonObject put(String key, JsonElement v) { st.add(key, v); return null; }
    JsonObject o(String k) { return st.getAsJsonObject(k); }
    JsonArray a(String k) { return st.getAsJsonArray(k); }

    static JsonObject msg(int code, Object data) {
        JsonObject m = new JsonObject();
        m.addProperty("code", code);
        if (data != null) m.add("data", data instanceof JsonElement e ? e : G.toJsonTree(data));
        return m;
    }

    static JsonObject text(int code, String message) { JsonObject m = msg(code, null); m.addProperty("message", message); return m; }

    private static JsonObject list(int code, String key, JsonArray items) { JsonObject m = msg(code, null); m.add(key, items); return m; }

    static String str(JsonElement e) { return e == null || e.isJsonNull() ? "" : e.getAsString(); }

    static String str(JsonElement o, String k) { return o != null && o.isJsonObject() ? str(o.getAsJsonObject().get(k)) : ""; }

    static int num(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0; }

    static String md5(byte[] b) throws Exception { return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(b)); }

    private static String utf(DataInputStream in, int n) throws IOException { byte[] b = new byte[n]; in.readFully(b); return new String(b, UTF_8); }

    ServerSocket server(int port) throws IOException {
        ServerSocket s = new ServerSocket(port, 50, InetAddress.getByName(IP));
        open.add(s);
        return s;
    }

    static void daemon(Io r) {
        Thread t = new Thread(() -> { try { r.run(); } catch (Exception ignored) { } });
        t.setDaemon(true);
        t.start();
    }

    @Override
    public void close() throws IOException {
        clock.shutdownNow();
        monitor = null;
        for (Closeable c : open) c.close();
    }
}
