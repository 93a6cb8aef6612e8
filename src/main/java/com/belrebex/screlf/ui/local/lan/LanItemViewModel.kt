/*
 * Wraps one discovered LanScreen as a list row; tapping the row asks the shared LanViewModel to
 * open a TCP connection using that screen's ip and serial.
 */
package com.belrebex.screlf.ui.local.lan

import com.belrebex.screlf.bean.base.ItemViewModel
import com.belrebex.screlf.bean.local.LanScreen
import com.belrebex.screlf.binding.command.BindingCommand

class LanItemViewModel(viewModel: LanViewModel, val entity: LanScreen) :
    ItemViewModel<LanViewModel>(viewModel) {
    var itemClick = BindingCommand<Any> {
        viewModel.connectScreenTcp(entity.ip, entity.serial)
    }
    var itemJoinClick = BindingCommand<Any> {
    }

}
