/*
 * Callback delivering a list of ScreenBrief entries as the current selection.
 */
package com.belrebex.screlf.listener

import com.belrebex.screlf.bean.jsbean.ScreenBrief

interface OnSelectScreenListener {
    fun onSelectScreen(screenList: List<ScreenBrief>)
}
