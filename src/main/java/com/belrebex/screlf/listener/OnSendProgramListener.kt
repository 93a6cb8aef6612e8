/*
 * Hooks for sending programs: an upload dialog, a dialog built from UploadPlaybillProgram items,
 * and a finish flag.
 */
package com.belrebex.screlf.listener

import com.belrebex.screlf.bean.UploadPlaybillProgram

interface OnSendProgramListener {
    fun onUploadDialog()
    fun onCreateDialog(uploadProgramList: List<UploadPlaybillProgram>)
    fun onFinish(isFinish: Boolean)
}
