/*
 * Shows a live video feed from a LAN device on the layout's decoder surface. initData reads the ip
 * from the activity's "bundle" extra, passes it to the view model, builds a DisplayControl, sends
 * command 1016 to that ip through the shared TCPManager, and then starts or resumes the display.
 * initDisplayControl has to run before startDisplay; otherwise the safe call skips start.
 * onDestroy sends command 1017 to the same ip and then stops the display.
 */
package com.belrebex.screlf.ui.monitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Surface
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import com.belrebex.screlf.R
import com.belrebex.screlf.app.AppViewModelFactory
import com.belrebex.screlf.bean.base.BaseFragment
import com.belrebex.screlf.bean.wifi.BaseLanMsg
import com.belrebex.screlf.databinding.FragmentLocalMonitorBinding
import com.belrebex.screlf.display.DisplayControl
import com.belrebex.screlf.popupwindow.tcp.TCPManager
import com.belrebex.screlf.popupwindow.tcp.listener.OnConnectListener

class LocalMonitorFragment : BaseFragment<FragmentLocalMonitorBinding, LocalMonitorViewModel>() {

    /**
     * Stays null until initData runs. If the extra is missing, null is what gets passed to sendCmd
     * and start.
     */
    private var ip :String?=null
    private var displayControl: DisplayControl? = null

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_local_monitor
    }

    override fun initVariableId(): Int {
        return 3
    }

    override fun initViewModel(): LocalMonitorViewModel? {
        val factory = AppViewModelFactory.getInstance(activity?.application)
        return ViewModelProvider(this, factory).get(LocalMonitorViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ip = activity?.intent?.getBundleExtra("bundle")?.getString("ip")
        viewModel!!.ip = ip
        initDisplayControl()
        TCPManager.getInstance().sendCmd(ip, BaseLanMsg<Any>(1016))
        startDisplay()
    }

    private fun startDisplay() {
        // Resume only happens when the control reports isInitStart; otherwise a fresh start is
        // made on the current surface.
        if (displayControl != null && displayControl!!.isInitStart){
            displayControl!!.resume()
        }else{
            val surface: Surface? = binding.decoderSurface.holder.surface
            // Port 6910 and the 1920 by 1080 size are fixed values passed straight into start.
            displayControl?.start(surface, ip, 6910, 1920, 1080)
            viewModel!!.isPlay.set(true)
        }
    }

    private fun initDisplayControl() {
        // The listener body is empty, so connect events are ignored.
        displayControl = DisplayControl(OnConnectListener {
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Uses the same ip as the 1016 command in initData, and is sent before the display is
        // stopped.
        TCPManager.getInstance().sendCmd(ip, BaseLanMsg<Any>(1017))
        displayControl?.stop()
    }

}
