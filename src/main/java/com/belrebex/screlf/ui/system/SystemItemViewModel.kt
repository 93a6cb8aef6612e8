/*
 * Wraps one scanned Wi-Fi entry for a list row in an observable field that the layout binds to. A
 * row click forwards the current entry to the parent's itemConnectWifi. updateWifiInfo and
 * checkWifiInfo both match on ssid alone, so the parent can refresh a row in place or see whether
 * a row still appears in a new scan.
 */
package com.belrebex.screlf.ui.system

import androidx.databinding.ObservableField
import com.belrebex.screlf.bean.base.ItemViewModel
import com.belrebex.screlf.bean.wifi.ScanWifiInfo
import com.belrebex.screlf.binding.command.BindingCommand

class SystemItemViewModel(viewModel: SystemSettingViewModel, scanWifiInfo: ScanWifiInfo) :
    ItemViewModel<SystemSettingViewModel>(viewModel) {
    val entity = ObservableField<ScanWifiInfo>()
    lateinit var itemClick: BindingCommand<*>
    lateinit var itemJoinClick: BindingCommand<*>

    init {
        entity.set(scanWifiInfo)
        itemClick = BindingCommand<Any>{
            entity.get()?.let { viewModel.itemConnectWifi(it) }
        }
        itemJoinClick = BindingCommand<Any> {}
    }

    /**
     * Replaces the entry only when the ssid matches; for example, a rescan with the same ssid and
     * a new signal value updates this row and returns true.
     */
    fun updateWifiInfo(wifiInfo: ScanWifiInfo): Boolean {
        if (entity.get()?.ssid == wifiInfo.ssid) {
            entity.set(wifiInfo)
            return true
        }
        return false
    }

    /**
     * Returns true on the first ssid match; an empty list gives false.
     */
    fun checkWifiInfo(wifiInfoList: List<ScanWifiInfo>): Boolean {
        wifiInfoList.forEach {
            if (entity.get()?.ssid == it.ssid) {
                return true
            }
        }
        return false
    }
}
