package com.belrebex.bluetoothlibrary;

import android.bluetooth.BluetoothDevice;

public class SimpleDiscoveryListener implements DiscoveryListener {
    @Override
    public void onDiscoveryStart() {
    }

    @Override
    public void onDiscoveryStop() {
    }

    @Override
    public void onDeviceFound(BluetoothDevice device, int rssi) {
    }

    @Override
    public void onDiscoveryError(int errorCode, String errorMsg) {
    }
}
