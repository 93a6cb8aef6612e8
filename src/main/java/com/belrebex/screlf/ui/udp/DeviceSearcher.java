/*
 * Both callbacks run on the searcher's own thread once start() runs it. A failure to open the
 * socket, resolve the target or send is logged and still ends in onSearchFinish, so the caller
 * always gets a set, which is empty when nothing arrived. Replies are kept in arrival order and
 * deduplicated by sender IP, so the answers one box gives to the three sends count once.
 */
package com.belrebex.screlf.ui.udp;

import com.belrebex.player.utils.KLog;

import org.json.JSONObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Finds boxes on the LAN: sends the search datagram to port 6900 a few times, collects the JSON replies
 * ({"name", "serial"}) that come back to its own socket until a wait times out, then reports the set.
 */
public abstract class DeviceSearcher extends Thread {
    private static final int SEARCH_PORT = 6900;
    private static final int TIMES = 3;

    public abstract void onSearchStart();

    /**
     * Called on this searcher's thread.
     */
    public abstract void onSearchFinish(Set<DeviceBean> deviceSet);

    @Override
    public void run() {
        onSearchStart();
        Set<DeviceBean> devices = new LinkedHashSet<>();
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setBroadcast(true);
            // Each receive waits at most 1.5 s; the search ends at the first silent gap, so steady
            // replies keep it running longer.
            socket.setSoTimeout(1500);
            byte[] request = "UdpBroadCast".getBytes(StandardCharsets.UTF_8);
            InetAddress target = InetAddress.getByName(UDPBroadCast.searchTarget("255.255.255.255"));
            for (int i = 0; i < TIMES; i++) {
                socket.send(new DatagramPacket(request, request.length, target, SEARCH_PORT));
            }
            // Replies longer than 1024 bytes are cut off to fit, then fail JSON parsing and are
            // logged.
            byte[] buffer = new byte[1024];
            while (true) {
                // A new packet for each receive starts with the full buffer length, so one reply's
                // shorter length doesn't limit the next.
                DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(reply);
                } catch (SocketTimeoutException e) {
                    break;
                }
                try {
                    JSONObject json = new JSONObject(new String(reply.getData(), 0, reply.getLength(), StandardCharsets.UTF_8));
                    // name and serial are required: serial is read even when room is present, so a
                    // reply without serial is logged and skipped.
                    devices.add(new DeviceBean(reply.getAddress().getHostAddress(), json.getString("name"),
                            json.optString("room", json.getString("serial"))));
                } catch (Exception e) {
                    KLog.e("bad search reply: " + e);
                }
            }
        } catch (Exception e) {
            KLog.e("search failed: " + e);
        }
        onSearchFinish(devices);
    }

    public static class DeviceBean {
        private final String ip;
        private final String name;
        private final String room;

        public DeviceBean(String ip, String name, String room) {
            this.ip = ip;
            this.name = name;
            this.room = room;
        }

        public String getIp() {
            return ip;
        }

        public String getName() {
            return name;
        }

        /**
         * The box's serial.
         */
        public String getRoom() {
            // Holds the reply's room when it had one, otherwise its serial.
            return room;
        }

        @Override
        public boolean equals(Object o) {
            // Equality and hash use only the IP, which is what lets the set drop repeated replies.
            return o instanceof DeviceBean && Objects.equals(ip, ((DeviceBean) o).ip);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(ip);
        }

        @Override
        public String toString() {
            return name + "@" + ip;
        }
    }
}
