/*
 * Wraps one BTDevice as a bound list row that points back to the parent BlueToothViewModel.
 */
package com.belrebex.screlf.ui.local.bluetooth

import com.belrebex.screlf.bean.base.ItemViewModel
import com.belrebex.screlf.bean.local.BTDevice
import com.belrebex.screlf.binding.command.BindingCommand

class BTItemViewModel(
    viewModel: BlueToothViewModel,
    val entity: BTDevice
) : ItemViewModel<BlueToothViewModel>(viewModel) {

    // 点击
    var itemClick: BindingCommand<*> = BindingCommand<Any>{
        // The row does not connect by itself; it passes its own device to the parent view model.
        viewModel.connectionDevice(entity)
    }

    var itemJoinClick : BindingCommand<*> = BindingCommand<Any>{

    }

}
