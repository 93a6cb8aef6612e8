package com.belrebex.screlf.ui.udp;

import com.belrebex.player.http.RetrofitClient;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class UDPBroadCast implements Runnable {

    MulticastSocket sender = null; // 用来发送广播包的 socket 对象
    DatagramPacket dj = null; // 用来发送的广播包
    InetAddress group = null; // 广播包的组播地址
    byte[] data = null; // 广播包发送的数据

    /**
     * Where a LAN search goes: the address setting's host, or fixed (the address the code names) when unset.
     */
    static String searchTarget(String fixed) {
        return RetrofitClient.host(fixed);
    }

    @Override
    public void run() {
        try {
            data = "UdpBroadCast".getBytes();

            // Unbound multicast socket: the OS picks the source port, and the default TTL of 1
            // keeps the packet on the local subnet.
            sender = new MulticastSocket();

            group = InetAddress.getByName(searchTarget("224.0.0.1"));

            dj = new DatagramPacket(data, data.length, group, 6900);

            sender.send(dj);

            sender.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (sender != null) {
                sender.close();
            }
        }

    }

}
