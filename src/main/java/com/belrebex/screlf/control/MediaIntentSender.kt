/*
 * Resolves the intent's data Uri to a path and posts a FileContent with that path, its MD5 and its
 * duration to the page as a mediaFile message.
 */
package com.belrebex.screlf.control

import android.content.Intent
import android.text.TextUtils
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.bean.font.file.FileContent
import com.belrebex.screlf.bean.jsbean.BaseJsData
import com.belrebex.screlf.wxapi.utils.PickUtils
import java.io.File

/**
 * Sends the media file picked through the intent's data Uri to the page.
 */
internal fun JsControl.sendMediaIntent(intent: Intent) {
    val fileContent = FileContent()
    val uri = intent.data
    // A missing data Uri leaves localPath null, so the check below skips MD5 and duration; the
    // name field is never filled in here.
    fileContent.localPath = if (uri != null) PickUtils.getPath(advancedWebViewActivity, uri) else null
    if (!TextUtils.isEmpty(fileContent.localPath)) {
        val file = File(fileContent.localPath)
        fileContent.md5 = Utils.getFileMD5(file)
        fileContent.duration = Utils.getLocalVideoDuration(fileContent.localPath)
    }
    val msg = BaseJsData<Any>("mediaFile")
    msg.data = fileContent
    advancedWebViewActivity.sendJsData(msg)
}
