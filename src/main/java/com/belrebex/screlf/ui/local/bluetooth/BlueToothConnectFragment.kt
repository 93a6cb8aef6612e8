/*
 * Runs a Bluetooth setup screen that searches for devices, connects to one, keeps a scrolling log,
 * and then hands off to a screen-configuration popup and a login step. The view model reports
 * progress through its uc LiveData events, and the observers here update the status text,
 * blueToothState and the log. autoSearch restarts searching after a search ends or a connection
 * fails, and asks the user through a dialog once searchIndex reaches 5. EventBus is registered
 * only between onResume and onPause. A TcpConnectEvent leads to login, and a successful
 * LoginResultEvent closes the activity with RESULT_OK.
 */
package com.belrebex.screlf.ui.local.bluetooth

import android.Manifest
import android.app.Activity.RESULT_OK
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.belrebex.bluetoothlibrary.BTManager
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.app.AppViewModelFactory
import com.belrebex.screlf.bean.base.BaseFragment
import com.belrebex.screlf.bean.local.BtConfig
import com.belrebex.screlf.bean.local.ConfigureScreen
import com.belrebex.screlf.bean.log.BlueToothLog
import com.belrebex.screlf.bean.log.BtLogState
import com.belrebex.screlf.bean.log.BtLogType
import com.belrebex.screlf.databinding.FragmentBlueToothConnectBinding
import com.belrebex.screlf.dialog.ConfirmDialog
import com.belrebex.screlf.dialog.LoginScreenDialog
import com.belrebex.screlf.event.LoginResultEvent
import com.belrebex.screlf.event.TcpConnectEvent
import com.belrebex.screlf.listener.OnConfigureScreenListener
import com.belrebex.screlf.listener.OnConfirmListener
import com.belrebex.screlf.listener.OnLoginScreenListener
import com.belrebex.screlf.popupwindow.ConfigureScreenPWindow
import com.belrebex.screlf.wxapi.utils.ScreenListUtils
import com.tbruyelle.rxpermissions3.RxPermissions

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.danmaku.ijk.media.utils.PreferenceUtil

class BlueToothConnectFragment: BaseFragment<FragmentBlueToothConnectBinding,BlueToothConnectViewModel>() {
    /**
     * True only between onResume and onPause, so autoSearch never starts a search while the
     * fragment is not in the foreground.
     */
    private var isShow:Boolean = false
    /**
     * Holds the configuration popup that is showing now, if any; while it is showing, autoSearch
     * does nothing, and wifi list and dismiss events are routed to it.
     */
    private var configureScreenWindow: ConfigureScreenPWindow? = null

    override fun initData() {
        super.initData()

        val manager = LinearLayoutManager(activity)
        manager.orientation = RecyclerView.VERTICAL // 设置RecyclerView 布局方向
        binding.twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // A pull to refresh counts as a manual search, so searchIndex goes back to 0 and
                // autoSearch gets its full allowance of retries again.
                if (BTManager.getInstance().isBluetoothOn) {
                    searchIndex = 0
                    viewModel.startSearchDevice()
                } else {
                    ToastUtils.showShort(R.string.bluetooth_off)
                    addLog(BlueToothLog(BtLogType.BT_SEARCH, "", R.string.bluetooth_off, BtLogState.FAIL))
                    // When Bluetooth is off, no search-finished event will come, so the refresh
                    // spinner is stopped here.
                    refreshLayout.finishRefreshing()
                }
            }
        })
        viewModel.initData()

        val btAddress = activity?.intent?.getStringExtra("btAddress")
        // When the caller passes a device address, the state is set to CONNECTING first so that
        // autoSearch, which only runs in UNKNOWN or DISCONNECTED, does not start a scan during the
        // connection attempt.
        if(!TextUtils.isEmpty(btAddress)){
            blueToothState = BlueToothState.CONNECTING
            viewModel.connectionDevice(btAddress!!)
        }
        initLogText()

        //申请蓝牙权限
        getBlueToothPermission()

    }

    /**
     * Gates autoSearch: only UNKNOWN and DISCONNECTED allow a new automatic search; SEARCHING,
     * CONNECTING and CONNECTED block it.
     */
    private var blueToothState: BlueToothState = BlueToothState.UNKNOWN
    enum class BlueToothState{
        SEARCHING,CONNECTING,CONNECTED,DISCONNECTED,UNKNOWN
    }

    override fun onResume() {
        super.onResume()
        isShow = true
        // Registration here pairs with unregister in onPause, so TCP and login events are only
        // delivered while the fragment is resumed.
        EventBus.getDefault().register(this)
        KLog.i("onResume autoSearch")
        autoSearch()
    }

    override fun onPause() {
        super.onPause()
        isShow = false
        EventBus.getDefault().unregister(this)
        // Stops any running discovery when the screen leaves the foreground, but only when the
        // manager has been initialized.
        if(BTManager.getInstance().isInitialized){
            BTManager.getInstance().stopDiscovery()
        }
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_blue_tooth_connect
    }

    override fun initVariableId(): Int {
        return 3
    }

    override fun initViewModel(): BlueToothConnectViewModel {
        //使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(activity?.application)
        return ViewModelProvider(this, factory).get(BlueToothConnectViewModel::class.java)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.uc.startSearch.observe(this, {
            binding.textConnectState.setText(R.string.searching)
            binding.textDevice.setText("")
            blueToothState = BlueToothState.SEARCHING

            addLog(BlueToothLog(BtLogType.BT_SEARCH, "", R.string.searching_devices))
        })
        // Setting the state back to UNKNOWN before calling autoSearch is what allows the next
        // automatic search to pass its state check.
        viewModel.uc.searchFinish.observe(this, {
            binding.twinklingRefreshLayout.finishRefreshing()
            binding.textConnectState.setText(R.string.pull_down_search)
            blueToothState = BlueToothState.UNKNOWN


            KLog.i("searchFinish autoSearch")
            addLog(BlueToothLog(BtLogType.BT_SEARCH, "", R.string.searching_finish, BtLogState.MAJOR))
            autoSearch()
        })
        // CONNECTED makes autoSearch a no-op from here on, unless a later connection error sets
        // DISCONNECTED.
        viewModel.uc.connectBt.observe(this, {
            binding.textConnectState.setText(R.string.connection_successful)
            binding.textDevice.text = it
            blueToothState = BlueToothState.CONNECTED


            addLog(BlueToothLog(BtLogType.BT_CONNECT, "$it ${getString(R.string.connection_successful)}", 0, BtLogState.SUCCESS))
        })
        // DISCONNECTED is one of the two states that autoSearch accepts, so a failed connection
        // leads straight to a new search while retries remain.
        viewModel.uc.connectBtError.observe(this, {
            binding.textConnectState.setText(R.string.connection_fail)
            binding.textDevice.text = it
            blueToothState = BlueToothState.DISCONNECTED


            KLog.i("connectBtError onResume")
            addLog(BlueToothLog(BtLogType.BT_CONNECT, "$it ${getString(R.string.connection_fail)}", 0, BtLogState.FAIL))
            autoSearch()
        })
        viewModel.uc.startConnect.observe(this, {
            binding.textConnectState.setText(R.string.connecting)
            binding.textDevice.text = it
            blueToothState = BlueToothState.CONNECTING


            addLog(BlueToothLog(BtLogType.BT_CONNECT, "$it ${getString(R.string.connecting)}", 0))
        })
        // Once device info arrives, the configuration popup opens, and autoSearch is suppressed
        // for as long as it stays open.
        viewModel.uc.configEvent.observe(this, {
            KLog.i("configEvent:")
            addLog(BlueToothLog(BtLogType.BT_CONNECT, "", R.string.obtaining_device_info, BtLogState.SUCCESS))

            configureScreen(it, object: OnConfigureScreenListener {
                override fun configureScreen(configureScreen: ConfigureScreen) {
                    addLog(BlueToothLog(BtLogType.BT_CONNECT, "", R.string.send_info_screen))

                    ToastUtils.showShort(R.string.connecting)
                    viewModel.sendConfigureScreen(configureScreen)
                }

                override fun addCloudScreen() {

                }

                // Cancelling resets the retry count and starts a search if Bluetooth is on, then
                // calls autoSearch, which searches again only if the state is still UNKNOWN or
                // DISCONNECTED at that moment.
                override fun cancel() {
                    addLog(BlueToothLog(BtLogType.BT_CONNECT, "", R.string.cancel_configuration_dialog))

                    if (BTManager.getInstance().isBluetoothOn) {
                        searchIndex = 0
                        viewModel.startSearchDevice()
                    } else {
                        ToastUtils.showShort(R.string.bluetooth_off)
                        addLog(BlueToothLog(BtLogType.BT_SEARCH, "", R.string.bluetooth_off, BtLogState.FAIL))
                    }

                    autoSearch()
                }
            })
        })
        viewModel.uc.wifiList.observe(this, {
            // Wifi results are forwarded only when the list is non-empty and a configuration popup
            // exists; otherwise they are dropped.
            if (it.wifiInfoList.size > 0 && null != configureScreenWindow) {
                configureScreenWindow?.updateWifiList(it.wifiInfoList)
            }
        })
        viewModel.uc.dismissWindow.observe(this, {
            configureScreenWindow?.clickDismiss()
        })


        viewModel.uc.addLog.observe(this,{ log->
            addLog(log)
        })
    }



    private fun getBlueToothPermission(){
        val permissionList: MutableList<String> = ArrayList()
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)//位置权限
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)//精确位置权限

        // From Android 12 (API level 31) on, scanning, advertising and connecting need their own
        // runtime permissions, on top of the location permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN)//蓝牙扫描权限
            permissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE)//蓝牙广播权限
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT)//蓝牙连接权限
        }

        addLog(BlueToothLog(BtLogType.BT_SEARCH, "", R.string.apply_bt_permission))

        // The subscriber gets a single result that is true only if every requested permission was
        // granted; on success, the system prompt to turn Bluetooth on is shown.
        RxPermissions(this)
            .request(*permissionList.toTypedArray<String>())
            .subscribe { granted ->
                if (granted) {
                    ToastUtils.showShort(R.string.permission_passed)
                    startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))

                    addLog(BlueToothLog(BtLogType.BT_SEARCH, "", R.string.permission_passed, BtLogState.SUCCESS))
                } else {
                    ToastUtils.showShort(R.string.permission_failed)

                    addLog(BlueToothLog(BtLogType.BT_SEARCH, "", R.string.permission_failed, BtLogState.FAIL))
                }
            }


    }

    private fun configureScreen(btConfig: BtConfig, onConfigureScreenListener: OnConfigureScreenListener) {
        // Any existing popup is dismissed before a new one is built, so only one configuration
        // window is open at a time; if context is null, the field becomes null and nothing is
        // shown.
        configureScreenWindow?.clickDismiss() //先关闭一次，再显示
        configureScreenWindow = context?.let { ConfigureScreenPWindow(it, onConfigureScreenListener, btConfig) }
        configureScreenWindow?.show(binding.root)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(tcpConnectEvent: TcpConnectEvent) {
        val ip = tcpConnectEvent.ip
        val serial = tcpConnectEvent.serial
        // Always passes isConnected as true, so automatic login from stored credentials is tried
        // before the manual dialog.
        showLoginDialog(ip, serial,true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(loginResultEvent: LoginResultEvent) {
        ToastUtils.showShort(loginResultEvent.loginRespMsg.message)
        if (loginResultEvent.loginRespMsg.isLoginState) {
            activity?.setResult(RESULT_OK)
            activity?.finish()
        } else {
            addLog(BlueToothLog(BtLogType.LOGIN, "", R.string.login_fail, BtLogState.FAIL))
        }
    }

    private fun showLoginDialog(ip: String, serial: String, isConnected: Boolean) {
        KLog.d("showLoginDialog:BlueToothConnectFragment")
        // Login order: credentials from the cloud screen list matched by ip, then a password saved
        // in preferences under the serial with user "admin", and only if both are missing, the
        // manual login dialog.
        if (isConnected) {
            val screenBrief = ScreenListUtils.getScreenBrief(ip)
            if (null != screenBrief && !TextUtils.isEmpty(screenBrief.username)) { //如果云屏幕列表有该屏幕账号信息，则自动登录
                viewModel.sendLoginScreen(ip, screenBrief.username, screenBrief.password)
                return
            } else { //从sp中取出密码，自动登录
                val passWord = PreferenceUtil.getSharedPreferenceString(serial, context)
                if (!TextUtils.isEmpty(passWord)) {
                    viewModel.sendLoginScreen(ip, "admin", passWord)
                    return
                }
            }
        }

        LoginScreenDialog(
            context,
            object : OnLoginScreenListener {
                override fun onLogin(user: String, pass: String) {
                    viewModel.sendLoginScreen(ip, user, pass)
                }

                override fun onCancel() {

                }
            }
        ).show()
    }

    //自动搜索设备
    internal fun autoSearch(){
        // These guards keep automatic searching from running over an open configuration popup or
        // while the fragment is paused.
        if(configureScreenWindow?.isShowing == true){
            return
        }
        if(!isShow){
            return
        }
        if(blueToothState == BlueToothState.UNKNOWN || blueToothState == BlueToothState.DISCONNECTED){
            if(BTManager.getInstance().isInitialized){
                if(BTManager.getInstance().isBluetoothOn){
                    // Each automatic search increments searchIndex. Starting from -1, the searches
                    // run at -1, 0, 1, 2, 3 and 4, which is six searches, and the next
                    // search-finished event opens the dialog instead.
                    if(searchIndex >= 5){
                        connectErrorDialog()
                    }else{
                        KLog.i("autoSearch")
                        viewModel.startSearchDevice()
                        searchIndex++
                    }
                } else {
                    // If the manager is not initialized, nothing happens at all, not even this
                    // message.
                    ToastUtils.showShort(R.string.bluetooth_off)
                }
            }
        }
    }

    private var searchHintDialog: ConfirmDialog? = null
    /**
     * The dialog is created once and reused; its text is set again before each show. Confirming
     * resets searchIndex to 0 and starts a new search.
     */
    private fun connectErrorDialog() {
        if(searchHintDialog == null){
            searchHintDialog = ConfirmDialog(context,object: OnConfirmListener{
                override fun onConfirm(msg: String) {
                    searchIndex = 0
                    if (BTManager.getInstance().isBluetoothOn) {
                        viewModel.startSearchDevice()
                    } else {
                        ToastUtils.showShort(R.string.bluetooth_off)
                    }
                }
                override fun onCancel() {

                }
            })
        }
        searchHintDialog?.setInfo("",getString(R.string.bt_connect_error), getString(R.string.next_search), getString(R.string.cancel))
        searchHintDialog?.show()
    }

    //搜索次数
    internal var searchIndex = -1

    /**
     * Appends the entry, then scrolls so that the newest line sits at the bottom. For example,
     * with 900 px of content in a 600 px view, it scrolls to y = 300.
     */
    internal fun addLog(log: BlueToothLog) {
        log.addLogText(binding.textBtLog)
        val contentHeight = getTextViewContentHeight(binding.textBtLog)
        if(contentHeight>binding.textBtLog.height){
            binding.textBtLog.scrollTo(0, contentHeight - binding.textBtLog.height)
        }
    }

    private fun initLogText() {
        // A movement method is needed for the TextView to scroll programmatically, and keeping the
        // scrollbar visible shows that older log lines exist above.
        binding.textBtLog.setMovementMethod(ScrollingMovementMethod.getInstance())
        binding.textBtLog.setScrollbarFadingEnabled(false)
    }

    /**
     * Measures the full text height as the top of the line past the last one plus the top and
     * bottom compound padding. It returns 0 before the first layout pass, so addLog then skips
     * scrolling.
     */
    private fun getTextViewContentHeight(textView: TextView): Int {
        var textHeight = 0
        val layout = textView.layout
        if (layout != null) {
            val lines = textView.lineCount
            val padding = textView.compoundPaddingTop + textView.compoundPaddingBottom
            textHeight = layout.getLineTop(lines) + padding
        }
        return textHeight
    }

    override fun onDestroyView() {
        // The popup is dismissed before the view goes away, because it is shown anchored to
        // binding.root.
        configureScreenWindow?.clickDismiss()
        super.onDestroyView()
    }
}
