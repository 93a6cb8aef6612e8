/*
 * Resolves the first picked Uri to a file path and passes it to ossImage2Js with the page event
 * name mediaFile2Oss.
 */
package com.belrebex.screlf.control

import android.net.Uri
import com.belrebex.player.utils.KLog
import com.belrebex.screlf.wxapi.utils.PickUtils
import java.util.ArrayList

/**
 * Uploads the picked image to OSS.
 */
internal fun JsControl.sendImageFile(dataList: ArrayList<Uri>) {
    val uri = dataList[0]
    val file = PickUtils.getPath(advancedWebViewActivity, uri)
    KLog.i("file : $file")
    ossImage2Js(file, "mediaFile2Oss")
}
