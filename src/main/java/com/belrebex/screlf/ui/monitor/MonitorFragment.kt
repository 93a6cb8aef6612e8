/*
 * Plays a monitor stream URL, supplied by the view model, in an ijkplayer video view and retries
 * while playback has not started. initData registers the player listeners first. It then reads the
 * token and device id from the activity's "bundle" extra, asks the view model to load that screen,
 * and shows a loading dialog. Each URL the view model emits is stored, played, and watched by
 * checkVideoStart until the prepared listener sets isVideoStart. onDestroy cancels the watcher,
 * stops the view model's updates and releases the player.
 */
package com.belrebex.screlf.ui.monitor

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider

import com.belrebex.player.http.RetrofitClient
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.app.AppViewModelFactory
import com.belrebex.screlf.bean.base.BaseFragment
import com.belrebex.screlf.databinding.FragmentMonitorBinding

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import tv.danmaku.ijk.media.example.application.Settings
import tv.danmaku.ijk.media.player.IMediaPlayer

class MonitorFragment : BaseFragment<FragmentMonitorBinding, MonitorViewModel>() {

    var screenId :String?=null
    /**
     * Holds the last emitted URL so the retry loop reloads the same source.
     */
    var playUrl=""
    var token: String? = null

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_monitor
    }

    override fun initVariableId(): Int {
        return 3
    }

    override fun initViewModel(): MonitorViewModel? {
        val factory = AppViewModelFactory.getInstance(activity?.application)
        return ViewModelProvider(this, factory).get(MonitorViewModel::class.java)
    }

    override fun initData() {
        super.initData()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initVideoMonitor()
        val bundle = activity?.intent?.getBundleExtra("bundle")
        // Set on the shared RetrofitClient before viewModel.initData runs.
        RetrofitClient.token = bundle?.getString("token")
        screenId=bundle?.getString("deviceid")
        viewModel?.initData(screenId)
        showDialog(getString(R.string.load_monitor))
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each new URL replaces playUrl and restarts the watcher, which cancels the previous
        // watcher job.
        viewModel!!.uc.playVideoUrl.observe(this, { url: String ->
            playUrl=url
            binding.videoMonitor.setVideoPath(url)
            binding.videoMonitor.start()
            viewModel!!.isPlay.set(true)
            checkVideoStart()
        })
    }

    private fun initVideoMonitor() {//使用ijkplayer
        Settings.setPlayer(0)
        binding.videoMonitor.setAspectRatioIndex(3)
        binding.videoMonitor.setFinishListener { iMediaPlayer ->
            Log.i("MonitorFragment", "onVideoFinishListener")
        }
        // isVideoStart is never reset to false here. After the first prepare, any later
        // checkVideoStart returns at once.
        binding.videoMonitor.setOnPreparedListener {
            Log.i("MonitorFragment", " onPrepared " + it)
            isVideoStart=true
            ToastUtils.showShort(R.string.load_monitor_success)
            dismissDialog()
            binding.videoMonitor.start()
        }
        // Dismisses the loading dialog and shows a toast. isVideoStart stays false, so the watcher
        // keeps retrying.
        binding.videoMonitor.setOnErrorListener(object : IMediaPlayer.OnErrorListener {
            override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                ToastUtils.showShort(R.string.load_fail)
                dismissDialog()
                Log.i("MonitorFragment", " onError mp " + mp)
                Log.i("MonitorFragment", " onError what " + what)
                Log.i("MonitorFragment", " onError extra " + extra)
                return false
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled before the player is released so the loop posts no more restarts to the view.
        checkJob?.cancel()
        checkJob = null
        viewModel?.stopUpdate()
        if (binding.videoMonitor != null) {
            binding.videoMonitor.clearAnimation()
            binding.videoMonitor.stopPlayback()
            binding.videoMonitor.release(true)
            binding.videoMonitor.stopBackgroundPlay()
        }
    }

    var isVideoStart=false

    private var checkJob: Job? = null

    /**
     * Example: a URL is emitted at 0s and is still not prepared at 10s. The loop shows the reload
     * hint and restarts the same URL, then waits until 20s and repeats. It stops once isVideoStart
     * is true or the job is cancelled.
     */
    private fun checkVideoStart() {//视频播放10s没有开始算播放失败
        checkJob?.cancel()
        // GlobalScope is not tied to the fragment's lifecycle, so onDestroy has to cancel this job
        // itself.
        checkJob = GlobalScope.launch {
            if (isVideoStart) return@launch
            delay(10000)
            while (!isVideoStart) {
                // Player calls are posted to the UI thread because the coroutine runs off it. With
                // no activity the post is skipped, but the loop keeps waiting.
                activity?.runOnUiThread {
                    ToastUtils.showShort(R.string.reload_video_hint)
                    binding.videoMonitor.stopPlayback()
                    binding.videoMonitor.setVideoPath(playUrl)
                    binding.videoMonitor.start()
                }
                // Checks again before the next 10s wait, so a start that happens during the retry
                // ends the loop without another delay.
                if (isVideoStart) return@launch
                delay(10000)
            }
        }
    }
}
