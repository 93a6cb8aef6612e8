/*
 * Resolves the first picked Uri to a path, logs it, and uploads it through the video helper under
 * mediaFile2Oss.
 */
package com.belrebex.screlf.control

import android.net.Uri
import com.belrebex.player.utils.KLog
import com.belrebex.screlf.wxapi.utils.PickUtils
import java.util.ArrayList

internal suspend fun JsControl.handleVideoFile2Oss(dataList: ArrayList<Uri>) {
    val data = dataList[0]
    val filePath = PickUtils.getPath(advancedWebViewActivity, data)
    KLog.i("file : $filePath")
    ossVideo2Js(filePath, "mediaFile2Oss")
}
