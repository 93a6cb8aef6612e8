/*
 * Bluetooth configuration result holding a pass flag, a name, a serial and a nullable list of
 * scanned Wi-Fi networks.
 */
package com.belrebex.screlf.bean.local

import com.belrebex.screlf.bean.wifi.ScanWifiInfo

data class BtConfig(
    val passFlag: Boolean,
    val name: String,
    val serial: String,
    val scanWifiInfoList: List<ScanWifiInfo>?
)
