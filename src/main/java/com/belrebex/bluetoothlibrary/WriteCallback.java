package com.belrebex.bluetoothlibrary;

import android.bluetooth.BluetoothDevice;

/** Result of one {@link Connection#write}; when given, observers do not get this write's result. */
public interface WriteCallback {
    void onWrite(BluetoothDevice device, String tag, byte[] value, boolean result);
}
