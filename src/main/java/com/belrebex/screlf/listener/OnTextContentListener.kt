/*
 * Callback passing a single content String through its onChangeWindow method.
 */
package com.belrebex.screlf.listener

/**
 * 介绍：编辑监听
 */
interface OnTextContentListener {
    fun onChangeWindow(content: String)
}
