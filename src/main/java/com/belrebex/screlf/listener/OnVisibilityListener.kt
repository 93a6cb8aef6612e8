/*
 * Callback reporting a single Int visibility value to its caller.
 */
package com.belrebex.screlf.listener

/**
 * 介绍：是否悬浮
 */
interface OnVisibilityListener {
    fun onVisibility(visibility: Int)
}
