/*
 * Callback reporting a rotation value and a transparency value together.
 */
package com.belrebex.screlf.listener

/**
 * 介绍：窗口旋转角度和透明度
 */
interface OnRegulateListener {
    fun onRegulate(rotate: Int, transparency: Int)
}
