/*
 * Keeps track of TCP links to display devices and sends commands and file uploads to the right
 * one. Each link is a TCPSocketTransceiver made in createConnect or createAutoConnect. These first
 * end any link for the same IP or serial, then register this singleton as all four of the new
 * link's callbacks and put it in connectList as pending. connectCallback moves a link to
 * clientList and disConnectCallback moves it back, so lookups by IP or serial search only links
 * that have connected. Each event is then passed on to the matching outside listener, if one is
 * set. Commands that name no device go to mainSocketTransceiver, which callers set and which is
 * replaced by the last connected link when it drops.
 */
package com.belrebex.screlf.popupwindow.tcp;

import android.text.TextUtils;

import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.utils.KLog;
import com.belrebex.player.utils.ToastUtils;
import com.belrebex.screlf.bean.UploadProgram;
import com.belrebex.screlf.bean.jsbean.ScreenBrief;
import com.belrebex.screlf.bean.wifi.BaseLanMsg;
import com.belrebex.screlf.listener.OnFileProgressListener;
import com.belrebex.screlf.listener.OnProgramProgress;
import com.belrebex.screlf.popupwindow.tcp.listener.OnConnectListener;
import com.belrebex.screlf.popupwindow.tcp.listener.OnConnectedCallback;
import com.belrebex.screlf.popupwindow.tcp.listener.OnDisconnectedCallback;
import com.belrebex.screlf.popupwindow.tcp.listener.OnProgramFileProgress;
import com.belrebex.screlf.popupwindow.tcp.listener.OnReceiveCallback;
import com.belrebex.screlf.popupwindow.tcp.listener.OnReceiveFileCallback;
import com.belrebex.screlf.wxapi.utils.ScreenListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TCPManager implements OnConnectedCallback, OnDisconnectedCallback, OnReceiveCallback, OnReceiveFileCallback {
    /**
     * Written once, under the class lock in getInstance; volatile makes the unlocked first check
     * see a fully built instance.
     */
    private volatile static TCPManager instance = null;

    private TCPManager() {
    }

    public static TCPManager getInstance() {
        if (instance == null) {
            synchronized (TCPManager.class) {
                if (instance == null) {
                    instance = new TCPManager();
                }
            }
        }
        return instance;
    }

    /**
     * Default target for commands and uploads that name no device; set from outside and reassigned
     * in disConnectCallback.
     */
    private TCPSocketTransceiver mainSocketTransceiver;
    /**
     * Links whose connectCallback has fired and that have not dropped since; every IP and serial
     * lookup searches only this list. Copy-on-write lists let socket callback threads change them
     * while other threads iterate.
     */
    private List<TCPSocketTransceiver> clientList = new CopyOnWriteArrayList<>();
    /**
     * Links that were created but have not connected yet, or that connected and then dropped;
     * disconnectSerial removes matching entries.
     */
    private List<TCPSocketTransceiver> connectList = new CopyOnWriteArrayList<>();

    /**
     * Outside listeners, each called after this manager has updated its own lists.
     */
    private OnConnectedCallback connectedCallback;
    private OnDisconnectedCallback disconnectedCallback;
    private OnReceiveCallback receivedCallback;

    private OnReceiveFileCallback receiveFileCallbackBlock;

    /**
     * Maps each connected link's serial to a screen-list entry; links whose serial has no entry
     * are left out, so the result can be shorter than clientList or empty.
     */
    public List<ScreenBrief> getConnectScreen() {
        List<ScreenBrief> list = new ArrayList<>();
        for (TCPSocketTransceiver item : clientList) {
            ScreenBrief brief = ScreenListUtils.getSerialScreenBrief(item.getSerial());
            if (brief != null) {
                list.add(brief);
            }
        }
        return list;
    }

    /**
     * Uploads a program to the connected link whose IP matches the brief: each media file first,
     * then the program description. If no connected link has that IP it returns at once and the
     * status is never changed. The work runs on a new thread, so the progress callbacks do not
     * arrive on the caller's thread.
     */
    public void threadSendProgram(final UploadProgram uploadProgram, final List<FileItemStyle> fileItemStyles, final String programData, final OnProgramProgress onProgramProgress) {
        final TCPSocketTransceiver item = getTCPSocketTransceiver(uploadProgram.getScreenBrief().getIp());
        if (item != null) {
            new Thread(() -> {
                // A one-element array because the anonymous listener can capture only effectively
                // final locals; a single onFailed call for any file makes the final status 3.
                final boolean[] failed = {false};
                for (FileItemStyle style : fileItemStyles) {
                    uploadProgram.addSendSize();
                    item.sendProgramFile(style.getSrc(), style.getMd5(), new OnProgramFileProgress() {
                        @Override
                        public void onProgress(int max, int data) {
                            // 1: sending
                            uploadProgram.setStatus(1);
                            uploadProgram.setMax(max);
                            uploadProgram.setProgress(data);
                            if (onProgramProgress != null) {
                                onProgramProgress.onProgress();
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (onProgramProgress != null) {
                                onProgramProgress.onProgress();
                            }
                        }

                        @Override
                        public void onFailed() {
                            KLog.i("sendProgram failed");
                            // 3: failed
                            failed[0] = true;
                            uploadProgram.setStatus(3);
                        }
                    });
                }
                // Message code 2007 carries the program data. It is sent on this worker thread
                // after the loop has issued every file, and through send rather than sendCmd, so
                // no extra thread is started.
                BaseLanMsg socketMsg = new BaseLanMsg(2007);
                socketMsg.setData(programData);
                item.send(socketMsg.toJSON());
                // 2: succeeded, unless a file failed
                uploadProgram.setStatus(failed[0] ? 3 : 2);
                if (onProgramProgress != null) {
                    onProgramProgress.onProgress();
                }
            }).start();
        }
    }

    /**
     * True while at least one link has reached connectCallback and has not dropped since.
     */
    public boolean isConnect() {
        return clientList.size() > 0;
    }

    /**
     * Ends the connected link with this IP; a null, empty or unknown IP does nothing.
     */
    public void disconnect(String ip) {
        if (ip != null) {
            TCPSocketTransceiver item = getTCPSocketTransceiver(ip);
            if (item != null) {
                item.disconnect();
            }
        }
    }

    /**
     * Ends every link, connected or pending, whose IP equals ip or whose serial equals serial. An
     * empty argument is simply not matched on, so with both empty nothing is touched. Pending
     * matches are also removed from connectList here, while connected matches stay in clientList.
     */
    public void disconnectSerial(String serial, String ip) {
        List<TCPSocketTransceiver> tcpSocketTransceivers = new ArrayList<>();
        for (TCPSocketTransceiver item : clientList) {
            boolean flag = false;
            if (!TextUtils.isEmpty(ip)) {
                if (ip.equals(item.getIpAddress())) {
                    flag = true;
                }
            }
            if (!TextUtils.isEmpty(serial)) {
                if (serial.equals(item.getSerial())) {
                    flag = true;
                }
            }
            if (flag) {
                tcpSocketTransceivers.add(item);
            }
        }
        if (tcpSocketTransceivers.size() > 0) {
            for (TCPSocketTransceiver item : tcpSocketTransceivers) {
                item.disconnect();
            }
        }

        List<TCPSocketTransceiver> removeList = new ArrayList<>();
        for (TCPSocketTransceiver item : connectList) {
            boolean flag = false;
            if (!TextUtils.isEmpty(ip)) {
                if (ip.equals(item.getIpAddress())) {
                    flag = true;
                }
            }
            if (!TextUtils.isEmpty(serial)) {
                if (serial.equals(item.getSerial())) {
                    flag = true;
                }
            }
            if (flag) {
                removeList.add(item);
            }
        }
        if (removeList.size() > 0) {
            for (TCPSocketTransceiver item : removeList) {
                item.disconnect();
            }
        }
        connectList.removeAll(removeList);
    }

    /**
     * Sends an authorization file to the connected link whose IP equals sn, or to the main link
     * when none matches; with neither, nothing is sent.
     */
    public void threadSendAuthorize(String sn, String path) {
        TCPSocketTransceiver item = getTCPSocketTransceiver(sn);
        if (item != null) {
            item.threadSendAuthorize(path);
        } else {
            if (mainSocketTransceiver != null) {
                mainSocketTransceiver.threadSendAuthorize(path);
            }
        }
    }

    /**
     * Same routing as threadSendAuthorize, for a ROM file with progress reporting.
     */
    public void threadSendRom(String sn, String path, OnFileProgressListener onFileProgressListener) {
        TCPSocketTransceiver item = getTCPSocketTransceiver(sn);
        if (item != null) {
            item.threadSendRom(path, onFileProgressListener);
        } else {
            if (mainSocketTransceiver != null) {
                mainSocketTransceiver.threadSendRom(path, onFileProgressListener);
            }
        }
    }

    /**
     * Same routing as threadSendAuthorize, for an APK file with progress reporting.
     */
    public void threadSendApk(String sn, String path, OnFileProgressListener onFileProgressListener) {
        TCPSocketTransceiver item = getTCPSocketTransceiver(sn);
        if (item != null) {
            item.threadSendApk(path, onFileProgressListener);
        } else {
            if (mainSocketTransceiver != null) {
                mainSocketTransceiver.threadSendApk(path, onFileProgressListener);
            }
        }
    }

    /**
     * Type 0 sends a boot logo and type 1 a boot video; any other type, or no link whose IP is sn,
     * sends nothing. Unlike the other uploads, there is no fallback to the main link.
     */
    public void threadSendBoot(String sn, String path, int type, OnFileProgressListener onFileProgressListener) {
        TCPSocketTransceiver item = getTCPSocketTransceiver(sn);
        if (item != null) {
            if (type == 0) {
                item.threadSendBootLogo(path, onFileProgressListener);
            } else if (type == 1) {
                item.threadSendBootVideo(path, onFileProgressListener);
            }
        }
    }

    /**
     * Linear search of connected links by IP that returns the first match; it returns null for an
     * empty IP or when nothing matches.
     */
    private TCPSocketTransceiver getTCPSocketTransceiver(String ip) {
        if (TextUtils.isEmpty(ip)) {
            return null;
        }
        for (TCPSocketTransceiver item : clientList) {
            if (ip.equals(item.getIpAddress())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Same search by serial, which each link reports from its screen brief when that is set, and
     * from its own serial otherwise.
     */
    private TCPSocketTransceiver getSerialTCPSocketTransceiver(String serial) {
        if (TextUtils.isEmpty(serial)) {
            return null;
        }
        for (TCPSocketTransceiver item : clientList) {
            if (serial.equals(item.getSerial())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns an empty string rather than null when no main link is set.
     */
    public String getMainIp() {
        if (mainSocketTransceiver != null) {
            return mainSocketTransceiver.getIpAddress();
        }
        return "";
    }


    /**
     * Drops the message without notice when no main link is set.
     */
    public void sendCmd(BaseLanMsg baseLanMsg) {
        if (mainSocketTransceiver != null) {
            mainSocketTransceiver.sendCmd(baseLanMsg);
        }
    }

    /**
     * An empty serial means the main link; a serial with no connected match sends nothing.
     */
    public void sendCmdSerial(String serial, BaseLanMsg baseLanMsg) {
        if (TextUtils.isEmpty(serial)) {
            sendCmd(baseLanMsg);
        } else {
            TCPSocketTransceiver item = getSerialTCPSocketTransceiver(serial);
            if (item != null) {
                item.sendCmd(baseLanMsg);
            }
        }
    }

    /**
     * An empty IP means the main link; an IP with no connected match sends nothing.
     */
    public void sendCmd(String ip, BaseLanMsg baseLanMsg) {
        if (TextUtils.isEmpty(ip)) {
            sendCmd(baseLanMsg);
        } else {
            TCPSocketTransceiver item = getTCPSocketTransceiver(ip);
            if (item != null) {
                item.sendCmd(baseLanMsg);
            }
        }
    }

    /**
     * Looks the link up by the brief's IP and shows a toast with the device name when none is
     * connected.
     */
    public void sendCmd(ScreenBrief screenBrief, BaseLanMsg baseLanMsg) {
        TCPSocketTransceiver item = getTCPSocketTransceiver(screenBrief.getIp());
        if (item != null) {
            item.sendCmd(baseLanMsg);
        } else {
            if (screenBrief != null) {
                ToastUtils.showShort("未找到设备:" + screenBrief.getName());
            }
        }
    }

    public void sendCmd(TCPSocketTransceiver transceiver, BaseLanMsg baseLanMsg) {
        if (transceiver != null) {
            transceiver.sendCmd(baseLanMsg);
        }
    }

    public TCPSocketTransceiver getMainSocketTransceiver() {
        return mainSocketTransceiver;
    }

    public void setMainSocketTransceiver(TCPSocketTransceiver mainSocketTransceiver) {
        this.mainSocketTransceiver = mainSocketTransceiver;
    }

    public void createConnect(String ip, String serial, String btAddress) {
        createConnect(ip, serial, btAddress, null);
    }

    /**
     * Synchronized so two callers cannot interleave the end-and-create steps. Any earlier link for
     * this IP or serial is ended first, so the new one replaces it. The callbacks are set before
     * connect because the transceiver hands them to its socket client when it builds it. The link
     * joins connectList before connecting so that connectCallback can move it to clientList.
     */
    public synchronized void createConnect(String ip, String serial, String btAddress, OnConnectListener onConnectListener) {
        disconnectSerial(serial, ip);
        TCPSocketTransceiver socketTransceiver = new TCPSocketTransceiver();
        socketTransceiver.setConnectedCallback(this);
        socketTransceiver.setReceivedCallback(this);
        socketTransceiver.setDisconnectedCallback(this);
        socketTransceiver.setReceiveFileCallbackBlock(this);
        socketTransceiver.setSerial(serial);
        socketTransceiver.setBtAddress(btAddress);
        connectList.add(socketTransceiver);
        socketTransceiver.connect(ip, onConnectListener);
    }

    /**
     * Same setup as createConnect, but the link starts through autoConnect and takes no connect
     * listener.
     */
    public synchronized void createAutoConnect(String ip, String serial, String btAddress) {
        disconnectSerial(serial, ip);
        TCPSocketTransceiver socketTransceiver = new TCPSocketTransceiver();
        socketTransceiver.setConnectedCallback(this);
        socketTransceiver.setReceivedCallback(this);
        socketTransceiver.setDisconnectedCallback(this);
        socketTransceiver.setReceiveFileCallbackBlock(this);
        socketTransceiver.setSerial(serial);
        socketTransceiver.setBtAddress(btAddress);
        connectList.add(socketTransceiver);
        socketTransceiver.autoConnect(ip);
    }

    public void createConnect(String ip, String serial) {
        createConnect(ip, serial, "");
    }

    /**
     * Passes an empty serial, which setSerial ignores, so such a link has no serial of its own and
     * is matched and replaced by IP only.
     */
    public void createConnect(String ip) {
        createConnect(ip, "");
    }

    public OnConnectedCallback getConnectedCallback() {
        return connectedCallback;
    }

    public void setConnectedCallback(OnConnectedCallback connectedCallback) {
        this.connectedCallback = connectedCallback;
    }

    public OnDisconnectedCallback getDisconnectedCallback() {
        return disconnectedCallback;
    }

    public void setDisconnectedCallback(OnDisconnectedCallback disconnectedCallback) {
        this.disconnectedCallback = disconnectedCallback;
    }

    public OnReceiveCallback getReceivedCallback() {
        return receivedCallback;
    }

    public void setReceivedCallback(OnReceiveCallback receivedCallback) {
        this.receivedCallback = receivedCallback;
    }

    public OnReceiveFileCallback getReceiveFileCallbackBlock() {
        return receiveFileCallbackBlock;
    }

    public void setReceiveFileCallbackBlock(OnReceiveFileCallback receiveFileCallbackBlock) {
        this.receiveFileCallbackBlock = receiveFileCallbackBlock;
    }

    @Override
    public void connectCallback(TCPSocketTransceiver socketTransceiver) {
        // Moves the link from pending to connected before the outside listener runs, so the
        // listener can already find it by IP or serial.
        connectList.remove(socketTransceiver);
        clientList.add(socketTransceiver);
        if (connectedCallback != null) {
            connectedCallback.connectCallback(socketTransceiver);
        }
    }

    @Override
    public void disConnectCallback(TCPSocketTransceiver socketTransceiver, Exception e) {
        // Puts a dropped link back into pending, without adding it twice. If it was the main link
        // and others remain, the last link in clientList becomes main; if none remain, main still
        // points at the dropped link.
        clientList.remove(socketTransceiver);
        if (!connectList.contains(socketTransceiver)) {
            connectList.add(socketTransceiver);
        }
        if (mainSocketTransceiver == socketTransceiver) {
            if (clientList.size() > 0) {
                mainSocketTransceiver = clientList.get(clientList.size() - 1);
            }
        }
        if (disconnectedCallback != null) {
            disconnectedCallback.disConnectCallback(socketTransceiver, e);
        }
    }

    @Override
    public void callback(TCPSocketTransceiver socketTransceiver, String data) {
        // Passes received text straight through, and drops it when no listener is set.
        if (receivedCallback != null) {
            receivedCallback.callback(socketTransceiver, data);
        }
    }

    @Override
    public void callbackFile(TCPSocketTransceiver socketTransceiver, String filePath) {
        // Passes the received file path straight through, and drops it when no listener is set.
        if (receiveFileCallbackBlock != null) {
            receiveFileCallbackBlock.callbackFile(socketTransceiver, filePath);
        }
    }
}
