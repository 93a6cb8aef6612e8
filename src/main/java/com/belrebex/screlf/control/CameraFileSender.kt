package com.belrebex.screlf.control

import android.content.Intent
import com.belrebex.player.utils.KLog
import com.belrebex.screlf.bean.jsbean.BaseJsData

/**
 * Uploads the camera image to OSS and sends its URL to the page.
 */
internal fun JsControl.sendCameraFile(intent: Intent) {
    val file = intent.getStringExtra("filePath")
    KLog.i("file : $file")
    // The callback turns the uploaded object's key into a public URL and sends it to the page as
    // "getFileByCamera".
    val signer = initOSS("https://oss-cn-shenzhen.aliyuncs.com/", "example-bucket") { response ->
        val url = "https://example-bucket.oss.example/$response"
        val msg = BaseJsData<Any>("getFileByCamera")
        msg.data = url
        advancedWebViewActivity.sendJsData(msg)
    }
    // The upload is asynchronous, so the page gets the URL only through the callback.
    signer.asyncPutImage(file)
}
