/*
 * Contract a hosting activity implements so connection code can reach that activity and open or
 * close the screen-configuration window for a BtConfig.
 */
package com.belrebex.screlf.control

import androidx.fragment.app.FragmentActivity
import com.belrebex.screlf.bean.local.BtConfig
import com.belrebex.screlf.listener.OnConfigureScreenListener

/**
 * activity要实现的接口
 */
interface BtContext {
    val activity: FragmentActivity

    fun checkRun(): Boolean

    val webUrl: String?

    /**
     * 展示连接屏幕对话框
     */
    fun configureScreenPWindow(tempForm: BtConfig, onConfigureScreenListener: OnConfigureScreenListener)

    fun dismissWindow()
}
