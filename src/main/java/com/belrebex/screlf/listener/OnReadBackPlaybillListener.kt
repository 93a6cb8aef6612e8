/*
 * Hooks for reading back playbills: show an upload dialog, build a dialog from
 * ReadBackPlaybillProgram items, and receive the final Program list.
 */
package com.belrebex.screlf.listener

import com.belrebex.player.entity.Program
import com.belrebex.screlf.bean.ReadBackPlaybillProgram

interface OnReadBackPlaybillListener {
    fun onUploadDialog()
    fun onCreateDialog(readBackPlaybillPrograms: List<ReadBackPlaybillProgram>)
    fun onFinish(programList: List<Program>)
}
