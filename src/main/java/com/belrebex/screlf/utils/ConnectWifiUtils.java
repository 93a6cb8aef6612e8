/*
 * Singleton holding the application context and at most one pending join per path. A new attempt
 * first unregisters the previous network callback or state receiver. Every outcome goes to both
 * registered callbacks. On API 29+ success arrives as onSuccess(network); before that it arrives
 * as onBroadCastSuccess. The state callback gets successCallBack either way, and every failure
 * calls both onFailure and failCallBack.
 */
package com.belrebex.screlf.utils;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.text.TextUtils;

import com.belrebex.player.utils.KLog;
import com.belrebex.screlf.bean.WifiBean;

/**
 * Joins the phone to a Wi-Fi network (e.g. a box's own access point). API 29+: a network request with a
 * WifiNetworkSpecifier, the process is bound to the network it gives; before: a saved configuration enabled
 * through WifiManager, success read from the network-state broadcast.
 */
public class ConnectWifiUtils {
    @SuppressLint("StaticFieldLeak")
    private static ConnectWifiUtils instance;
    private final Context context;
    private WifiConnectCallback wifiConnectCallback;
    private WifiConnectStateCallBack wifiStateCallback;
    private ConnectivityManager.NetworkCallback networkCallback;
    private BroadcastReceiver stateReceiver;

    private ConnectWifiUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The first caller's context fixes the instance; contexts passed later are ignored.
     */
    public static synchronized ConnectWifiUtils initialize(Context context) {
        if (instance == null) instance = new ConnectWifiUtils(context);
        return instance;
    }

    public void setWifiConnectCallback(WifiConnectCallback callback) {
        wifiConnectCallback = callback;
    }

    public void setWifiStateCallbackListener(WifiConnectStateCallBack callback) {
        wifiStateCallback = callback;
    }

    public void connectWifi(WifiBean wifiBean, String password) {
        KLog.d("connectWifi " + wifiBean.getWifiName());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) requestNetwork(wifiBean, password);
        else enableNetwork(wifiBean, password);
    }

    @SuppressLint("NewApi")
    private void requestNetwork(WifiBean wifiBean, String password) {
        WifiNetworkSpecifier.Builder specifier = new WifiNetworkSpecifier.Builder().setSsid(wifiBean.getWifiName());
        if (!TextUtils.isEmpty(password)) {
            String caps = wifiBean.getCapabilities();
            // Capabilities containing SAE select a WPA3 passphrase and anything else WPA2; an
            // empty password leaves the specifier for an open network.
            if (caps != null && caps.contains("SAE")) specifier.setWpa3Passphrase(password);
            else specifier.setWpa2Passphrase(password);
        }
        // Removing the internet capability lets a network with no internet route, such as a box's
        // own access point, satisfy the request.
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .setNetworkSpecifier(specifier.build())
                .build();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only one request stays registered; calling again replaces the earlier one.
        if (networkCallback != null) cm.unregisterNetworkCallback(networkCallback);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                // Binding the process sends its new sockets over this network instead of the
                // default one.
                cm.bindProcessToNetwork(network);
                if (wifiConnectCallback != null) wifiConnectCallback.onSuccess(network);
                if (wifiStateCallback != null) wifiStateCallback.successCallBack();
            }

            @Override
            public void onUnavailable() {
                // Called when no matching network was provided for the request.
                failed();
            }
        };
        cm.requestNetwork(request, networkCallback);
    }

    @SuppressWarnings("deprecation")
    private void enableNetwork(WifiBean wifiBean, String password) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // WifiConfiguration expects the SSID and key in double quotes, and WifiInfo.getSSID()
        // returns the quoted form too, so Box1 becomes "Box1" on both sides of the later
        // comparison.
        String ssid = "\"" + wifiBean.getWifiName() + "\"";
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = ssid;
        // No password means an open network with key management NONE.
        if (TextUtils.isEmpty(password)) config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        else config.preSharedKey = "\"" + password + "\"";
        int netId = wm.addNetwork(config);
        // A -1 from addNetwork or a refused enable fails at once, before any receiver is
        // registered.
        if (netId == -1 || !wm.enableNetwork(netId, true)) {
            failed();
            return;
        }
        // A receiver still waiting from an earlier attempt is removed, so only the latest SSID is
        // watched.
        if (stateReceiver != null) context.unregisterReceiver(stateReceiver);
        stateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                WifiInfo wifi = wm.getConnectionInfo();
                // Waits for a connected state whose current SSID is the requested one; any other
                // change, including joining a different network, is ignored.
                if (info == null || !info.isConnected() || wifi == null || !ssid.equals(wifi.getSSID())) return;
                // Unregisters itself, so success is reported only once.
                context.unregisterReceiver(this);
                stateReceiver = null;
                if (wifiConnectCallback != null) wifiConnectCallback.onBroadCastSuccess();
                if (wifiStateCallback != null) wifiStateCallback.successCallBack();
            }
        };
        // This broadcast is sticky, so if the matching network is already connected, success fires
        // right after registering.
        context.registerReceiver(stateReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    private void failed() {
        if (wifiConnectCallback != null) wifiConnectCallback.onFailure();
        if (wifiStateCallback != null) wifiStateCallback.failCallBack();
    }

    public interface WifiConnectCallback {
        void onSuccess(Network network);

        void onBroadCastSuccess();

        void onFailure();
    }

    public interface WifiConnectStateCallBack {
        void successCallBack();

        void failCallBack();
    }
}
