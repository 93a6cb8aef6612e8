/*
 * Searches for Bluetooth devices, connects to one, and shows the connection state along with a
 * scrolling log of every step. The fragment asks the view model to search or connect. It then
 * observes the view model's uc events, which update the two status texts, the blueToothState field
 * and the log. autoSearch reads blueToothState, searchIndex and isShow together. It starts another
 * search after the fragment resumes, after a search finishes or after a connection fails, and once
 * searchIndex reaches 5 it shows a confirm dialog instead. A successful connection opens
 * SystemSettingFragment with the device address.
 */
package com.belrebex.screlf.ui.system

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.belrebex.bluetoothlibrary.BTManager
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.app.AppViewModelFactory
import com.belrebex.screlf.bean.base.BaseFragment
import com.belrebex.screlf.bean.log.BlueToothLog
import com.belrebex.screlf.bean.log.BtLogState
import com.belrebex.screlf.bean.log.BtLogType
import com.belrebex.screlf.databinding.FragmentSystemBtConnectBinding
import com.belrebex.screlf.dialog.ConfirmDialog
import com.belrebex.screlf.listener.OnConfirmListener
import com.tbruyelle.rxpermissions3.RxPermissions

/**
 * 系统设置-无线连接器-蓝牙连接
 */
class SystemBTConnectFragment : BaseFragment<FragmentSystemBtConnectBinding, SystemBTConnectViewModel>() {

    /**
     * autoSearch reads this state: only UNKNOWN and DISCONNECTED let it start a new search, so
     * SEARCHING, CONNECTING and CONNECTED block it.
     */
    enum class BlueToothState {
        SEARCHING, CONNECTING, CONNECTED, DISCONNECTED, UNKNOWN
    }

    /**
     * Set in onResume and cleared in onPause, so autoSearch calls made by view model events while
     * paused do nothing.
     */
    private var isShow = false  // fragment当前是否在显示状态
    /**
     * Built on first use and then reused, with its text set again each time it is shown.
     */
    private var searchHintDialog: ConfirmDialog? = null  // 搜索失败，但还要继续搜索的弹窗

    private var blueToothState = BlueToothState.UNKNOWN
    /**
     * Counts automatic searches and starts at -1, so from a fresh start autoSearch searches at -1,
     * 0, 1, 2, 3 and 4 (six times) before showing the dialog at 5. A pull-down refresh or the
     * dialog's confirm resets it to 0.
     */
    private var searchIndex = -1


    override fun initData() {
        super.initData()
        val mLayoutManager = LinearLayoutManager(activity)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        // 下拉刷新
        binding.twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // With Bluetooth off no search runs and searchFinish never arrives, so the refresh
                // animation must be ended here.
                if (!BTManager.getInstance().isBluetoothOn) {
                    ToastUtils.showShort(R.string.bluetooth_off)
                    addLog(BlueToothLog(BtLogType.BT_SEARCH, "", R.string.bluetooth_off, BtLogState.FAIL))
                    refreshLayout.finishRefreshing()
                } else {
                    // Resets the counter so automatic searches after a manual refresh get their
                    // full allowance again.
                    searchIndex = 0
                    viewModel.startSearchDevice()
                }
            }
        })

        viewModel.initData()

        // 如果传入了蓝牙地址，则直接连接该设备
        val intent = activity?.intent
        val address = intent?.getStringExtra("btAddress")
        // Setting CONNECTING before connecting keeps autoSearch from starting a search until the
        // view model reports success or failure.
        if (!TextUtils.isEmpty(address)) {
            blueToothState = BlueToothState.CONNECTING
            viewModel.connectionDevice(address!!)
        }

        // Makes the log view scrollable before getBlueToothPermission writes its first log entry.
        initLogText()
        getBlueToothPermission()
    }

    override fun onResume() {
        super.onResume()
        isShow = true
        KLog.i("onResume autoSearch")
        autoSearch()
    }

    override fun onPause() {
        super.onPause()
        isShow = false
        // Stops any discovery still running while the fragment is hidden, but only once BTManager
        // is initialized.
        if (BTManager.getInstance().isInitialized) BTManager.getInstance().stopDiscovery()
    }

    /**
     * 创建ViewModel
     */
    override fun initViewModel(): SystemBTConnectViewModel? {
        // 使用自定义的ViewModelFactory来创建ViewModel
        val factory = AppViewModelFactory.getInstance(activity?.application)
        return ViewModelProvider(this, factory)[SystemBTConnectViewModel::class.java]
    }

    override fun initContentView(mInflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_system_bt_connect
    }

    override fun initVariableId(): Int {
        return 3
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.uc.startSearch.observe(this) {
            binding.textConnectState.setText(R.string.searching)
            binding.textDevice.text = ""
            blueToothState = BlueToothState.SEARCHING
            addLog(BlueToothLog(BtLogType.BT_SEARCH, "", R.string.searching_devices))
        }
        // Resets the state to UNKNOWN and then calls autoSearch, which forms the search, finish,
        // search loop that searchIndex bounds.
        viewModel.uc.searchFinish.observe(this) {
            binding.twinklingRefreshLayout.finishRefreshing()
            binding.textConnectState.setText(R.string.pull_down_search)
            blueToothState = BlueToothState.UNKNOWN
            KLog.i("searchFinish autoSearch")
            addLog(BlueToothLog(BtLogType.BT_SEARCH, "", R.string.searching_finish, BtLogState.MAJOR))
            autoSearch()
        }
        // CONNECTED stops further automatic searches, and the device address is passed on under
        // the key "device_address".
        viewModel.uc.connectBt.observe(this) {
            binding.textConnectState.setText(R.string.connection_successful)
            binding.textDevice.text = it
            blueToothState = BlueToothState.CONNECTED
            addLog(BlueToothLog(BtLogType.BT_CONNECT, it + " " + getString(R.string.connection_successful),
                0, BtLogState.SUCCESS))
            val bundle = Bundle()
            bundle.putString("device_address", it)
            startContainerActivity(SystemSettingFragment::class.java.canonicalName, bundle)
        }
        // DISCONNECTED lets autoSearch start searching again, so a failed connection leads to a
        // fresh search while the fragment is shown.
        viewModel.uc.connectBtError.observe(this) {
            binding.textConnectState.setText(R.string.connection_fail)
            binding.textDevice.text = it
            blueToothState = BlueToothState.DISCONNECTED
            KLog.i("connectBtError onResume")
            addLog(
                BlueToothLog(
                    BtLogType.BT_CONNECT,
                    it + " " + getString(R.string.connection_fail),
                    0,
                    BtLogState.FAIL
                )
            )

            autoSearch()
        }
        viewModel.uc.startConnect.observe(this) {
            binding.textConnectState.setText(R.string.connecting)
            binding.textDevice.text = it
            blueToothState = BlueToothState.CONNECTING
            addLog(BlueToothLog(BtLogType.BT_CONNECT, it + " " + getString(R.string.connecting), 0))
        }
        viewModel.uc.addLog.observe(this) {
            addLog(it)
        }
    }

    /**
     * 动态申请蓝牙相关权限
     */
    private fun getBlueToothPermission() {
        // Location permissions are always requested. On Android S and later, the scan, advertise
        // and connect Bluetooth permissions are added too.
        val permissions: MutableList<String> = ArrayList()
        // 定位权限
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
            permissions.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
        }

        addLog(BlueToothLog(BtLogType.BT_SEARCH, "", R.string.apply_bt_permission))

        val rxPermissions = RxPermissions(this)
        // RxPermissions emits one boolean for the whole set, which is true only if every
        // permission is granted. On success the system is asked to turn Bluetooth on.
        rxPermissions
            .request(*permissions.toTypedArray())
            .subscribe { aBoolean: Boolean ->
                if (aBoolean) {
                    ToastUtils.showShort(R.string.permission_passed)
                    startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                    addLog(BlueToothLog(BtLogType.BT_SEARCH, "", R.string.permission_passed, BtLogState.SUCCESS))
                } else {
                    ToastUtils.showShort(R.string.permission_failed)
                    addLog(BlueToothLog(BtLogType.BT_SEARCH, "", R.string.permission_failed, BtLogState.FAIL))
                }
            }
    }

    /**
     * Searches only when every condition holds: the fragment is shown, the state is UNKNOWN or
     * DISCONNECTED, BTManager is initialized and Bluetooth is on. If BTManager is not initialized
     * it does nothing, without even a toast.
     */
    private fun autoSearch() {
        if (isShow) {
            if (blueToothState == BlueToothState.UNKNOWN || blueToothState == BlueToothState.DISCONNECTED) {
                if (BTManager.getInstance().isInitialized) {
                    if (BTManager.getInstance().isBluetoothOn) {
                        // Example: after five counted searches searchIndex is 5, so the dialog
                        // appears and no search starts.
                        if (searchIndex >= 5) {
                            connectErrorDialog()
                        } else {
                            KLog.i("autoSearch")
                            viewModel.startSearchDevice()
                            searchIndex++
                        }
                    } else {
                        ToastUtils.showShort(R.string.bluetooth_off)
                    }

                }
            }
        }

    }

    /**
     * Confirm sets searchIndex to 0 and searches once directly. Cancel leaves searchIndex at 5 or
     * more, so the next autoSearch call, for example on resume, shows the dialog again.
     */
    private fun connectErrorDialog() {
        if (searchHintDialog == null) {
            searchHintDialog = ConfirmDialog(
                context, object : OnConfirmListener {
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
                }
            )
        }
        searchHintDialog?.setInfo(
            "",
            getString(R.string.bt_connect_error),
            getString(R.string.next_search),
            getString(R.string.cancel)
        )
        searchHintDialog?.show()
    }

    /**
     * 添加蓝牙操作日志
     */
    private fun addLog(blueToothLog: BlueToothLog) {
        // BlueToothLog writes its own text into the view. The code below then scrolls so the
        // newest line stays visible.
        val tv = binding.textBtLog
        blueToothLog.addLogText(tv)

        // 设置内容滚动
        val contentHeight = getTextViewContentHeight(tv)
        val viewHeight = binding.textBtLog.height
        // Example: with 900px of content in a 600px view, it scrolls to y = 300, which puts the
        // last line at the bottom.
        if (contentHeight > viewHeight) {
            binding.textBtLog.scrollTo(0, contentHeight - viewHeight) // 滚动view
        }
    }

    /**
     * 蓝牙操作日志
     */
    private fun initLogText() {
        binding.textBtLog.movementMethod = ScrollingMovementMethod.getInstance()
        binding.textBtLog.isScrollbarFadingEnabled = false
    }

    /**
     * 计算文本内容高度
     */
    private fun getTextViewContentHeight(view: TextView): Int {
        // Before the first layout pass the layout is null. Returning 0 then skips scrolling.
        val layout = view.layout ?: return 0
        // The top of line index lineCount is the bottom of the last line. The padding is added
        // because the view height includes it.
        return layout.getLineTop(view.lineCount) + view.compoundPaddingTop + view.compoundPaddingBottom
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
