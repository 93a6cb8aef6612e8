/*
 * Builds a FileContent from the first picked Uri and posts it to the page as a mediaFile message,
 * whether or not the path resolved.
 */
package com.belrebex.screlf.control

import android.net.Uri
import android.text.TextUtils
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.bean.font.file.FileContent
import com.belrebex.screlf.bean.jsbean.BaseJsData
import com.belrebex.screlf.wxapi.utils.PickUtils
import java.io.File
import java.util.ArrayList

/**
 * Sends the picked media file's path, name, MD5 and duration to the page.
 */
internal fun JsControl.sendMediaFile(dataList: ArrayList<Uri>) {
    val fileContent = FileContent()
    val uri = dataList[0]
    fileContent.localPath = PickUtils.getPath(advancedWebViewActivity, uri)
    // If no path resolves, name, MD5 and duration stay unset, and the page still receives the
    // message with an empty or null path.
    if (!TextUtils.isEmpty(fileContent.localPath)) {
        val file = File(fileContent.localPath)
        fileContent.name = file.name
        fileContent.md5 = Utils.getFileMD5(file)
        fileContent.duration = Utils.getLocalVideoDuration(fileContent.localPath)
    }
    val msg = BaseJsData<Any>("mediaFile")
    msg.data = fileContent
    advancedWebViewActivity.sendJsData(msg)
    // Each call logs the path twice, once through KLog and once to standard output.
    KLog.i("file==" + fileContent.localPath)
    println("file : ${fileContent.localPath}")
}
