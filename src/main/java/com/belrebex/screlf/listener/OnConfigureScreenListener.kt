/*
 * Callbacks for screen setup: add a cloud screen, apply a ConfigureScreen, or cancel.
 */
package com.belrebex.screlf.listener

import com.belrebex.screlf.bean.local.ConfigureScreen

interface OnConfigureScreenListener {

    fun addCloudScreen()

    fun configureScreen(configureScreen: ConfigureScreen)

    fun cancel()

}
