/*
 * Bridges the web page inside AdvancedWebViewActivity to native screens, pickers and uploads. Page
 * calls come in through the OnWebJSListener methods, and js2AndroidData sends most of them by
 * apiType to a TCPManager command, a screen activity or a helper on the activity. Results go back
 * to the page as "javascript:" URLs loaded into mWebView on the UI thread, mostly through
 * android2JsData. Program pushes go through TCPSendProgramManager and report progress in the
 * activity's playbill dialog. Only the last failed push is kept in failTask, so that startFailTask
 * can run it again when a matching screen serial is seen.
 */
package com.belrebex.screlf.control

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.OSSLog
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.google.gson.Gson
import com.belrebex.player.entity.Program
import com.belrebex.player.entity.account.User
import com.belrebex.player.entity.guides.PlayBill
import com.belrebex.player.entity.style.FileItemStyle
import com.belrebex.player.http.RetrofitClient
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ProgramUtils
import com.belrebex.player.utils.SPUtils
import com.belrebex.player.utils.ToastUtils
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.FailTask
import com.belrebex.screlf.bean.UploadPlaybillProgram
import com.belrebex.screlf.bean.UploadProgram
import com.belrebex.screlf.bean.base.ContainerActivity
import com.belrebex.screlf.bean.jsbean.AdPlayRecord
import com.belrebex.screlf.bean.jsbean.AdProgramUpdate
import com.belrebex.screlf.bean.jsbean.AdReleaseRecord
import com.belrebex.screlf.bean.jsbean.BaseJsData
import com.belrebex.screlf.bean.jsbean.GetUserInfo
import com.belrebex.screlf.bean.jsbean.JsGetPlayList
import com.belrebex.screlf.bean.jsbean.ListPage
import com.belrebex.screlf.bean.jsbean.LocalConnect
import com.belrebex.screlf.bean.jsbean.OssInfo
import com.belrebex.screlf.bean.jsbean.PlaybillUpdate
import com.belrebex.screlf.bean.jsbean.ProgramListUpdate
import com.belrebex.screlf.bean.jsbean.ProgramUpdate
import com.belrebex.screlf.bean.jsbean.ScreenBrief
import com.belrebex.screlf.bean.jsbean.ScreenName
import com.belrebex.screlf.bean.jsbean.ScreenSetting
import com.belrebex.screlf.bean.jsbean.UserInfo
import com.belrebex.screlf.bean.jsbean.WiFiSettingBean
import com.belrebex.screlf.bean.wifi.BaseLanMsg
import com.belrebex.screlf.config.Const
import com.belrebex.screlf.event.ScreenListEvent
import com.belrebex.screlf.listener.OnProgramProgress
import com.belrebex.screlf.listener.OnSendProgramListener
import com.belrebex.screlf.listener.OnWebJSListener
import com.belrebex.screlf.popupwindow.tcp.TCPManager
import com.belrebex.screlf.popupwindow.tcp.TCPSendProgramManager
import com.belrebex.screlf.ui.AdvancedWebViewActivity
import com.belrebex.screlf.ui.UpdateBoxActivity
import com.belrebex.screlf.ui.local.AddLocalScreenActivity
import com.belrebex.screlf.ui.monitor.LocalMonitorFragment
import com.belrebex.screlf.ui.monitor.SteamMonitorFragment
import com.belrebex.screlf.ui.program.ProgramEditActivity
import com.belrebex.screlf.ui.program.ProgramPreviewActivity
import com.belrebex.screlf.ui.system.SystemBTConnectFragment
import com.belrebex.screlf.utils.JsonUtils
import com.belrebex.screlf.view.AdvancedWebView
import com.belrebex.screlf.wxapi.upload.OssAuthProvider
import com.belrebex.screlf.wxapi.upload.OssService
import com.belrebex.screlf.wxapi.upload.UploadFileListener
import com.belrebex.screlf.wxapi.upload.UploadOssListener
import com.belrebex.screlf.wxapi.utils.PickUtils
import com.belrebex.screlf.wxapi.utils.ScreenListUtils
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * webview与JS接口调用
 */
class JsControl(internal val advancedWebViewActivity: AdvancedWebViewActivity, private val mWebView: AdvancedWebView) : OnWebJSListener {

    /**
     * Shared progress callback for every screen started by sendProgram. It does not use its
     * argument and only asks the activity to redraw the upload dialog. The redraw is posted to the
     * UI thread, so the dialog is updated on the main thread whatever thread reports progress.
     */
    private val onProgramProcess = OnProgramProgress {
        runOnUiThread {
            advancedWebViewActivity.updateUploadDialog()
        }
    }
    /**
     * Holds at most one failed push, written by the onFinish(false) branches below. A newer
     * failure replaces an older one. startFailTask reads it and tells the kind of push apart by
     * type: 0 is programUpdate, 1 is playbillUpdate, 2 is adProgramUpdate.
     */
    private var failTask: FailTask? = null

    /**
     * Passes the page's JSON unchanged as the "programData" extra. The editor activity does the
     * parsing, not this class.
     */
    override fun onOpenEditBox(jsonStr: String?) {
        startActivity(Intent(advancedWebViewActivity, ProgramEditActivity::class.java).also {
            it.putExtra("programData", jsonStr)
        })
    }

    override fun onOpenPreviewBox(jsonStr: String) {
        Log.i("AdvancedWebViewActivity", "onOpenPreviewBox : $jsonStr")
        startActivity(Intent(advancedWebViewActivity, ProgramPreviewActivity::class.java).also {
            it.putExtra("programData", jsonStr)
        })
    }

    override fun onScanLogin(userInfo: String) {
        advancedWebViewActivity.scanLogin(userInfo)
    }

    /**
     * Builds the call on the UI thread because loadUrl on the WebView must run there. With
     * versionName "1.2" and versionCode 12, the page receives
     * javascript:pushVersion('{"versionName":"1.2","versionCode":12}'). Unlike android2JsData, the
     * JSON is not escaped.
     */
    override fun requestVersion(str: String?) {
        runOnUiThread {
            val versionName = Utils.getVersionName(advancedWebViewActivity)
            val versionCode = Utils.getVersionCode(advancedWebViewActivity)
            val data = JSONObject()
            data.put("versionName", versionName)
            data.put("versionCode", versionCode)
            val buffer = StringBuffer()
            buffer.append("javascript:pushVersion('")
            buffer.append(data.toString())
            buffer.append("')")
            KLog.d("requestVersion", buffer.toString())
            mWebView.loadUrl(buffer.toString())
        }
    }

    override fun updateAPP(str: String?) {
        advancedWebViewActivity.checkVersion()
    }

    override fun QQLogin(str: String?) {
        advancedWebViewActivity.QQLogin(str)
    }

    override fun WXLogin(str: String?) {
        advancedWebViewActivity.WXLogin(str)
    }

    private fun localLogin(info: String) {
        // Opens the local screen page for a result under LOCAL_REQUEST. The argument is not used.
        startActivityForResult(Intent(advancedWebViewActivity, AddLocalScreenActivity::class.java), AddLocalScreenActivity.LOCAL_REQUEST)
    }

    private fun updateBox() {
        // Started for a result with UPDATE_BOX_REQUEST, so the outcome returns through the
        // activity's result handling, not through this class.
        startActivityForResult(Intent(advancedWebViewActivity, UpdateBoxActivity::class.java), UpdateBoxActivity.UPDATE_BOX_REQUEST)
    }

    override fun backApp(str: String?) {
        runOnUiThread {
            advancedWebViewActivity.backApp()
        }
    }

    /**
     * The "id" key picks the mode. With it, the remote branch also needs token, ip and an int
     * port. Without it, only ip is read. A missing key or bad JSON throws JSONException, which is
     * caught and printed, so no monitor screen opens. Parsing runs on the calling thread and only
     * the activity start is posted to the UI thread.
     */
    override fun appMonitor(str: String?) {
        try {
            val obj = JSONObject(str)
            if (obj.has("id")) {
                //远程监控
                val id = obj.getString("id")
                // getString and getInt throw when a key is absent, so every one of these four keys
                // must be present for the remote monitor to start.
                val token = obj.getString("token")
                val ip = obj.getString("ip")
                val port = obj.getInt("port")
                runOnUiThread {
                    val bundle = Bundle()
                    bundle.putString("deviceid", id)
                    bundle.putString("token", token)
                    bundle.putString("ip", ip)
                    bundle.putInt("port", port)
                    startContainerActivity(SteamMonitorFragment::class.java.canonicalName, bundle)
                }
            } else {
                //局域网监控
                val ip = obj.getString("ip")
                runOnUiThread {
                    val bundle = Bundle()
                    bundle.putString("ip", ip)
                    startContainerActivity(LocalMonitorFragment::class.java.canonicalName, bundle)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the page to run its own testData function. The argument is ignored.
     */
    override fun getTestData(str: String?) {
        runOnUiThread {
            mWebView.loadUrl("javascript:testData()")
        }
    }

    /**
     * Main dispatcher for page requests, keyed by apiType. Many branches cast jsData.data to a
     * specific bean with a non-null "as", so data must already be deserialized to that type or a
     * ClassCastException ends the call. Most branches forward a TCPManager command to jsData.ip,
     * in the form BaseLanMsg(code) or BaseLanMsg(code, payload). Replies from the screen are
     * handled outside this method. Unknown apiType values fall through the when and do nothing.
     */
    override fun js2AndroidData(jsData: BaseJsData<*>) {
        when (jsData.apiType) {
            "screenList" -> {
                //多屏列表
                KLog.d("jsData-ip:${jsData.ip}")
                // Only posts an event. The screen list is built by whoever subscribes to
                // ScreenListEvent.
                EventBus.getDefault().post(ScreenListEvent())
            }
            "screenInfo" -> {
                //屏幕信息
                KLog.d("jsData-ip:${jsData.ip}")
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2001))
            }
            "localConnect" -> {
                //本地连接
                KLog.d("LOCAL_CONNECT")
                // Replies at once, without any network call. isConnected is 1 when TCPManager
                // reports a connection and 0 otherwise, and flag echoes the page's string so the
                // page can match the reply.
                val data = BaseJsData<Any>("localConnect")
                data.data = LocalConnect().also {
                    it.isConnected = if (TCPManager.getInstance().isConnect) 1 else 0
                    it.flag = jsData.data as String?
                }
                advancedWebViewActivity.sendJsData(data)
            }
            "GetUserPassWord" -> {
                KLog.d("jsData-ip:${jsData.ip}")
                val getUserInfo = jsData.data as GetUserInfo
                KLog.d("getUserInfo:${getUserInfo.userName}")
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2057, getUserInfo))
            }
            "SetUserPassWord" -> {
                KLog.d("jsData-ip:${jsData.ip}")
                val userInfo = jsData.data as UserInfo
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2058, userInfo))
            }
            "GetAPOrStation" -> {
                //获取屏幕wifi配置
                KLog.d("jsData-ip:${jsData.ip}")
                val wiFiSettingBean = jsData.data as WiFiSettingBean
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2056, wiFiSettingBean))
            }
            "APOrStation" -> {
                //设置屏幕wifi配置
                val wiFiSettingBean = jsData.data as WiFiSettingBean
                KLog.d(wiFiSettingBean.toString())
                KLog.d("jsData-ip:${jsData.ip}")
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2055, wiFiSettingBean))
            }
            "onlineDevice" -> {
                //在线设备
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2014))
            }
            "screenMoney" -> {
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2020))
            }
            "programList" -> {
                //获取节目列表
                val getPlayList = jsData.data as JsGetPlayList
                val cmd = BaseLanMsg<Any>(2024)
                cmd.data = getPlayList
                TCPManager.getInstance().sendCmd(jsData.ip, cmd)
            }
            "screenDate" -> {
                //获取屏幕播放日期
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2004))
            }
            "adMediaList" -> {
                // This branch and the two that follow send the same code 2006 and differ only in
                // the second argument: 0 here, 1 for adTextList, 2 for program.
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2006, 0))
            }
            "adTextList" -> {
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2006, 1))
            }
            "program" -> {
                //整机节目
                KLog.d("jsData-ip:${jsData.ip}")
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2006, 2))
            }
            "programData" -> {
                //节目详情
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2017, jsData.data))
            }
            "programAData" -> {
                //广告区节目详情
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2018, jsData.data))
            }
            "playdetailList" -> {
                //播放详情列表
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2019, jsData.data))
            }
            "publishAD" -> {
                //推送广告
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2022, jsData.data))
            }
            "programType" -> {
                //节目区域
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2015))
            }
            "adPlayNum" -> {
                //广告播放次数
                jsData.data.also {
                    // Builds the command and sets data afterwards. A null page value leaves data
                    // null but still sends the command.
                    val cmd = BaseLanMsg<Any>(2028)
                    cmd.data = it as String?
                    TCPManager.getInstance().sendCmd(jsData.ip, cmd)
                }
            }
            "adReleasePlayNum" -> {
                //广告直投播放次数
                jsData.data.also {
                    val cmd = BaseLanMsg<Any>(2026)
                    cmd.data = it as String?
                    TCPManager.getInstance().sendCmd(jsData.ip, cmd)
                }
            }
            "tabBoxText" -> {
                //获取状态栏文字
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2053, true))
            }
            "screenDateUpdate" -> {
                //添加屏幕播放日期
                jsData.data.also {
                    val cmd = BaseLanMsg<Any>(2005)
                    cmd.data = it as List<String>?
                    TCPManager.getInstance().sendCmd(jsData.ip, cmd)
                }
            }
            "windowSettingUpdate" -> {
                //更新整机设置
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2010, Gson().toJson(jsData.data)))
            }
            "windowSetting" -> {
                //获取整机设置
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2009))
            }
            "screenVol" -> {
                //调整音量
                val cmd = BaseLanMsg<Any>(2002)
                // The settings are attached only when the page sent a ScreenSetting. Any other
                // payload sends code 2002 with no data and no error.
                if (jsData.data != null && jsData.data is ScreenSetting) {
                    cmd.data = jsData.data as ScreenSetting
                }
                TCPManager.getInstance().sendCmd(jsData.ip, cmd)
            }
            "screenLight" -> {
                //调整亮度
                val cmd = BaseLanMsg<Any>(2003)
                if (jsData.data != null && jsData.data is ScreenSetting) {
                    cmd.data = jsData.data as ScreenSetting
                }
                TCPManager.getInstance().sendCmd(jsData.ip, cmd)
            }
            "setScreenName" -> {
                //设置屏幕名称
                val screenName = jsData.data as ScreenName?
                val cmd = BaseLanMsg<Any>()
                // Unlike the other branches, this one sets code 1025 through the property and
                // carries the name in message, not data. Null page data sends a null message.
                cmd.code = 1025
                cmd.message = screenName?.name
                TCPManager.getInstance().sendCmd(jsData.ip, cmd)
            }
            "screenTable" -> {
                //设置屏幕名称(Excel)
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2021, jsData.data))
            }
            "setMainScreen" -> {
                //设置主屏幕
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2000))
            }
            "setDeviceResolution" -> {
                //设置屏幕分辨率
                val screenBrief = jsData.data as ScreenBrief?
                val cmd = BaseLanMsg<Any>(2050)
                cmd.data = screenBrief
                TCPManager.getInstance().sendCmd(jsData.ip, cmd)
            }
            "updateBox" -> {
                //盒子更新
                updateBox()
            }
            "reConnect" -> {
                //重新连接
                advancedWebViewActivity.tcpReConnect(jsData.data as String?)
            }
            "updateRomToDevice" -> {
                //下载ROM
                advancedWebViewActivity.downloadRom(jsData.ip, jsData.data as String?)
            }
            "updateApkToDevice" -> {
                //下载屏幕APK
                advancedWebViewActivity.downloadScreenApk(jsData.ip, jsData.data as String?)
            }
            "sendBootLogo" -> {
                //发送开关机LOGO
                advancedWebViewActivity.bootFile2Screen(jsData.ip, 0)
            }
            "sendBootAnim" -> {
                //发送开关机动画
                advancedWebViewActivity.bootFile2Screen(jsData.ip, 1)
            }
            "authorizeFile" -> {
                //授权文件选择
                advancedWebViewActivity.selectLicFile(jsData.ip)
            }
            "mediaFile" -> {
                //文件选择
                advancedWebViewActivity.selectMediaFile()
            }
            "mediaFile2Oss" -> {
                //文件上传oss
                if (jsData.data == "0") {
                    // Compares the raw data with "0" and "1". Any other value, including null or a
                    // number, does nothing.
                    advancedWebViewActivity.imageFile2Oss()
                } else if (jsData.data == "1") {
                    advancedWebViewActivity.videoFile2Oss()
                }
            }
            "textFile" -> {
                //文本选择
                advancedWebViewActivity.selectTextFile()
            }
            "audioFile" -> {
                //音乐选择
                advancedWebViewActivity.selectMusicFile()
            }
            "importProgramWindows" -> {
                //导入节目json文件
                advancedWebViewActivity.jsonFile2Program(jsData.data as String?)
            }
            "editExcelByAndroid" -> {
                //采用原生excel编辑器
                advancedWebViewActivity.editTable(Gson().toJson(jsData.data))
            }
            "getOssFileUrl" -> {
                //获取oss文件。token由jsData.data传递
                RetrofitClient.token = jsData.data as String?
                advancedWebViewActivity.selectFile2Oss()
            }
            "getFileByCamera" -> {
                //拍摄文件上传oss
                RetrofitClient.token = jsData.data as String?
                advancedWebViewActivity.cameraFile2Oss()
            }
            "getscreenshot" -> {
                //截屏
                shotImage()
            }
            "getScreenCertInfo" -> {
                //获取证书
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2038))
            }
            "handleScreen" -> {
                //处理屏幕
                advancedWebViewActivity.handleScreen(jsData.data as ScreenBrief?)
            }
            "getMyRole" -> {
                //获取当前角色
                // 权限管控
                if (!advancedWebViewActivity.checkRun()) {
                    // Stops the whole dispatch without sending code 2030 when the activity's
                    // checkRun check fails.
                    return
                }
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2030))
            }
            "getRoleList" -> {
                //角色列表
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2031, jsData.data as ListPage?))
            }
            "addRole" -> {
                //添加角色
                jsData.data.also {
                    val cmd = BaseLanMsg<Any>(2032)
                    cmd.data = it as User?
                    TCPManager.getInstance().sendCmd(jsData.ip, cmd)
                }
            }
            "editRole" -> {
                //编辑角色
                jsData.data.also {
                    val cmd = BaseLanMsg<Any>(2033)
                    cmd.data = it as User?
                    TCPManager.getInstance().sendCmd(jsData.ip, cmd)
                }
            }
            "delRole" -> {
                //删除角色
                jsData.data.also {
                    val cmd = BaseLanMsg<Any>(2034)
                    cmd.data = it as String?
                    TCPManager.getInstance().sendCmd(jsData.ip, cmd)
                }
            }
            "unBindDevice" -> {
                //删除设备
                val cmd = BaseLanMsg<Any>(2023)
                // Addressed by serial instead of ip, through sendCmdSerial, with an empty PlayBill
                // as the payload. The screen is then dropped from ScreenListUtils' update list,
                // whether or not the send worked.
                cmd.data = PlayBill()
                TCPManager.getInstance().sendCmdSerial(jsData.serial, cmd)
                ScreenListUtils.removeUpdateScreen(jsData.serial)
            }
            "adPublishList" -> {
                //广告直投列表
                jsData.data.also {
                    val cmd = BaseLanMsg<Any>(2046)
                    cmd.data = it as String?
                    TCPManager.getInstance().sendCmd(jsData.ip, cmd)
                }
            }
            "adReleaseRecord" -> {
                //广告直投播放记录
                jsData.data.also {
                    val cmd = BaseLanMsg<Any>(2027)
                    cmd.data = it as AdReleaseRecord?
                    TCPManager.getInstance().sendCmd(jsData.ip, cmd)
                }
            }
            "adPlayRecord" -> {
                //广告终端播放记录
                jsData.data.also {
                    val cmd = BaseLanMsg<Any>(2029)
                    cmd.data = it as AdPlayRecord?
                    TCPManager.getInstance().sendCmd(jsData.ip, cmd)
                }
            }
            "disconnect" -> {
                //断开连接
                val data = jsData.data as ScreenBrief?
                TCPManager.getInstance().disconnect(data?.ip)
            }
            "adReleaseStop" -> {
                //广告直投停止
                jsData.data.also {
                    val cmd = BaseLanMsg<Any>(2025)
                    cmd.data = it as String?
                    TCPManager.getInstance().sendCmd(jsData.ip, cmd)
                }
            }
            "programListUpdate" -> {
                //节目列表数据,多屏下发
                val programListUpdate = jsData.data as ProgramListUpdate
                // An empty screen list shows a toast and sends nothing. Otherwise each screen id
                // gets its own 2023 command carrying the same playList. For example, three screens
                // produce three sends.
                if (programListUpdate.screenList.isEmpty()){
                    ToastUtils.showShort(R.string.select_a_screen)
                    return
                }
                programListUpdate.screenList.forEach {
                    val cmd = BaseLanMsg<Any>(2023)
                    cmd.data = programListUpdate.playList
                    KLog.d("programUpdate${cmd.toJSON()}")
                    TCPManager.getInstance().sendCmd(it, cmd)
                }
            }
            "programListItemUpdate" -> {
                //节目列表单项数据，多节目下发
                val programListItemUpdate = jsData.data as PlaybillUpdate
                playbillUpdate(programListItemUpdate)
            }
            "programUpdate", "adTextUpdate", "adMediaUpdate" -> {
                //节目更新单项数据
                val programListItemUpdate = jsData.data as ProgramUpdate
                KLog.d("PROGRAM_SEND:${JsonUtils.toJson(programListItemUpdate)}")
                // apiType is passed through so that the success reply in programUpdate uses the
                // same name the page sent: programUpdate, adTextUpdate or adMediaUpdate.
                programUpdate(programListItemUpdate, jsData.apiType)
            }
            "adUpdate" -> {
                //广告单项编辑
                val adProgramUpdate = jsData.data as AdProgramUpdate
                adProgramUpdate(adProgramUpdate)
            }
            "delADText", "delADMedia", "delProgram" -> {
                //删除广告或节目
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2008, jsData.data))
            }
            "adRelease" -> {
                //广告直投
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2013))
            }
            "switchLocale" -> {
                //国际化设置
                val locale = jsData.data as String
                // Any value other than exactly "zh" becomes "en". For example, "zh-CN" gives "en".
                val lang = if (locale == "zh") "zh" else "en"
                // The language is saved and the activity notified only when the stored value
                // changes, so repeating the current locale does not trigger languageChange.
                if (SPUtils.getInstance().getString(Const.SP_LANGUAGE) != lang) {
                    SPUtils.getInstance().put(Const.SP_LANGUAGE, lang)
                    advancedWebViewActivity.languageChange()
                }
            }
            "deviceSetting" -> {
                //设备管理
                startActivity(Intent(advancedWebViewActivity, ContainerActivity::class.java).also {
                    it.putExtra("fragment", SystemBTConnectFragment::class.java.canonicalName)
                })
            }
            "bindScreenLocalList" -> {
                //绑定本地配网设备
                val screenBrief = jsData.data as ScreenBrief?
                screenBrief?.status = 4
                // The status is set to 4 on the page's object before it is passed to
                // ScreenListUtils with 3 and then to handleScreen. A null payload skips the status
                // change but is still passed to both calls.
                ScreenListUtils.updateAddScreen(screenBrief, 3)
                advancedWebViewActivity.handleScreen(screenBrief)
            }
            "programADType" -> {
                //广告节目区域
                TCPManager.getInstance().sendCmd(jsData.ip, BaseLanMsg<Any>(2016))
            }
            "local" -> {
                //本地账户登录
                localLogin("")
            }
        }
    }

    /**
     * 截屏并发送给网页
     */
    private fun shotImage() {
        // The bitmap is captured on the calling thread before the coroutine starts. Only the
        // encoding and the reply run in the background.
        val bitmap = advancedWebViewActivity.activityShot()
        GlobalScope.launch {
            val result = convertBitmap2String(bitmap)
            val jsData = BaseJsData<Any>("getscreenshot")
            jsData.data = result
            // This runs on a coroutine thread, not the main thread.
            advancedWebViewActivity.sendJsData(jsData)
        }
    }

    /**
     * Runs bitmapToBase64 on the IO dispatcher and suspends until the string is ready. By default
     * it uses JPEG at quality 80.
     */
    private suspend fun convertBitmap2String(
        src: Bitmap, compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        quality: Int = 80
    ): String {
        return CoroutineScope(Dispatchers.IO).async {
            bitmapToBase64(src, compressFormat, quality)
        }.await()
    }

    /**
     * 发送节目
     */
    private fun sendProgram(screenList: List<ScreenBrief>, program: Program) {
        // Both checks exit before any work starts: no screens selected, or TCPManager not
        // connected. Each shows a toast.
        if (screenList.isEmpty()) {
            ToastUtils.showShort(R.string.select_a_screen)
            return
        }
        if (!TCPManager.getInstance().isConnect) {
            ToastUtils.showShort(R.string.screen_disconnect)
            return
        }
        // The program is serialized once and its materials gathered once, and all screens share
        // them. With 3 screens and 5 materials, three UploadProgram entries are made, each with
        // total 5 and sendSize 0, and three sends start.
        val json = Gson().toJson(program)
        val materials: List<FileItemStyle> = ProgramUtils.getProgramMaterial(program)
        val uploadProgramList: MutableList<UploadProgram> = ArrayList()
        for (screenInfo in screenList) {
            val uploadProgram = UploadProgram()
            uploadProgram.screenBrief = screenInfo
            uploadProgram.total = materials.size //素材总数
            uploadProgram.sendSize = 0
            uploadProgramList.add(uploadProgram)
            // Each send starts as it is added to the list. The dialog is created only after the
            // loop, so the first progress calls may arrive before the dialog exists.
            TCPManager.getInstance().threadSendProgram(uploadProgram, materials, json, onProgramProcess)
        }
        //创建上传对话
        advancedWebViewActivity.createUploadDialog(uploadProgramList)
    }

    /**
     * 推送数据给网页
     */
    fun android2JsData(jsData: BaseJsData<*>) {
        // Wraps the JSON in a single-quoted JS string. Backslashes are doubled first and single
        // quotes escaped second. In the other order, the backslash added before a quote would be
        // doubled too. For example, it's becomes it\'s, and a\b becomes a\\b. The string is built
        // on the caller's thread and only loadUrl is posted to the UI thread.
        val buffer = StringBuffer()
        buffer.append("javascript:android2JsData('")
        // 转义反斜杠和单引号，保证数据在JS字符串中原样传递
        buffer.append(jsData.toJsonStr()?.replace("\\", "\\\\")?.replace("'", "\\'"))
        buffer.append("')")
        KLog.i(buffer)
        runOnUiThread {
            mWebView.loadUrl(buffer.toString())
        }
    }

    /**
     * 通知网页系统返回键
     */
    fun watchSystemBack() {
        // Lets the page handle the hardware back key. The page's watchSystemBack function decides
        // what happens next.
        val buffer = StringBuffer()
        buffer.append("javascript:watchSystemBack()")
        KLog.i(buffer)
        runOnUiThread {
            mWebView.loadUrl(buffer.toString())
        }
    }

    private fun startActivity(intent: Intent) {
        advancedWebViewActivity.startActivity(intent)
    }

    private fun startActivityForResult(intent: Intent, requestCode: Int) {
        advancedWebViewActivity.startActivityForResult(intent, requestCode)
    }

    /**
     * The fragment class name goes in the "fragment" extra. The "bundle" extra is added only when
     * a bundle is given.
     */
    private fun startContainerActivity(canonicalName: String, bundle: Bundle?) {
        startActivity(Intent(advancedWebViewActivity, ContainerActivity::class.java).also {
            it.putExtra("fragment", canonicalName)
            if (bundle != null) {
                it.putExtra("bundle", bundle)
            }
        })
    }

    /**
     * Internal so that other code in this module can post work to the activity's main thread.
     */
    internal fun runOnUiThread(runnable: Runnable) {
        advancedWebViewActivity.runOnUiThread(runnable)
    }

    /**
     * True only when the current thread is the main looper's thread.
     */
    val isMainThread: Boolean
        get() = Looper.getMainLooper().thread == Thread.currentThread()

    /**
     * 授权文件
     */
    fun licFile(data: Intent?) {
        // Reads the picker's "SELECTED_DOCS" list and casts it to ArrayList<Uri> without a check.
        // A null intent or an empty list does nothing. The try only covers launching the
        // coroutine, not what happens inside it. handleLicFile gets a new, empty Ref.ObjectRef.
        val uris = data?.getParcelableArrayListExtra<Parcelable>("SELECTED_DOCS")
        if (uris != null && uris.size > 0) {
            try {
                GlobalScope.launch {
                    handleLicFile(uris as ArrayList<Uri>, Ref.ObjectRef())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * txt选择
     */
    fun textFile(data: Intent?) {
        // Same pattern as licFile(Intent), using the same "SELECTED_DOCS" key. The text files are
        // handled by handleTextFile in a GlobalScope coroutine.
        val uris = data?.getParcelableArrayListExtra<Parcelable>("SELECTED_DOCS")
        if (uris != null && uris.size > 0) {
            try {
                GlobalScope.launch {
                    handleTextFile(uris as ArrayList<Uri>)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 音乐选择
     */
    fun musicFile(data: Intent?) {
        // Same intent pattern, with no try block around the launch.
        val uris = data?.getParcelableArrayListExtra<Parcelable>("SELECTED_DOCS")
        if (uris != null && uris.size > 0) {
            GlobalScope.launch {
                handleMusicFile(uris as ArrayList<Uri>)
            }
        }
    }

    /**
     * 媒体文件
     */
    fun mediaFile(data: Intent?) {
        // Media pickers return their list under "SELECTED_PHOTOS", not "SELECTED_DOCS".
        val uris = data?.getParcelableArrayListExtra<Parcelable>("SELECTED_PHOTOS")
        if (uris != null && uris.size > 0) {
            GlobalScope.launch {
                sendMediaFile(uris as ArrayList<Uri>)
            }
        }
    }

    fun jsonFile2Program(data: Intent?) {
        val uris = data?.getParcelableArrayListExtra<Parcelable>("SELECTED_DOCS")
        if (uris != null && uris.size > 0) {
            GlobalScope.launch {
                // The whole intent is also passed on, so sendProgramJson can read more than the
                // URI list.
                sendProgramJson(uris as ArrayList<Uri>, data)
            }
        }
    }

    /**
     * 拍照或录像上传文件
     */
    fun cameraFile2Oss(data: Intent?) {
        // There is no URI list here. The whole intent goes to sendCameraFile, and only a null
        // intent is ignored.
        if (data != null) {
            GlobalScope.launch {
                sendCameraFile(data)
            }
        }
    }

    /**
     * 媒体文件上传到OSS
     */
    fun mediaFile2Oss(data: Intent?) {
        val uris = data?.getParcelableArrayListExtra<Parcelable>("SELECTED_PHOTOS")
        if (uris != null && uris.size > 0) {
            // Unlike imageFile2Oss and videoFile2Oss, this does not open the "check file info"
            // dialog before launching.
            GlobalScope.launch {
                handleMediaFile2Oss(uris as ArrayList<Uri>)
            }
        }
    }

    /**
     * 视频文件上传到OSS
     */
    fun videoFile2Oss(data: Intent?) {
        val uris = data?.getParcelableArrayListExtra<Parcelable>("SELECTED_PHOTOS")
        if (uris != null && uris.size > 0) {
            // The dialog is opened on the calling thread before the background work starts. Upload
            // progress later updates this same dialog through progressMaterialDialog.
            advancedWebViewActivity.initMaterialDialog(R.string.check_file_info)
            GlobalScope.launch {
                handleVideoFile2Oss(uris as ArrayList<Uri>)
            }
        }
    }

    /**
     * 上传视频文件到OSS
     */
    internal fun ossVideo2Js(localPath: String, jsType: String) {
        // Duration and the H264 check run at once, on the calling thread, before the upload
        // starts. They are captured for the completion callback.
        val duration = Utils.getLocalVideoDuration(localPath)
        val featureValue = Utils.isH264(localPath)
        // async
        initOSS("https://oss-cn-shenzhen.aliyuncs.com/", "media-bucket", object : UploadFileListener {
            override fun updateProgress(total: Long, current: Long) {
                runOnUiThread {
                    advancedWebViewActivity.progressMaterialDialog(total, current, R.string.upload_material)
                }
            }

            override fun uploadComplete(fileName: String, md5: String, fileSize: Int) {
                val url = "https://media-bucket.example/" + fileName
                // The URL is a fixed prefix plus the uploaded file name. The fifth argument is 1
                // for video, against 0 in ossImage2Js, and only video adds the codec flag and
                // duration.
                val ossInfo = OssInfo(url, md5, fileName, fileSize, 1, featureValue, duration)
                // The reply goes to the page under the caller's jsType, so one upload path can
                // serve several page requests.
                val jsData = BaseJsData<Any>(jsType) //上传普通文件的回调类型
                jsData.data = ossInfo
                advancedWebViewActivity.sendJsData(jsData)
            }

            override fun uploadFail(info: String) {
                // A failure only shows a toast. No reply goes to the page, and the material dialog
                // is not closed here.
                ToastUtils.showShort(R.string.upload_fail)
            }

            override fun taskCreate(ossAsyncTask: OSSAsyncTask<*>) {

            }
        }).asyncPutImage(localPath)
    }

    /**
     * 上传图片文件到OSS
     */
    internal fun ossImage2Js(localPath: String, jsType: String) {
        // async
        initOSS("https://oss-cn-shenzhen.aliyuncs.com/", "media-bucket", object : UploadFileListener {
            override fun updateProgress(total: Long, current: Long) {
                runOnUiThread {
                    advancedWebViewActivity.progressMaterialDialog(total, current, R.string.upload_material)
                }
            }

            override fun uploadComplete(fileName: String, md5: String, fileSize: Int) {
                val url = "https://media-bucket.example/" + fileName
                // Image replies use the short OssInfo form, with 0 as the fifth argument and no
                // codec flag or duration.
                val ossInfo = OssInfo(url, md5, fileName, fileSize, 0)
                val jsData = BaseJsData<Any>(jsType) //上传普通文件的回调类型
                jsData.data = ossInfo
                advancedWebViewActivity.sendJsData(jsData)
            }

            override fun uploadFail(info: String) {
                ToastUtils.showShort(R.string.upload_fail)
                KLog.i("infofffff=$info")
            }

            override fun taskCreate(ossAsyncTask: OSSAsyncTask<*>) {

            }
        }).asyncPutImage(localPath)
    }

    /**
     * 选择开关机文件发送到屏幕
     */
    fun bootFile2Screen(data: Intent?) {
        // Boot files come from the photo picker key. The intent is passed on as well.
        val uris = data?.getParcelableArrayListExtra<Parcelable>("SELECTED_PHOTOS")
        if (uris != null && uris.size > 0) {
            GlobalScope.launch {
                sendBootFile(uris as ArrayList<Uri>, data)
            }
        }
    }

    /**
     * 图片selector上传到oss
     */
    fun imageFile2Oss(data: Intent?) {
        val uris = data?.getParcelableArrayListExtra<Parcelable>("SELECTED_PHOTOS")
        if (uris != null && uris.size > 0) {
            // Shows the "check file info" dialog first. sendImageFile then runs in a GlobalScope
            // coroutine.
            advancedWebViewActivity.initMaterialDialog(R.string.check_file_info)
            // 上传到OSS。
            GlobalScope.launch {
                sendImageFile(uris as ArrayList<Uri>)
            }
        }
    }

    /**
     * 初始化OSS
     */
    internal fun initOSS(endpoint: String, bucket: String, uploadFileListener: UploadOssListener): OssService {
        // Uses the same settings as the private overload below: 15 second connection and socket
        // timeouts, at most 5 requests at once, and 2 retries after a failure. This one takes an
        // UploadOssListener and is internal, so other code in the module can use it. The endpoint
        // goes through RetrofitClient.url before the client is built, and SDK logging is turned on
        // at every call.
        val ossAuthProvider = OssAuthProvider()

        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时15秒
        conf.socketTimeout = 15 * 1000 // socket超时15秒
        conf.maxConcurrentRequest = 5 // 最大并发请求数5个
        conf.maxErrorRetry = 2 // 失败后最大重试2次

        val oss = OSSClient(Utils.getContext(), RetrofitClient.url(endpoint), ossAuthProvider, conf)
        OSSLog.enableLog() //开启本地SDK日志
        return OssService(oss, bucket, uploadFileListener)
    }

    /**
     * Chosen by the upload helpers in this class because they pass an UploadFileListener. The
     * client settings are the same as in the internal overload.
     */
    private fun initOSS(endpoint: String, bucket: String, uploadFileListener: UploadFileListener): OssService {
        val ossAuthProvider = OssAuthProvider()
        val conf = ClientConfiguration()
        conf.connectionTimeout = 15 * 1000 // 连接超时15秒
        conf.socketTimeout = 15 * 1000 // socket超时15秒
        conf.maxConcurrentRequest = 5 // 最大并发请求数5个
        conf.maxErrorRetry = 2 // 失败后最大重试2次
        val oss = OSSClient(Utils.getContext(), RetrofitClient.url(endpoint), ossAuthProvider, conf)
        OSSLog.enableLog() //开启本地SDK日志
        return OssService(oss, bucket, uploadFileListener)
    }

    /**
     * Acts only when the result is RESULT_OK and the intent is not null. Cancelled pickers are
     * ignored.
     */
    fun mediaFile(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                GlobalScope.launch {
                    sendMediaIntent(data)
                }
            }
        }
    }

    /**
     * 处理授权文件选择结果
     */
    fun licFile(resultCode: Int, data: Intent?) {
        // Uses the single data URI, not a list. If the URI is null or PickUtils finds no path,
        // authorizeFile is still called, with null.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val uri = data.data
            var path: String? = null
            if (uri != null) {
                path = PickUtils.getPath(advancedWebViewActivity, uri)
            }
            KLog.i("file : $path")
            advancedWebViewActivity.authorizeFile(path)
        }
    }

    /**
     * Only a stored task with status 0 is restarted, and only when its data contains this serial.
     * startTask is called before the push runs again. If that push fails again, its onFinish puts
     * a new FailTask in failTask.
     */
    fun startFailTask(serial: String) {
        failTask?.let {
            if (it.status != 0) {
                return
            }
            if (it.data.checkScreenSerial(serial)) {
                //开始该任务
                it.startTask()
                when (it.type) {
                    0 -> {
                        //节目区域推送全点
                        programUpdate(it.data as ProgramUpdate, it.apiType)
                    }
                    1 -> {
                        //节目区域推送部分点位
                        playbillUpdate(it.data as PlaybillUpdate)
                    }
                    2 -> {
                        //广告区推送
                        adProgramUpdate(it.data as AdProgramUpdate)
                    }
                }
            }
        }
    }

    /**
     * 节目推送(创建设备播放列表)
     */
    private fun programUpdate(programUpdate: ProgramUpdate, apiType: String) {
        // Only an empty screen list is checked here. Connection state is left to
        // TCPSendProgramManager.
        KLog.d("programUpdate=$programUpdate")
        if (programUpdate.screenList.isEmpty()) {
            ToastUtils.showShort(R.string.select_a_screen)
            return
        }

        // This changes the caller's object. A retry from failTask therefore already has status 5
        // and passes through unchanged. Other status values are never changed.
        if (programUpdate.program.status == 4) {
            programUpdate.program.status = 5 //标记为修改节目
        }
        TCPSendProgramManager.getInstance().sendPlayProgram(programUpdate.screenList, programUpdate.program, object : OnSendProgramListener {
            override fun onCreateDialog(uploadProgramList: List<UploadPlaybillProgram>) {
                advancedWebViewActivity.createPlaybillDialog(uploadProgramList)
            }

            override fun onUploadDialog() {
                runOnUiThread {
                    advancedWebViewActivity.updatePlaybillDialog()
                }
            }

            override fun onFinish(isFinish: Boolean) {
                if (isFinish) {
                    // The success reply carries only groupid, serial and uuid, so the page can
                    // match it to the request it sent.
                    val jsData = BaseJsData<Any>(apiType)
                    //发送数据
                    val update = ProgramUpdate().also {
                        it.groupid = programUpdate.groupid
                        it.serial = programUpdate.serial
                        it.uuid = programUpdate.uuid
                    }
                    jsData.data = update
                    advancedWebViewActivity.sendJsData(jsData)
                } else {
                    //send message send failure
                    failTask = FailTask(0, programUpdate, 0, apiType)
                }
                // The playbill dialog is closed after success and after failure.
                runOnUiThread { advancedWebViewActivity.dismissPlayBillDialog() }
            }
        })
    }

    /**
     * 节目推送(更新设备播放列表)
     */
    private fun playbillUpdate(playbillUpdate: PlaybillUpdate) {
        // Unlike programUpdate, success sends nothing back to the page. Failure saves a type 1
        // task with no apiType.
        if (playbillUpdate.screenList.isEmpty()) {
            ToastUtils.showShort(R.string.select_a_screen)
            return
        }
        TCPSendProgramManager.getInstance().sendPlayBillProgram(playbillUpdate.screenList, playbillUpdate, object : OnSendProgramListener {
            override fun onCreateDialog(uploadProgramList: List<UploadPlaybillProgram>) {
                advancedWebViewActivity.createPlaybillDialog(uploadProgramList)
            }

            override fun onUploadDialog() {
                runOnUiThread {
                    advancedWebViewActivity.updatePlaybillDialog()
                }
            }

            override fun onFinish(isFinish: Boolean) {
                if (!isFinish) {
                    failTask = FailTask(1, playbillUpdate, 0)
                }
                runOnUiThread { advancedWebViewActivity.dismissPlayBillDialog() }
            }
        })
    }

    //广告区域发布
    private fun adProgramUpdate(adProgramUpdate: AdProgramUpdate) {
        // This path does not check for an empty screen list, so an empty list goes straight to
        // TCPSendProgramManager.
        TCPSendProgramManager.getInstance().sendPlayAdProgram(adProgramUpdate.screenList, adProgramUpdate.program, adProgramUpdate.adProgram, object : OnSendProgramListener {
            override fun onCreateDialog(uploadProgramList: List<UploadPlaybillProgram>) {
                advancedWebViewActivity.createPlaybillDialog(uploadProgramList)
            }

            override fun onUploadDialog() {
                runOnUiThread { advancedWebViewActivity.updatePlaybillDialog() }
            }

            override fun onFinish(isFinish: Boolean) {
                if (isFinish) {
                    // Success always replies under "adUpdate", with only type and uuid copied from
                    // the request.
                    val jsData = BaseJsData<Any>("adUpdate")
                    //发送数据
                    val update = AdProgramUpdate().also {
                        it.type = adProgramUpdate.type
                        it.uuid = adProgramUpdate.uuid
                    }
                    jsData.data = update
                    advancedWebViewActivity.sendJsData(jsData)
                } else {
                    //send message send failure
                    failTask = FailTask(2, adProgramUpdate, 0)
                }
                runOnUiThread { advancedWebViewActivity.dismissPlayBillDialog() }
            }
        })
    }

    fun destroy() {
    }

}
