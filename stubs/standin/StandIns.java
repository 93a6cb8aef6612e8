// Stand-ins for the LED box and the vendor cloud, started together on this machine (loopback) beside the app.
package standin;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class StandIns {
    /** Arguments key=value, all optional: cloud=8090 cmd=6891 file=6892 monitor=6910 reply=6901 search=6900,6902 */
    public static void main(String[] args) throws Exception {
        Map<String, String> a = new HashMap<>(Map.of("cloud", "8090", "cmd", "6891", "file", "6892", "monitor", "6910", "reply", "6901", "search", "6900,6902"));
        for (String s : args) a.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        int[] search = Arrays.stream(a.get("search").split(",")).mapToInt(Integer::parseInt).toArray();
        BoxStandIn box = new BoxStandIn(port(a, "cmd"), port(a, "file"), port(a, "monitor"), port(a, "reply"), search);
        CloudStandIn cloud = new CloudStandIn(port(a, "cloud"));
        System.out.println("box " + BoxStandIn.IP + ": tcp cmd " + box.cmdPort + ", files " + box.filePort + ", monitor " + box.monitorPort
                + ", udp search " + a.get("search") + " -> reply " + box.replyPort + " (serial " + box.o("brief").get("serial").getAsString() + ")");
        System.out.println("cloud http://" + BoxStandIn.IP + ":" + cloud.port + "/ (object store path style /<bucket>/<key>, session token seed-token)");
        Thread.currentThread().join();
    }

    private static int port(Map<String, String> a, String k) { return Integer.parseInt(a.get(k)); }
}
