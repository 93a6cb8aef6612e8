package com.belrebex.bluetoothlibrary;

import android.bluetooth.BluetoothDevice;

/** Connection events, on the thread mode set in {@link BTManager.Builder}. Each read carries one whole JSON object. */
public interface EventObserver {
    default void onBluetoothAdapterStateChanged(int state) {
    }

    default void onConnectionStateChanged(BluetoothDevice device, UUIDWrapper wrapper, int state) {
    }

    default void onRead(BluetoothDevice device, UUIDWrapper wrapper, byte[] value) {
    }

    default void onRead(BluetoothDevice device, UUIDWrapper wrapper, String value) {
    }

    default void onWrite(BluetoothDevice device, UUIDWrapper wrapper, String tag, byte[] value, boolean result) {
    }
}
