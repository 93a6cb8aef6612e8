/*
 * Wraps one scanned Wi-Fi network as a list row bound to ScreenWifiSettingViewModel. A row tap
 * hands the held network to that view model to connect, and the SSID is the key used to refresh or
 * match the row against a new scan.
 */
package com.belrebex.screlf.ui.wifi

import androidx.databinding.ObservableField

import com.belrebex.screlf.bean.base.ItemViewModel
import com.belrebex.screlf.bean.wifi.ScanWifiInfo
import com.belrebex.screlf.binding.command.BindingAction
import com.belrebex.screlf.binding.command.BindingCommand

class ItemWifiViewModel(viewModel: ScreenWifiSettingViewModel, scanWifiInfo: ScanWifiInfo) : ItemViewModel<ScreenWifiSettingViewModel>(viewModel) {

    val entity = ObservableField<ScanWifiInfo>()
    var itemClick: BindingCommand<*>
    var itemJoinClick: BindingCommand<*>

    init {
        entity.set(scanWifiInfo)
        // The entity is read when the click happens, so a network swapped in by updateWifiInfo is
        // the one connected; an unset entity does nothing.
        itemClick = BindingCommand<Any>(BindingAction {
            val wifiInfo: ScanWifiInfo? = entity.get()
            if (wifiInfo != null) {
                viewModel.itemConnectWifi(wifiInfo)
            }
        })
        itemJoinClick = BindingCommand<Any>(BindingAction {
        })
    }

    fun updateWifiInfo(wifiInfo: ScanWifiInfo): Boolean {
        // Stores the new info only on an SSID match; for example, a held "A" with a new "A" is
        // stored and returns true, while a new "B" returns false.
        if (entity.get()?.ssid == wifiInfo.ssid) {
            entity.set(wifiInfo)
            return true
        }
        return false
    }

    /**
     * True if any scanned network shares this row's SSID; an empty list gives false.
     */
    fun checkWifiInfo(wifiInfoList: List<ScanWifiInfo>): Boolean {
        for (wifi in wifiInfoList) {
            if (entity.get()?.ssid==wifi.ssid) {
                return true
            }
        }
        return false
    }


}
