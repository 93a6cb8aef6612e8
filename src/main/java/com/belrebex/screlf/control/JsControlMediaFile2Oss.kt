/*
 * Resolves the first picked Uri to a file path and hands it to the video or image upload helper.
 */
package com.belrebex.screlf.control

import android.net.Uri
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.wxapi.utils.PickUtils
import java.util.ArrayList

internal suspend fun JsControl.handleMediaFile2Oss(dataList: ArrayList<Uri>) {
    val data = dataList[0]
    val filePath = PickUtils.getPath(advancedWebViewActivity, data)
    val extensionName = Utils.getExtensionName(filePath)
    val type = Utils.getFileType(extensionName)
    // Type 1 takes the video path; any other type falls to the image path.
    if (type == 1) {
        ossVideo2Js(filePath, "getOssFileUrl")
    } else {
        ossImage2Js(filePath, "getOssFileUrl")
    }
}
