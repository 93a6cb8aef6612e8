/*
 * Keeps a grid of Form cells as rows of arrays and edits it in response to table clicks and
 * editing commands: adding and removing rows and columns, inserting next to a chosen cell, and
 * splitting and merging cell spans. A single click stores one target cell in selectFrom, selectRow
 * and selectCol. A long press stores a list of cells in selectLongList instead. Most commands use
 * the single-click cell, but a long-press list holding exactly one cell takes its place. A merged
 * cell keeps its size in spanWidthSize and spanHeightSize on its top-left Form, and the cells it
 * covers stay in the grid with show = false. Every edit rewrites forms, adjusts those spans so
 * they stay inside the grid, and then calls setFormData to rebuild the table.
 */
package com.mimeren.smartform.core

import android.graphics.Rect

import com.mimeren.smartform.data.CellInfo
import com.mimeren.smartform.data.column.Column
import com.mimeren.smartform.data.column.ColumnInfo
import com.mimeren.smartform.data.form.Form
import com.mimeren.smartform.data.table.FormTableData
import com.mimeren.smartform.data.table.TableData
import com.mimeren.smartform.listener.OnColumnClickListener
import com.mimeren.smartform.listener.OnFormClickListener

/**
 * Acts as the table's click listener and as the FormDataInterface that callers use to run editing
 * commands on the same grid.
 */
class SmartFormData  : TableData.OnItemClickListener<Form>, OnColumnClickListener, FormDataInterface {

    /**
     * Click events are forwarded here after the selection state has been updated, and only if a
     * listener was set.
     */
    private var onFormClickListener: OnFormClickListener? = null

    /**
     * Column index of the last single-clicked cell, used with selectRow and selectFrom as the
     * default target of editing commands.
     */
    private var selectCol: Int = 0

    private var selectRow: Int = 0

    /**
     * Is null after a long press, so commands that need one target do nothing unless the
     * long-press list holds exactly one cell.
     */
    var selectFrom: Form? = null

    /**
     * Default 3 by 3 grid whose labels follow the 1-based "row*col" pattern that addRow and
     * addColumn also use.
     */
    private var forms = arrayOf(
        arrayOf<Form>(Form(1, 1, "1*1"), Form("1*2"), Form("1*3")),
        arrayOf<Form>(Form("2*1"), Form("2*2"), Form("2*3")),
        arrayOf<Form>(Form("3*1"), Form("3*2"), Form("3*3"))
    )

    /**
     * Cells chosen by long press; cleared on a single click and after a merge, and merged only
     * when it holds more than one cell.
     */
    private val selectLongList: MutableList<CellInfo<Form>> = mutableListOf()

    /**
     * Stores the caller's array itself rather than a copy, so later edits here change that array
     * too. Hidden cells are removed from each row before building the table, so a row such as [A
     * width 2, B hidden, C] reaches FormTableData as [A, C] while the column count stays 3.
     */
    override fun setFormTableData(smartTable: SmartTable<*>, formName: String, forms: Array<Array<Form>>) {
        this.forms = forms
        //展示列的数量
        val formsSpanSize: Int = getFormsSpanSize()
        //去掉不显示的单元格
        val showForms = forms.toMutableList().apply {
            for (i in indices) {
                this[i] = this[i].toMutableList().apply {
                    removeAll(filter {
                        !it.show
                    })
                }.toTypedArray()
            }
        }.toTypedArray()

        val tableData = FormTableData.create(smartTable, formName, formsSpanSize, showForms)
        // Each cell is drawn with its name, or an empty string when the cell is null.
        tableData.setFormat { option ->
            option?.name ?: ""
        }
        // Routes this table's cell clicks back into onClick, onDoubleClick and onLongClick here.
        tableData.setOnItemClickListener (this)
        smartTable.setTableData(tableData)
        // The table's own focus and selection are cleared on every rebuild, but selectFrom,
        // selectRow and selectCol here keep their old values.
        smartTable.clearFocus()
        smartTable.clearSelect()
    }

    //设置表格数据
    private fun setFormData(smartTable: SmartTable<*>) {
        // Rebuilds with an empty form name from the current grid; every editing command ends here.
        setFormTableData(smartTable, "", forms)
    }

    /**
     * Takes the column count from the first row only; an empty grid gives 0.
     */
    override fun getFormsSpanSize(): Int {
        return if (forms.isNotEmpty()) forms[0].size else 0
    }


    /**
     * Records the clicked cell as the target and empties the long-press list, so the next command
     * acts on this cell alone.
     */
    override fun onClick(column: Column<Form>?, value: String?, from: Form?, col: Int, row: Int) {
        selectFrom = from
        selectRow = row
        selectCol = col
        selectLongList.clear()
        onFormClickListener?.onClick(from)
    }

    override fun onDoubleClick() {
        onFormClickListener?.onDoubleClick()
    }

    /**
     * Replaces any earlier long-press list and clears selectFrom, so the target comes from this
     * list from now on.
     */
    override fun onLongClick(cellInfoList: MutableList<CellInfo<Form>>) {
        selectFrom = null
        selectLongList.clear()
        selectLongList.addAll(cellInfoList)
        onFormClickListener?.onLongClick()
    }

    override fun onClick(columnInfo: ColumnInfo?) {

    }

    /**
     * The new row is labelled with the new row count and a 1-based column, so a 3-row, 4-column
     * grid gains "4*1" to "4*4".
     */
    override fun addRow(smartTable: SmartTable<*>) {
        val temp = mutableListOf<Form>()
        val len: Int = forms.size + 1
        var col = 0
        for (i in 0 until getFormsSpanSize()) {
            ++col
            temp.add(Form("$len*$col"))
        }
        forms = forms.plus(temp.toTypedArray())
        setFormData(smartTable)
    }

    /**
     * Each row gains one cell labelled with its own row number and its own length plus one, so a
     * row 0 of 3 cells gets "1*4".
     */
    override fun addColumn(smartTable: SmartTable<*>) {
        val rowLen: Int = forms.size
        for (i in 0 until rowLen) {
            forms[i] = forms[i].plus(Form("${i + 1}*${forms[i].size + 1}"))
        }
        setFormData(smartTable)
    }

    /**
     * Keeps at least one row. After the last row is dropped, any cell whose height now reaches
     * past the end is cut back. For example, with 4 rows a cell at row 1 with height 3 becomes
     * height 2, because 1 + 3 > 3.
     */
    override fun rowReduce(smartTable: SmartTable<*>) {
        if (forms.size > 1) {
            forms = forms.toMutableList().apply {
                removeLast()
                for (i in indices) {
                    for (j in this[i].indices) {
                        if (this[i][j].spanHeightSize + i > size) {
                            this[i][j].spanHeightSize = size - i
                        }
                    }
                }
            }.toTypedArray()
            setFormData(smartTable)
        }

    }

    /**
     * Trims the last cell of every row longer than one cell and cuts back widths that now pass the
     * end. length equals the new row size, so a cell at index 1 with width 3 in a 3-cell row
     * becomes width 1. The table is rebuilt after each row is trimmed, not once at the end.
     */
    override fun columnReduce(smartTable: SmartTable<*>) {
        val rowLen = forms.size
        for (i in 0 until rowLen) {
            forms[i].toMutableList().apply {
                if (size > 1) {
                    val length: Int = size - 1
                    if (size > 1) {
                        removeLast()
                    }
                    for (j in indices) {
                        if (this[j].spanWidthSize + j > length) {
                            this[j].spanWidthSize = length - j
                        }
                    }
                    forms[i] = toTypedArray()
                    setFormData(smartTable)
                }
            }
        }
    }

    /**
     * Removes the rows covered by the target cell, from its row to its row plus its height.
     * Nothing happens if that would remove every row or if there is no target.
     */
    override fun deleteRow(
        smartTable: SmartTable<*>
    ) {
        if (forms.size <= 1) {
            return
        }
        // Starts from the single-click cell, then lets a one-entry long-press list replace it; the
        // same pattern opens every command that needs a target.
        val cellInfo = CellInfo<Form>()
        cellInfo.set(selectFrom, selectCol, selectRow, Rect())
        if (selectLongList.size == 1) {
            cellInfo.set(
                selectLongList[0].data,
                selectLongList[0].col,
                selectLongList[0].row,
                selectLongList[0].rect
            )
        }
        cellInfo.data?.run {
            val start = cellInfo.row
            val end = cellInfo.row + spanHeightSize
            if (end - start >= forms.size) {
                return@run
            }
            val formList = forms.toMutableList()
            // Cells above the deleted block whose height reaches into it shrink by the overlap,
            // capped at the deleted height. For example, a cell at row 0 with height 3, when rows
            // 1 to 2 are deleted, shrinks by min(2, 2) to height 1.
            for (row in 0 until start) {
                for (column in formList[row].indices) {
                    val end2 = row + formList[row][column].spanHeightSize
                    if (end2 > start) {
                        val dividendHeight = minOf(end2 - start, spanHeightSize)
                        formList[row][column].spanHeightSize -= dividendHeight
                    }
                }
            }
            val removedRowList = mutableListOf<Array<Form>>()
            // A cell inside the deleted block that reaches below it passes the rest of its span to
            // the cell in row end of the same column. For example, with end = 2 a cell at row 1
            // with height 3 makes row 2's cell visible with height 3 + 1 - 2 = 2.
            for (row in start until end) {
                removedRowList.add(formList[row])
                for (column in formList[row].indices) {
                    val formOption: Form = formList[row][column]
                    if (formOption.spanHeightSize + row > end) {
                        val divideOption = formList[end][column]
                        divideOption.show = true
                        divideOption.spanWidthSize = formOption.spanWidthSize
                        divideOption.spanHeightSize = formOption.spanHeightSize + row - end
                    }
                }
            }
            // Array equality is by identity, so this removes exactly the row arrays collected
            // above.
            formList.removeAll(removedRowList)
            forms = formList.toTypedArray()
            setFormData(smartTable)
        }
    }

    /**
     * Works like deleteRow on the column axis. It removes the columns the target spans, keeps at
     * least one column, and does nothing if the whole width would go.
     */
    override fun deleteColumn(smartTable: SmartTable<*>) {
        if (getFormsSpanSize() <= 1) {
            return
        }
        val cellInfo = CellInfo<Form>()
        cellInfo.set(selectFrom, selectCol, selectRow, Rect())
        if (selectLongList.size == 1) {
            cellInfo.set(
                selectLongList[0].data,
                selectLongList[0].col,
                selectLongList[0].row,
                selectLongList[0].rect
            )
        }

        cellInfo.data?.run {
            val start = cellInfo.col
            val end = cellInfo.col + spanWidthSize
            if (end - start >= getFormsSpanSize()) {
                return@run
            }
            for (row in forms.indices) {
                // Cells left of the deleted columns whose width reaches into them shrink by the
                // overlap, capped at the target's width.
                for (column in 0 until start) {
                    val formOption = forms[row][column]
                    val end2 = column + formOption.spanWidthSize
                    if (end2 > start) {
                        val divideWidth = minOf(end2 - start, spanWidthSize)
                        formOption.spanWidthSize -= divideWidth
                    }
                }
                val removedOption = mutableListOf<Form>()
                val newRow = forms[row].toMutableList()
                for (column in start until end) {
                    val formOption = forms[row][column]
                    removedOption.add(formOption)
                    // A cell that reaches past the deleted block passes its remaining width and
                    // its height to the cell at index end in the same row, which becomes visible.
                    if (formOption.spanWidthSize + column > end) {
                        val divivdeOption = forms[row][end]
                        divivdeOption.show = true
                        divivdeOption.spanWidthSize =
                            formOption.spanWidthSize + column - end
                        divivdeOption.spanHeightSize = formOption.spanHeightSize
                    }
                }
                newRow.removeAll(removedOption)
                forms[row] = newRow.toTypedArray()
            }
            setFormData(smartTable)
        }
    }

    /**
     * Inserts a blank row directly below the target cell's full height. The row at the insert
     * point is then checked to decide whether any span from above passes through it.
     */
    override fun rowBottomAdd(smartTable: SmartTable<*>) {

        val cellInfo = CellInfo<Form>()
        cellInfo.set(selectFrom, selectCol, selectRow, Rect())

        if (selectLongList.size == 1) {
            cellInfo.set(
                selectLongList[0].data,
                selectLongList[0].col,
                selectLongList[0].row,
                selectLongList[0].rect
            )
        }

        cellInfo.data?.run {
            //添加一行
            val insertRow = cellInfo.row + spanHeightSize
            // Inserting at or past the last row just appends a fully visible blank row.
            if (insertRow >= forms.size) {
                val formOptions = mutableListOf<Form>()
                for (j in 0 until getFormsSpanSize()) {
                    formOptions.add(Form(""))
                }
                forms = forms.plus(formOptions.toTypedArray())
            } else {
                val formOptionList: Array<Form> = forms[insertRow]
                var formWidth = 0
                for (formOption: Form in formOptionList) {
                    if (formOption.show) {
                        formWidth += formOption.spanWidthSize
                    }
                }
                // The visible widths add up to the column count only when no cell from an upper
                // row reaches down into this row, so a plain blank row fits.
                if (formWidth == getFormsSpanSize()) {
                    val formOptions = mutableListOf<Form>()
                    for (j in 0 until getFormsSpanSize()) {
                        formOptions.add(Form(""))
                    }
                    forms.toMutableList().apply {
                        add(insertRow, formOptions.toTypedArray())
                        forms = toTypedArray()
                    }
                } else {
                    // Otherwise the new row copies this row's layout: a visible cell of width w
                    // gives w visible blanks, and a hidden cell gives one hidden blank. The index
                    // then steps by that cell's width.
                    val formOptions: MutableList<Form> = mutableListOf()
                    var j = 0
                    while (j < formOptionList.size) {
                        val formWidth = formOptionList[j].spanWidthSize
                        if (formOptionList[j].show) {
                            for (k in 0 until formWidth) {
                                formOptions.add(Form(""))
                            }
                        } else {
                            formOptions.add(Form("", false))
                        }
                        j += formWidth
                    }

                    // Cells above whose span passes the insert point grow by one to cover the new
                    // row. For example, a cell at row 0 with height 2 becomes height 3 when a row
                    // is inserted at row 1.
                    for (row in 0 until insertRow) {
                        for (formOption in forms[row]) {
                            if (formOption.spanHeightSize + row > insertRow) {
                                formOption.spanHeightSize += 1
                            }
                        }
                    }
                    forms.toMutableList().apply {
                        add(insertRow, formOptions.toTypedArray())
                        forms = toTypedArray()
                    }
                }
            }
            setFormData(smartTable)
        }
    }

    /**
     * Inserts a blank row directly above the target cell's top row, using the same layout rules as
     * rowBottomAdd.
     */
    override fun rowTopAdd(smartTable: SmartTable<*>) {
        val cellInfo = CellInfo<Form>()
        cellInfo.set(selectFrom, selectCol, selectRow, Rect())
        if (selectLongList.size == 1) {
            cellInfo.set(
                selectLongList[0].data,
                selectLongList[0].col,
                selectLongList[0].row,
                selectLongList[0].rect
            )
        }
        cellInfo.data?.run {
            //添加一行,start为起始点
            val start = cellInfo.row
            // Nothing can span into row 0 from above, so a plain blank row is put first.
            if (start == 0) {
                val newOptionList = mutableListOf<Form>()
                val len = getFormsSpanSize()
                for (i in 0 until len) {
                    newOptionList.add(Form(""))
                }
                forms.toMutableList().apply {
                    add(
                        0,
                        newOptionList.toTypedArray()
                    )
                    forms = toTypedArray()
                }
            } else {

                val rowList: Array<Form> = forms[start]

                var showNUm = 0
                for (form: Form in rowList) {
                    if (form.show) {
                        showNUm += form.spanWidthSize
                    }
                }

                // A full visible width means no vertical span enters this row, so a plain blank
                // row can be inserted.
                if (showNUm == getFormsSpanSize()) {
                    val newOptionList = mutableListOf<Form>()
                    for (i in 0 until getFormsSpanSize()) {
                        newOptionList.add(Form(""))
                    }
                    forms.toMutableList().apply {
                        add(
                            start,
                            newOptionList.toTypedArray()
                        )
                        forms = toTypedArray()
                    }
                } else {
                    val newOptionList: MutableList<Form> = mutableListOf()
                    var i = 0
                    while (i < rowList.size) {
                        val spanWidthSize = rowList[i].spanWidthSize
                        if (rowList[i].show) {
                            for (j in 0 until spanWidthSize) {
                                newOptionList.add(Form(""))
                            }
                        } else {
                            newOptionList.add(Form("", false))
                        }
                        i += spanWidthSize
                    }

                    // Only spans that start above start and run past it are stretched; spans that
                    // end exactly at start are left alone.
                    for (i in 0 until start) {
                        for (formOption in forms[i]) {
                            if (formOption.spanHeightSize + i > start) {
                                formOption.spanHeightSize += 1
                            }
                        }
                    }
                    forms.toMutableList().apply {
                        add(start, newOptionList.toTypedArray())
                        forms = toTypedArray()
                    }
                }
            }
            setFormData(smartTable)
        }
    }

    /**
     * Inserts a blank column to the left of the target cell, at its column index.
     */
    override fun columnLeftAdd(smartTable: SmartTable<*>) {

        val cellInfo = CellInfo<Form>()
        cellInfo.set(selectFrom, selectCol, selectRow, Rect())

        if (selectLongList.size == 1) {
            cellInfo.set(
                selectLongList[0].data,
                selectLongList[0].col,
                selectLongList[0].row,
                selectLongList[0].rect
            )
        }

        cellInfo.data?.run {
            //添加一列 start为起始点
            val start = cellInfo.col
            if (start == 0) {
                for (i in forms.indices) {
                    forms[i].toMutableList().apply {
                        add(
                            start,
                            Form("")
                        )
                        forms[i] = toTypedArray()
                    }
                }
            } else {
                var showCol = 0
                // Adds up the heights of visible cells in the insert column; they reach the row
                // count only when no wider cell to the left reaches into this column.
                for (i in forms.indices) {
                    if (forms[i][start].show) {
                        showCol += forms[i][start].spanHeightSize
                    }
                }
                if (showCol == forms.size) {
                    for (i in forms.indices) {
                        forms[i].toMutableList().apply {
                            add(
                                start,
                                Form("")
                            )
                            forms[i] = toTypedArray()
                        }
                    }
                } else {
                    // Otherwise, in each row a cell to the left whose width crosses the insert
                    // point grows by one, and the new blank takes the show flag of the cell it is
                    // inserted before.
                    for (i in forms.indices) {
                        val row = forms[i].toMutableList()
                        for (j in 0 until start) {
                            val formOption = row[j]
                            if (formOption.spanWidthSize + j > start) {
                                formOption.spanWidthSize += 1
                            }
                        }
                        val spanWidthSize: Boolean = row[start].show
                        row.add(
                            start,
                            Form("", spanWidthSize)
                        )
                        forms[i] = row.toTypedArray()
                    }
                }
            }
            setFormData(smartTable)
        }
    }

    /**
     * Inserts a blank column just right of the target cell's full width. If that is past the last
     * column, a blank cell is added to the end of every row.
     */
    override fun columnRightAdd(smartTable: SmartTable<*>) {

        val cellInfo = CellInfo<Form>()
        cellInfo.set(selectFrom, selectCol, selectRow, Rect())

        if (selectLongList.size == 1) {
            cellInfo.set(
                selectLongList[0].data,
                selectLongList[0].col,
                selectLongList[0].row,
                selectLongList[0].rect
            )
        }

        cellInfo.data?.run {
            //添加一列 start为起始点
            val start = cellInfo.col + spanWidthSize
            if (start >= getFormsSpanSize()) {
                for (i in forms.indices) {
                    forms[i] = forms[i].plus(Form(""))
                }
            } else {
                var showCol = 0
                for (i in forms.indices) {
                    // Same check as in columnLeftAdd, applied to the column right after the
                    // target's span.
                    if (forms[i][start].show) {
                        showCol += forms[i][start].spanHeightSize
                    }
                }
                if (showCol == forms.size) {
                    for (i in forms.indices) {
                        forms[i].toMutableList().apply {
                            add(
                                start,
                                Form("")
                            )
                            forms[i] = toTypedArray()
                        }
                    }
                } else {
                    for (i in forms.indices) {
                        val row = forms[i].toMutableList()
                        for (j in 0 until start) {
                            val formOption = row[j]
                            if (formOption.spanWidthSize + j > start) {
                                formOption.spanWidthSize += 1
                            }
                        }
                        val spanWidthSize: Boolean = row[start].show
                        row.add(
                            start,
                            Form("", spanWidthSize)
                        )
                        forms[i] = row.toTypedArray()
                    }
                }
            }
            setFormData(smartTable)
        }
    }

    /**
     * Resets every cell in the target's rectangle to 1 by 1 and visible. For example, a 2 by 3
     * merged cell turns back into six separate cells.
     */
    override fun splitCell(smartTable: SmartTable<*>) {

        val cellInfo = CellInfo<Form>()
        cellInfo.set(selectFrom, selectCol, selectRow, Rect())
        if (selectLongList.size == 1) {
            cellInfo.set(
                selectLongList[0].data,
                selectLongList[0].col,
                selectLongList[0].row,
                selectLongList[0].rect
            )
        }

        cellInfo.data?.run {
            //拆分
            val targetRowSpan = spanWidthSize
            val targetHeightSpan = spanHeightSize
            val start = cellInfo.row
            val startCol = cellInfo.col
            for (rowOffset in 0 until targetHeightSpan) {
                for (colOffset in 0 until targetRowSpan) {
                    forms[start + rowOffset][startCol + colOffset].spanWidthSize = 1
                    forms[start + rowOffset][startCol + colOffset].spanHeightSize = 1
                    forms[start + rowOffset][startCol + colOffset].show = true
                }
            }
            setFormData(smartTable)
        }
    }

    /**
     * Needs more than one long-pressed cell. The first entry in the list gets the total width and
     * height, every other entry is hidden, and the list is then emptied.
     */
    override fun mergeCell(smartTable: SmartTable<*>) {
        if (selectLongList.size > 1) {
            val row = getSelectListRow()
            val col = getSelectListCol()
            //合并
            for (i in selectLongList.indices) {
                if (i == 0) {
                    selectLongList[0].data.spanWidthSize = col
                    selectLongList[0].data.spanHeightSize = row
                } else {
                    selectLongList[i].data.let {
                        it.show = false
                    }
                }
            }
            selectLongList.clear()
            setFormData(smartTable)
        }
    }

    /**
     * Returns this object as the column listener, whose onClick(ColumnInfo) does nothing.
     */
    override fun getClickListener(): OnColumnClickListener {
        return this
    }

    override fun setOnFormClickListener(onFormClickListener: OnFormClickListener?) {
        this.onFormClickListener = onFormClickListener
    }

    //获取表格数据
    override fun getForm(): Array<Array<Form>> {
        // Returns the live grid, not a copy.
        return forms
    }

    //获取表格行数
    override fun getRowSize(): Int {
        return forms.size
    }

    //获取选中多个单元格的行数
    private fun getSelectListRow(): Int {
        // Adds up the heights of the listed cells that share the first entry's column. For
        // example, a 2 by 2 block of single cells gives 2.
        var row = 0
        if (selectLongList.isNotEmpty()) {
            val col = selectLongList[0].col
            for (cellInfo: CellInfo<Form> in selectLongList) {
                if (cellInfo.col == col) {
                    row += cellInfo.data.spanHeightSize
                }
            }
        }
        return row
    }

    //获取选中多个单元格的列数
    private fun getSelectListCol(): Int {
        // Adds up the widths of the listed cells that share the first entry's row, which is the
        // merged width used by mergeCell.
        var col = 0
        if (selectLongList.isNotEmpty()) {
            val row = selectLongList[0].row
            for (cellInfo: CellInfo<Form> in selectLongList) {
                if (cellInfo.row == row) {
                    col += cellInfo.data.spanWidthSize
                }
            }
        }
        return col
    }
}
