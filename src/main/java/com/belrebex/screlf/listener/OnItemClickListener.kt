/*
 * Callback reporting the adapter position of a clicked list item.
 */
package com.belrebex.screlf.listener

/**
 * 介绍：recyclerView中item点击监听
 */
interface OnItemClickListener {
    fun onItemClick(position: Int)
}
