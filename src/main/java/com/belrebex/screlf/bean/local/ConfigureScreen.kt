/*
 * Mutable settings for configuring a screen over Wi-Fi, where netId defaults to -1 and the other
 * optional fields default to empty or false.
 */
package com.belrebex.screlf.bean.local

import android.text.TextUtils

data class ConfigureScreen(var adPass: String, var name: String, var wifiName: String, var wifiPass: String,
    var flagPass: Boolean = false, var wifiIp: String = "", var serial: String = "",
    var connectWifi: Boolean = false, var netId: Int = -1)    {
    /**
     * Returns true only when adPass, name, wifiName and wifiPass are all empty; any one of them
     * being non-empty makes it false.
     */
    fun checkWifiConnect(): Boolean {
        return TextUtils.isEmpty(adPass) && TextUtils.isEmpty(name)
            && TextUtils.isEmpty(wifiName) && TextUtils.isEmpty(wifiPass)
    }
}
