/*
 * Binds one PlayAdLogCollect row of the report list to AdReportViewModel. The row's click command
 * passes the row's program_uuid to the parent view model's playInfo.
 */
package com.belrebex.screlf.ui.adreport

import com.belrebex.screlf.bean.adreport.PlayAdLogCollect
import com.belrebex.screlf.bean.base.ItemViewModel
import com.belrebex.screlf.binding.command.BindingCommand

// 节目播放统计列表项
class AdReportItemViewModel(
    viewModel: AdReportViewModel,
    val entity: PlayAdLogCollect
) : ItemViewModel<AdReportViewModel>(viewModel) {

    /** Opens the play log of this row's program. */
    var itemClick: BindingCommand<*> = BindingCommand<Any> {
        viewModel.playInfo(entity.program_uuid)
    }
}
