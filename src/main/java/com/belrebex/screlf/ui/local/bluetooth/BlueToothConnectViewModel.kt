/*
 * Drives a Bluetooth setup flow for a screen device and publishes each step as one-shot UI events.
 * Discovery callbacks pick the first device whose name has the expected prefix and connect to it.
 * After connecting, a code 2043 request is written. The reply sets isConfig and starts the next
 * query. A 2042 reply with a Wi-Fi IP hands over to a TCP connection through TCPManager. The
 * isSearch, isConfig and connecting flags are shared between these callbacks, and initData must
 * run before discovery so the listener gets events.
 */
package com.belrebex.screlf.ui.local.bluetooth

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belrebex.bluetoothlibrary.BTManager
import com.belrebex.bluetoothlibrary.ConnectCallback
import com.belrebex.bluetoothlibrary.Connection
import com.belrebex.bluetoothlibrary.DiscoveryListener
import com.belrebex.bluetoothlibrary.SimpleEventObserver
import com.belrebex.bluetoothlibrary.UUIDWrapper
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ToastUtils
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.base.BaseViewModel
import com.belrebex.screlf.bean.deserializer.BtMsgDeserializer
import com.belrebex.screlf.bean.local.BTDevice
import com.belrebex.screlf.bean.local.BtConfig
import com.belrebex.screlf.bean.local.ConfigureScreen
import com.belrebex.screlf.bean.log.BlueToothLog
import com.belrebex.screlf.bean.log.BtLogState
import com.belrebex.screlf.bean.log.BtLogType
import com.belrebex.screlf.bean.wifi.BaseLanMsg
import com.belrebex.screlf.bean.wifi.LanLoginScreen
import com.belrebex.screlf.bean.wifi.LanWifiMsg
import com.belrebex.screlf.binding.bus.event.SingleLiveEvent
import com.belrebex.screlf.data.BasicsRepository
import com.belrebex.screlf.popupwindow.tcp.TCPManager
import com.belrebex.screlf.popupwindow.tcp.listener.OnConnectListener
import com.belrebex.screlf.wxapi.utils.ScreenListUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import tv.danmaku.ijk.media.utils.PreferenceUtil

/**
 * Registers itself as the BTManager discovery listener, so discovery callbacks arrive here until
 * onDestroy removes it.
 */
class BlueToothConnectViewModel(
    application: Application,
    model: BasicsRepository
) : BaseViewModel<BasicsRepository>(application, model), DiscoveryListener {

    /**
     * The owning screen observes these events. Each SingleLiveEvent delivers one change per
     * emission rather than replaying state.
     */
    val uc = UIChangeObservable()
    /**
     * True only between a discovery start and either a stop or a matching device, so searchFinish
     * fires only for searches that found nothing.
     */
    private var isSearch: Boolean = false
    private var connection: Connection? = null
    /**
     * Reset to false before the 2043 request and set true when its reply arrives; btWrite reads it
     * after a five-second wait to detect a missing reply.
     */
    private var isConfig = false
    /**
     * Guards connectScreenTcp so a repeated 2042 reply cannot open a second TCP attempt while one
     * is pending.
     */
    private var connecting = false

    /**
     * A single observer is passed to every connection, so replies and write results from any
     * created connection come through here.
     */
    private val eventObserver: SimpleEventObserver = object : SimpleEventObserver() {
        override fun onRead(
            device: BluetoothDevice,
            wrapper: UUIDWrapper,
            value: String
        ) {
            // Messages are parsed with BtMsgDeserializer, which decides the concrete message class
            // and the type of data, for example LanWifiMsg for 1001.
            val gson = GsonBuilder()
                .registerTypeAdapter(BaseLanMsg::class.java, BtMsgDeserializer())
                .create()
            val msg = gson.fromJson(value, BaseLanMsg::class.java)
            // Launching in viewModelScope runs the handling on the main thread, where setting
            // LiveData value is allowed.
            viewModelScope.launch {
                // Codes not listed here are parsed and then ignored.
                when (msg.code) {
                    1001 -> {
                        //扫描出来的WIFI
                        if (msg is LanWifiMsg) {
                            uc.wifiList.value = msg
                        }
                    }
                    1022 -> {
                        //WIFI 链接结果
                        val wifiMsg = msg.wifiMsg
                        ToastUtils.showShort(msg.wifiMsg)
                        uc.addLog.value = BlueToothLog(BtLogType.WIFI_CONFIG, wifiMsg, 0)
                    }
                    2052 -> {
                        KLog.i("查询盒子是否有网络=" + msg.message + msg.data)
                    }
                    // Reply to the 2043 request written in addConnectListener; marking isConfig
                    // here stops the pending timeout in btWrite from reporting failure.
                    2043 -> {
                        //配置
                        isConfig = true
                        // The cast assumes the deserializer produced BtConfig for this code; any
                        // other type throws ClassCastException.
                        val config = msg.data as BtConfig
                        //查询是否有网络
                        sendNetwork()
                        uc.configEvent.value = config
                    }
                    // Reply to sendConfigureScreen.
                    2042 -> {
                        //屏幕信息的配置
                        val screen: ConfigureScreen = msg.data as ConfigureScreen
                        // A false flagPass only produces a password error log. The Wi-Fi IP check
                        // below still runs whichever branch was taken.
                        if (!screen.flagPass) {
                            ToastUtils.showShort(R.string.manager_password_error)
                            uc.addLog.value =
                                BlueToothLog(
                                    BtLogType.BT_CONNECT,
                                    "",
                                    R.string.manager_password_error,
                                    BtLogState.FAIL
                                )
                        } else {
                            // Stored credentials are updated only when checkWifiConnect returns
                            // false; the admin password is also persisted under the serial key,
                            // but only if it is non-empty.
                            if (!screen.checkWifiConnect()) {
                                ScreenListUtils.updateLoginUserPass(
                                    screen.serial,
                                    "admin",
                                    screen.adPass
                                )
                                if (!TextUtils.isEmpty(screen.adPass)) {
                                    PreferenceUtil.setSharedPreferenceStr(
                                        screen.serial,
                                        screen.adPass,
                                        Utils.getContext()
                                    )
                                }
                            }
                        }
                        // A reported IP moves setup to TCP, passing the Bluetooth address along.
                        // Without an IP, connectWifi chooses between a wait message and a
                        // reconnect error.
                        if (!TextUtils.isEmpty(screen.wifiIp)) {
                            connectScreenTcp(screen.wifiIp, screen.serial, device.address)
                        } else {
                            if (screen.connectWifi) {
                                uc.addLog.value =
                                    BlueToothLog(BtLogType.BT_CONNECT, "", R.string.connecting_wifi_wait)
                            } else {
                                uc.addLog.value =
                                    BlueToothLog(BtLogType.BT_CONNECT, "", R.string.device_wifi_error_reconnect)
                            }
                        }

                    }
                }
            }
        }

        // Reports write results from the observer side in the same way btWrite does, but without
        // the config timeout.
        override fun onWrite(
            device: BluetoothDevice,
            wrapper: UUIDWrapper,
            tag: String,
            value: ByteArray,
            result: Boolean
        ) {
            viewModelScope.launch {
                if (!result) {
                    uc.addLog.value =
                        BlueToothLog(
                            BtLogType.BT_CONNECT,
                            "",
                            R.string.bluetooth_send_fail,
                            BtLogState.FAIL
                        )
                    uc.dismissWindow.call()
                    uc.connectBtError.value = device.name
                } else {
                    uc.addLog.value =
                        BlueToothLog(
                            BtLogType.BT_CONNECT,
                            "",
                            R.string.bluetooth_send_successful,
                            BtLogState.SUCCESS
                        )
                }
            }
        }
    }

    /**
     * Holds the events the screen listens to; it has no state beyond the last emitted value of
     * each event.
     */
    class UIChangeObservable {
        val startSearch = SingleLiveEvent<Any>()
        val searchFinish = SingleLiveEvent<Any>()
        val startConnect = SingleLiveEvent<String>()
        val connectBt = SingleLiveEvent<String>()
        val connectBtError = SingleLiveEvent<String>()
        val addLog = SingleLiveEvent<BlueToothLog>()
        val configEvent = SingleLiveEvent<BtConfig>()
        val dismissWindow = SingleLiveEvent<Any>()
        val wifiList = SingleLiveEvent<LanWifiMsg>()
    }

    /**
     * Must be called before startSearchDevice, otherwise discovery callbacks never reach this view
     * model.
     */
    fun initData() {
        BTManager.isDebugMode = true
        BTManager.getInstance().addDiscoveryListener(this)
    }

    /**
     * Any running discovery is stopped first so a new search always restarts cleanly.
     */
    fun startSearchDevice() {
        if (BTManager.getInstance().isInitialized) {
            BTManager.getInstance().stopDiscovery()
        }
        BTManager.getInstance().startDiscovery()
    }

    override fun onDiscoveryStart() {
        KLog.i("onDiscoveryStart")
        isSearch = true
        uc.startSearch.call()
    }

    override fun onDiscoveryStop() {
        KLog.i("onDiscoveryStop")
        // When a match is found, onDeviceFound clears isSearch before stopping discovery, so this
        // stop emits no searchFinish; a search that ends with no match does emit it.
        if (isSearch) {
            uc.searchFinish.call()
        }
        isSearch = false
    }

    override fun onDeviceFound(device: BluetoothDevice, rssi: Int) {
        // Only the first device whose name starts with this prefix is used; unnamed devices are
        // skipped.
        if (!TextUtils.isEmpty(device.name) && device.name.startsWith("Lingxingyu")) {
            isSearch = false
            if (BTManager.getInstance().isInitialized) {
                BTManager.getInstance().stopDiscovery()
            }
            KLog.i("onDeviceFound : " + device.name)
            uc.addLog.value =
                BlueToothLog(BtLogType.BT_SEARCH, "DeviceFound : " + device.name, 0, BtLogState.SUCCESS)
            // Any earlier connection is dropped before the new one replaces the connection field.
            connection?.disconnect()
            connectionDevice(BTDevice(rssi, device, false))
        }
    }

    /**
     * Codes 1 to 3 show a toast, code 0 is only logged, and unknown codes are ignored.
     */
    override fun onDiscoveryError(errorCode: Int, errorMsg: String) {
        when (errorCode) {
            0 -> {
                KLog.i("Lack of location permission ,code $errorCode")
            }
            1 -> {
                ToastUtils.showShort("Location services not enabled ,code $errorCode")
            }
            2 -> {
                ToastUtils.showShort("Search failed ,code $errorCode")
            }
            3 -> {
                ToastUtils.showShort("Lack of scanning permission ,code $errorCode")
            }
        }
    }

    /**
     * Public entry for connecting by address; on failure the address itself is reported through
     * connectBtError.
     */
    fun connectionDevice(btAddress: String) {
        connection = BTManager.getInstance().createConnection(btAddress, UUIDWrapper.useDefault(), eventObserver)
        if (connection == null) {
            uc.connectBtError.value = btAddress
            return
        }
        addConnectListener(btAddress)
    }

    /**
     * On failure this overload reports the device name, while the address overload reports the
     * address.
     */
    private fun connectionDevice(device: BTDevice) {
        connection = BTManager.getInstance()
            .createConnection(device.device, UUIDWrapper.useDefault(), eventObserver)
        if (connection == null) {
            uc.connectBtError.value = device.device.name
            return
        }
        addConnectListener(device.device.name)
    }

    /**
     * Requires connection to be non-null; both connectionDevice overloads return early before
     * calling this when creation fails.
     */
    private fun addConnectListener(value: String) {
        connection!!.connect(object : ConnectCallback {
            override fun onSuccess() {
                KLog.e("connection onSuccess")
                // After connecting, the 2043 request is written with btWrite as its write
                // callback, which starts the reply timeout.
                viewModelScope.launch {
                    uc.connectBt.value = value
                    val msg = BaseLanMsg<Any>()
                    msg.code = 2043
                    // Cleared before writing so a true value left over from an earlier connection
                    // cannot hide a missing reply.
                    isConfig = false
                    connection?.write(
                        null,
                        Gson().toJson(msg)
                            .toByteArray()
                    ) { device, tag, value, result ->
                        btWrite(device, tag, value, result)
                    }
                }
            }

            override fun onFail(errMsg: String, e: Throwable?) {
                viewModelScope.launch {
                    KLog.i("connection onFail")
                    uc.connectBtError.value = value
                }
            }
        })
        // These run right after connect is requested, before its callback fires.
        ToastUtils.showShort(R.string.connecting)
        uc.startConnect.value = value
    }

    /**
     * Logs the write result. On success it waits 5000 ms, and if the 2043 reply has not set
     * isConfig by then, it reports a timeout, closes the window and raises connectBtError with the
     * device name.
     */
    private fun btWrite(
        device: BluetoothDevice,
        tag: String?,
        value: ByteArray?,
        result: Boolean
    ) {
        viewModelScope.launch {
            if (!result) {
                uc.addLog.value =
                    BlueToothLog(
                        BtLogType.BT_CONNECT,
                        "",
                        R.string.bluetooth_send_fail,
                        BtLogState.FAIL
                    )
                uc.dismissWindow.call()
                uc.connectBtError.value = device.name
            } else {
                uc.addLog.value =
                    BlueToothLog(
                        BtLogType.BT_CONNECT,
                        "",
                        R.string.bluetooth_send_successful,
                        BtLogState.SUCCESS
                    )
                withContext(Dispatchers.IO) {
                    delay(5_000)
                    // For example, a reply arriving 3 s after the write sets isConfig first, so
                    // nothing is reported; a reply after 6 s still counts as a timeout.
                    if (!isConfig) {
                        withContext(Dispatchers.Main) {
                            uc.addLog.value =
                                BlueToothLog(
                                    BtLogType.BT_CONNECT,
                                    "",
                                    R.string.bluetooth_send_timeout,
                                    BtLogState.FAIL
                                )
                            uc.dismissWindow.call()
                            uc.connectBtError.value = device.name
                        }
                    }
                }
            }
        }
    }

    /**
     * Sent as code 2042 with no write callback; the reply is handled in onRead.
     */
    fun sendConfigureScreen(configureScreen: ConfigureScreen) {
        val msg = BaseLanMsg<Any>()
        msg.code = 2042
        msg.data = configureScreen
        connection?.write(null, Gson().toJson(msg).toByteArray(), null)
    }

    /**
     * Called automatically after each 2043 reply; onRead only logs the answer.
     */
    fun sendNetwork() {
        KLog.i("查询盒子是否有网络")
        val msg = BaseLanMsg<Any>()
        msg.code = 2052
        msg.data = "查询盒子是否有网络"
        connection?.write(null, Gson().toJson(msg).toByteArray(), null)
    }

    /**
     * Writes code 2054. None of the codes handled in onRead is 2054.
     */
    fun sendNetwork4G() {
        KLog.i("询问盒子是否可以直接云管理模式")
        val msg = BaseLanMsg<Any>()
        msg.code = 2054
        msg.data = "询问盒子是否可以直接云管理模式"
        connection?.write(null, Gson().toJson(msg).toByteArray(), null)
    }

    /**
     * The address is handed to TCPManager together with the screen's IP and serial.
     */
    fun connectScreenTcp(ip: String, serial: String, btAddress: String) {
        // A call made while an attempt is pending is dropped silently.
        if (connecting){
            return
        }
        uc.addLog.value = BlueToothLog(BtLogType.TCP_CONNECT, "connecting : $ip", 0)
        connecting = true
        // connecting is cleared on every result, so a failed attempt can be retried.
        TCPManager.getInstance().createConnect(ip, serial, btAddress, object : OnConnectListener {
            override fun onConnect(state: Boolean) {
                connecting = false
                if (!state) {
                    ToastUtils.showShort(R.string.connection_fail_check_wifi)
                    // postValue lets this callback publish from any thread, unlike the value
                    // setter used elsewhere.
                    uc.addLog.postValue(
                        BlueToothLog(
                            BtLogType.TCP_CONNECT,
                            "",
                            R.string.connection_fail_check_wifi, BtLogState.FAIL
                        )
                    )
                } else {
                    uc.addLog.postValue(
                        BlueToothLog(
                            BtLogType.TCP_CONNECT,
                            "",
                            R.string.connection_successful, BtLogState.SUCCESS
                        )
                    )
                }
            }
        })
    }

    /**
     * 发送登录用户密码
     *
     * @param ip
     * @param user
     * @param pass
     */
    fun sendLoginScreen(ip: String, user: String, pass: String) {
        // Sends login message code 1005 over the existing TCP link for this IP and logs that it
        // was sent, without waiting for a result.
        val screen = LanLoginScreen()
        screen.code = 1005
        screen.user = user
        screen.pass = pass
        TCPManager.getInstance().sendCmd(ip, screen)
        uc.addLog.value = BlueToothLog(BtLogType.LOGIN, "", R.string.send_login_info)
    }

    /**
     * Unregisters the listener and releases the connection before the base class cleans up.
     */
    override fun onDestroy() {
        BTManager.getInstance().removeDiscoveryListener(this)
        connection?.release()
        super.onDestroy()
    }

}
