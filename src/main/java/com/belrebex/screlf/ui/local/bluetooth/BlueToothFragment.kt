/*
 * Runs the Bluetooth device list screen: a pull-to-refresh list whose scans are run by
 * BlueToothViewModel. A pull gesture or a resume calls startSearchDevice, and the view model's
 * searchFinish event closes the refresh indicator. The fragment asks for location permissions,
 * plus Bluetooth runtime permissions on Android 12 and later, and then asks the system to turn
 * Bluetooth on. Discovery stops on pause and restarts on resume if Bluetooth is ready. When the
 * view model reports a connected device, the fragment opens the Wi-Fi setting screen and passes
 * that device's address.
 */
package com.belrebex.screlf.ui.local.bluetooth

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.belrebex.bluetoothlibrary.BTManager
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.app.AppViewModelFactory
import com.belrebex.screlf.bean.base.BaseFragment
import com.belrebex.screlf.databinding.FragmentBlueToothBinding
import com.belrebex.screlf.ui.wifi.ScreenWifiSettingFragment
import com.tbruyelle.rxpermissions3.RxPermissions

class BlueToothFragment : BaseFragment<FragmentBlueToothBinding, BlueToothViewModel>() {

    override fun initData() {
        super.initData()
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation= LinearLayoutManager.VERTICAL
        // The layout manager is handed to the layout through data binding rather than set on the
        // RecyclerView in code, so the layout must declare that variable.
        binding.setLinearLayoutManager(linearLayoutManager)

        // Each pull starts a new scan, and the indicator stays visible until the view model fires
        // searchFinish.
        binding.twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                viewModel.startSearchDevice()
            }
        })
        // The view model has to be registered as the discovery listener before any scan starts,
        // and this runs before the permission request below.
        viewModel.initData()
        getBlueToothPermission()
    }

    override fun onResume() {
        super.onResume()
        Log.d("Main", "onResume")
        // A scan starts here only if the manager is initialized and the adapter is on; otherwise
        // the list stays empty until the user pulls to refresh.
        if (BTManager.getInstance().isInitialized && BTManager.getInstance().isBluetoothOn) {
            viewModel.startSearchDevice()
        }
    }

    override fun onPause() {
        super.onPause()
        // Discovery is stopped while the screen is in the background. The guard skips this when
        // the manager was never initialized.
        if (BTManager.getInstance().isInitialized) {
            BTManager.getInstance().stopDiscovery()
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        //注册停止刷新事件
        viewModel.uc.searchFinish.observe(
            this
        ) { binding.twinklingRefreshLayout.finishRefreshing() }

        //连接成功后跳转到WiFi设置页面
        viewModel.uc.connectBt.observe(this) { address: String? ->
            val bundle= Bundle()
            // The address goes under the key device_address in the bundle given to the container
            // activity, which opens the Wi-Fi setting fragment by its canonical class name.
            bundle.putString("device_address",address)
            startContainerActivity(ScreenWifiSettingFragment::class.java.canonicalName,bundle)
        }

        viewModel.uc.startConnect.observe(this) {
        }
    }

    /**
     * 注入ViewModel
     */
    override fun initViewModel(): BlueToothViewModel {
        val factory = AppViewModelFactory.getInstance(activity?.application)
        // A ViewModelProvider scoped to this fragment returns the same instance across
        // configuration changes, built by the app-wide factory.
        return ViewModelProvider(this, factory).get(BlueToothViewModel::class.java)
    }

    /**
     * =====================获取蓝牙权限=========================
     */


    @SuppressLint("CheckResult")
    private fun getBlueToothPermission() {
        // The two location permissions are always requested; on Android 12 (S) and later, scanning
        // and connecting also need the runtime Bluetooth permissions.
        val permissionList = ArrayList<String>()
        permissionList.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionList.add(Manifest.permission.BLUETOOTH_SCAN)
            permissionList.add(Manifest.permission.BLUETOOTH_ADVERTISE)
            permissionList.add(Manifest.permission.BLUETOOTH_CONNECT)
        }
        // RxPermissions emits a single true only when every requested permission is granted.
        RxPermissions(this)
            .request(*permissionList.toTypedArray())
            .subscribe { granted ->
                if (granted) {
                    ToastUtils.showShort(R.string.permission_passed)
                    // The enable request is fired without waiting for its result. Returning from
                    // that system screen triggers onResume, which starts a scan if Bluetooth is
                    // now on.
                    startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                } else {
                    // When permission is denied, only a toast is shown and no scan is started.
                    ToastUtils.showShort(R.string.permission_failed)
                }
            }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    //布局id
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_blue_tooth
    }

    /**
     * 根布局variable id
     */
    override fun initVariableId(): Int {
        return 3
    }
}
