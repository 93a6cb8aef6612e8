/*
 * Runs the network settings screen for one device. initData reads the device address from the
 * activity intent, starts the view model and opens the password check dialog. After that, the view
 * model's uc live data drive the Wi-Fi password, ethernet, tethering and manager password dialogs,
 * and each dialog's confirm callback sends the entered values back through the view model.
 * EventBus events for a TCP connect and for a login result drive the login flow, and a successful
 * login finishes the activity with RESULT_OK. Registration done in initData is undone in
 * onDestroy.
 */
package com.belrebex.screlf.ui.wifi

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.app.AppViewModelFactory
import com.belrebex.screlf.bean.base.BaseFragment
import com.belrebex.screlf.bean.jsbean.TetheringConfig
import com.belrebex.screlf.bean.wifi.EthernetConfig
import com.belrebex.screlf.bean.wifi.ScanWifiInfo
import com.belrebex.screlf.databinding.FragmentScreenNetSettingBinding
import com.belrebex.screlf.dialog.CheckPassDialog
import com.belrebex.screlf.dialog.EthernetConfigDialog
import com.belrebex.screlf.dialog.LoginScreenDialog
import com.belrebex.screlf.dialog.ManagerPassDialog
import com.belrebex.screlf.dialog.TetheringConfigDialog
import com.belrebex.screlf.dialog.WifiPassDialog
import com.belrebex.screlf.event.LoginResultEvent
import com.belrebex.screlf.event.TcpConnectEvent
import com.belrebex.screlf.listener.OnConfirmListener
import com.belrebex.screlf.listener.OnEthernetListener
import com.belrebex.screlf.listener.OnLoginScreenListener
import com.belrebex.screlf.listener.OnTetheringListener
import com.belrebex.screlf.wxapi.utils.ScreenListUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.danmaku.ijk.media.utils.PreferenceUtil

class ScreenWifiSettingFragment : BaseFragment<FragmentScreenNetSettingBinding, ScreenWifiSettingViewModel>() {

    /**
     * Read from the "bundle" extra of the hosting activity's intent in initData; it stays null if
     * the extra or the key is absent and is passed to the view model as it is.
     */
    private var deviceAddress: String? = null
    /**
     * Dialogs are kept as fields so later results can dismiss or re-enable them; the ethernet,
     * tethering and manager dialogs are built once and reused.
     */
    private var checkPassDialog: CheckPassDialog? = null
    private var ethernetConfigDialog: EthernetConfigDialog? = null
    private var tetheringConfigDialog: TetheringConfigDialog? = null
    private var managerPassDialog: ManagerPassDialog? = null

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_screen_net_setting
    }

    override fun initViewModel(): ScreenWifiSettingViewModel {
        val factory = AppViewModelFactory.getInstance(activity?.application)
        // Scoped to this fragment, so the view model lives as long as the fragment, not the
        // activity.
        return ViewModelProvider(this, factory as ViewModelProvider.Factory).get(ScreenWifiSettingViewModel::class.java)
    }

    override fun initVariableId(): Int {
        return 3
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // uc is force-unwrapped, so it must already be set when the base class calls this.
        viewModel.uc!!.connectWifi.observe(this, Observer { wifi -> showWifiPassDialog(wifi) })
        viewModel.uc!!.ethernetConfig.observe(this, Observer { config -> showEthernetConfigDialog(config) })
        viewModel.uc!!.tetheringConfig.observe(this, Observer { config -> tetheringConfigDialog(config) })
        // Results are matched as strings. "0" keeps the check dialog open with confirm re-enabled
        // for a retry, "1" closes it, and "2" closes it and opens the manager password dialog;
        // null or any other value does nothing.
        viewModel.uc!!.checkPassEvent.observe(this, Observer { result ->
            if (result != null) {
                when (result) {
                    "0" -> {
                        ToastUtils.showShort(R.string.check_failed)
                        checkPassDialog?.setConfirmEnabled(true)
                    }
                    "1" -> {
                        ToastUtils.showShort(R.string.check_success)
                        checkPassDialog?.dismiss()
                    }
                    "2" -> {
                        ToastUtils.showShort(R.string.need_config_pass)
                        checkPassDialog?.dismiss()
                        showManagerPassDialog()
                    }
                }
            }
        })
        // The manager dialog closes on any result, but the success toast shows only for "1".
        viewModel.uc!!.managerPassEvent.observe(this, Observer { result ->
            if ("1" == result) {
                ToastUtils.showShort(R.string.setting_success)
            }
            managerPassDialog?.dismiss()
        })
    }

    override fun initData() {
        super.initData()
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers below get
        // events only in between.
        EventBus.getDefault().register(this)
        val bundle = activity?.intent?.getBundleExtra("bundle")
        deviceAddress = bundle?.getString("device_address")
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // binding is force-unwrapped, so the base class must have inflated it before initData
        // runs.
        binding!!.linearLayoutManager = layoutManager
        viewModel.initData(deviceAddress)

        // Shown on every entry to the screen. Confirm only shows a wait toast and sends the entry,
        // and the dialog stays up until checkPassEvent answers.
        checkPassDialog = CheckPassDialog(context, object : OnConfirmListener {
            override fun onConfirm(msg: String) {
                ToastUtils.showShort(R.string.check_pass_wait)
                viewModel.sendCheckPass(msg)
            }

            override fun onCancel() {

            }
        })
        checkPassDialog!!.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Lets the view model drop what it registered during initData.
        viewModel.unRegisterObserver()
    }

    private fun showWifiPassDialog(wifi: ScanWifiInfo) {
        // A new dialog is built for each request with the network's security type; the captured
        // wifi object makes sure the password is sent for the right network.
        val wifiPassDialog = WifiPassDialog(context, wifi.security, object : OnConfirmListener {
            override fun onConfirm(msg: String) {
                viewModel.connectWifi(wifi, msg)
            }

            override fun onCancel() {

            }
        })
        wifiPassDialog.show()
    }

    private fun showEthernetConfigDialog(ethernetConfig: EthernetConfig) {
        // Built on first use only; later calls just refill its fields from the newest config
        // before showing it.
        if (ethernetConfigDialog == null) {
            ethernetConfigDialog = EthernetConfigDialog(context, object : OnEthernetListener {
                override fun onConfirm(ip: String, netmask: String, gateway: String, dns: String) {
                    // Builds a fresh config from the four entered strings instead of editing the
                    // config passed in.
                    val staticEthernet = EthernetConfig()
                    staticEthernet.lineIp = ip
                    staticEthernet.ipAddressMask = netmask
                    staticEthernet.gateWay = gateway
                    staticEthernet.dns = dns
                    viewModel.sendStaticEthernet(staticEthernet)
                }

                override fun onCancel() {

                }
            })
        }
        // The fields are prefilled on every call, so each show reflects the config from the latest
        // event.
        ethernetConfigDialog?.initDefault(
                ethernetConfig.lineIp,
                ethernetConfig.ipAddressMask,
                ethernetConfig.gateWay,
                ethernetConfig.dns
        )
        ethernetConfigDialog?.show()
    }

    private fun tetheringConfigDialog(tetheringConfig: TetheringConfig) {
        // Same reuse pattern as the ethernet dialog; confirm always sends true along with the
        // entered ssid and pass.
        if (tetheringConfigDialog == null) {
            tetheringConfigDialog = TetheringConfigDialog(context, object : OnTetheringListener {
                override fun onConfirm(ssid: String, pass: String) {
                    viewModel.sendTetheringConfig(true, ssid, pass)
                }

                override fun onCancel() {

                }
            })
        }
        tetheringConfigDialog?.initDefault(tetheringConfig.ssid, tetheringConfig.password)
        tetheringConfigDialog?.show()
    }

    private fun showManagerPassDialog() {
        // Built once and then reused; a successful manager password result dismisses it in
        // initViewModel's observer.
        if (managerPassDialog == null) {
            managerPassDialog = ManagerPassDialog(context, object : OnConfirmListener {
                override fun onConfirm(msg: String) {
                    viewModel.sendManagerPass(msg)
                }

                override fun onCancel() {

                }
            })
        }
        managerPassDialog?.show()
    }

    private fun showLoginDialog(ip: String, serial: String, isAuto: Boolean) {
        KLog.d("showLoginDialog:ScreenWifiSettingFragment")
        // In auto mode, stored credentials are tried first, and the dialog opens only if none are
        // found. Manual mode always opens the dialog.
        if (isAuto) {
            // 首先判断设备是否有submit过用户名密码
            val screenBrief = ScreenListUtils.getScreenBrief(ip)
            // Credentials from the screen list win over the preference store; an empty username
            // falls through to the next source.
            if (screenBrief != null && !TextUtils.isEmpty(screenBrief.username)) {
                val username = screenBrief.username
                val password = screenBrief.password
                viewModel.sendLoginScreen(ip, username, password)
                return
            }
            // 如果有存过用户名密码，则直接动取用并登录
            val sharedPass = PreferenceUtil.getSharedPreferenceString(serial, context)
            if (!TextUtils.isEmpty(sharedPass)) {
                viewModel.sendLoginScreen(ip, "admin", sharedPass)
                return
            }
        }
        // Reached when auto mode found nothing, or in manual mode; each call builds a new dialog.
        val loginScreenDialog = LoginScreenDialog(context, object : OnLoginScreenListener {
            override fun onLogin(user: String, pass: String) {
                viewModel.sendLoginScreen(ip, user, pass)
            }

            override fun onCancel() {

            }
        })
        loginScreenDialog.show()

    }


    /**
     * Runs on the main thread, so it can show a dialog; a new TCP connection starts the automatic
     * login path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TcpConnectEvent) {
        val ip = event.ip
        val serial = event.serial
        showLoginDialog(ip, serial, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginResultEvent) {
        // The response message is toasted for both outcomes.
        ToastUtils.showShort(event.loginRespMsg.message)
        if (event.loginRespMsg.isLoginState) {
            // On success, the hosting activity closes with RESULT_OK so its caller sees the
            // result.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        } else {
            val ip = event.loginRespMsg.ip
            val serial = event.serial
            // On failure, passes false so the user is asked for credentials instead of the same
            // stored ones being sent again.
            showLoginDialog(ip, serial, false)
        }
    }


}
