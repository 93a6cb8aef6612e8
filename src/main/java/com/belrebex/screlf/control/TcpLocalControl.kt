/*
 * Bridges the TCP link to a screen device and the web page inside AdvancedWebViewActivity. Each
 * JSON message from a device is parsed into a BaseLanMsg and handled by its numeric code: most
 * codes wrap the payload in a BaseJsData tagged with a name and the sender's serial and pass it to
 * sendJsData. Other codes drive the login exchange, dialogs, EventBus events or updates to
 * ScreenListUtils. Code 2052 also records a per-serial arrival time in preferences, and one shared
 * Timer polls those times every 5 s to set each listed screen's state. The instance receives
 * TCPManager callbacks only while it is the registered one, which init and onResume set and
 * destroy clears.
 */
package com.belrebex.screlf.control

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.belrebex.player.entity.Program
import com.belrebex.player.entity.account.User
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.app.AppApplication
import com.belrebex.screlf.bean.ReadBackPlaybillProgram
import com.belrebex.screlf.bean.deserializer.BtMsgDeserializer
import com.belrebex.screlf.bean.jsbean.BaseJsData
import com.belrebex.screlf.bean.jsbean.CertInfo
import com.belrebex.screlf.bean.jsbean.CmdTask
import com.belrebex.screlf.bean.jsbean.JsGetPlayList
import com.belrebex.screlf.bean.jsbean.ReadBackPlayList
import com.belrebex.screlf.bean.jsbean.ScreenBrief
import com.belrebex.screlf.bean.jsbean.ScreenInfoSetting
import com.belrebex.screlf.bean.jsbean.UserInfo
import com.belrebex.screlf.bean.jsbean.WiFiSettingBean
import com.belrebex.screlf.bean.wifi.BaseLanMsg
import com.belrebex.screlf.bean.wifi.LanLoginRespMsg
import com.belrebex.screlf.event.LoginResultEvent
import com.belrebex.screlf.event.TcpConnectEvent
import com.belrebex.screlf.event.TetherPassEvent
import com.belrebex.screlf.listener.OnReadBackPlaybillListener
import com.belrebex.screlf.popupwindow.tcp.TCPManager
import com.belrebex.screlf.popupwindow.tcp.TCPSendProgramManager
import com.belrebex.screlf.popupwindow.tcp.TCPSocketTransceiver
import com.belrebex.screlf.popupwindow.tcp.listener.OnConnectedCallback
import com.belrebex.screlf.popupwindow.tcp.listener.OnDisconnectedCallback
import com.belrebex.screlf.popupwindow.tcp.listener.OnReceiveCallback
import com.belrebex.screlf.popupwindow.tcp.listener.OnReceiveFileCallback
import com.belrebex.screlf.ui.AdvancedWebViewActivity
import com.belrebex.screlf.utils.JsonUtils
import com.belrebex.screlf.wxapi.utils.ScreenListUtils
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import tv.danmaku.ijk.media.utils.PreferenceUtil

/**
 * Implements all four TCPManager callback interfaces, so a single instance receives connect,
 * disconnect, text-message and file events for every transceiver TCPManager reports.
 */
class TcpLocalControl(private val advancedWebViewActivity: AdvancedWebViewActivity) : OnConnectedCallback, OnDisconnectedCallback, OnReceiveCallback, OnReceiveFileCallback {
    /**
     * Shared by every 2052 message: it is created on the first one and reused after that. It is
     * cleared either by the stale-screen branch inside its own task or by destroy; destroy cancels
     * it but leaves the reference set.
     */
    var timer: Timer? = null

    /**
     * TCPManager is a singleton, so registering here replaces any callbacks set by another
     * instance; whichever instance was constructed or resumed last receives the events.
     */
    init {
        TCPManager.getInstance().connectedCallback = this
        TCPManager.getInstance().disconnectedCallback = this
        TCPManager.getInstance().receiveFileCallbackBlock = this
        TCPManager.getInstance().receivedCallback = this

    }

    /**
     * Sends message 1023 as soon as the socket connects; the device's reply is handled by case
     * 1023 in callback, which opens the login dialog.
     */
    override fun connectCallback(TCPSocketTransceiver: TCPSocketTransceiver?) {
        var baseLanMsg = BaseLanMsg<Any>(1023)
        TCPSocketTransceiver?.sendCmd(baseLanMsg)
        KLog.d("connectCallback:连接成功")
    }

    /**
     * Marks the screen with state 4 (the value the liveness timer also uses for stale screens),
     * but only when the transceiver has a non-empty serial. A toast is shown unless the exception
     * message is exactly the literal below; a null exception has a null message, which differs
     * from the literal, so it also shows the toast.
     */
    override fun disConnectCallback(TCPSocketTransceiver: TCPSocketTransceiver?, e: Exception?) {
        KLog.i("断开连接=${e?.message}")
        if (!TextUtils.isEmpty(TCPSocketTransceiver?.serial)) {
            ScreenListUtils.updateScreenState(TCPSocketTransceiver?.serial, 4)
        }
        advancedWebViewActivity.runOnUiThread {
            if ("断开连接" != e?.message) {
                ToastUtils.showShort(R.string.connect_abnormal)
            }
        }
    }


    /**
     * Every message passes through one parse and then a when on its code; a code with no branch is
     * logged and otherwise ignored. Each branch passes TCPSocketTransceiver?.serial, so the page
     * can tell which screen a payload came from.
     */
    override fun callback(TCPSocketTransceiver: TCPSocketTransceiver?, receivedMessage: String?) {
        KLog.i(receivedMessage)

        // The type adapter is registered for BaseLanMsg, and the casts in the branches below
        // depend on it building data of the matching type for each code; a payload of another type
        // makes that branch throw ClassCastException.
        var sBaseJsCmd: BaseLanMsg<out Any> = GsonBuilder().registerTypeAdapter(BaseLanMsg::class.java, BtMsgDeserializer()).create().fromJson<BaseLanMsg<Any>>(receivedMessage, BaseLanMsg::class.java)

        when (sBaseJsCmd.code) {
            1006 -> {
                // Only a LanLoginRespMsg is handled here; any other object carrying code 1006 is
                // ignored.
                if (sBaseJsCmd is LanLoginRespMsg) {
                    var event = LoginResultEvent()
                    event.loginRespMsg = sBaseJsCmd
                    // loginRespMsg is the same object as sBaseJsCmd, so setting ip here also
                    // changes the parsed message.
                    event.loginRespMsg.ip = TCPSocketTransceiver?.ipAddress
                    event.serial = TCPSocketTransceiver?.serial
                    EventBus.getDefault().post(event)
                    // The phone's clock is pushed to the device before either login branch runs,
                    // whether or not the device reports that it is logged in.
                    setDeviceSysTime(TCPSocketTransceiver)
                    //判断是否需要登录
                    if (sBaseJsCmd.isLoginState) {
                        KLog.d("screenBrief=登录成功")
                        // A logged-in device is asked for 2000, whose reply (case 2000 below)
                        // registers the screen and makes this transceiver the main one.
                        TCPSocketTransceiver?.sendCmd(BaseLanMsg<Any>(2000))
                    } else {
                        advancedWebViewActivity.showLoginDialog(TCPSocketTransceiver?.ipAddress, TCPSocketTransceiver?.serial, false)
                    }

                }
            }
            2004 -> {
                // Unlike most codes, 2004 carries its payload as a JSON string, so it is parsed a
                // second time into a List<CmdTask> before being sent to the page.
                var baseJsData = BaseJsData<Any>("screenDate", TCPSocketTransceiver?.serial)
                baseJsData.data = Gson().fromJson<List<CmdTask>>(sBaseJsCmd.data as String, object : TypeToken<List<CmdTask?>?>() {}.type)
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2006 -> {
                var baseJsData = BaseJsData<Any>("program", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<*>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2009 -> {
                var baseJsData = BaseJsData<Any>("windowSetting", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<*>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }

            // Each 2052 refreshes the arrival time for its own serial. The timer started below
            // then judges the liveness of every screen in ScreenListUtils, not only this sender.
            2052 -> {
                KLog.d("MOBLE_FILE:" + sBaseJsCmd.data)
                try {
                    var currentTimeMillis = System.currentTimeMillis()
                    // Stores the time this 2052 arrived, in epoch milliseconds as a string keyed
                    // by "hb_" + serial (the serial alone keys the box's admin password).
                    PreferenceUtil.setSharedPreferenceStr("hb_" + TCPSocketTransceiver?.serial, currentTimeMillis.toString(), AppApplication.getInstance().context)
                    // Later 2052 messages only update the timestamp; a new timer is started only
                    // after the field has been set back to null.
                    if (timer == null) {
                        KLog.d("MOBLE_FILE:定时器创建")
                        // The Timer is created non-daemon and runs its task on its own background
                        // thread, not the UI thread.
                        val newTimer = Timer("", false)
                        // A start delay of 0 and a period of 5000 ms: the first check runs at
                        // once, which can mark other screens before their first 2052 arrives.
                        newTimer.scheduleAtFixedRate(object : TimerTask() {
                            override fun run() {
                                for (screenBrief in ScreenListUtils.getScreenList()) {
                                    var sharedPreferenceString = PreferenceUtil.getSharedPreferenceString("hb_" + screenBrief.serial, AppApplication.getInstance().context)
                                    KLog.e("MOBLE_FILE=$sharedPreferenceString-----${System.currentTimeMillis()}")
                                    // Elapsed ms since the last 2052 stored for this screen; a
                                    // screen never heard from is skipped.
                                    var sub = System.currentTimeMillis() - (sharedPreferenceString.toLongOrNull() ?: continue)
                                    KLog.e("MOBLE_FILE=${sub}")
                                    //超过12秒未收到则置为离线状态
                                    if (sub > 12000) {
                                        if (!TextUtils.isEmpty(screenBrief.serial)) {
                                            ScreenListUtils.updateScreenState(screenBrief.serial, 4);
                                            if (sub < 200000) {
                                                // Cancelling from inside run does not end the
                                                // current pass; the for loop still visits the
                                                // remaining screens before the task stops.
                                                timer?.cancel()
                                                timer = null
                                            }
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(screenBrief.serial)) {
                                            // A screen heard from within the last 12000 ms gets
                                            // state 5, the same status case 2000 writes into a new
                                            // ScreenBrief.
                                            ScreenListUtils.updateScreenState(screenBrief.serial, 5);
                                        }
                                    }
                                }
                            }
                        }, 0, 5000)
                        timer = newTimer
                    }
                } catch (e: Exception) {
                    KLog.e("MOBLE_FILE:${e.message}")
                }

            }
            // This is the device's reply to the 1023 sent from connectCallback. It opens the login
            // dialog with the flag set to true, then posts TcpConnectEvent with the same ip and
            // serial.
            1023 -> {
                KLog.d("ipAddress=${TCPSocketTransceiver?.ipAddress}")
                advancedWebViewActivity.showLoginDialog(TCPSocketTransceiver?.ipAddress, TCPSocketTransceiver?.serial, true)
                EventBus.getDefault().post(TcpConnectEvent(TCPSocketTransceiver?.ipAddress, TCPSocketTransceiver?.serial))
            }
            1024 -> {
                // The new name is read from the message field, not from data.
                ScreenListUtils.updateScreenName(TCPSocketTransceiver?.serial, sBaseJsCmd.message)
            }
            // The transceiver that answers 2000 becomes TCPManager's main one, replacing any
            // earlier transceiver. The brief is filled with this link's ip and btAddress and
            // attached to the transceiver, which case 2024 later reads through
            // TCPSocketTransceiver!!.screenBrief.
            2000 -> {
                TCPManager.getInstance().mainSocketTransceiver = TCPSocketTransceiver
                var screenBrief = sBaseJsCmd.data as ScreenBrief
                screenBrief.ip = TCPSocketTransceiver?.ipAddress
                screenBrief.btAddress = TCPSocketTransceiver?.btAddress
                screenBrief.status = 5
                TCPSocketTransceiver?.screenBrief = screenBrief
                // The brief's own status is 5, while updateAddScreen receives 4 as a separate
                // argument.
                ScreenListUtils.updateAddScreen(screenBrief, 4);
                advancedWebViewActivity.startFailTask(screenBrief.serial)
            }
            2001 -> {
                var baseJsData = BaseJsData<Any>("screenInfo", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as ScreenInfoSetting
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2023 -> {
                // Carries no data; the page only learns that this serial's program list changed.
                var baseJsData = BaseJsData<Any>("programListUpdate", TCPSocketTransceiver?.serial)
                advancedWebViewActivity.sendJsData(baseJsData)
            }

            // The read-back runs on the UI thread. The listener drives the dialog lifecycle:
            // onCreateDialog creates it, onUploadDialog updates it, and onFinish sends the result
            // to the page and dismisses it.
            2024 -> {
                var jsUpdateData = sBaseJsCmd.data as JsGetPlayList
                var playBill = jsUpdateData.playBill
                advancedWebViewActivity.runOnUiThread {
                    TCPSendProgramManager.getInstance().readBackPlayBillProgram(TCPSocketTransceiver!!.screenBrief, playBill, object : OnReadBackPlaybillListener {
                        override fun onCreateDialog(readBackPlaybillPrograms: List<ReadBackPlaybillProgram>) {
                            advancedWebViewActivity.createReadBackDialog(readBackPlaybillPrograms)
                        }

                        override fun onUploadDialog() {
                            advancedWebViewActivity.updateReadBackDialog()
                        }


                        // groupid and serial come from the device's 2024 request, not from the
                        // transceiver, so the page can match the result to that request.
                        override fun onFinish(programList: List<Program>) {
                            var baseJsData = BaseJsData<Any>("programList", TCPSocketTransceiver?.serial)
                            var readBackPlayList = ReadBackPlayList()
                            readBackPlayList.groupid = jsUpdateData.groupid
                            readBackPlayList.serial = jsUpdateData.serial
                            readBackPlayList.programList = programList
                            baseJsData.data = readBackPlayList
                            advancedWebViewActivity.sendJsData(baseJsData)
                            // The dismissal is posted to the UI thread again because onFinish may
                            // be called from another thread.
                            advancedWebViewActivity.runOnUiThread {
                                advancedWebViewActivity.dismissReadBackDialog()
                            }
                        }
                    })
                }
            }
            // Shows the device's message, then asks for 2038. This goes through TCPManager.sendCmd
            // with the transceiver, where other replies call the transceiver's own sendCmd.
            2037 -> {
                advancedWebViewActivity.runOnUiThread {
                    ToastUtils.showShort(sBaseJsCmd.message)
                }
                var baseLanMsg = BaseLanMsg<Any>(2038)
                TCPManager.getInstance().sendCmd(TCPSocketTransceiver, baseLanMsg)
            }
            //读取证书
            2038 -> {
                var baseJsData = BaseJsData<Any>("getScreenCertInfo", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as CertInfo?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2040 -> {
                // The event is posted first, and the login dialog then opens with the flag set to
                // true, the same as in case 1023.
                var event = TetherPassEvent(TCPSocketTransceiver?.ipAddress, TCPSocketTransceiver?.serial)
                EventBus.getDefault().post(event)
                advancedWebViewActivity.showLoginDialog(TCPSocketTransceiver?.ipAddress, TCPSocketTransceiver?.serial, true)
            }
            2041 -> {
                // The device requesting 2041 is answered with the phone's current time through the
                // same helper the login path uses.
                setDeviceSysTime(TCPSocketTransceiver)
            }
            2011 -> {
                var baseJsData = BaseJsData<Any>("adMediaList", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<*>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2012 -> {
                var baseJsData = BaseJsData<Any>("adTextList", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<*>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2013 -> {
                var baseJsData = BaseJsData<Any>("adRelease", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<*>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2014 -> {
                // A data value of 1 removes the screen; any other value only shows a toast.
                var state = sBaseJsCmd.data as Int
                if (state == 1) {
                    TCPSocketTransceiver?.disconnect()
                    // The serial is read before the coroutine starts, so removeUpdateScreen uses
                    // the value seen right after disconnect(); the JS message inside the coroutine
                    // reads the serial again.
                    val serial = TCPSocketTransceiver?.serial
                    GlobalScope.launch {
                        ScreenListUtils.removeUpdateScreen(serial)
                        var baseJsData = BaseJsData<Any>("onlineDevice", TCPSocketTransceiver?.serial)
                        // onlineDevice is sent without data, as a signal for the page to refresh
                        // its device list.
                        advancedWebViewActivity.sendJsData(baseJsData)
                    }
                } else {
                    advancedWebViewActivity.runOnUiThread {
                        ToastUtils.showShort(R.string.check_screen_internet)
                    }
                }
            }
            2015 -> {
                var baseJsData = BaseJsData<Any>("programType", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<*>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2016 -> {
                var baseJsData = BaseJsData<Any>("programADType", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<*>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2017 -> {
                var baseJsData = BaseJsData<Any>("programData", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<*>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2018 -> {
                var baseJsData = BaseJsData<Any>("programAData", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<*>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2019 -> {

                var baseJsData = BaseJsData<Any>("playdetailList", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<*>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2020 -> {
                var baseJsData = BaseJsData<Any>("screenMoney", TCPSocketTransceiver?.serial)
                // The only branch whose payload is a Float; a null data value passes through as
                // null.
                baseJsData.data = sBaseJsCmd.data as Float?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2021 -> {
                var baseJsData = BaseJsData<Any>("screenTable", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<String>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2026 -> {
                var baseJsData = BaseJsData<Any>("adReleasePlayNum", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as Int?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2027 -> {
                var baseJsData = BaseJsData<Any>("adReleaseRecord", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<String>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2028 -> {
                var baseJsData = BaseJsData<Any>("adPlayNum", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as Int?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2029 -> {
                var baseJsData = BaseJsData<Any>("adPlayRecord", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<String>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2030 -> {
                var baseJsData = BaseJsData<Any>("getMyRole", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as User?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2031 -> {
                var baseJsData = BaseJsData<Any>("getRoleList", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<User>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2046 -> {
                var baseJsData = BaseJsData<Any>("adPublishList", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as List<*>?
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2047, 2048 -> {
                // Both codes only show the device's message text; nothing is sent to the page.
                ToastUtils.showShort(sBaseJsCmd.message)
            }
            2056 -> {
                var baseJsData = BaseJsData<Any>("GetAPOrStation", TCPSocketTransceiver?.serial)
                 baseJsData.data = sBaseJsCmd.data as WiFiSettingBean
                // The whole outgoing BaseJsData is logged as JSON before sending, as in case 2058.
                KLog.d("baseJsData${JsonUtils.toJson(baseJsData)}")
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2057 -> {
                var baseJsData = BaseJsData<Any>("GetUserPassWord", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as UserInfo
                advancedWebViewActivity.sendJsData(baseJsData)
            }
            2058 -> {
                var baseJsData = BaseJsData<Any>("SetUserPassWord", TCPSocketTransceiver?.serial)
                baseJsData.data = sBaseJsCmd.data as Boolean
                KLog.d("baseJsData${JsonUtils.toJson(baseJsData)}")
                advancedWebViewActivity.sendJsData(baseJsData)
            }
        }
    }

    /**
     * Sends code 2041 with the phone's epoch milliseconds as data. It is called after every 1006
     * login response and whenever the device itself sends 2041.
     */
    private fun setDeviceSysTime(TCPSocketTransceiver: TCPSocketTransceiver?) {
        var baseLanMsg = BaseLanMsg<Any>(2041)
        baseLanMsg.data = System.currentTimeMillis()
        TCPSocketTransceiver?.sendCmd(baseLanMsg)
    }

    override fun callbackFile(TCPSocketTransceiver: TCPSocketTransceiver?, filePath: String?) {
    }

    /**
     * Cancels the timer and clears any TCPManager callbacks still pointing at this instance.
     */
    fun destroy() {
        timer?.cancel()
        val manager = TCPManager.getInstance()
        // Each slot is cleared only if it still refers to this instance, so callbacks registered
        // by a newer instance stay in place.
        if (manager.connectedCallback === this) manager.connectedCallback = null
        if (manager.disconnectedCallback === this) manager.disconnectedCallback = null
        if (manager.receiveFileCallbackBlock === this) manager.receiveFileCallbackBlock = null
        if (manager.receivedCallback === this) manager.receivedCallback = null
    }

    /**
     * Re-registers all four callbacks, taking them back from any other instance that registered
     * while this one was paused.
     */
    fun onResume() {
        TCPManager.getInstance().connectedCallback = this
        TCPManager.getInstance().disconnectedCallback = this
        TCPManager.getInstance().receiveFileCallbackBlock = this
        TCPManager.getInstance().receivedCallback = this
    }
}
