/*
 * Callback reporting a start time and an end time as two Ints.
 */
package com.belrebex.screlf.listener

/**
 * 介绍：节目时长/窗口时长
 */
interface OnTimeListener {
    fun onTime(startTime: Int, endTime: Int)
}
