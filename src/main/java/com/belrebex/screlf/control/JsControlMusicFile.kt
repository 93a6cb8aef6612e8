/*
 * Builds a FileContent from the first picked Uri and posts it to the web page as audioFile data.
 */
package com.belrebex.screlf.control

import android.net.Uri
import android.text.TextUtils
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.bean.font.file.FileContent
import com.belrebex.screlf.bean.jsbean.BaseJsData
import com.belrebex.screlf.wxapi.utils.PickUtils
import java.io.File
import java.util.ArrayList

internal fun JsControl.handleMusicFile(dataList: ArrayList<Uri>) {
    val fileContent = FileContent()
    val data = dataList[0]
    fileContent.localPath = PickUtils.getPath(advancedWebViewActivity, data)
    // With an empty path the name, md5 and duration stay unset, yet the object is still sent.
    if (!TextUtils.isEmpty(fileContent.localPath)) {
        val file = File(fileContent.localPath)
        fileContent.name = file.name
        fileContent.md5 = Utils.getFileMD5(file)
        // Duration comes from the video duration helper, applied here to an audio file.
        fileContent.duration = Utils.getLocalVideoDuration(fileContent.localPath)
    }
    val baseJsData = BaseJsData<FileContent>("audioFile")
    baseJsData.data = fileContent
    advancedWebViewActivity.sendJsData(baseJsData)
    println("file : " + fileContent + ".localPath")
}
