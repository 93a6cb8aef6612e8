/*
 * Wraps one PlayAdLog entry as a list row tied to the parent view model. Its click command does
 * nothing.
 */
package com.belrebex.screlf.ui.adreport.playinfo

import com.belrebex.screlf.bean.adreport.PlayAdLog
import com.belrebex.screlf.bean.base.ItemViewModel
import com.belrebex.screlf.binding.command.BindingCommand

// 广告播出列表项
class PlayInfoItemViewModel(
    viewModel: PlayInfoViewModel,
    val entity: PlayAdLog
) : ItemViewModel<PlayInfoViewModel>(viewModel) {

    var itemClick: BindingCommand<*> = BindingCommand<Any>{
    }
}
