/*
 * Contract that lets a failed task ask whether it targets a given screen serial.
 */
package com.belrebex.screlf.bean

interface FailTaskToScreen {
    fun checkScreenSerial(serial: String): Boolean
}
