/*
 * Owns one device link: it holds the IP, serial and callbacks, and leaves the socket work to a
 * SocketConnectClient. Each connect stops any previous client and builds a new one with the
 * callbacks set at that moment, so the setters must be called first. connect and autoConnect also
 * start a one-thread scheduler. Every 10 seconds it rebuilds the client in auto mode when the
 * client is neither connecting nor connected and the serial is still in the screen list.
 * disconnect clears runFlag and shuts the scheduler down. Uploads run on their own thread and end
 * with a command that names the file.
 */
package com.belrebex.screlf.popupwindow.tcp;

import android.text.TextUtils;

import com.belrebex.player.utils.KLog;
import com.belrebex.screlf.bean.jsbean.ScreenBrief;
import com.belrebex.screlf.bean.wifi.BaseLanMsg;
import com.belrebex.screlf.listener.OnFileProgressListener;
import com.belrebex.screlf.popupwindow.tcp.listener.OnConnectListener;
import com.belrebex.screlf.popupwindow.tcp.listener.OnConnectedCallback;
import com.belrebex.screlf.popupwindow.tcp.listener.OnDisconnectedCallback;
import com.belrebex.screlf.popupwindow.tcp.listener.OnProgramFileProgress;
import com.belrebex.screlf.popupwindow.tcp.listener.OnReceiveCallback;
import com.belrebex.screlf.popupwindow.tcp.listener.OnReceiveFileCallback;
import com.belrebex.screlf.wxapi.utils.ScreenListUtils;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TCPSocketTransceiver {
    private static final String TAG = "TCPSocketTransceiver";
    private OnConnectedCallback connectedCallback;
    private OnDisconnectedCallback disconnectedCallback;
    private OnReceiveCallback receivedCallback;

    private OnReceiveFileCallback receiveFileCallbackBlock;

    /**
     * Replaced on every connect; while it is null, isConnected and isConnecting both return false.
     */
    private SocketConnectClient socketConnectClient;

    /**
     * When set with a non-empty serial, it takes precedence over the serial field in getSerial.
     */
    private ScreenBrief screenBrief;
    private String serial;

    private String btAddress;

    public String getBtAddress() {
        return btAddress;
    }

    public void setBtAddress(String btAddress) {
        this.btAddress = btAddress;
    }

    // ------------------------------------------------------------------
    // TCP connection
    // ------------------------------------------------------------------
    private String ipAddress;

    public void connect(final String ip) {
        connect(ip, null);
    }

    /**
     * runFlag is set before the scheduler starts, because the periodic task shuts the scheduler
     * down as soon as it sees the flag false.
     */
    public void connect(final String ip, OnConnectListener onConnectListener) {
        this.ipAddress = ip;
        runFlag = true;
        startAutoConnect();
        connect(onConnectListener);
    }

    /**
     * Same as connect, but the client is built in auto mode and without a connect listener.
     */
    public void autoConnect(final String ip) {
        this.ipAddress = ip;
        runFlag = true;
        startAutoConnect();
        connect(true);
    }

    /**
     * Tells the old client to stop before the field points at the new one. Synchronized on the
     * same monitor as send and the periodic task.
     */
    private synchronized void connect(OnConnectListener onConnectListener) {
        if (null != (this.socketConnectClient)) {
            this.socketConnectClient.stopConnect();
        }
        this.socketConnectClient = new SocketConnectClient(this, this.ipAddress, this.connectedCallback,
                this.disconnectedCallback, this.receivedCallback, this.receiveFileCallbackBlock);
        socketConnectClient.setOnConnectListener(onConnectListener);
        this.socketConnectClient.start();
    }

    private synchronized void connect(boolean auto) {
        if (null != (this.socketConnectClient)) {
            this.socketConnectClient.stopConnect();
        }
        this.socketConnectClient = new SocketConnectClient(this, this.ipAddress, this.connectedCallback,
                this.disconnectedCallback, this.receivedCallback, receiveFileCallbackBlock);
        this.socketConnectClient.setAuto(auto);
        this.socketConnectClient.start();
    }

    public boolean isConnecting() {
        return socketConnectClient != null && socketConnectClient.isConnecting();
    }

    public boolean isConnected() {
        return socketConnectClient != null && socketConnectClient.isConnected();
    }

    /**
     * runFlag is cleared and the scheduler shut down before the client is stopped, so no further
     * periodic reconnects are scheduled; a later connect creates a new scheduler.
     */
    public void disconnect() {
        runFlag = false;
        scheduler.shutdown();
        if (null != this.socketConnectClient) {
            this.socketConnectClient.stopConnect();
        }
    }

    /**
     * Sends the file, then issues command 2037 with only the file name from the same thread, so
     * the command follows sendFile's return. With no client the file is skipped, and send drops
     * the command because the link is not connected.
     */
    public void threadSendAuthorize(String path) {
        new Thread(() -> {
            if (null != this.socketConnectClient) {
                this.socketConnectClient.sendFile(path, null);
            }
            BaseLanMsg sendCmd = new BaseLanMsg(2037);
            sendCmd.setMessage(new File(path).getName());
            sendCmd(sendCmd);
        }).start();
    }

    /**
     * Same pattern as threadSendAuthorize with command 2047, reporting file progress.
     */
    public void threadSendBootLogo(String path, OnFileProgressListener onFileProgressListener) {
        new Thread(() -> {
            if (null != this.socketConnectClient) {
                this.socketConnectClient.sendFile(path, onFileProgressListener);
            }
            BaseLanMsg sendCmd = new BaseLanMsg(2047);
            sendCmd.setMessage(new File(path).getName());
            sendCmd(sendCmd);
        }).start();
    }

    /**
     * Same pattern with command 2048.
     */
    public void threadSendBootVideo(String path, OnFileProgressListener onFileProgressListener) {
        new Thread(() -> {
            if (null != this.socketConnectClient) {
                this.socketConnectClient.sendFile(path, onFileProgressListener);
            }
            BaseLanMsg sendCmd = new BaseLanMsg(2048);
            sendCmd.setMessage(new File(path).getName());
            sendCmd(sendCmd);
        }).start();
    }

    /**
     * Same pattern with command 2045.
     */
    public void threadSendRom(String path, OnFileProgressListener onFileProgressListener) {
        new Thread(() -> {
            if (null != this.socketConnectClient) {
                this.socketConnectClient.sendFile(path, onFileProgressListener);
            }
            BaseLanMsg sendCmd = new BaseLanMsg(2045);
            sendCmd.setMessage(new File(path).getName());
            sendCmd(sendCmd);
        }).start();
    }

    /**
     * Same pattern with command 2051.
     */
    public void threadSendApk(String path, OnFileProgressListener onFileProgressListener) {
        new Thread(() -> {
            if (null != this.socketConnectClient) {
                this.socketConnectClient.sendFile(path, onFileProgressListener);
            }
            BaseLanMsg sendCmd = new BaseLanMsg(2051);
            sendCmd.setMessage(new File(path).getName());
            sendCmd(sendCmd);
        }).start();
    }

    /**
     * Unlike the other uploads, runs on the caller's thread; does nothing without a client.
     */
    public void sendProgramFile(String path, String md5, OnProgramFileProgress onFileProgressListener) {
        if (null != this.socketConnectClient) {
            this.socketConnectClient.sendProgramFile(path, md5, onFileProgressListener);
        }
    }

    /**
     * Starts a new thread for each message, so two quick calls may reach the socket in either
     * order.
     */
    public void sendCmd(BaseLanMsg baseLanMsg) {
        new Thread(() -> {
            send(baseLanMsg.toJSON());
        }).start();
    }

    /**
     * Synchronized so only one thread writes at a time. Every message is logged, even one dropped
     * because the link is down. Null or empty content is skipped, and encoding or socket errors
     * are printed and then swallowed.
     */
    public synchronized void send(String content) {
        KLog.i("send data : " + content);
        if (!isConnected()) {
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            try {
                if (null != this.socketConnectClient) {
                    this.socketConnectClient.send(content.getBytes("utf-8"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setConnectedCallback(OnConnectedCallback connectedCallback) {
        this.connectedCallback = connectedCallback;
    }

    public void setDisconnectedCallback(OnDisconnectedCallback disconnectedCallback) {
        this.disconnectedCallback = disconnectedCallback;
    }

    public void setReceivedCallback(OnReceiveCallback receivedCallback) {
        this.receivedCallback = receivedCallback;
    }

    public void setReceiveFileCallbackBlock(OnReceiveFileCallback receiveFileCallbackBlock) {
        this.receiveFileCallbackBlock = receiveFileCallbackBlock;
    }

    private void removeCallback() {
        this.connectedCallback = null;
        this.disconnectedCallback = null;
        this.receivedCallback = null;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * Prefers the screen brief's serial when it is non-empty, then the stored serial, and
     * otherwise returns an empty string, never null.
     */
    public String getSerial() {
        if (screenBrief != null) {
            if (!TextUtils.isEmpty(screenBrief.getSerial())) {
                return screenBrief.getSerial();
            }
        }
        if (serial != null) {
            return serial;
        } else {
            return "";
        }
    }

    public ScreenBrief getScreenBrief() {
        return screenBrief;
    }

    public void setScreenBrief(ScreenBrief screenBrief) {
        this.screenBrief = screenBrief;
    }

    /**
     * Ignores null or empty input and keeps the previous serial.
     */
    public void setSerial(String serial) {
        if (!TextUtils.isEmpty(serial)) {
            this.serial = serial;
        }
    }

    /**
     * A single thread, recreated by startAutoConnect after a shutdown.
     */
    ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Set by connect and autoConnect and cleared by disconnect; the periodic task shuts the
     * scheduler down once it reads false.
     */
    private boolean runFlag = false;

    // Every 10 seconds, reconnect if idle and the serial is still in the screen list
    private void startAutoConnect() {
        // A shut-down executor rejects new tasks, so a reconnect after disconnect needs a fresh
        // one.
        if (scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        scheduler.scheduleAtFixedRate(() -> {
            if (!runFlag) {
                scheduler.shutdown();
                return;
            }
            // Locks the same monitor as the synchronized connect methods and send, so a periodic
            // reconnect cannot run during a manual one. It checks the serial field directly, not
            // getSerial, so a serial known only from the screen brief is not used here.
            synchronized (TCPSocketTransceiver.this) {
                if (!isConnecting() && !isConnected()) {
                    if (ScreenListUtils.checkContainsSerial(serial)) {
                        connect(true);
                    }
                }
            }
        }, 10, 10, TimeUnit.SECONDS);
    }
}
