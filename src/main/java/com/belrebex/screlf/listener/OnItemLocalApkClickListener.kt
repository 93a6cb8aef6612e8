/*
 * Position-only item callback, exposed under the method name onLocalItemClick.
 */
package com.belrebex.screlf.listener

/**
 * 介绍：recyclerView中item点击监听
 */
interface OnItemLocalApkClickListener {
    fun onLocalItemClick(position: Int)
}
