package com.belrebex.bluetoothlibrary;

import android.bluetooth.BluetoothDevice;

/** Discovery events, on the main thread. Error codes: 0 no location permission, 1 location off, 2 scan failed, 3 no scan permission. */
public interface DiscoveryListener {
    void onDiscoveryStart();

    void onDiscoveryStop();

    void onDeviceFound(BluetoothDevice device, int rssi);

    void onDiscoveryError(int errorCode, String errorMsg);
}
