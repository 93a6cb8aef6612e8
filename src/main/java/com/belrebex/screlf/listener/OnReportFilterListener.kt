/*
 * Callback that hands a chosen ReportFilter back to its caller.
 */
package com.belrebex.screlf.listener

import com.belrebex.screlf.bean.adreport.ReportFilter

interface OnReportFilterListener {

    fun onReportFilter(reportFilter: ReportFilter)

}
