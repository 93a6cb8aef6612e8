/*
 * Reads the first picked file as text and converts it with ImportJsonUtils.json2Windows. The
 * result goes to the page as an importProgramWindows message.
 */
package com.belrebex.screlf.control

import android.content.Intent
import android.net.Uri
import com.belrebex.player.utils.FileHelper
import com.belrebex.player.utils.KLog
import com.belrebex.screlf.bean.jsbean.BaseJsData
import com.belrebex.screlf.wxapi.utils.ImportJsonUtils
import com.belrebex.screlf.wxapi.utils.PickUtils
import java.util.ArrayList

/**
 * Imports program windows from a picked JSON file.
 */
internal fun JsControl.sendProgramJson(dataList: ArrayList<Uri>, intent: Intent) {
    val uri = dataList[0]
    val file = PickUtils.getPath(advancedWebViewActivity, uri)
    val type = intent.getStringExtra("type")
    KLog.i("file : $file")
    val content = FileHelper.readFile(file)
    val windows = ImportJsonUtils.json2Windows(content)
    val msg = BaseJsData<Any>("importProgramWindows")
    msg.data = windows
    // The intent's type string is copied onto the message unchanged, and it is null when the extra
    // was not set.
    msg.type = type
    advancedWebViewActivity.sendJsData(msg)
}
