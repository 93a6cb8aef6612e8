/*
 * Shows the screens found on the local network in a pull-to-refresh list, and logs in to the
 * screen the user picks. Each refresh runs LanViewModel.startSearchScreen. The refresh stops when
 * the view model's searchFinish event fires. TcpConnectEvent, TetherPassEvent and LoginResultEvent
 * arrive through EventBus, and only between onResume and onPause, because that is when the
 * fragment is registered. A successful login ends the host activity with RESULT_OK. A failed login
 * reopens the login prompt without trying stored credentials again.
 */
package com.belrebex.screlf.ui.local.lan

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.app.AppViewModelFactory
import com.belrebex.screlf.bean.base.BaseFragment
import com.belrebex.screlf.databinding.FragmentLanBinding
import com.belrebex.screlf.dialog.LoginScreenDialog
import com.belrebex.screlf.dialog.ManagerPassDialog
import com.belrebex.screlf.event.LoginResultEvent
import com.belrebex.screlf.event.TcpConnectEvent
import com.belrebex.screlf.event.TetherPassEvent
import com.belrebex.screlf.listener.OnLoginScreenListener
import com.belrebex.screlf.wxapi.utils.ScreenListUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.danmaku.ijk.media.utils.PreferenceUtil

class LanFragment : BaseFragment<FragmentLanBinding, LanViewModel>() {

    private var managerPassDialog: ManagerPassDialog? = null

    override fun initData() {
        super.initData()
        //注册RecyclerView为线性布局
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = RecyclerView.VERTICAL
        // The layout manager is handed to the binding, so the layout's RecyclerView gets it
        // through data binding instead of a direct view lookup.
        binding!!.setLinearLayoutManager(layoutManager)

        //刷新监听
        binding!!.twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // A pull gesture and the startRefresh call in onResume both end up here, so every
                // refresh starts a complete new search.
                viewModel!!.startSearchScreen()
            }
        })

    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel!!.uc.searchFinish.observe(this) {
            // Stops the refresh spinner once the view model reports that the search has stopped;
            // if this never fires, the spinner keeps running.
            binding!!.twinklingRefreshLayout.finishRefreshing()
        }
    }

    override fun initVariableId(): Int {
        return 3
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_lan
    }

    override fun initViewModel(): LanViewModel {
        val factory = AppViewModelFactory.getInstance(activity?.application)
        // Scoped to this fragment, so the same LanViewModel and its list outlive configuration
        // changes.
        return ViewModelProvider(this, factory).get(LanViewModel::class.java)
    }

    /**
     * Picks the first credentials it can find. When isConnected is true, it tries the screen's
     * saved brief, then a password stored under the serial. Otherwise it asks the user. Every path
     * sends the same login command for the given ip.
     */
    private fun showLoginDialog(ip: String, serial: String, isConnected: Boolean) {
        KLog.d("showLoginDialog:LanFragment")
        if (isConnected) {
            val screenBrief = ScreenListUtils.getScreenBrief(ip)
            // A saved brief only counts if its username is non-empty; its password is sent even if
            // it is empty.
            if (screenBrief != null && !TextUtils.isEmpty(screenBrief.username)) {
                val user = screenBrief.username
                val pass = screenBrief.password
                viewModel!!.sendLoginScreen(ip, user, pass)
                return
            }

            //本地保存的密码
            val password = PreferenceUtil.getSharedPreferenceString(serial, context)
            if (!TextUtils.isEmpty(password)) {
                viewModel!!.sendLoginScreen(ip, "admin", password)
                return
            }
        }

        // Reached when no stored credentials were found or isConnected is false. Cancelling sends
        // nothing.
        val loginDialog = LoginScreenDialog(context, object : OnLoginScreenListener {
            override fun onLogin(user: String, pass: String) {
                viewModel!!.sendLoginScreen(ip, user, pass)
            }

            override fun onCancel() {}
        })
        loginDialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Registration here must stay paired with the unregister in onPause; EventBus rejects a
        // second register of the same subscriber.
        EventBus.getDefault().register(this)
        // Starting the refresh triggers onRefresh, so the list is searched again each time the
        // fragment resumes.
        binding!!.twinklingRefreshLayout.startRefresh()
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun showManagerPassDialog(ip: String, serial: String) {
        // Passes isConnected as true, so this path also tries stored credentials before showing
        // the dialog.
        showLoginDialog(ip, serial, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TcpConnectEvent) { //TCP连接成功
        // Delivered on the main thread, so the dialog can be shown straight from the handler.
        val ip = event.ip
        val serial = event.serial
        showLoginDialog(ip, serial, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: TetherPassEvent) {
        // Shows a short notice first, then takes the same stored-credential login path as a new
        // TCP connection.
        ToastUtils.showShort(R.string.ap_default_pass)
        var ip = event.ip
        val serial = event.serial
        showManagerPassDialog(ip, serial)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: LoginResultEvent) { //登录结果
        ToastUtils.showShort(event.loginRespMsg.message)
        // The result is set before finishing, so the calling activity receives RESULT_OK.
        if (event.loginRespMsg.isLoginState) {
            if (activity != null) {
                activity!!.setResult(Activity.RESULT_OK)
            }
            if (activity != null) {
                activity!!.finish()
            }
        } else {
            val ip = event.loginRespMsg.ip
            val serial = event.serial
            // False here skips stored credentials; otherwise the same rejected saved password
            // would be sent again after every failure.
            showLoginDialog(ip, serial, false)
        }
    }

}
