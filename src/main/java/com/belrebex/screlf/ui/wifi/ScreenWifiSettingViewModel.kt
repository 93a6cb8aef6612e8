/*
 * Lets the user set up a screen's network over a Bluetooth connection to it. Commands go out as
 * Gson-serialized BaseLanMsg JSON bytes on `connect`. Replies come back through `eventObserver`
 * and are copied into the observable fields and the wifi item list. Once initData has run, the
 * screen is polled every 5 seconds with code 1001, and each reply refreshes the list, the wifi,
 * ethernet and tethering state. Actions that need user input only post events on `uc`, and the
 * view then calls the matching send method. unRegisterObserver stops the polling and the reply
 * handling.
 */
package com.belrebex.screlf.ui.wifi

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belrebex.bluetoothlibrary.BTManager
import com.belrebex.bluetoothlibrary.Connection
import com.belrebex.bluetoothlibrary.EventObserver
import com.belrebex.bluetoothlibrary.UUIDWrapper
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.base.BaseViewModel
import com.belrebex.screlf.bean.deserializer.BtMsgDeserializer
import com.belrebex.screlf.bean.jsbean.ScreenBrief
import com.belrebex.screlf.bean.jsbean.TetheringConfig
import com.belrebex.screlf.bean.wifi.BaseLanMsg
import com.belrebex.screlf.bean.wifi.EthernetConfig
import com.belrebex.screlf.bean.wifi.LanLoginScreen
import com.belrebex.screlf.bean.wifi.LanWifiConfig
import com.belrebex.screlf.bean.wifi.LanWifiMsg
import com.belrebex.screlf.bean.wifi.ScanWifiInfo
import com.belrebex.screlf.binding.bus.event.SingleLiveEvent
import com.belrebex.screlf.binding.command.BindingCommand
import com.belrebex.screlf.data.BasicsRepository
import com.belrebex.screlf.popupwindow.tcp.TCPManager
import com.belrebex.screlf.wxapi.utils.ScreenListUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The repository model is handed to BaseViewModel and is not used directly here.
 */
class ScreenWifiSettingViewModel(
    application: Application,
    model: BasicsRepository
) : BaseViewModel<BasicsRepository>(application, model) {


    /**
     * Holds the 5-second polling subscription created in initData, so unRegisterObserver can
     * dispose it.
     */
    private var disposable: Disposable? = null

    /**
     * Updated in place by each 1001 reply: matching items are updated, new networks are added,
     * networks that are gone are removed, and the list is emptied when the screen reports wifi
     * off.
     */
    val wifiItemViewModels = ObservableArrayList<ItemWifiViewModel>()

    //1 为列表项绑定变量的 BR id
    val itemBinding = ItemBinding.of<ItemWifiViewModel>(1, R.layout.item_wifi_list)

    /**
     * Stays null until initData runs, and every write goes through ?., so commands sent before
     * that are silently dropped.
     */
    var connect: Connection? = null

    val wifiSwitch = ObservableField<Boolean>()
    val checkLine = ObservableField<Boolean>()
    val checkTethering = ObservableField<Boolean>()



    /**
     * Set to true in initData, then overwritten by the isDHCP value of every 1001 reply.
     */
    val dhcpSwitch = ObservableField<Boolean>()


    /**
     * Mirrors the screen's tethering state from the reply's tetheringInfo and decides what
     * onSwitchTethering does.
     */
    val tetheringSwitch = ObservableField<Boolean>()
    val gateWay = ObservableField<String>()
    val tetherSSID = ObservableField<String>()
    val tetherPass = ObservableField<String>()
    val screenName = ObservableField<String>()
    val tetherIp = ObservableField<String>()

    /**
     * 静态ip
     */
    val ipAddressMask = ObservableField<String>()
    /**
     * The static ethernet fields are filled from 1001 replies and read back by staticClick and
     * sendEthernetConfig.
     */
    val lineIp = ObservableField<String>()
    val dns = ObservableField<String>()
    val uc = UIChangeObservable()

    //返回按钮的点击事件
    val backOnClick = BindingCommand<Any>({ onBackPressed() })

    //tethering 点击事件
    val onSwitchTethering = BindingCommand<Any>({
        // When tethering is on, it is turned off right away with empty ssid and password.
        // Otherwise the current ssid and password are posted for the view to edit, and nothing is
        // sent yet.
        if (tetheringSwitch.get() == true) {
            sendTetheringConfig(false)
        } else {
            val config = TetheringConfig()
            config.ssid=tetherSSID.get()
            config.password=tetherPass.get()
            uc.tetheringConfig.value = config
        }
    })

    //修改屏幕名称点击事件
    val onEditScreenName = BindingCommand<Any>({
        editScreenName()
    })

    val onTetheringConnect = BindingCommand<Any>({
        val ip = tetherIp.get()
        // isEmpty is also true for null, so ip is non-null past this check.
        if (TextUtils.isEmpty(ip)) return@BindingCommand
        connectScreenTcp(ip!!)
    })

    /**
     * 选择有线网络
     */
    var onLineCheck = BindingCommand<Boolean> {
        // Only stores the choice; nothing is sent to the screen.
        checkLine.set(it)
    }

    /**
     * 选择热点
     */
    var onTetheringCheck = BindingCommand<Boolean> {
        checkTethering.set(it)
    }


    /**
     * wifi开关
     */
    var onWifiSwitch = BindingCommand<Boolean> {
        // The local value is set before the 1003/1004 command goes out. The next 1001 reply then
        // replaces it with the state the screen reports.
        wifiSwitch.set(it)
        enabledWifi(it)
    }

    /**
     * dhcp开关
     */
    var onDHCPSwitch = BindingCommand<Boolean> {
        // Must be set before sendEthernetConfig, which reads dhcpSwitch to build the isDHCP flag.
        dhcpSwitch.set(it)
        sendEthernetConfig()
    }
    //屏幕昵称输入
    val onScreenEdit = BindingCommand<String> {
        screenName.set(it)
    }


    /**
     * 保存静态ip
     */
    var staticClick = BindingCommand<Any> {
        // Snapshots the current static-ip fields for the view. It sends nothing until the view
        // calls sendStaticEthernet.
        val config = EthernetConfig()
        config.lineIp=lineIp.get()
        config.gateWay=gateWay.get()
        config.ipAddressMask=ipAddressMask.get()
        config.dns=dns.get()
        uc.ethernetConfig.value = config
    }


    /**
     * Steps run in this order: the observer is registered, the connection is looked up, polling
     * starts, and the screen name is requested (its 1024 reply fills screenName).
     */
    fun initData(deviceAddress: String?) {

        BTManager.getInstance().registerObserver(eventObserver)
        connect = BTManager.getInstance().getConnection(deviceAddress, UUIDWrapper.useDefault())


        //每5秒请求一次wifi信息
        disposable = Observable.interval(0, 5000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe({
                // The initial delay is 0, so the first 1001 request goes out at once, then one
                // every 5000 ms on the io scheduler.
                val sendWifiList = Gson().toJson(BaseLanMsg<Any>(1001))
                connect?.write(null, sendWifiList.toByteArray(), null)
            }, {
                // In RxJava an error ends an interval stream, so polling stops after the first
                // failure.
                it.printStackTrace()
            })
        sendScreenName()
        //初始屏幕默认自动获取ip
        dhcpSwitch.set(true)


    }


    /**
     * 发送验证屏幕密码指令
     */
    fun sendCheckPass(pass: String) {
        // The 1015 reply is handled in eventObserver: its message goes to uc.checkPassEvent.
        val baseLanMsg = BaseLanMsg<Any>()
        baseLanMsg.code = 1015
        baseLanMsg.message = pass
        connect?.write(null, Gson().toJson(baseLanMsg).toByteArray(), null)
    }

    private fun sendScreenName() {
        val baseLanMsg = BaseLanMsg<Any>()
        baseLanMsg.code = 1024
        connect?.write(null, Gson().toJson(baseLanMsg).toByteArray(), null)
    }

    /**
     * Sends the current screenName, which onScreenEdit keeps in step with the text field.
     */
    private fun editScreenName() {
        val baseLanMsg = BaseLanMsg<Any>()
        baseLanMsg.code = 1025
        baseLanMsg.message = screenName.get()
        connect?.write(null, Gson().toJson(baseLanMsg).toByteArray(), null)
    }

    /**
     * 发送验证管理密码指令
     */
    fun sendManagerPass(pass: String) {
        // The 1014 reply's message is passed on through uc.managerPassEvent.
        val baseLanMsg = BaseLanMsg<Any>()
        baseLanMsg.code = 1014
        baseLanMsg.message = pass
        connect?.write(null, Gson().toJson(baseLanMsg).toByteArray(), null)
    }

    /**
     * 发送连接wifi指令
     */
    public fun connectWifi(wifiInfo: ScanWifiInfo, pass: String?) {
        // Security and ssid come from the scanned entry, and pass may be null.
        val baseWifiMsg = LanWifiConfig()
        baseWifiMsg.code = 1002
        baseWifiMsg.pass = pass
        baseWifiMsg.security = wifiInfo.security
        baseWifiMsg.ssid = wifiInfo.ssid
        connect?.write(null, Gson().toJson(baseWifiMsg).toByteArray(), null)
    }

    /**
     * 发送开关wifi指令
     */
    private fun enabledWifi(enabled: Boolean) {
        KLog.i("enabledWifi$enabled")
        val baseLanMsg = BaseLanMsg<Any>()
        // 1003 turns wifi on and 1004 turns it off.
        baseLanMsg.code = if (enabled) 1003 else 1004
        connect?.write(null, Gson().toJson(baseLanMsg).toByteArray(), null)
    }

    /**
     * 点击选项wifi
     */
    fun itemConnectWifi(wifiInfo: ScanWifiInfo) {

        // Only posts the event; the view asks for the password and then calls connectWifi.
        uc.connectWifi.value = wifiInfo
    }



    /**
     * 连接到屏幕tcp
     */
    private fun connectScreenTcp( ip: String) {
        TCPManager.getInstance().createConnect(ip)
    }

    /**
     * 更新wifi item
     */
    internal fun upDateScanWifi(wifiInfo: ScanWifiInfo): Boolean {
        // Stops at the first item that accepts the update and returns true. False tells the 1001
        // handler to add a new item.
        wifiItemViewModels.forEach {
            if (it.updateWifiInfo(wifiInfo)) return true
        }
        return false
    }

    /**
     * 发送静态ip
     */
    fun sendStaticEthernet(ethernetConfig: EthernetConfig) {
        val baseLanMsg = BaseLanMsg<Any>()
        // Uses the same code 2035 as sendEthernetConfig, but forces isDHCP to false on the
        // caller's config object before sending.
        baseLanMsg.code = 2035
        ethernetConfig.isDHCP=false
        baseLanMsg.data = ethernetConfig
        val json = Gson().toJson(baseLanMsg)
        connect?.write(null, json.toByteArray(), null)
    }

    /**
     *
     * 发送tethering指令
     */
    fun sendTetheringConfig(enabled: Boolean, ssid: String="", pass: String="") {
        // The empty ssid and password defaults are what onSwitchTethering sends when turning
        // tethering off.
        val baseLanMsg = BaseLanMsg<Any>()
        baseLanMsg.code = 2039
        val config = TetheringConfig()
        config.enabled=enabled
        config.ssid=ssid
        config.password=pass
        baseLanMsg.data = config
        val json = Gson().toJson(baseLanMsg)
        connect?.write(null, json.toByteArray(), null)
    }


    /**
     *
     * 发送ethernetconfig指令
     */
    private fun sendEthernetConfig() {
        val baseLanMsg = BaseLanMsg<Any>()
        baseLanMsg.code = 2035
        val ethernetConfig = EthernetConfig()
        // A null switch value counts as DHCP off.
        ethernetConfig.isDHCP = dhcpSwitch.get() == true
        ethernetConfig.lineIp=lineIp.get()
        ethernetConfig.gateWay=gateWay.get()
        ethernetConfig.ipAddressMask=ipAddressMask.get()
        ethernetConfig.dns=dns.get()
        baseLanMsg.data = ethernetConfig
        val json = Gson().toJson(baseLanMsg)
        connect?.write(null, json.toByteArray(), null)
    }


    /**
     * 更新设备连接信息
     */
    internal fun sendBtConnectInfo() {
        // Reports this Bluetooth device's address to the screen with code 2036. It is sent after a
        // 1015 reply of "1" or "2" and again in onDestroy.
        val screenBrief = ScreenBrief()
        screenBrief.btAddress = connect?.device?.address

        val baseLanMsg = BaseLanMsg<Any>()
        baseLanMsg.code = 2036
        baseLanMsg.data = screenBrief
        connect?.write(null, Gson().toJson(baseLanMsg).toByteArray(), null)
    }

    /**
     * 通过tcp发送登录屏幕指令
     */
    fun sendLoginScreen(ip: String, user: String, pass: String) {
        // Goes over the TCP connection to the given ip rather than over Bluetooth.
        val loginScreen = LanLoginScreen()
        loginScreen.code = 1005
        loginScreen.user = user
        loginScreen.pass = pass
        TCPManager.getInstance().sendCmd(ip, loginScreen)
    }

    fun unRegisterObserver(){
        // Unregistering first stops replies from reaching the fields before the polling is
        // disposed.
        BTManager.getInstance().unregisterObserver(eventObserver)
        try {

            disposable?.let {
                it.dispose()
            }


        }catch(e:Exception){
            e.printStackTrace()
        }


    }



    //界面UI变化事件
    class UIChangeObservable {
        //链接wifi
        val connectWifi = SingleLiveEvent<ScanWifiInfo>()
        /**
         * Carries a static ethernet config from staticClick to the view.
         */
        val ethernetConfig = SingleLiveEvent<EthernetConfig>()
        //开启热点
        val tetheringConfig = SingleLiveEvent<TetheringConfig>()
        //验证屏幕连接密码
        val checkPassEvent = SingleLiveEvent<String>()

        //验证屏幕管理密码
        val managerPassEvent = SingleLiveEvent<String>()
    }

    /**
     * 获取各种信息实现监听回调
     */
    private val eventObserver = object : EventObserver {
        override fun onBluetoothAdapterStateChanged(state: Int) {
        }

        override fun onConnectionStateChanged(device: BluetoothDevice, wrapper: UUIDWrapper, state: Int) {
        }

        override fun onRead(device: BluetoothDevice, wrapper: UUIDWrapper, value: ByteArray) {
        }

        override fun onWrite(
            device: BluetoothDevice,
            wrapper: UUIDWrapper,
            tag: String,
            value: ByteArray,
            result: Boolean
        ) {
        }

        override fun onRead(device: BluetoothDevice, wrapper: UUIDWrapper, value: String) {
            // A new Gson with BtMsgDeserializer is built for each message. The 1001 branch goes on
            // only when the result is a LanWifiMsg.
            val baseLanMsg = GsonBuilder().registerTypeAdapter(
                BaseLanMsg::class.java, BtMsgDeserializer()
            ).create().fromJson(value, BaseLanMsg::class.java)
            // viewModelScope runs on the main thread, so the ObservableArrayList, the fields and
            // the SingleLiveEvent values are changed there.
            viewModelScope.launch {
                when (baseLanMsg.code) {
                    1001 -> {
                        if (baseLanMsg is LanWifiMsg) {
                            if (baseLanMsg.isWifiEnabled) {
                                // Example: items A and B exist and the reply lists B and C. B is
                                // updated, C is added, and the pass below removes A.
                                baseLanMsg.wifiInfoList.forEach { wifiInfo ->
                                    if (!upDateScanWifi(wifiInfo)) {
                                        wifiItemViewModels.add(ItemWifiViewModel(this@ScreenWifiSettingViewModel, wifiInfo))
                                    }
                                }
                                //移除已失效的wifi item
                                val removeList = mutableListOf<ItemWifiViewModel>()
                                wifiItemViewModels.forEach {
                                    val infoList = baseLanMsg.wifiInfoList
                                    if (!it.checkWifiInfo(infoList)) {
                                        removeList.add(it)
                                    }
                                }
                                wifiItemViewModels.removeAll(removeList.toSet())
                            } else {
                                wifiItemViewModels.clear()
                            }
                            // The screen's reported values overwrite whatever the user set
                            // locally, including the wifi and DHCP switches.
                            wifiSwitch.set(baseLanMsg.isWifiEnabled)
                            lineIp.set(baseLanMsg.lineIp)
                            gateWay.set(baseLanMsg.gateWay)
                            ipAddressMask.set(baseLanMsg.ipAddressMask)
                            dns.set(baseLanMsg.dns)
                            dhcpSwitch.set(baseLanMsg.isDHCP)
                            // The tethering fields keep their old values when a reply has no
                            // tetheringInfo.
                            baseLanMsg.tetheringInfo?.let {
                                tetherSSID.set(it.ssid)
                                tetherPass.set(it.password)
                                tetherIp.set(it.ipAddress)
                                tetheringSwitch.set(it.isEnabled)

                            }


                        }

                    }
                    1022 -> {
                        ToastUtils.showShort(baseLanMsg.wifiMsg)
                    }

                    1015 -> {
                        uc.checkPassEvent.value = baseLanMsg.message
                        // The message is always forwarded to the view, and only the values "1" and
                        // "2" also send the connection info.
                        if ("1" == baseLanMsg.message || "2" == baseLanMsg.message) {
                            sendBtConnectInfo()
                        }
                    }
                    1014 -> {
                        uc.managerPassEvent.value = baseLanMsg.message
                    }
                    1024 -> {
                        screenName.set(baseLanMsg.message)
                    }
                    2036 -> {
                        // Assumes the 2036 payload was deserialized as a ScreenBrief. Any other
                        // type throws ClassCastException here.
                        val screenBrief = baseLanMsg.data as ScreenBrief
                        ScreenListUtils.updateAddScreen(screenBrief, 5)
                    }

                }
            }


        }
    }


    override fun onDestroy() {
        // The connection info is written before super.onDestroy, while connect is still in use.
        sendBtConnectInfo()
        super.onDestroy()

    }
}
