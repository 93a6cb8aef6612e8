// Stand-in for the smartform library's FormDataInterface: the form-grid operations a SmartTable delegates.
package com.mimeren.smartform.core

import com.mimeren.smartform.data.form.Form
import com.mimeren.smartform.listener.OnColumnClickListener
import com.mimeren.smartform.listener.OnFormClickListener

interface FormDataInterface {
    fun setFormTableData(smartTable: SmartTable<*>, formName: String, forms: Array<Array<Form>>)
    fun getFormsSpanSize(): Int
    fun addRow(smartTable: SmartTable<*>)
    fun addColumn(smartTable: SmartTable<*>)
    fun rowReduce(smartTable: SmartTable<*>)
    fun columnReduce(smartTable: SmartTable<*>)
    fun deleteRow(smartTable: SmartTable<*>)
    fun deleteColumn(smartTable: SmartTable<*>)
    fun rowBottomAdd(smartTable: SmartTable<*>)
    fun rowTopAdd(smartTable: SmartTable<*>)
    fun columnLeftAdd(smartTable: SmartTable<*>)
    fun columnRightAdd(smartTable: SmartTable<*>)
    fun splitCell(smartTable: SmartTable<*>)
    fun mergeCell(smartTable: SmartTable<*>)
    fun getClickListener(): OnColumnClickListener
    fun setOnFormClickListener(onFormClickListener: OnFormClickListener?)
    fun getForm(): Array<Array<Form>>
    fun getRowSize(): Int
}
