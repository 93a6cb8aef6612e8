// Stand-in for the LED controller box over Bluetooth (RFCOMM JSON codes), answering from BoxStandIn's state.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static java.nio.charset.StandardCharsets.UTF_8;
import static standin.BoxStandIn.IP;
import static standin.BoxStandIn.msg;
import static standin.BoxStandIn.num;
import static standin.BoxStandIn.str;
import static standin.BoxStandIn.text;

/**
 * Unlike a real controller box, no radio or network is used here. Each coded JSON object from the
 * app is answered from BoxStandIn's shared state, held under a lock on that state. Joining Wi-Fi
 * only checks the SSID and password against the stored access point list. After fixed delays of
 * 300 and 2100 ms, it records the SSID as connected and marks that access point saved.
 */
public class BtBox {
    interface Cmd { JsonObject run(Out out, JsonObject m, JsonElement d) throws Exception; }

    /** All writes go out on one thread that lives as long as the link (a piped stream breaks when its writer thread ends). */
    static final class Out {
        final ScheduledExecutorService writer = Executors.newSingleThreadScheduledExecutor();
        final OutputStream s;

        Out(OutputStream s) { this.s = s; }

        void later(long ms, BoxStandIn.Io task) {
            writer.schedule(() -> { try { task.run(); } catch (Exception e) { System.err.println("bt box: " + e); } }, ms, TimeUnit.MILLISECONDS);
        }

        void send(JsonObject m, long ms) { later(ms, () -> { s.write(m.toString().getBytes(UTF_8)); s.flush(); }); }
    }

    private final BoxStandIn box;
    private final JsonObject st;
    private final Map<Integer, Cmd> cmds = new HashMap<>();

    public BtBox(BoxStandIn box) {
        this.box = box;
        st = box.st;
        cmds.put(2043, (out, m, d) -> {
            JsonObject c = new JsonObject();
            c.addProperty("passFlag", !st.get("configured").getAsBoolean());
            c.add("name", box.o("brief").get("name"));
            c.add("serial", box.o("brief").get("serial"));
            c.add("scanWifiInfoList", scan());
            return msg(2043, c);
        });
        cmds.put(2052, (out, m, d) -> {
            JsonObject n = new JsonObject();
            n.addProperty("network", !str(st, "wifi").isEmpty() || box.o("net").get("isLineEnabled").getAsBoolean());
            return msg(2052, n);
        });
        cmds.put(2042, (out, m, d) -> {
            JsonObject cs = d.getAsJsonObject().deepCopy(), admin = box.user("admin");
            boolean ok = !st.get("configured").getAsBoolean() || str(admin, "passWord").equals(str(cs, "adPass"));
            if (ok) {
                admin.add("passWord", cs.get("adPass"));
                st.addProperty("configured", true);
                if (!str(cs, "name").isEmpty()) box.o("brief").add("name", cs.get("name"));
            }
            boolean join = ok && !str(cs, "wifiName").isEmpty();
            cs.addProperty("flagPass", ok);
            cs.add("serial", box.o("brief").get("serial"));
            cs.addProperty("connectWifi", join);
            cs.addProperty("wifiIp", ok && !join ? IP : "");
            JsonObject r = msg(2042, cs.deepCopy());
            if (join) {
                cs.addProperty("connectWifi", false);
                cs.addProperty("wifiIp", IP);
                out.send(r, 0);
                joinWifi(out, str(cs, "wifiName"), str(cs, "wifiPass"), msg(2042, cs));
                return null;
            }
            return r;
        });
        cmds.put(1001, (out, m, d) -> {
            JsonObject r = msg(1001, null), net = box.o("net");
            net.entrySet().forEach(e -> r.add(e.getKey(), e.getValue()));
            r.add("wifiInfoList", scan());
            r.add("tetheringInfo", box.o("tether"));
            return r;
        });
        cmds.put(1002, (out, m, d) -> { joinWifi(out, str(m, "SSID"), str(m, "pass"), null); return null; });
        cmds.put(1003, (out, m, d) -> { box.o("net").addProperty("isWifiEnabled", true); return null; });
        cmds.put(1004, (out, m, d) -> { box.o("net").addProperty("isWifiEnabled", false); st.addProperty("wifi", ""); return null; });
        cmds.put(1024, (out, m, d) -> text(1024, str(box.o("brief"), "name")));
        cmds.put(1025, (out, m, d) -> { box.o("brief").addProperty("name", str(m, "message")); return null; });
        cmds.put(1015, (out, m, d) -> {
            String pass = str(st, "managerPass");
            return text(1015, pass.isEmpty() ? "2" : pass.equals(str(m, "message")) ? "1" : "0");
        });
        cmds.put(1014, (out, m, d) -> { st.addProperty("managerPass", str(m, "message")); return text(1014, "1"); });
        cmds.put(2035, (out, m, d) -> {
            JsonObject net = box.o("net"), e = d.getAsJsonObject();
            net.add("isDHCP", e.get("isDHCP"));
            if (!e.get("isDHCP").getAsBoolean())
                for (String k : new String[]{"lineIp", "gateWay", "ipAddressMask", "dns"}) net.add(k, e.get(k));
            return null;
        });
        cmds.put(2039, (out, m, d) -> {
            JsonObject t = box.o("tether"), c = d.getAsJsonObject();
            t.add("enabled", c.get("enabled"));
            if (c.get("enabled").getAsBoolean()) { t.add("SSID", c.get("SSID")); t.add("password", c.get("password")); }
            return null;
        });
        cmds.put(2036, (out, m, d) -> {
            JsonObject b = box.o("brief").deepCopy();
            b.add("btAddress", d.getAsJsonObject().get("btAddress"));
            b.addProperty("ip", IP);
            b.addProperty("username", "admin");
            b.add("password", box.user("admin").get("passWord"));
            b.addProperty("status", 5);
            return msg(2036, b);
        });
        cmds.put(3001, (out, m, d) -> msg(3001, box.o("package")));
        cmds.put(3002, (out, m, d) -> { box.o("package").add("configPackage", d); return null; });
    }

    /** Reads the app's stream, splits it into JSON objects by balanced braces, and answers each one; returns at end of stream. */
    public void serve(InputStream in, OutputStream stream) throws IOException {
        Out out = new Out(stream);
        try {
            read(in, out);
        } finally {
            out.writer.shutdown();
        }
    }

    private void read(InputStream in, Out out) throws IOException {
        Reader r = new InputStreamReader(in, UTF_8);
        StringBuilder sb = new StringBuilder();
        int depth = 0;
        boolean quoted = false, escaped = false;
        for (int c; (c = r.read()) >= 0; ) {
            if (depth == 0 && c != '{') continue;
            sb.append((char) c);
            if (quoted) {
                if (escaped) escaped = false;
                else if (c == '\\') escaped = true;
                else if (c == '"') quoted = false;
            } else if (c == '"') quoted = true;
            else if (c == '{') depth++;
            else if (c == '}' && --depth == 0) {
                handle(out, JsonParser.parseString(sb.toString()).getAsJsonObject());
                sb.setLength(0);
            }
        }
    }

    private void handle(Out out, JsonObject m) {
        Cmd c = cmds.get(m.get("code").getAsInt());
        if (c == null) return;
        JsonObject r;
        try {
            synchronized (st) { r = c.run(out, m, m.get("data")); }
        } catch (Exception e) {
            System.err.println("bt box: " + m + " refused: " + e);
            return;
        }
        if (r != null) out.send(r, 0);
    }

    /** Joins an access point of the box's scan, reporting 1022 progress (2 connecting, 3 getting IP, 4 connected; 1 wrong password, 6 failed), then sends done. */
    private void joinWifi(Out out, String ssid, String pass, JsonObject done) {
        JsonArray hit = BoxStandIn.pick(box.a("aps"), "SSID", ssid);
        JsonObject ap = hit.isEmpty() ? null : hit.get(0).getAsJsonObject();
        out.send(msg(1022, 2), 0);
        if (ap == null || !box.o("net").get("isWifiEnabled").getAsBoolean()) { out.send(msg(1022, 6), 300); return; }
        if (num(ap, "security") != 0 && !str(ap, "pass").equals(pass)) { out.send(msg(1022, 1), 300); return; }
        out.send(msg(1022, 3), 300);
        out.later(2100, () -> {
            synchronized (st) { st.addProperty("wifi", ssid); ap.addProperty("saved", true); }
            out.send(msg(1022, 4), 0);
            if (done != null) out.send(done, 0);
        });
    }

    private JsonArray scan() {
        JsonArray r = new JsonArray();
        if (!box.o("net").get("isWifiEnabled").getAsBoolean()) return r;
        for (JsonElement x : box.a("aps")) {
            JsonObject ap = x.getAsJsonObject(), w = new JsonObject();
            boolean on = str(ap, "SSID").equals(str(st, "wifi"));
            w.add("SSID", ap.get("SSID"));
            w.add("security", ap.get("security"));
            w.addProperty("isSave", on || ap.has("saved"));
            w.addProperty("isConnected", on);
            w.add("level", ap.get("level"));
            w.addProperty("message", on ? "connected" : "");
            r.add(w);
        }
        return r;
    }
}
