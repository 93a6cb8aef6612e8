/*
 * Turns a JSON document holding a "screens" array into a list of TextWindow objects, one per array
 * element. json2Windows reads each element's position, size, wrapping, font and alignment fields.
 * It joins the element's four text fields into one content string through addString, and fills the
 * remaining window properties with fixed values. Any exception stops the loop and is printed, and
 * the windows already built are still returned.
 */
package com.belrebex.screlf.wxapi.utils

import com.belrebex.player.entity.window.TextWindow
import com.belrebex.player.entity.window.shadow.BoxShadow
import com.belrebex.player.utils.JSONUtils
import com.belrebex.player.utils.KLog
import org.json.JSONArray
import org.json.JSONObject

object ImportJsonUtils {

    /**
     * Returns an empty list when parsing fails before the first element, and a partial list when a
     * later element fails, because the exception is caught outside the loop.
     */
    fun json2Windows(json: String): List<TextWindow> {
        KLog.i("json : " + json)
        val windowList = ArrayList<TextWindow>()
        try {
            val jsonObjectScreens: JSONObject = JSONObject(json)
            val screenYuArray: JSONArray = JSONUtils.jsonGetArray(jsonObjectScreens, "screens")
            for (i in 0 until screenYuArray.length()) {
                val screenYuObj: JSONObject = screenYuArray.getJSONObject(i)
                val textWindow = TextWindow()
                val screenX: Int = JSONUtils.jsonGetInt(screenYuObj, "screen_x")
                val screenY: Int = JSONUtils.jsonGetInt(screenYuObj, "screen_y")
                val screenW: Int = JSONUtils.jsonGetInt(screenYuObj, "screen_w")
                val screenH: Int = JSONUtils.jsonGetInt(screenYuObj, "screen_h")
                val isSingle: Boolean = JSONUtils.jsonGetBoolean(screenYuObj, "is_single")
                val textSize: Int = JSONUtils.jsonGetInt(screenYuObj, "text_size")
                val textColor: String? = JSONUtils.jsonGetString(screenYuObj, "text_color")
                val titleContent: String = JSONUtils.jsonGetString(screenYuObj, "title_content")
                val idleContent: String = JSONUtils.jsonGetString(screenYuObj, "idle_content")
                val leaveContent: String = JSONUtils.jsonGetString(screenYuObj, "leave_content")
                val noteContent: String = JSONUtils.jsonGetString(screenYuObj, "note_content")
                var textVGravity: String? = JSONUtils.jsonGetString(screenYuObj, "text_v_graty")
                val textHGravity: String? = JSONUtils.jsonGetString(screenYuObj, "text_h_graty")
                // Only the vertical value "center" is rewritten to "middle" before it reaches
                // setVerticalAlign; the horizontal value is passed through unchanged.
                if (textVGravity == "center") textVGravity = "middle"
                textWindow.setStart_x(screenX)
                textWindow.setStart_y(screenY)
                textWindow.setWidth(screenW)
                textWindow.setHeight(screenH)
                textWindow.setBorderRadius("0")
                textWindow.setBoxShadow(BoxShadow())
                // When is_single is true the window gets "nowrap", so the text stays on one line;
                // when it is false the window gets "normal".
                textWindow.getProperties().setWhiteSpace(if (isSingle) "nowrap" else "normal")
                textWindow.getProperties().setFontSize(textSize)
                textWindow.getProperties().setColor(textColor)
                // The four parts are appended in the order title, idle, leave, note; for example
                // "A", "", "B", "" yields "A\nB".
                val content = StringBuffer()
                addString(content, titleContent)
                addString(content, idleContent)
                addString(content, leaveContent)
                addString(content, noteContent)
                textWindow.getProperties().setContent(content.toString())
                // Timing, scroll speed and font style are not read from the JSON, so every window
                // gets these same values.
                textWindow.setEnd_time(10)
                textWindow.setStay(10)
                textWindow.getProperties().setScrollSpeed(3)
                textWindow.getProperties().setFontWeight("normal")
                textWindow.getProperties().setFontStyle("normal")
                textWindow.getProperties().setTextDecoration("none")
                textWindow.getProperties().setTextAlign(textHGravity)
                textWindow.getProperties().setVerticalAlign(textVGravity)

                windowList.add(textWindow)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return windowList
    }

    /**
     * Appends content only when it is non-empty, and puts a newline before it only when the buffer
     * already holds text, so no leading, trailing or doubled newlines appear.
     */
    private fun addString(stringBuffer: StringBuffer, content: String) {
        val contentLen = content.length
        if (contentLen > 0) {
            if (stringBuffer.length > 0) {
                stringBuffer.append("\n")
            }
            stringBuffer.append(content)
        }
    }
}
