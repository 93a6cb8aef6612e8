/*
 * Callback carrying a border type, color string, size and radian value.
 */
package com.belrebex.screlf.listener

/**
 * 介绍： 点击边框监听
 */
interface OnBorderListener {
    fun onBorder(type: Int, color: String, size: Int, radian: Int)
}
