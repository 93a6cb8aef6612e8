package com.belrebex.bluetoothlibrary;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * One RFCOMM client link to a device's service. connect() runs on a worker thread; a reader thread splits the
 * stream into whole JSON objects (balanced braces outside strings) and hands each to the observers; writes go
 * out in order on one writer thread.
 */
public class Connection {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;
    public static final int STATE_RELEASED = 3;

    final String key;
    private final BTManager manager;
    private final BluetoothDevice device;
    private final UUIDWrapper wrapper;
    private final EventObserver observer;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    private volatile BluetoothSocket socket;
    private volatile int state = STATE_DISCONNECTED;

    Connection(BTManager manager, BluetoothDevice device, UUIDWrapper wrapper, EventObserver observer) {
        this.manager = manager;
        this.device = device;
        this.wrapper = wrapper;
        this.observer = observer;
        key = BTManager.key(device.getAddress(), wrapper);
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void connect(ConnectCallback callback) {
        if (state == STATE_RELEASED) {
            manager.runOnMain(() -> callback.onFail("Connection released", null));
            return;
        }
        setState(STATE_CONNECTING);
        new Thread(() -> {
            manager.stopDiscovery();
            BluetoothSocket s = null;
            try {
                s = device.createRfcommSocketToServiceRecord(wrapper.getUuid());
                s.connect();
            } catch (IOException | SecurityException e) {
                close(s);
                if (state != STATE_RELEASED) setState(STATE_DISCONNECTED);
                BTManager.log("connect failed: " + e);
                manager.runOnMain(() -> callback.onFail("Connect failed: " + e.getMessage(), e));
                return;
            }
            synchronized (this) {
                if (state != STATE_CONNECTING) {
                    close(s);
                    String reason = state == STATE_RELEASED ? "Connection released" : "Disconnected";
                    manager.runOnMain(() -> callback.onFail(reason, null));
                    return;
                }
                close(socket);
                socket = s;
                state = STATE_CONNECTED;
            }
            notifyState(STATE_CONNECTED);
            manager.runOnMain(callback::onSuccess);
            read(s);
        }, "bt-connect").start();
    }

    /** Queues value; the result goes to callback if given, else to the observers. A null tag gets a random one. */
    public void write(String tag, byte[] value, WriteCallback callback) {
        String t = tag != null ? tag : UUID.randomUUID().toString();
        Runnable task = () -> {
            boolean ok = false;
            BluetoothSocket s = socket;
            if (s != null && state == STATE_CONNECTED && manager.isBluetoothOn()) {
                try {
                    OutputStream out = s.getOutputStream();
                    out.write(value);
                    out.flush();
                    ok = true;
                } catch (IOException e) {
                    BTManager.log("write failed: " + e);
                }
            }
            boolean result = ok;
            if (callback != null) manager.post(() -> callback.onWrite(device, t, value, result));
            else for (EventObserver o : manager.observers(observer)) manager.post(() -> o.onWrite(device, wrapper, t, value, result));
        };
        try {
            writer.execute(task);
        } catch (RejectedExecutionException e) {
            task.run();
        }
    }

    public void disconnect() {
        BluetoothSocket s;
        synchronized (this) {
            s = socket;
            socket = null;
            if (state != STATE_RELEASED) setState(STATE_DISCONNECTED);
        }
        close(s);
    }

    public void release() {
        release(true);
    }

    void release(boolean notify) {
        BluetoothSocket s;
        synchronized (this) {
            s = socket;
            socket = null;
            state = STATE_RELEASED;
        }
        writer.shutdownNow();
        close(s);
        manager.removeConnection(this);
        if (notify) notifyState(STATE_RELEASED);
    }

    private void read(BluetoothSocket s) {
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int depth = 0;
        boolean inString = false, escaped = false;
        try {
            InputStream in = s.getInputStream();
            int n;
            while ((n = in.read(buffer)) > 0) {
                for (int i = 0; i < n; i++) {
                    byte b = buffer[i];
                    if (depth == 0 && b != '{') continue;
                    message.write(b);
                    if (inString) {
                        if (escaped) escaped = false;
                        else if (b == '\\') escaped = true;
                        else if (b == '"') inString = false;
                    } else if (b == '"') {
                        inString = true;
                    } else if (b == '{') {
                        depth++;
                    } else if (b == '}' && --depth == 0) {
                        deliver(message.toByteArray());
                        message.reset();
                    }
                }
            }
        } catch (IOException e) {
            BTManager.log("read ended: " + e);
        }
        boolean mine;
        synchronized (this) {
            mine = socket == s;
            if (mine) socket = null;
        }
        if (mine) {
            close(s);
            setState(STATE_DISCONNECTED);
        }
    }

    private void deliver(byte[] value) {
        String text = new String(value, StandardCharsets.UTF_8);
        for (EventObserver o : manager.observers(observer)) {
            manager.post(() -> o.onRead(device, wrapper, value));
            manager.post(() -> o.onRead(device, wrapper, text));
        }
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        notifyState(newState);
    }

    private void notifyState(int newState) {
        for (EventObserver o : manager.observers(observer)) manager.post(() -> o.onConnectionStateChanged(device, wrapper, newState));
    }

    private static void close(BluetoothSocket s) {
        if (s == null) return;
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
