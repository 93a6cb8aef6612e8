/*
 * Resolves the first picked Uri and starts authorization only for files whose extension
 * Utils.getFileType maps to 4; otherwise it shows a prompt toast.
 */
package com.belrebex.screlf.control

import android.net.Uri
import android.text.TextUtils
import com.belrebex.player.utils.ToastUtils
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.R
import com.belrebex.screlf.wxapi.utils.PickUtils
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * License authorization from a picked file.
 */
internal fun JsControl.handleLicFile(dataList: ArrayList<Uri>, filePath: Ref.ObjectRef<String>) {
    val uri = dataList[0]
    // The path is stored in the caller's shared reference before the check, so the caller sees it
    // even when the file is rejected.
    filePath.element = PickUtils.getPath(advancedWebViewActivity, uri)
    if (!TextUtils.isEmpty(filePath.element) && Utils.getFileType(Utils.getExtensionName(filePath.element)) == 4) {
        println("file : ${filePath.element}")
        advancedWebViewActivity.authorizeFile(filePath.element)
    } else ToastUtils.showShort(R.string.please_lic_file)
}
