/*
 * Callback that receives a BaseWindow after its settings were edited.
 */
package com.belrebex.screlf.listener

import com.belrebex.player.entity.window.BaseWindow

/**
 * 介绍：修改区域/窗口监听
 */
interface OnChangeWindowListener {
    fun onChangeWindow(window: BaseWindow)
}
