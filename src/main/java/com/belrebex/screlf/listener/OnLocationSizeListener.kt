/*
 * Callback reporting a rectangle as an x, y position plus w and h.
 */
package com.belrebex.screlf.listener

/**
 * 介绍：位置/大小监听器
 */
interface OnLocationSizeListener {
    fun onLocationSize(x: Int, y: Int, w: Int, h: Int)
}
