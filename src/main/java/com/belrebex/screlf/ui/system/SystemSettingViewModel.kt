/*
 * Runs a settings screen for a remote device reached over Bluetooth. Each request is a message
 * object with a numeric code, serialized by Gson and written to `connect`; replies come back as
 * strings through `eventObserver`'s string `onRead`. `initData` must run first: it registers the
 * observer, opens the connection, starts a 5-second poll with code 1001 and sends one 3001
 * request. Replies with code 1001 rebuild the wifi list and fill the network and tethering fields,
 * 3001 fills the version fields, and 1022 shows a toast. Commands either write a message directly
 * or post a draft object through `uc` for the view to observe, and `unRegisterObserver` tears all
 * of this down.
 */
package com.belrebex.screlf.ui.system

import android.app.Application
import android.bluetooth.BluetoothDevice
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
import com.belrebex.screlf.bean.jsbean.TetheringConfig
import com.belrebex.screlf.bean.wifi.BaseLanMsg
import com.belrebex.screlf.bean.wifi.EthernetConfig
import com.belrebex.screlf.bean.wifi.LanConfigPackage
import com.belrebex.screlf.bean.wifi.LanWifiConfig
import com.belrebex.screlf.bean.wifi.LanWifiMsg
import com.belrebex.screlf.bean.wifi.ScanWifiInfo
import com.belrebex.screlf.binding.bus.event.SingleLiveEvent
import com.belrebex.screlf.binding.command.BindingCommand
import com.belrebex.screlf.data.BasicsRepository
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.util.concurrent.TimeUnit

class SystemSettingViewModel(application: Application, model: BasicsRepository) :
    BaseViewModel<BasicsRepository>(application, model) {
    //wifi列表
    val wifiItemViewModels = ObservableArrayList<SystemItemViewModel>()
    /**
     * Each `SystemItemViewModel` in `wifiItemViewModels` is bound into `item_system_wifi` under
     * binding variable id 1.
     */
    val itemBinding: ItemBinding<SystemItemViewModel> = ItemBinding.of<SystemItemViewModel>(1, R.layout.item_system_wifi)
    val wifiSwitch = ObservableField<Boolean>() //wifi开关
    val checkLine = ObservableField<Boolean>()  //是否选中物理连接ip
    val checkTethering = ObservableField<Boolean>() //是否选中热点ip

    val dhcpSwitch = ObservableField<Boolean>() //dhcp
    val tetheringSwitch = ObservableField<Boolean>() //热点开关

    val gateWay = ObservableField<String>()
    val tetherSSID = ObservableField<String>()
    val tetherPass = ObservableField<String>()
    val tetherIp = ObservableField<String>()
    val ipAddressMask = ObservableField<String>()
    val lineIp = ObservableField<String>()
    val dns = ObservableField<String>()

    /**
     * These show "None" until a code 3001 reply sets them.
     */
    val defaultVersion = ObservableField<String>("None")
    val webInstalled = ObservableField<String>("None")
    val lanInstalled = ObservableField<String>("None")

    val uc = UIChangeObservable()
    /**
     * Stays null until `initData`, and every write goes through `?.`, so while it is null the
     * sends do nothing.
     */
    var connect: Connection? = null

    /**
     * Holds the poll subscription from `initData`, so that `unRegisterObserver` can stop it.
     */
    private var disposable:Disposable? =null
    //返回按钮的点击事件
    val backOnClick: BindingCommand<*> = BindingCommand<Any>({
        onBackPressed()
    })
    val onSwitchTethering: BindingCommand<*> = BindingCommand<Any>({
        // A null switch counts as off. When on, a tap sends `enabled=false` with the default empty
        // SSID and password. When off, it only pre-fills a `TetheringConfig` from the current
        // fields and posts it, and nothing is written yet.
        if(tetheringSwitch.get() == true){
            sendTetheringConfig(false)
        }else{
            //发送角框， 输入热点
            with(TetheringConfig()) {
                SSID = tetherSSID.get()
                password = tetherPass.get()
                uc.tetheringConfig.value = this
            }
        }
    })

    //物理连接ip按钮点击事件
    var onLineCheck: BindingCommand<Boolean> = BindingCommand<Boolean>({
        checkLine.set(it)
    })
    //热点连接ip按钮点击事件
    var onTetheringCheck: BindingCommand<Boolean> = BindingCommand<Boolean>({
        checkTethering.set(it)
    })
    //wifi开关按钮点击事件
    var onWifiSwitch: BindingCommand<Boolean> = BindingCommand<Boolean>({
        // The field is set before the device confirms, and the next 1001 reply overwrites it with
        // the device's reported state.
        wifiSwitch.set(it)
        enabledWifi(it)
    })
    //dhcp开关
    var onDHCPSwitch: BindingCommand<Boolean> = BindingCommand<Boolean>({
        // This must be set first, because `sendEthernetConfig` reads `dhcpSwitch` when it builds
        // the message.
        dhcpSwitch.set(it)
        sendEthernetConfig()
    })
    //网页配置版
    var webConfigClick: BindingCommand<*> = BindingCommand<Any>({
        // This command and `lanConfigClick` both send code 3002 and differ only in the package
        // string in `data`.
        with(BaseLanMsg<Any>(3002)) {
            data = "com.belrebex.ledadscreen"
            connect?.write(null, Gson().toJson(this).toByteArray(), null)
        }
    })
    //局域网配置版
    var lanConfigClick: BindingCommand<*> = BindingCommand<Any>({
        with(BaseLanMsg<Any>(3002)) {
            data = "com.belrebex.ledadscreenlan"
            connect?.write(null, Gson().toJson(this).toByteArray(), null)
        }
    })
    // 保存按钮点击
    var staticClick: BindingCommand<*> = BindingCommand<Any>({
        // Nothing is written here: the current field values go out as a draft through
        // `uc.ethernetConfig`, and `isDHCP` keeps the `EthernetConfig` default.
        with(EthernetConfig()) {
            lineIp = this@SystemSettingViewModel.lineIp.get()
            gateWay = this@SystemSettingViewModel.gateWay.get()
            ipAddressMask = this@SystemSettingViewModel.ipAddressMask.get()
            dns = this@SystemSettingViewModel.dns.get()
            uc.ethernetConfig.value = this
        }
    })
    fun initData(deviceAddress:String?){
        // The observer is registered before the poll starts writing, so the reply to the first
        // request can reach `onRead`.
        BTManager.getInstance().registerObserver(eventObserver)//接收蓝牙发送过来的数据
        connect = BTManager.getInstance().getConnection(deviceAddress, UUIDWrapper.serverUUID())
        // `interval(0, 5000)` fires at once and then every 5 s, so code 1001 is written at 0 s, 5
        // s, 10 s and so on, on the io scheduler. An error is printed and ends the stream, which
        // stops the poll.
        disposable= Observable.interval(0,5000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())//(必须有)指定被观察者io线程
            .subscribe({
                connect?.write(null,Gson().toJson(BaseLanMsg<Any>(1001)).toByteArray(),null)
            }, {
                //解决异常
                it.printStackTrace()
            }) //(必须有)订阅(这句执行了才会发射)
        // DHCP starts as on and keeps that value until a 1001 reply supplies `isDHCP`.
        dhcpSwitch.set(true)//先默认true
        getConfigScreen()
    }
    //发起连接wifi
    fun connectWifi(wifiInfo: ScanWifiInfo,pass:String?){
        // The code is set on the config object itself and the object is serialized as it is, not
        // wrapped in a message's `data`.
        with(LanWifiConfig()) {
            code= 1002
            this.pass=pass
            security=wifiInfo.security
            ssid=wifiInfo.SSID
            connect?.write(null,Gson().toJson(this).toByteArray(),null)
        }
    }
    //开启关闭wifi
    private fun enabledWifi(enabled:Boolean){
        KLog.i("enabledWifi$enabled")
        with(BaseLanMsg<Any>()){
            // 1003 is sent when enabling and 1004 when disabling.
            code=if(enabled) 1003 else 1004
            connect?.write(null,Gson().toJson(this).toByteArray(),null)
        }
    }
    //获取屏配参数
    private fun getConfigScreen(){
        with(BaseLanMsg<Any>()){
            code=3001
            connect?.write(null,Gson().toJson(this).toByteArray(),null)
        }
    }
    //item连接wifi时
    fun itemConnectWifi(wifiInfo: ScanWifiInfo){
        // The item tap only posts the network to `uc.connectWifi`, and the actual write happens in
        // `connectWifi`.
        uc.connectWifi.value=wifiInfo
    }
    //发送静态ip配置
    fun sendStaticEthernet(ethernetConfig:EthernetConfig){
        // This sets `isDHCP` to false on the caller's own object and sends it under code 2035, the
        // same code `sendEthernetConfig` uses.
        with(BaseLanMsg<Any>()) {
            code = 2035
            with(ethernetConfig) {
                isDHCP = false
                data = this
            }
            connect?.write(null, Gson().toJson(this).toByteArray(), null)
        }
    }
    //发送热点信息
    fun sendTetheringConfig(enabled:Boolean,ssid:String?="",pass:String?=""){
        with(BaseLanMsg<Any>()) {
            code = 2039
            with(TetheringConfig()) {
                this.enabled=enabled
                this.SSID=ssid
                this.password=pass
                data = this
            }
            connect?.write(null, Gson().toJson(this).toByteArray(), null)
        }
    }
    //发送以太网配置
    private fun sendEthernetConfig(){
        with(BaseLanMsg<Any>()) {
            code = 2035
            with(EthernetConfig()) {
                // A null `dhcpSwitch` is sent as false. The other fields are read at call time, so
                // they carry the last reply or the user's edits.
                isDHCP = this@SystemSettingViewModel.dhcpSwitch.get()?:false
                lineIp = this@SystemSettingViewModel.lineIp.get()
                gateWay = this@SystemSettingViewModel.gateWay.get()
                ipAddressMask = this@SystemSettingViewModel.ipAddressMask.get()
                dns = this@SystemSettingViewModel.dns.get()
                data = this
            }
            connect?.write(null,Gson().toJson(this).toByteArray(),null)
        }
    }
    fun unRegisterObserver(){
        // The steps run in this order: release the connection, stop receiving, then stop the poll.
        // An exception from `dispose` is printed and not rethrown.
        connect?.release()
        BTManager.getInstance().unregisterObserver(eventObserver)
        try{
            disposable?.dispose()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
    //从wifi列表中找出匹配的条目并更新
    internal fun upDateScanWifi(wifiInfo: ScanWifiInfo):Boolean{
        // `any` stops at the first item whose `updateWifiInfo` returns true, so at most one item
        // absorbs each scan result. For example, with items [A, B] and a result matching B, A
        // returns false and B returns true, so the result is true and nothing is added.
        return if(wifiItemViewModels.size>0){
             wifiItemViewModels.any {
                 it.updateWifiInfo(wifiInfo)
            }
        }else{
            false
        }
    }
    //蓝牙事件监听
    private val eventObserver = object : EventObserver {
        /**
         * 蓝牙连接状态
         * @param device
         * @param wrapper
         * @param state
         */
        override fun onConnectionStateChanged(
            device: BluetoothDevice,
            wrapper: UUIDWrapper,
            state: Int
        ) {

        }
        //接收转发数据
        override fun onRead(
            device: BluetoothDevice,
            wrapper: UUIDWrapper,
            value: String
        ) {
            // A fresh Gson with `BtMsgDeserializer` parses every reply, and the `is LanWifiMsg`
            // check below depends on that deserializer returning that subclass for code 1001. A
            // parse exception is thrown here, before the coroutine is launched.
            val msg: BaseLanMsg<*> = GsonBuilder()
                .registerTypeAdapter(BaseLanMsg::class.java,BtMsgDeserializer())
                .create().fromJson(value, BaseLanMsg::class.java)
            // The observable list and fields change inside `viewModelScope`, whose default
            // dispatcher is the main thread.
            viewModelScope.launch {
                        when (msg.code) {
                            1001 -> {
                                if (msg is LanWifiMsg) {
                                    if (msg.isWifiEnabled) {
                                        msg.wifiInfoList.forEach {
                                            // The list is rebuilt in two passes: first each
                                            // reported network updates a matching item or is
                                            // appended, then items that fail `checkWifiInfo`
                                            // against the new list are removed. For example, shown
                                            // [A, B] and reported [B, C] update B, append C and
                                            // remove A, leaving [B, C].
                                            if (!upDateScanWifi(it)) {//不为true说明新添加wifi条目
                                                wifiItemViewModels.add(
                                                    SystemItemViewModel(
                                                        this@SystemSettingViewModel,
                                                        it
                                                    )
                                                )
                                            }
                                        }
                                        //已有wifi条目
                                        val list = arrayListOf<SystemItemViewModel>()
                                        // Stale items are gathered into a separate list, because
                                        // removing them while `forEach` runs would throw
                                        // `ConcurrentModificationException`.
                                        wifiItemViewModels.forEach { vm ->
                                            if (!vm.checkWifiInfo(msg.wifiInfoList)) {
                                                list.add(vm)
                                            }
                                        }
                                        wifiItemViewModels.removeAll(list)//获取到下排除
                                    } else {
                                        // When the device reports wifi off, the whole list is
                                        // emptied instead of being compared.
                                        wifiItemViewModels.clear()
                                    }
                                    wifiSwitch.set(msg.isWifiEnabled)
                                    lineIp.set(msg.lineIp)
                                    gateWay.set(msg.gateWay)
                                    ipAddressMask.set(msg.ipAddressMask)
                                    dns.set(msg.dns)
                                    dhcpSwitch.set(msg.isDHCP)
                                    // When a reply has no `tetheringInfo`, the tethering fields
                                    // keep their previous values.
                                    msg.tetheringInfo?.run {
                                        tetherSSID.set(this.SSID)
                                        tetherPass.set(this.password)
                                        tetherIp.set(this.ipAddress)
                                        tetheringSwitch.set(this.isEnabled)
                                    }
                                }
                            }
                            1022 -> {
                                ToastUtils.showShort(msg.wifiMsg)
                            }
                            3001 -> {
                                // The cast assumes the deserializer produced a `LanConfigPackage`
                                // in `data` for code 3001.
                                with(msg.data as LanConfigPackage) {
                                    defaultVersion.set(this.mode)
                                    webInstalled.set(this.webVersion)
                                    lanInstalled.set(this.lanVersion)
                                }
                            }
                        }
            }
        }

        /**
         * 蓝牙打开或关闭状态，
         * @param state
         */
        override fun onBluetoothAdapterStateChanged(state: Int) {

        }
        //接收到蓝牙字节数据
        override fun onRead(
            device: BluetoothDevice,
            wrapper: UUIDWrapper,
            value: ByteArray
        ) {

        }

        // Only the string `onRead` acts on events, and this callback, like the other overrides, is
        // left empty.
        override fun onWrite(
            device: BluetoothDevice,
            wrapper: UUIDWrapper,
            tag: String,
            value: ByteArray,
            result: Boolean
        ) {

        }
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * These are the events the view observes: a network chosen from the list, or draft ethernet
     * and tethering configs that the commands have filled.
     */
    class UIChangeObservable{
        //弹出输入密码链接wifi
        val connectWifi = SingleLiveEvent<ScanWifiInfo>()
        val ethernetConfig = SingleLiveEvent<EthernetConfig>()
        val tetheringConfig = SingleLiveEvent<TetheringConfig>()
    }
}
