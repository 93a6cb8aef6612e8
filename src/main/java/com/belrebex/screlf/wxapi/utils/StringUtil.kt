/*
 * Maps a Wi-Fi status code to its localized message text, looking the string up through
 * Utils.getString.
 */
package com.belrebex.screlf.wxapi.utils

import com.belrebex.player.utils.Utils
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.wifi.WifiToastType

object StringUtil {
    //连接wifi提示信息
    fun getMessage(type: Int): String {
        // Each WifiToastType is compared in turn and the first match wins; a code that matches
        // none of them yields an empty string rather than an error.
        return if (type == WifiToastType.ERROR.type) {
            Utils.getString(R.string.error_authenticating)
        } else if (type == WifiToastType.CONNECTING.type) {
            Utils.getString(R.string.wifi_connecting)
        } else if (type == WifiToastType.GET_IP.type) {
            Utils.getString(R.string.wifi_get_ipaddress)
        } else if (type == WifiToastType.SUCCESS.type) {
            Utils.getString(R.string.wifi_connected)
        } else if (type == WifiToastType.DISCONNECTED.type) {
            Utils.getString(R.string.wifi_disconnect)
        } else if (type == WifiToastType.FAIL.type) {
            Utils.getString(R.string.wifi_connect_fail)
        } else {
            ""
        }
    }
}
