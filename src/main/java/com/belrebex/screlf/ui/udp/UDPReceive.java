/*
 * Listens on UDP port 6901 for replies to a screen search and hands each sender's name, address
 * and serial to a listener on the main thread. run binds the socket once, then loops on receive
 * with a three-second timeout until the flag is cleared or enough timeouts pile up. When timeouts
 * end the search, the listener's onStopSearch is posted. Stopping through setRun does not post
 * onStopSearch.
 */
package com.belrebex.screlf.ui.udp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belrebex.player.utils.KLog;
import com.belrebex.player.utils.Utils;
import com.belrebex.screlf.listener.OnReceiveScreenListener;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

public class UDPReceive implements Runnable {
    private OnReceiveScreenListener onReceiveScreenListener;
    private volatile boolean isRun = true;
    DatagramPacket dp;
    static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * This count is never reset by a received packet, so three timeouts in total end the search,
     * not three in a row.
     */
    private int timeOutIndex = 0;
    private final int MAX_TIMEOUT = 3;
    DatagramSocket datagramSocket = null;

    @Override
    public void run() {
        byte[] message = new byte[1024];

        try {
            if(datagramSocket == null){
                datagramSocket = new DatagramSocket(null);
                // Reuse must be set before bind, which is why the socket is created unbound with a
                // null address.
                datagramSocket.setReuseAddress(true);
                datagramSocket.bind(new InetSocketAddress(6901));
                datagramSocket.setSoTimeout(3000);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            // Unbound, receive would wait on a random port with no timeout: end the search now.
            isRun = false;
            stopReceive();
        }

        while (isRun) {
            try {
                // A new packet is built each pass because receive shrinks a packet's length to the
                // last datagram's size. A reused packet would cut off longer replies.
                dp = new DatagramPacket(message, message.length);
                if(datagramSocket != null){
                    datagramSocket.receive(dp);
                }
                if(dp.getAddress() != null){
                    String quest_ip = dp.getAddress().toString();
                    String content = new String(dp.getData(), 0, dp.getLength());//得到所连接服务端的ip，得到内容
                    String localIp = Utils.getLocalIpAddress();

                    KLog.i("message : " + content);
                    KLog.i("quest_ip : " + quest_ip);
                    KLog.i("localIp : " + localIp);

                    // 忽略本机发出的包
                    if (TextUtils.isEmpty(localIp) || !localIp.equals(quest_ip.substring(1))) {
                        // Replies must be JSON with "name" and "serial". Malformed or
                        // over-1024-byte content throws here and is skipped without counting as a
                        // timeout.
                        JSONObject json = new JSONObject(content);
                        String name = json.getString("name");
                        String ip = quest_ip.substring(1);
                        String serial = json.getString("serial");

                        receiveSuccess(name, ip, serial);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (e instanceof SocketTimeoutException){
                    timeOutIndex ++;
                }
            }

            if (timeOutIndex >= MAX_TIMEOUT) {
                stopReceive();
                break;
            }
        }

        try {
            datagramSocket.close();
            datagramSocket = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnReceiveScreenListener(OnReceiveScreenListener onReceiveScreenListener) {
        this.onReceiveScreenListener = onReceiveScreenListener;
    }

    /**
     * A cleared flag is only seen after the current receive returns, which can take up to three
     * seconds.
     */
    public void setRun(boolean run) {
        isRun = run;
    }


    /**
     * The static handler is bound to the main looper. The listener is read when the post runs, not
     * when the packet arrives.
     */
    private void receiveSuccess(final String name, final String ip, final String serial) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onReceiveScreenListener != null) {
                    onReceiveScreenListener.onReceiveScreen(name, ip, serial);
                }
            }
        });
    }

    private void stopReceive() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onReceiveScreenListener != null) {
                    onReceiveScreenListener.onStopSearch();
                }
            }
        });
    }
}
