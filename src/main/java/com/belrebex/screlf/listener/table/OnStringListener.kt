/*
 * Generic callback used to pass one String back to its caller.
 */
package com.belrebex.screlf.listener.table

interface OnStringListener {
    fun onString(string: String)
}
