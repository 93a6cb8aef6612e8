/*
 * Reads the first picked file as text when its type is 2 and sends it Base64-encoded to the web
 * page as textFile data. Any other file, or an empty path, only shows a toast asking for a txt
 * file.
 */
package com.belrebex.screlf.control

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.belrebex.player.utils.FileHelper
import com.belrebex.player.utils.ToastUtils
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.font.file.TextContent
import com.belrebex.screlf.bean.jsbean.BaseJsData
import com.belrebex.screlf.wxapi.utils.PickUtils
import java.util.ArrayList
import java.util.Base64

internal suspend fun JsControl.handleTextFile(dataList: ArrayList<Uri>) {
    val data = dataList[0]
    val filePath = PickUtils.getPath(advancedWebViewActivity, data)
    if (!TextUtils.isEmpty(filePath) && Utils.getFileType(Utils.getExtensionName(filePath)) == 2) {
        println("file : $filePath")
        val readFile = FileHelper.readFile(filePath)
        val baseJsData = BaseJsData<TextContent>("textFile")
        val textContent = TextContent()
        // API 26 and up use java.util.Base64, whose basic encoder adds no line breaks. Older
        // versions use android.util.Base64 with NO_WRAP, so both give one unbroken string.
        if (Build.VERSION.SDK_INT >= 26) {
            // toByteArray encodes the text as UTF-8 before Base64.
            textContent.content = Base64.getEncoder().encodeToString(readFile.toByteArray())
        } else {
            textContent.content = android.util.Base64.encodeToString(readFile.toByteArray(), android.util.Base64.NO_WRAP)
        }
        baseJsData.data = textContent
        advancedWebViewActivity.sendJsData(baseJsData)
    } else {
        ToastUtils.showShort(R.string.please_txt_file)
    }
}
