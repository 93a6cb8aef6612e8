/*
 * Data holder for a failed task; startTask sets its mutable status to 1.
 */
package com.belrebex.screlf.bean

data class FailTask(val type: Int, val data: FailTaskToScreen, var status: Int, val apiType: String = "") {
    fun startTask()  {
        status = 1
    }
}
