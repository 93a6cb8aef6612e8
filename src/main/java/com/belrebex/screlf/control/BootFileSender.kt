/*
 * Checks a picked boot file against a size limit chosen by the intent's type extra, then passes it
 * to TCPManager with the intent's IP address. Progress and failure callbacks from that transfer
 * drive the activity's progress dialog and toasts.
 */
package com.belrebex.screlf.control

import android.content.Intent
import android.net.Uri
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.listener.OnFileProgressListener
import com.belrebex.screlf.popupwindow.tcp.TCPManager
import com.belrebex.screlf.wxapi.utils.PickUtils
import java.io.File

/**
 * Boot logo/video upload over TCP; type 0 is the logo, type 1 the video.
 */
internal fun JsControl.sendBootFile(dataList: ArrayList<Uri>, intent: Intent) {
    val uri = dataList[0]
    val file = PickUtils.getPath(advancedWebViewActivity, uri)
    KLog.i("file : $file")
    val bootType = intent.getIntExtra("type", 0)
    val connectIp = intent.getStringExtra("ip")
    val size = File(file).length()
    // The limits are exclusive, so a logo of exactly 7 MiB (7340032 bytes) is refused, and so is a
    // 60 MiB video; type values other than 0 and 1 skip both checks.
    if (bootType == 0 && size >= 7 * 1024 * 1024L) {
        ToastUtils.showShort(R.string.boot_logo_max)
        return
    }
    if (bootType == 1 && size >= 60 * 1024 * 1024L) {
        ToastUtils.showShort(R.string.boot_video_max)
        return
    }
    ToastUtils.showShort(R.string.upload_boot_file)
    TCPManager.getInstance().threadSendBoot(connectIp, file, bootType,
        object : OnFileProgressListener {
            // Dialog and toast calls are posted to the UI thread; on failure the dialog is called
            // with 0 sent of 0 total before the failure toast.
            override fun onFailed() {
                runOnUiThread {
                    advancedWebViewActivity.showProgressDialog(0, 0, R.string.upload_boot_file)
                    ToastUtils.showShort(R.string.upload_fail)
                }
            }
            override fun onProgress(total: Int, sendSize: Int) {
                runOnUiThread { advancedWebViewActivity.showProgressDialog(total.toLong(), sendSize.toLong(), R.string.upload_boot_file) }
            }
        })
}
