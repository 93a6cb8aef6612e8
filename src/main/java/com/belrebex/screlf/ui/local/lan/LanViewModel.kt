/*
 * Finds screens on the local network and sends commands to them over TCP. startSearchScreen clears
 * the list and starts four background workers: a DeviceSearcher, a UDPReceive listener and two UDP
 * senders. Rows come from two sources. UDPReceive reports screens through onReceiveScreen, which
 * filters them by name prefix and skips duplicate IPs. DeviceSearcher's finish callback replaces
 * the whole list on the main thread. onStopSearch fires uc.searchFinish. The connect, login and
 * tether-password calls all go through TCPManager and are addressed by the screen's ip.
 */
package com.belrebex.screlf.ui.local.lan

import android.app.Application
import android.os.Handler
import android.os.Looper

import androidx.databinding.ObservableArrayList

import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.base.BaseViewModel
import com.belrebex.screlf.bean.local.LanScreen
import com.belrebex.screlf.bean.wifi.BaseLanMsg
import com.belrebex.screlf.bean.wifi.LanLoginScreen
import com.belrebex.screlf.binding.bus.event.SingleLiveEvent
import com.belrebex.screlf.data.BasicsRepository
import com.belrebex.screlf.listener.OnReceiveScreenListener
import com.belrebex.screlf.popupwindow.tcp.TCPManager
import com.belrebex.screlf.ui.udp.DeviceSearcher
import com.belrebex.screlf.ui.udp.DeviceSearcher.DeviceBean
import com.belrebex.screlf.ui.udp.UDPBroadCast
import com.belrebex.screlf.ui.udp.UDPClient
import com.belrebex.screlf.ui.udp.UDPReceive
import com.belrebex.screlf.wxapi.utils.ScreenListUtils

import java.util.ArrayList

import me.tatarka.bindingcollectionadapter2.ItemBinding

class LanViewModel(application: Application, model: BasicsRepository) :
        BaseViewModel<BasicsRepository>(application, model), OnReceiveScreenListener {

    //要通过handler更新视图
    private lateinit var handler: Handler

    private var udpReceive: UDPReceive? = null
    /**
     * Observable list bound to the RecyclerView through itemBinding, so each add or clear updates
     * the rows.
     */
    var screenItemViewModels = ObservableArrayList<LanItemViewModel>()

    //用于填充ViewModel的item ui
    var itemBinding: ItemBinding<LanItemViewModel> = ItemBinding.of(1, R.layout.item_lan_screen)

    /**
     * Holds the latest DeviceSearcher result. It is filled on the searcher's callback and read by
     * searchFinish after the hand-off to the main thread.
     */
    private val mDeviceLists: MutableList<DeviceBean> = ArrayList()

    fun startSearchScreen() {
        // Created before the searcher starts, because onSearchFinish posts through this handler;
        // touching the lateinit field before the first search would throw.
        handler = Handler(Looper.getMainLooper()) {
            KLog.d("MyHandlerThis runs on the main thread1")
            true
        }
        screenItemViewModels.clear()
        // Stops the previous receiver loop before replacing it.
        if (udpReceive != null) udpReceive!!.setRun(false)
        udpReceive = UDPReceive()
        searchDevices_broadcast()
        // The listener is set before the thread starts, so the first reply already reaches
        // onReceiveScreen.
        udpReceive!!.setOnReceiveScreenListener(this)
        Thread(udpReceive).start()
        sendCast()
    }

    /**
     * 发送udp广播
     */
    private fun sendCast() {
        // The target address comes from the Wi-Fi route, and the UDPClient is started with the
        // payload "tether".
        val wifiAddress = Utils.getWifiRouteIPAddress(getApplication<Application>())
        KLog.i("wifiIp $wifiAddress")
        Thread(UDPClient(wifiAddress, "tether")).start()
        Thread(UDPBroadCast()).start()
    }

    override fun onReceiveScreen(name: String, ip: String, serial: String) {
        if (name.startsWith("Lingxingyu") && !checkContains(ip)) {
            screenItemViewModels.add(LanItemViewModel(this, LanScreen(ip, name, serial, ScreenListUtils.checkContainsNet(ip))))
        }
    }

    private fun searchDevices_broadcast() {
        object : DeviceSearcher() {
            override fun onSearchStart() {
                KLog.d("正在搜索设备")
            }

            override fun onSearchFinish(deviceSet: Set<DeviceBean>) {
                // Copies the set into the list. Duplicates were already removed by the Set, and
                // the order follows the set's iteration.
                mDeviceLists.clear()
                mDeviceLists.addAll(deviceSet)
                handler.post { //这里就是在了主线程了
                    searchFinish()
                    KLog.d("MyHandlerThis runs on the main thread2")
                }
            }
        }.start()
    }

    private fun searchFinish() {
        KLog.d("onSearchFinish:$mDeviceLists")
        // Clearing first means rows that onReceiveScreen added during the search are replaced by
        // the searcher's result; an empty result leaves an empty list.
        screenItemViewModels.clear()
        if (mDeviceLists.size > 0) {
            for (i in mDeviceLists.indices) {
                screenItemViewModels.add(LanItemViewModel(this,
                        LanScreen(mDeviceLists[i].ip,
                        mDeviceLists[i].name,
                        mDeviceLists[i].room,
                        ScreenListUtils.checkContainsNet(mDeviceLists[i].ip))))
            }
        }
    }

    override fun onStopSearch() {
        // Fires once per stop. The fragment observes it to end the pull-to-refresh.
        uc.searchFinish.call()
    }

    private fun checkContains(ip: String): Boolean {
        for (viewModel in screenItemViewModels) {
            // A linear scan over the current rows; null entries are skipped, not matched.
            if (viewModel != null && viewModel.entity.ip == ip)
                return true
        }
        return false
    }

    /**
     * 接收UI事件
     */
    class UIChangeObservable {
        //搜索局域网停止
        val searchFinish = SingleLiveEvent<Any>()
    }

    /**
     * A single instance that the fragment observes for UI signals.
     */
    val uc = UIChangeObservable()

    /**
     * 建立tcp长连接
     * @param ip
     * @param serial
     */
    fun connectScreenTcp(ip: String, serial: String) {
        // The connection is kept by the TCPManager singleton. The later sendCmd calls reach the
        // screen by passing the same ip.
        TCPManager.getInstance().createConnect(ip, serial)
    }

    fun sendLoginScreen(ip: String, user: String, pass: String) {
        val loginScreen = LanLoginScreen()
        // User and password travel as plain fields of the login command sent to that ip.
        loginScreen.code = 1005
        loginScreen.user = user
        loginScreen.pass = pass
        TCPManager.getInstance().sendCmd(ip, loginScreen)
    }


    fun sendTetherPass(ip: String, pass: String) {
        val baseLanMsg = BaseLanMsg<Any?>()
        baseLanMsg.code = 2040
        // The tether password is carried in the message field of a generic LAN message.
        baseLanMsg.message = pass
        TCPManager.getInstance().sendCmd(ip, baseLanMsg)
    }

}
