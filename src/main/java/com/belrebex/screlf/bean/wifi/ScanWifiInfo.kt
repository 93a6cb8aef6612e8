/*
 * Describes one scanned Wi-Fi network and turns its fields into a status label and a
 * signal-strength icon for display.
 */
package com.belrebex.screlf.bean.wifi

import com.belrebex.screlf.R
import kotlin.math.abs

/**
 *  SSID String
 *  level Int
 *  isConnected Boolean
 *  isSave Boolean
 *  security Int
 * @property isSave Boolean 是否已保存过此wifi
 */
data class ScanWifiInfo(
    val SSID: String,
    val security: Int,
    val isSave: Boolean,
    val isConnected: Boolean,
    val level: Int,
    val message: String
) {
    val ssid: String get() = SSID

    fun getWifiState(): String {
        // Connected wins over saved, and saved wins over the security check; a security value of 0
        // counts as open.
        return if (isConnected) "已连接" else {
            when {
                isSave -> "已保存"
                security == 0 -> "开放"
                else -> "加密"
            }
        }
    }

    fun getWifiLevelIcon(): Int {
        // The checks compare absolute values from weakest to strongest. For example, -60 gives 60,
        // which is above 50, so wifi_3 is used, while any value from -30 to 30 gives no_net.
        if (abs(level) > 100) {
            return R.mipmap.wifi_1
        }
        if (abs(level) > 70) {
            return R.mipmap.wifi_2
        }
        if (abs(level) > 50) {
            return R.mipmap.wifi_3
        }
        if (abs(level) > 30) {
            return R.mipmap.wifi_4
        }
        return R.mipmap.no_net
    }
}
