/*
 * Shows a live stream from a remote device and keeps it running while the screen is open. initData
 * reads the connection settings from the host activity's intent, gives the device id to the view
 * model and builds a DisplayControl. It then starts decoding onto the layout's surface on the main
 * thread. When DisplayControl reports a successful connect, the view model's one-minute tick loop
 * starts, and the loading dialog closes whatever the result. onDestroy stops the ticks before
 * stopping the display.
 */
package com.belrebex.screlf.ui.monitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.belrebex.player.http.RetrofitClient
import com.belrebex.player.utils.KLog
import com.belrebex.screlf.R
import com.belrebex.screlf.app.AppViewModelFactory
import com.belrebex.screlf.bean.base.BaseFragment
import com.belrebex.screlf.databinding.FragmentFrpMonitorBinding
import com.belrebex.screlf.display.DisplayControl
import com.belrebex.screlf.popupwindow.tcp.listener.OnConnectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SteamMonitorFragment : BaseFragment<FragmentFrpMonitorBinding, SteamMonitorViewModel>() {
    private var displayControl: DisplayControl? = null
    private var ip: String? = null
    private var port = 0
    private var deviceId: String? = null
    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_frp_monitor
    }

    override fun initVariableId(): Int {
        return 3
    }

    override fun initViewModel(): SteamMonitorViewModel {
        val factory = AppViewModelFactory.getInstance(activity?.application)
        return ViewModelProvider(this, factory).get(SteamMonitorViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        // The screen is kept on for as long as the monitor is open.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // With no bundle, ip and deviceId stay null and port stays 0, and startup still goes ahead
        // with those values.
        val bundle = activity?.intent?.getBundleExtra("bundle")
        if (bundle != null) {
            RetrofitClient.token = bundle.getString("token")
            deviceId = bundle.getString("deviceid")
            ip = bundle.getString("ip")
            port = bundle.getInt("port")
            KLog.i("deviceid $deviceId , ip : $ip,port: $port")
        }
        // This must be set before initUpdateFrp or any device command runs, because the view model
        // reads deviceId on each request.
        viewModel.deviceId = deviceId
        // This must come before startDisplay, which reaches displayControl only through safe
        // calls.
        initDisplayControl()
        // The dialog stays open until onConnect fires.
        showDialog(getString(R.string.load_monitor))
        // startDisplay runs later on the main thread, not inside initData.
        GlobalScope.launch {
            withContext(Dispatchers.Main) { startDisplay() }
        }
    }



    /**
     * When not yet started, decoding begins on the surface at a fixed 1920x1080 size. When already
     * started, resume is called instead.
     */
    fun startDisplay() {
        if (displayControl == null || !displayControl!!.isInitStart) {
            val holder: Surface = binding.decoderSurface.holder.surface
            displayControl?.start(
                holder, ip, port, 1920, 1080
            )
            viewModel.isPlay.set(true)
        } else {
            displayControl?.resume()
        }
    }

    private fun initDisplayControl() {
        displayControl = DisplayControl(object : OnConnectListener {
            override fun onConnect(state: Boolean) {
                // Ticks start on a connect; the dialog closes for either value.
                if (state) viewModel.initUpdateFrp()
                // The dismiss is posted to the main thread so the dialog is touched there,
                // whatever thread calls onConnect.
                GlobalScope.launch(Dispatchers.Main) {
                    dismissDialog()
                }
            }
        })
    }

    override fun onDestroy() {
        viewModel.stopUpdate()
        displayControl?.stop()
        super.onDestroy()
    }

}
