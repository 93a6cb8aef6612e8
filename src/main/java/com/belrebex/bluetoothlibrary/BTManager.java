package com.belrebex.bluetoothlibrary;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.wandersnail.commons.poster.ThreadMode;

/**
 * Classic Bluetooth (RFCOMM) manager: discovery through the adapter's broadcasts, one {@link Connection} per
 * device address and service UUID, and global {@link EventObserver}s that get every connection's events.
 */
public class BTManager {
    public static boolean isDebugMode;
    private static BTManager instance;

    private volatile ThreadMode threadMode;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService background = Executors.newSingleThreadExecutor();
    private final List<DiscoveryListener> discoveryListeners = new CopyOnWriteArrayList<>();
    private final List<EventObserver> observers = new CopyOnWriteArrayList<>();
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    private volatile Application application;
    private volatile BluetoothAdapter adapter;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, adapter.getState());
                for (EventObserver o : observers) post(() -> o.onBluetoothAdapterStateChanged(state));
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                for (DiscoveryListener l : discoveryListeners) l.onDiscoveryStart();
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                for (DiscoveryListener l : discoveryListeners) l.onDiscoveryStop();
            } else if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, (short) -120);
                if (device != null) for (DiscoveryListener l : discoveryListeners) l.onDeviceFound(device, rssi);
            }
        }
    };

    private BTManager(ThreadMode threadMode) {
        this.threadMode = threadMode;
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    public static synchronized BTManager getInstance() {
        if (instance == null) instance = new BTManager(ThreadMode.MAIN);
        return instance;
    }

    public synchronized void initialize(Application app) {
        if (application != null) return;
        application = app;
        adapter = BluetoothAdapter.getDefaultAdapter();
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        if (Build.VERSION.SDK_INT >= 33) app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        else app.registerReceiver(receiver, filter);
    }

    public boolean isInitialized() {
        return application != null;
    }

    public boolean isBluetoothOn() {
        return adapter != null && adapter.isEnabled();
    }

    public void startDiscovery() {
        if (!isBluetoothOn()) return;
        boolean fine = Build.VERSION.SDK_INT >= 29 && application.getApplicationInfo().targetSdkVersion >= 29;
        LocationManager lm = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && (fine || !granted(Manifest.permission.ACCESS_COARSE_LOCATION))) {
            discoveryError(0, "Location permission missing");
        } else if (Build.VERSION.SDK_INT >= 28 ? !lm.isLocationEnabled()
                : !lm.isProviderEnabled(LocationManager.GPS_PROVIDER) && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            discoveryError(1, "Location service is off");
        } else if (!scanGranted()) {
            discoveryError(3, "Bluetooth scan permission missing");
        } else if (!adapter.startDiscovery()) {
            discoveryError(2, "Discovery failed to start");
        }
    }

    public void stopDiscovery() {
        if (adapter != null && scanGranted()) adapter.cancelDiscovery();
    }

    public void addDiscoveryListener(DiscoveryListener listener) {
        if (!discoveryListeners.contains(listener)) discoveryListeners.add(listener);
    }

    public void removeDiscoveryListener(DiscoveryListener listener) {
        discoveryListeners.remove(listener);
    }

    public void registerObserver(EventObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void unregisterObserver(EventObserver observer) {
        observers.remove(observer);
    }

    public Connection createConnection(BluetoothDevice device, UUIDWrapper wrapper) {
        return createConnection(device, wrapper, null);
    }

    /** Replaces (silently releases) any connection to the same device and service. Does not connect. */
    public Connection createConnection(BluetoothDevice device, UUIDWrapper wrapper, EventObserver observer) {
        if (adapter == null) return null;
        Connection connection = new Connection(this, device, wrapper, observer);
        Connection old = connections.put(connection.key, connection);
        if (old != null) old.release(false);
        return connection;
    }

    public Connection createConnection(String address, UUIDWrapper wrapper) {
        return createConnection(address, wrapper, null);
    }

    public Connection createConnection(String address, UUIDWrapper wrapper, EventObserver observer) {
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) return null;
        return createConnection(adapter.getRemoteDevice(address), wrapper, observer);
    }

    public Connection getConnection(String address, UUIDWrapper wrapper) {
        return address == null ? null : connections.get(key(address, wrapper));
    }

    public Connection getConnection(BluetoothDevice device, UUIDWrapper wrapper) {
        return getConnection(device.getAddress(), wrapper);
    }

    public void disconnectConnection(BluetoothDevice device, UUIDWrapper wrapper) {
        Connection connection = getConnection(device, wrapper);
        if (connection != null) connection.disconnect();
    }

    /** Releases every connection, stops listening and drops this instance; getInstance() then makes a new one. */
    public void destroy() {
        for (Connection c : new ArrayList<>(connections.values())) c.release(false);
        synchronized (this) {
            if (application != null) application.unregisterReceiver(receiver);
            application = null;
            adapter = null;
        }
        discoveryListeners.clear();
        observers.clear();
        background.shutdown();
        synchronized (BTManager.class) {
            if (instance == this) instance = null;
        }
    }

    static String key(String address, UUIDWrapper wrapper) {
        return address + ":" + wrapper.getUuid();
    }

    void removeConnection(Connection connection) {
        connections.remove(connection.key, connection);
    }

    List<EventObserver> observers(EventObserver companion) {
        List<EventObserver> list = new ArrayList<>(observers);
        if (companion != null && !list.contains(companion)) list.add(0, companion);
        return list;
    }

    /** Runs an observer call on the thread mode's thread; an observer's exception is logged, not thrown. */
    void post(Runnable call) {
        Runnable safe = () -> {
            try {
                call.run();
            } catch (RuntimeException e) {
                log("observer failed: " + e);
            }
        };
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        if (threadMode == ThreadMode.MAIN && !onMain) mainHandler.post(safe);
        else if (threadMode == ThreadMode.BACKGROUND && onMain && !background.isShutdown()) background.execute(safe);
        else safe.run();
    }

    void runOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private boolean scanGranted() {
        return Build.VERSION.SDK_INT < 31 || granted(Manifest.permission.BLUETOOTH_SCAN);
    }

    private boolean granted(String permission) {
        return application.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private void discoveryError(int code, String msg) {
        mainHandler.post(() -> {
            for (DiscoveryListener l : discoveryListeners) l.onDiscoveryError(code, msg);
        });
    }

    static void log(String msg) {
        if (isDebugMode) Log.d("BTManager", msg);
    }

    public static class Builder {
        private ThreadMode threadMode = ThreadMode.MAIN;

        /** Accepted for the callers' sake: observers here are plain interfaces, never annotated. */
        public Builder setObserveAnnotationRequired(boolean required) {
            return this;
        }

        public Builder setMethodDefaultThreadMode(ThreadMode mode) {
            threadMode = mode;
            return this;
        }

        /** Installs the shared instance, or sets the thread mode of the existing one (its listeners stay). */
        public BTManager build() {
            synchronized (BTManager.class) {
                BTManager manager = getInstance();
                manager.threadMode = threadMode;
                return manager;
            }
        }
    }
}
