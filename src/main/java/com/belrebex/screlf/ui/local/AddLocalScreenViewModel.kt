/*
 * Holds two click commands for data binding on the add-screen layout: one closes the screen
 * through the base class's back handling, and the other opens the access-point settings activity.
 */
package com.belrebex.screlf.ui.local

import android.app.Application
import com.belrebex.screlf.bean.base.BaseViewModel
import com.belrebex.screlf.binding.command.BindingCommand
import com.belrebex.screlf.data.BasicsRepository
import com.belrebex.screlf.ui.APSettingActivity

class AddLocalScreenViewModel(application: Application, model:BasicsRepository): BaseViewModel<BasicsRepository>(application, model){

    val backOnClick = BindingCommand<Any>{
        onBackPressed()
    }

    val setAp = BindingCommand<Any> {
        startActivity(APSettingActivity::class.java)
    }

}
