/*
 * Sends a message to one address and then sweeps its whole subnet over UDP port 6902. On
 * construction, the given address is resolved through UDPBroadCast.searchTarget. Running it first
 * sends the message three times, then sends each host .1 to .254 of that address's prefix a packet
 * holding that host's own address as text.
 */
package com.belrebex.screlf.ui.udp;

import com.belrebex.player.utils.KLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class UDPClient implements Runnable {

    private String ip;
    private String msg;

    public UDPClient(String ip, String msg) {
        this.ip = UDPBroadCast.searchTarget(ip);
        this.msg = msg;
    }

    @Override
    public void run() {
        send(ip);
        sendNetIp();
    }

    private void sendNetIp() {
        DatagramSocket socket = null;
        String ipHead = ip.substring(0, ip.lastIndexOf(".") + 1);
        KLog.i("ipHead" + " : " + ipHead);
        try {
            socket = new DatagramSocket();
            // One try wraps the whole loop, so the first failed lookup or send ends the sweep for
            // the remaining hosts.
            for (int i = 1; i < 255; i++) {
                String ip_target = ipHead + i;
                DatagramPacket FoundPacket = new DatagramPacket(ip_target.getBytes(), ip_target.getBytes().length, InetAddress.getByName(ip_target), 6902);
                socket.send(FoundPacket);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }

    private void send(String ipHead) {
        DatagramSocket socket = null;
        try {
            DatagramPacket FoundPacket = new DatagramPacket(msg.getBytes(), msg.getBytes().length, InetAddress.getByName(ipHead), 6902);
            // 创建发送类的对象
            socket = new DatagramSocket();
            socket.send(FoundPacket);
            socket.send(FoundPacket);
            socket.send(FoundPacket);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
    }
}
