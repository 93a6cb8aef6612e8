/*
 * Pairs a scanned Bluetooth device with its signal strength and an added flag.
 */
package com.belrebex.screlf.bean.local

import android.bluetooth.BluetoothDevice

data class BTDevice(val rssi: Int, val device: BluetoothDevice, val added: Boolean)
