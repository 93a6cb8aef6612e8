/*
 * Scans for Bluetooth devices whose names start with a fixed prefix while the hosting web page
 * allows it. It connects to the first one that is not yet known and drives a JSON message exchange
 * with it, ending either in the screen's configuration and a TCP hand-off or in a disconnect.
 * startBtSearch schedules the repeating autoSearchDevice task on the main-thread handler and
 * registers discoveryListener; a match stops the loop and calls connectionDevice, after which
 * eventObserver handles replies by their code. Failures, cancellation, an already-known serial or
 * a reply carrying a Wi-Fi IP post autoSearchDevice again to resume scanning. stopBtSearch undoes
 * startBtSearch, and notAddDeviceList and receiveDataTs are shared by these callbacks.
 */
package com.belrebex.screlf.control

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.belrebex.bluetoothlibrary.BTManager
import com.belrebex.bluetoothlibrary.ConnectCallback
import com.belrebex.bluetoothlibrary.Connection
import com.belrebex.bluetoothlibrary.DiscoveryListener
import com.belrebex.bluetoothlibrary.EventObserver
import com.belrebex.bluetoothlibrary.SimpleDiscoveryListener
import com.belrebex.bluetoothlibrary.SimpleEventObserver
import com.belrebex.bluetoothlibrary.UUIDWrapper
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ToastUtils
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.deserializer.BtMsgDeserializer
import com.belrebex.screlf.bean.jsbean.ScreenBrief
import com.belrebex.screlf.bean.local.BTDevice
import com.belrebex.screlf.bean.local.BtConfig
import com.belrebex.screlf.bean.local.ConfigureScreen
import com.belrebex.screlf.bean.wifi.BaseLanMsg
import com.belrebex.screlf.dialog.ConfirmDialog
import com.belrebex.screlf.listener.OnConfigureScreenListener
import com.belrebex.screlf.listener.OnConfirmListener
import com.belrebex.screlf.popupwindow.tcp.TCPManager
import com.belrebex.screlf.ui.local.AddLocalScreenActivity
import com.belrebex.screlf.wxapi.utils.ScreenListUtils
import com.tbruyelle.rxpermissions3.RxPermissions
import kotlin.text.Charsets
import tv.danmaku.ijk.media.utils.PreferenceUtil

class BtSearchControl(val btContext: BtContext) {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Time in milliseconds of the last accepted 2042 reply, used to drop repeats that arrive
     * within 2000 ms.
     */
    private var receiveDataTs = 0L
    /**
     * Addresses the user cancelled in the configure window; the discovery listener skips them for
     * as long as this object lives, and duplicates are ignored by the set.
     */
    private val notAddDeviceList: MutableSet<String> = LinkedHashSet()
    private val discoveryListener: DiscoveryListener = object : SimpleDiscoveryListener() {
        override fun onDeviceFound(device: BluetoothDevice, rssi: Int) {
            if (!TextUtils.isEmpty(device.name)) {
                val name = device.name
                // A device qualifies only if its name has the prefix, the current page permits
                // searching, and its address is neither in the saved screen list nor declined
                // earlier. The auto loop is stopped first so that a second discovery cannot start
                // while this connection is made.
                if (name.startsWith("Lingxingyu") && checkWebScreen() && !ScreenListUtils.checkContainsBt(device.address) && !notAddDeviceList.contains(device.address)) {
                    stopAutoSearch()
                    connectionDevice(BTDevice(rssi, device, false))
                }
            }
        }
    }
    /**
     * Runs discovery only when checkWebScreen passes, but reschedules itself 30 s later in every
     * case, so the loop keeps going even on pages that block searching.
     */
    private val autoSearchDevice = object : Runnable {
        override fun run() {
            if (checkWebScreen()) {
                btSearchDevice()
            }
            // Several callbacks post this runnable with handler.post, so pending copies are
            // removed before reposting to keep a single scheduled instance.
            handler.removeCallbacks(this)
            handler.postDelayed(this, 1000L * 30)
        }
    }

    fun startBtSearch() {
        // The first discovery starts 30 s after this call, not immediately.
        handler.postDelayed(autoSearchDevice, 1000L * 30)
        BTManager.getInstance().addDiscoveryListener(discoveryListener)
    }

    /**
     * Stops discovery only when the manager is initialized, then cancels the loop and detaches the
     * listener, undoing both steps of startBtSearch.
     */
    fun stopBtSearch() {
        if (BTManager.getInstance().isInitialized) {
            BTManager.getInstance().stopDiscovery()
        }
        handler.removeCallbacks(autoSearchDevice)
        BTManager.getInstance().removeDiscoveryListener(discoveryListener)
    }

    fun init() {}
    fun getBlueToothPermission() {
        val arr: MutableList<String> = ArrayList()
        arr.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        arr.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arr.add(Manifest.permission.BLUETOOTH_SCAN)
            arr.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            arr.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        // Requires btContext.activity to be non-null, because the !! throws otherwise. The request
        // emits one combined result that is true only when every permission in the list is
        // granted, and in that case the system dialog to enable Bluetooth is opened.
        RxPermissions(btContext.activity!!).request(*arr.toTypedArray()).subscribe { isGranted ->
            if (isGranted) {
                //获取权限成功的操作
                btContext.activity!!.startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
            } else {
                ToastUtils.showShort(R.string.permission_failed)
            }
        }
    }

    /**
     * Unlike stopBtSearch, this keeps discoveryListener registered, so later searches still report
     * devices.
     */
    private fun stopAutoSearch() {
        if (BTManager.getInstance().isInitialized) {
            BTManager.getInstance().stopDiscovery()
        }
        handler.removeCallbacks(autoSearchDevice)
    }

    /**
     * Any running discovery is stopped when the manager is initialized, but startDiscovery is
     * called whether or not that check passes.
     */
    private fun btSearchDevice() {
        if (BTManager.getInstance().isInitialized) {
            BTManager.getInstance().stopDiscovery()
        }
        BTManager.getInstance().startDiscovery()
    }

    private fun checkWebScreen(): Boolean {
        if (!btContext.checkRun()) {
            return false
        }
        val webUrl = btContext.webUrl ?: ""
        if (!TextUtils.isEmpty(webUrl)) {
            val indexOf = webUrl.indexOf("#/")
            if (webUrl.length <= indexOf + 2) {
                return false
            }
            if (webUrl.contains("/pages/role/forget")) {
                return false
            }
            if (webUrl.contains("pages/role/register")) {
                return false
            }
        }
        return true
    }

    /**
     * The dialog is created once and reused. newDeviceBtAddress is read when the user confirms, so
     * the address from the latest call wins.
     */
    private var newDeviceDialog: ConfirmDialog? = null
    private var newDeviceBtAddress: String? = null
    /**
     * On confirm, AddLocalScreenActivity is started for a result with the address as the
     * "btAddress" extra; cancelling does nothing.
     */
    fun showFoundDeviceDialog(btAddress: String?) {
        newDeviceBtAddress = btAddress
        if (null == newDeviceDialog) {
            newDeviceDialog = ConfirmDialog(btContext.activity!!, object : OnConfirmListener {
                override fun onConfirm(msg: String) {
                    val mainIntent = Intent(btContext.activity, AddLocalScreenActivity::class.java)
                    mainIntent.putExtra("btAddress", newDeviceBtAddress)
                    btContext.activity!!.startActivityForResult(mainIntent, AddLocalScreenActivity.LOCAL_REQUEST)
                }

                override fun onCancel() {

                }
            })
        }
        // The text is set again on every call, with an empty title.
        newDeviceDialog!!.setInfo("", getString(R.string.check_found_device), getString(R.string.add), getString(R.string.not_add))
        newDeviceDialog!!.show()
    }

    private fun getString(resource: Int): String {
        return btContext.activity!!.getString(resource)
    }

    private val eventObserver: EventObserver = object : SimpleEventObserver() {


        override fun onRead(connenction: BluetoothDevice, uuid: UUIDWrapper, result: String) {
            // Each message is parsed by a new Gson that uses BtMsgDeserializer. That deserializer
            // decides the runtime type of data, which the branches below cast according to the
            // code.
            val baseLanMsg = GsonBuilder()
                    .registerTypeAdapter(BaseLanMsg::class.java, BtMsgDeserializer())
                    .create().fromJson(result, BaseLanMsg::class.java)
            when (baseLanMsg.code) {
                1015 -> {
                    // Only message "1" or "2" makes this side send back its device address.
                    if ("1" == baseLanMsg.message || "2" == baseLanMsg.message) {
                        sendBtConnectInfo(connenction.address, uuid)
                    }
                }
                2036 -> {
                    val screenBrief = baseLanMsg.data as ScreenBrief
                    // 2036 replies handled here update the screen list with 1; the observer in
                    // reConnection passes 2 instead.
                    ScreenListUtils.updateAddScreen(screenBrief, 1)
                }
                2042 -> {
                    // Ignore repeated results arriving within 2 seconds
                    if (System.currentTimeMillis() - receiveDataTs < 2000) {
                        return
                    }
                    // The timestamp is set on the callback thread before the UI work is posted, so
                    // a second 2042 within 2000 ms is dropped even if the first one has not run
                    // yet.
                    receiveDataTs = System.currentTimeMillis()
                    runOnUiThread {
                        val screenConfig = baseLanMsg.data as ConfigureScreen
                        if (!screenConfig.flagPass) {
                            ToastUtils.showShort(R.string.manager_password_error)
                        } else {
                            // The password is saved for login "admin" under the serial, and is
                            // also stored in shared preferences keyed by the serial when it is
                            // non-empty.
                            ScreenListUtils.updateLoginUserPass(screenConfig.serial, "admin", screenConfig.adPass)
                            if (!TextUtils.isEmpty(screenConfig.adPass)) {
                                PreferenceUtil.setSharedPreferenceStr(screenConfig.serial, screenConfig.adPass, Utils.getContext())
                            }
                        }
                        // A Wi-Fi IP hands the screen to TCPManager, closes the window and
                        // restarts the search loop. Without an IP, this branch does not restart
                        // the loop.
                        if (!TextUtils.isEmpty(screenConfig.wifiIp)) {
                            TCPManager.getInstance().createConnect(screenConfig.wifiIp, screenConfig.serial, connenction.address)
                            btContext.dismissWindow()
                            handler.post(autoSearchDevice)
                        }
                    }
                }
                1022 -> {
                    // Kotlin string templates print any null part as "null".
                    ToastUtils.showShort("${baseLanMsg.wifiMsg}${baseLanMsg.data}${baseLanMsg.message}")
                }
                2043 -> {
                    runOnUiThread {
                        val btConfig = baseLanMsg.data as BtConfig
                        // A serial already in the list means the screen is known, so the link is
                        // dropped and the search resumes. Otherwise a 2052 query is sent and the
                        // configure window opens; its result goes back as a 2042 message, while
                        // cancelling blocks the address for future searches.
                        if (ScreenListUtils.checkContainsSerial(btConfig.serial)) {
                            BTManager.getInstance().disconnectConnection(connenction, UUIDWrapper.useDefault())
                            handler.post(autoSearchDevice)
                        } else {
                            sendNetwork(BTManager.getInstance().getConnection(connenction, UUIDWrapper.useDefault()))
                            btContext.configureScreenPWindow(btConfig, object : OnConfigureScreenListener {
                                override fun configureScreen(configureScreen: ConfigureScreen) {
                                    sendConfigureScreen(BTManager.getInstance().getConnection(connenction, UUIDWrapper.useDefault()), configureScreen)
                                }

                                override fun cancel() {
                                    notAddDeviceList.add(connenction.address)
                                    BTManager.getInstance().disconnectConnection(connenction, UUIDWrapper.useDefault())
                                    handler.post(autoSearchDevice)
                                }

                                override fun addCloudScreen() {}
                            })
                        }
                    }
                }
            }
        }

        // A failed write restarts the search loop; successful writes are only logged.
        override fun onWrite(connenction: BluetoothDevice, uuid: UUIDWrapper, requestTag: String, result: ByteArray, sucess: Boolean) {
            KLog.i("onWrite" + connenction.address + ",tag：" + requestTag + ",result：" + sucess)
            if (!sucess) {
                handler.post(autoSearchDevice)
            }
        }
    }

    /**
     * Requires btContext.activity to be non-null.
     */
    private fun runOnUiThread(runnable: Runnable) {
        btContext.activity!!.runOnUiThread(runnable)
    }

    /**
     * Looks up an existing connection and sends nothing if there is none. The 2036 message it
     * writes carries only the address in its data.
     */
    private fun sendBtConnectInfo(btAddress: String, uuid: UUIDWrapper) {
        val connection = BTManager.getInstance().getConnection(btAddress, uuid)
        if (null != connection) {
            val screenBrief = ScreenBrief()
            screenBrief.btAddress = btAddress
            val msg = BaseLanMsg<ScreenBrief>()
            msg.code = 2036
            msg.data = screenBrief
            val gson = Gson()
            val value = gson.toJson(msg).toByteArray(Charsets.UTF_8)
            connection.write(null, value, null)
        }
    }

    /**
     * Connects with a separate observer that handles only 2036, updating the list with 2, and on
     * success sends the address through sendBtConnectInfo. The "connecting" toast appears right
     * after connect is called, before either callback runs.
     */
    fun reConnection(address: String) {
        val connection = BTManager.getInstance().createConnection(address, UUIDWrapper.useDefault(), object : SimpleEventObserver() {
            override fun onRead(connenction: BluetoothDevice, uuid: UUIDWrapper, result: String) {
                val baseLanMsg = GsonBuilder()
                        .registerTypeAdapter(BaseLanMsg::class.java, BtMsgDeserializer())
                        .create().fromJson(result, BaseLanMsg::class.java)
                when (baseLanMsg.code) {
                    2036 -> {
                        val screenBrief = baseLanMsg.data as ScreenBrief
                        ScreenListUtils.updateAddScreen(screenBrief, 2)
                    }
                }
            }
        })
        if (null == connection) {
            ToastUtils.showShort(R.string.bt_connect_error)
            return
        }
        connection.connect(object : ConnectCallback {
            override fun onSuccess() {
                ToastUtils.showShort(R.string.connection_successful)
                sendBtConnectInfo(address, UUIDWrapper.useDefault())
            }

            override fun onFail(errorMsg: String, connection: Throwable?) {
                ToastUtils.showShort(R.string.bt_connect_error)
            }
        })
        ToastUtils.showShort(R.string.connecting)
    }

    private fun connectionDevice(device: BTDevice) {
        // Replies go through eventObserver above, and createConnection's result is asserted
        // non-null. On success the first message written is a 2043 with no data; on failure the
        // search loop resumes.
        val connection = BTManager.getInstance().createConnection(device.device, UUIDWrapper.useDefault(), eventObserver)!!
        connection.connect(object : ConnectCallback {
            override fun onSuccess() {
                KLog.i("connection onSuccess")
                val msg = BaseLanMsg<Any>()
                msg.code = 2043
                if (null != connection) {
                    val gson = Gson()
                    val value = gson.toJson(msg).toByteArray(Charsets.UTF_8)
                    connection.write(null, value, null)
                }
            }

            override fun onFail(errorMsg: String, connection: Throwable?) {
                handler.post(autoSearchDevice)
            }
        })
    }

    /**
     * With a null connection the message is built but nothing is written.
     */
    private fun sendConfigureScreen(connection: Connection?, configureScreen: ConfigureScreen?) {
        val msg = BaseLanMsg<ConfigureScreen>()
        msg.code = 2042
        msg.data = configureScreen
        if (null != connection) {
            val gson = Gson()
            val value = gson.toJson(msg).toByteArray(Charsets.UTF_8)
            connection.write(null, value, null)
        }
    }

    /**
     * Writes code 2052 with a fixed text payload and is silently skipped when the connection is
     * null.
     */
    private fun sendNetwork(connection: Connection?) {
        KLog.i("查询盒子是否有网络")
        val msg = BaseLanMsg<Any>()
        msg.code = 2052
        msg.data = "查询盒子是否有网络"
        if (null != connection) {
            val gson = Gson()
            val value = gson.toJson(msg).toByteArray(Charsets.UTF_8)
            connection.write(null, value, null)
        }
    }
}
