/*
 * Opens device network settings dialogs in response to view-model events and sends the user's
 * answers back to the view model. A Wi-Fi event opens a password dialog. Ethernet and tethering
 * events open config dialogs filled with the current values, and confirming one hands the entered
 * values to the view model. initData reads the device address from the activity's intent and
 * starts the view model with it, and onDestroy calls unRegisterObserver on the view model. The
 * Ethernet and tethering dialogs are built on first use and kept in fields, so later events reuse
 * the same instance.
 */
package com.belrebex.screlf.ui.system

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.belrebex.screlf.R
import com.belrebex.screlf.app.AppViewModelFactory
import com.belrebex.screlf.bean.base.BaseFragment
import com.belrebex.screlf.bean.jsbean.TetheringConfig
import com.belrebex.screlf.bean.wifi.EthernetConfig
import com.belrebex.screlf.bean.wifi.ScanWifiInfo
import com.belrebex.screlf.databinding.FragmentSystemSettingBinding
import com.belrebex.screlf.dialog.EthernetConfigDialog
import com.belrebex.screlf.dialog.TetheringConfigDialog
import com.belrebex.screlf.dialog.WifiPassDialog
import com.belrebex.screlf.listener.OnConfirmListener
import com.belrebex.screlf.listener.OnEthernetListener
import com.belrebex.screlf.listener.OnTetheringListener

class SystemSettingFragment : BaseFragment<FragmentSystemSettingBinding, SystemSettingViewModel>() {

    private var ethernetConfigDialog: EthernetConfigDialog? = null
    private var tetheringConfigDialog: TetheringConfigDialog? = null
    /**
     * Read in initData from the intent bundle "bundle" under "device_address"; it stays null when
     * either is missing and is passed to the view model as is.
     */
    private var deviceAddress: String? = null
    override fun initViewModel(): SystemSettingViewModel? {
        val factory = AppViewModelFactory.getInstance(activity?.application)
        return ViewModelProvider(this, factory)[SystemSettingViewModel::class.java]
    }

    override fun initVariableId(): Int {
        return 3
    }

    override fun initViewObservable() {
        super.initViewObservable()
        val eventLiveData = viewModel.uc.connectWifi
        // Every connectWifi event builds a fresh password dialog for the scanned network it
        // carries.
        eventLiveData.observe(this) { scanWifiInfo ->
            showWifiPassDialog(
                scanWifiInfo
            )
        }
        viewModel.uc.ethernetConfig.observe(this) {
            showEthernetConfigDialog(it)
        }
        viewModel.uc.tetheringConfig.observe(this
        ) { tetheringConfig -> tetheringConfigDialog(tetheringConfig) }
    }

    override fun initData() {
        super.initData()
        val bundle: Bundle? = activity?.intent?.getBundleExtra("bundle")
        deviceAddress = bundle?.getString("device_address")
        // A vertical LinearLayoutManager is handed to the layout through the binding rather than
        // set on a view here.
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.VERTICAL
        binding!!.linearLayoutManager = manager
        viewModel!!.initData(deviceAddress)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the viewModel.initData call made in initData.
        viewModel!!.unRegisterObserver()
    }

    private fun showWifiPassDialog(scanWifiInfo: ScanWifiInfo) {
        // On confirm, the entered text goes to connectWifi together with the same ScanWifiInfo
        // that opened the dialog; cancel does nothing.
        val pWindow = WifiPassDialog(context,
            scanWifiInfo.security,
            object : OnConfirmListener {
                override fun onConfirm(msg: String?) {
                    viewModel!!.connectWifi(scanWifiInfo, msg)
                }

                override fun onCancel() {}
            })
        pWindow.show()
    }

    private fun showEthernetConfigDialog(ethernetConfig: EthernetConfig) {
        // Only the first Ethernet event creates the dialog; later events reuse it and only refill
        // its fields below.
        if (ethernetConfigDialog == null) {
            ethernetConfigDialog =
                EthernetConfigDialog(context, object : OnEthernetListener {
                    override fun onConfirm(ip1: String?, ip2: String?, ip3: String?, ip4: String?) {
                        // The four confirmed strings map in order to lineIp, ipAddressMask,
                        // gateWay and dns of a new config, which is sent as a static Ethernet
                        // setting.
                        val config = EthernetConfig()
                        config.lineIp = ip1
                        config.ipAddressMask = ip2
                        config.gateWay = ip3
                        config.dns = ip4
                        viewModel.sendStaticEthernet(config)
                    }

                    override fun onCancel() {}
                })
        }
        // Refilled from the latest event before every show, so the dialog always opens with the
        // current config rather than the previous input.
        ethernetConfigDialog?.initDefault(
            ethernetConfig.lineIp,
            ethernetConfig.ipAddressMask,
            ethernetConfig.gateWay,
            ethernetConfig.dns
        )
        ethernetConfigDialog?.show()
    }

    private fun tetheringConfigDialog(tetheringConfig: TetheringConfig) {
        if (tetheringConfigDialog == null) {
            tetheringConfigDialog =
                TetheringConfigDialog(context,
                    object : OnTetheringListener {
                        override fun onConfirm(name: String?, pass: String?) {
                            // Confirming always passes true as the first argument, along with the
                            // entered name and password.
                            viewModel!!.sendTetheringConfig(true, name, pass)
                        }

                        override fun onCancel() {}
                    })
        }
        // Like the Ethernet dialog, the reused tethering dialog is refilled with the event's ssid
        // and password before each show.
        tetheringConfigDialog?.initDefault(tetheringConfig.ssid, tetheringConfig.password)
        tetheringConfigDialog?.show()
    }

    override fun initContentView(
        layoutInflater: LayoutInflater?,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): Int {
        return R.layout.fragment_system_setting
    }
}
