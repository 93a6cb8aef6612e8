/*
 * Shows a centred dialog for configuring a screen over Bluetooth: an admin password, a device name
 * and the Wi-Fi the device should join. initView decides once from btConfig whether the Wi-Fi is
 * picked from a spinner of scanned SSIDs or typed by hand, then fills the password and name
 * fields. While the dialog is visible, updateWifiList appends newly scanned SSIDs to the same
 * dataSet that the spinner adapter reads. Confirm checks the input and hands a ConfigureScreen to
 * the listener, and the dialog closes only through cancel or clickDismiss, which set
 * isForceDismiss before calling dismiss.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.PopupWindow

import com.belrebex.bluetoothlibrary.Utils
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.local.BtConfig
import com.belrebex.screlf.bean.local.ConfigureScreen
import com.belrebex.screlf.bean.wifi.ScanWifiInfo
import com.belrebex.screlf.databinding.WindowConfigureScreenBinding
import com.belrebex.screlf.listener.OnConfigureScreenListener
import com.belrebex.screlf.wxapi.utils.ScreenListUtils

import tv.danmaku.ijk.media.utils.PreferenceUtil

/**
 * 本地配网列表对话框
 */
class ConfigureScreenPWindow(
    val context: Context,
    private val onConfigureScreenListener: OnConfigureScreenListener,
    private val btConfig: BtConfig,
) : PopupWindow() {
    val binding = WindowConfigureScreenBinding.inflate(LayoutInflater.from(context))
    /**
     * Gate checked by dismiss; while it is false, any dismiss call, including one from the
     * framework such as a back press, leaves the popup open.
     */
    private var isForceDismiss = false
    /**
     * Holds the spinner items and is shared with the ArrayAdapter, so a change followed by
     * notifyDataSetChanged shows up in the list.
     */
    private val dataSet: ArrayList<String> = ArrayList()
    private var adapter: ArrayAdapter<String>? = null
    /**
     * True when btConfig had scanned Wi-Fi; it picks the visible layout and the field that confirm
     * reads the SSID from.
     */
    private var isShowWifiList = true

    init {
        contentView = binding.root
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        binding.textWindowConfirm.setOnClickListener {
            confirm()
        }
        binding!!.textWindowCancel.setOnClickListener {
            onConfigureScreenListener.cancel()
            isForceDismiss = true
            dismiss()
        }
        binding!!.frpFrom.setOnClickListener {
            onConfigureScreenListener.addCloudScreen()
        }
        binding!!.imageEye.setOnClickListener{
            // Each tap swaps the password field between input types 128 and 129 and changes the
            // eye icon to match.
            if (binding!!.editAdminPass.inputType == 128) {
                binding. editAdminPass.inputType = 129
                binding!!.imageEye.setImageResource(R.mipmap.icon_eye2)
            } else {
                binding!!.editAdminPass.inputType = 128
                binding!!.imageEye.setImageResource(R.mipmap.icon_eye)
            }
        }

        isOutsideTouchable=false
        initView()
    }

    override fun dismiss() {
        if (isForceDismiss) {
            super.dismiss()
        }
    }

    fun clickDismiss() {
        isForceDismiss = true
        dismiss()
    }

    fun setVisibility(isFrp: Boolean) {
        if (isFrp) {
            binding.frpFrom.visibility = View.VISIBLE
        } else {
            binding.frpFrom.visibility = View.GONE
        }
    }

    /**
     * 更新WiFi扫描列表
     */
    fun updateWifiList(wifiInfoList: List<ScanWifiInfo?>) {
        // Scan results that arrive while the dialog is hidden are dropped.
        if (isShowing()) {
            /**
             * 剔除已在列表中的WiFi，去重后添加到列表
             */
            val wifi: MutableList<String> = ArrayList()
            for (wifiInfo in wifiInfoList) {
                if (!TextUtils.isEmpty(
                        wifiInfo!!.SSID
                    ) && !checkConWifi(
                        wifiInfo.SSID!!
                    )
                ) {
                    wifi.add(wifiInfo.SSID!!)
                }
            }
            // Blank SSIDs and ones already listed are skipped, and distinct removes repeats within
            // the batch, so [A, B, B] against a list that holds A adds only B.
            dataSet.addAll(wifi.distinct())
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * @param wifi WiFi名称
     * @return true:已在列表中  false:不在列表中
     */
    private fun checkConWifi(wifi: String): Boolean {
        return dataSet.contains(wifi)
    }

    /**
     * 确认
     */
    private fun confirm() {
        var ssid = ""
        var wifiPass = ""
        val admin = binding!!.editAdminPass!!.text.toString()
        val deviceName = binding!!.editDeviceName!!.text.toString()
        if (isShowWifiList) {
            // The range check covers an empty spinner, whose selected position is -1, so the SSID
            // becomes an empty string instead of raising an index error.
            ssid = if (binding!!.spinnerWifiName!!.selectedItemPosition >= 0 && binding!!.spinnerWifiName.selectedItemPosition < dataSet.size) {
                dataSet[binding!!.spinnerWifiName!!.selectedItemPosition]
            } else {
                ""
            }
            wifiPass = binding!!.editWifiPass!!.text.toString()
        } else {
            ssid = binding!!.editWifiApName!!.text.toString()
            wifiPass = binding!!.editWifiPass!!.text.toString()
        }
        // Only the admin password is required; an empty SSID, Wi-Fi password or device name is
        // still sent.
        if (TextUtils.isEmpty(admin)) {
            ToastUtils.showShort(R.string.admin_pass_not_empty)
            return
        }
        ToastUtils.showShort(R.string.adding_wait)
        // Confirm never dismisses, so the dialog stays open until clickDismiss or cancel is used.
        onConfigureScreenListener.configureScreen(ConfigureScreen(admin, deviceName, ssid, wifiPass))
    }

    private fun initView() {
        //有扫描到的WiFi时显示WiFi列表，否则手动输入
        val list = btConfig.scanWifiInfoList
        isShowWifiList = !(list == null || list.isEmpty())
        if (isShowWifiList) {
            showWifi()
        } else {
            showWifiAp()
        }
        // With passFlag set, the password getter's fallback chain is used; otherwise only the
        // preference saved under the serial is shown.
        val password = if (btConfig.passFlag) this.password else PreferenceUtil.getSharedPreferenceString(btConfig.serial, context)
        binding.editAdminPass.setText(password)
        binding.editDeviceName.setText(btConfig.name)
    }

    /**
     * Prefers the stored screen brief's password when both its username and password are
     * non-empty, then the preference saved under the serial, and finally a freshly generated
     * random password.
     */
    private val password: String
        get() {
            val brief = ScreenListUtils.getSerialScreenBrief(
                btConfig.serial
            )
            if (brief != null && !TextUtils.isEmpty(brief.username) && !TextUtils.isEmpty(
                    brief.password
                )
            ) {
                return brief.password
            }
            val sp = PreferenceUtil.getSharedPreferenceString(btConfig.serial, context)
            if (!TextUtils.isEmpty(sp)) {
                return sp
            }
            return Utils.generateRandomPassword()
        }

    private fun showWifi() {
        binding.layoutEditWifiName.visibility = View.GONE
        binding.layoutWifiName.visibility = View.VISIBLE
        val wifi: MutableList<String> = ArrayList()
        var connectedSsid: String? = null
        if (btConfig.scanWifiInfoList != null && !btConfig.scanWifiInfoList.isEmpty()) {
            val wifiInfoList = btConfig.scanWifiInfoList
            for (i in wifiInfoList.indices) {
                val wifiInfo = wifiInfoList[i]
                if (!TextUtils.isEmpty(wifiInfo.SSID)) {
                    wifi.add(wifiInfo.SSID)
                    if (wifiInfo.isConnected) {
                        // If several scanned entries are marked connected, the last one wins.
                        connectedSsid = wifiInfo.SSID
                    }
                }
            }
        }
        // Clearing first keeps a repeated call from duplicating entries.
        dataSet.clear()
        dataSet.addAll(wifi.distinct())
        // 选中已连接WiFi在去重后列表中的位置
        val selection = if (connectedSsid == null) 0 else dataSet.indexOf(connectedSsid).coerceAtLeast(0)
        adapter = ArrayAdapter(
            context,
            R.layout.spinner_wifi_item, dataSet
        )
        adapter!!.setDropDownViewResource(R.layout.spinner_wifi_dropdown)
        binding.spinnerWifiName.setAdapter(adapter)
        KLog.i("selection $selection")
        binding.spinnerWifiName.setSelection(selection)
    }

    private fun showWifiAp() {
        binding.layoutEditWifiName.visibility = View.VISIBLE
        binding.layoutWifiName.visibility = View.GONE
    }

    fun show(view: View) {
        height= ViewGroup.LayoutParams.WRAP_CONTENT
        // The popup is 50 px narrower than the anchor view, wraps its content's height and is
        // centred in the window.
        width=view.width-50
        showAtLocation(view, Gravity.CENTER, 0, 0)
    }
}
