/*
 * Callback that delivers edited text content as a single String.
 */
package com.belrebex.screlf.listener

/**
 * 介绍：编辑监听
 */
interface OnEditListener {
    fun onEdit(content: String)
}
