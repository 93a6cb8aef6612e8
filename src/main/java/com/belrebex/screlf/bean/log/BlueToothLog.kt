/*
 * Holds one connection log entry and writes it into a TextView as a single colored line: time in
 * blue, the type label in orange, then the message in a color chosen by state, followed by a
 * newline. All texts are resolved only when addLogText runs, through the app-wide context from
 * Utils.
 */
package com.belrebex.screlf.bean.log

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.R
import java.text.SimpleDateFormat
import java.util.Date

data class BlueToothLog(
    val type: BtLogType,
    val content: String?,
    val resId: Int,
    val state: BtLogState = BtLogState.NORMAL
) {

    /**
     * Each call appends to the existing text and never clears it, so repeated calls build a
     * running log with one entry per line.
     */
    fun addLogText(textView: TextView) {
        val time = getTimeStr() + " "
        val typeInfo = getTypeStr() + " "
        val content = getContentStr()
        // 设置时间文字颜色
        val timeBuilder = SpannableString(time)
        timeBuilder.setSpan(
            ForegroundColorSpan(Utils.getColor(R.color.blue)),
            0, time.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.append(timeBuilder)
        // 设置类型文字颜色
        val typeBuilder = SpannableString(typeInfo)
        typeBuilder.setSpan(
            ForegroundColorSpan(Utils.getColor(R.color.orange)),
            0, typeInfo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.append(typeBuilder)
        // 设置内容颜色
        val contentBuilder = SpannableString(content)
        contentBuilder.setSpan(
            ForegroundColorSpan(Utils.getColor(getStateColor())),
            0,
            content.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.append(contentBuilder)
        textView.append("\n")
    }

    /**
     * 获取时间字符串
     */
    private fun getTimeStr(pattern: String = "HH:mm:ss"): String {
        // The clock is read at render time, not when the entry is created, so an entry rendered
        // later shows the later time.
        val time = Date()
        val dateFormat = SimpleDateFormat(pattern)
        return dateFormat.format(time)
    }

    /**
     * 获取日志内容
     */
    private fun getContentStr(): String {
        // Any exception thrown during lookup, such as a resource id that does not exist, is
        // swallowed and yields an empty message.
        try {
            // A positive resId takes priority over content. For example, if resId points to a
            // non-empty string and content is "y", the resource text is shown; if that string is
            // empty, "y" is used.
            if (resId > 0) {
                val resStr = Utils.getContext().getString(resId)
                if (!TextUtils.isEmpty(resStr)) {
                    return resStr
                }
            }
            if (!TextUtils.isEmpty(content)) {
                return content!!
            }
        } catch (e: Exception) {
        }
        return ""
    }

    private fun getTypeStr(): String {
        return when (type) {
            BtLogType.BT_SEARCH -> Utils.getContext().getString(R.string.bt_search)
            BtLogType.BT_CONNECT -> Utils.getContext().getString(R.string.bt_connect)
            BtLogType.WIFI_CONFIG -> Utils.getContext().getString(R.string.wifi_config)
            BtLogType.TCP_CONNECT -> Utils.getContext().getString(R.string.tcp_connect)
            BtLogType.LOGIN -> Utils.getContext().getString(R.string.login_relat)
            else -> Utils.getContext().getString(R.string.unknown)
        }
    }

    /**
     * 获取不同状态的日志文字颜色
     */
    private fun getStateColor(): Int {
        // This when has no else branch, so adding a BtLogState value will not compile until a
        // color is given for it here.
        return when (state) {
            BtLogState.NORMAL -> R.color.textColor
            BtLogState.MAJOR -> R.color.textColorClick
            BtLogState.SUCCESS -> R.color.green
            BtLogState.FAIL -> R.color.text_color3
        }
    }
}
