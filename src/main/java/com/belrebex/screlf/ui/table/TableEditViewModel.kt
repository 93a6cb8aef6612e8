/*
 * Backs a table-editing screen with observable fields that the layout binds to. Commands either
 * edit the SmartTable or the selected cell's Form directly, or publish values through
 * SingleLiveEvents for the view to act on. initTableData must run before any row, column, size,
 * merge or split command, because smartTable and tableWindow are lateinit and reading them earlier
 * throws UninitializedPropertyAccessException. selectForm loads a cell's style into the fields.
 * getTableWindow writes the table's current state back into the TableWindow it was given.
 */
package com.belrebex.screlf.ui.table

import android.app.Application
import android.text.Layout
import androidx.databinding.ObservableField
import com.mimeren.smartform.core.SmartTable
import com.mimeren.smartform.data.form.Form
import com.belrebex.player.entity.ColorUtils
import com.belrebex.player.entity.window.TableWindow
import com.belrebex.player.utils.KLog
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.base.BaseViewModel
import com.belrebex.screlf.binding.bus.event.SingleLiveEvent
import com.belrebex.screlf.binding.command.BindingAction
import com.belrebex.screlf.binding.command.BindingCommand
import com.belrebex.screlf.binding.command.BindingConsumer
import com.belrebex.screlf.data.BasicsRepository
import com.belrebex.screlf.ui.TestActivity
import com.belrebex.screlf.wxapi.utils.TableUtils

class TableEditViewModel(application: Application, model: BasicsRepository) :
    BaseViewModel<BasicsRepository>(application, model) {
    /**
     * Events the view observes; the five String events carry the current text of the matching
     * field, while the Int events carry a new line width or cell size computed here.
     */
    class UIChangeObservable {
        val fontChange: SingleLiveEvent<String> = SingleLiveEvent()
        val fontSizeChange: SingleLiveEvent<String> = SingleLiveEvent()
        val fontColorChange: SingleLiveEvent<String> = SingleLiveEvent()
        val bgColorChange: SingleLiveEvent<String> = SingleLiveEvent()
        val frameColorChange: SingleLiveEvent<String> = SingleLiveEvent()

        /**
         * Fired with call() and no payload after a style change so the view redraws the table.
         */
        val tableViewUpdate: SingleLiveEvent<Any> = SingleLiveEvent()
        val lineWidthChange = SingleLiveEvent<Int>()
        val cellWidthChange = SingleLiveEvent<Int>()
        val cellHeightChange = SingleLiveEvent<Int>()
    }

    var uc = UIChangeObservable()

    /**
     * The cell that style commands act on; null means no cell is chosen, and then the bold, italic
     * and underline toggles only update their own fields.
     */
    var selectForm: Form? = null

    // 字体
    val fontText = ObservableField("宋体")

    // 字号
    val fontSizeText = ObservableField("25")

    // 字体颜色
    val fontColor = ObservableField("#ffffff")

    // 背景颜色
    val bgColor = ObservableField("#ffffff")

    // 边框颜色
    val frameColor = ObservableField("#ffffff")

    // 加粗、斜体、下划线
    val boldCheck = ObservableField(false)
    val italicCheck = ObservableField(false)
    val uLineCheck = ObservableField(false)

    //水平方向
    val alignmentButton = ObservableField(R.id.radio_left)

    //垂直方向
    val vGravityButton = ObservableField(R.id.radio_middle)

    // 边框宽度
    val frameWidth = ObservableField("2")
    /**
     * Row and column counts are overwritten by setFormTableData from the table; the defaults show
     * only until initTableData runs.
     */
    val rowText = ObservableField("3")
    val columnText = ObservableField("3")
    val cellWidth = ObservableField("80")
    val cellHeight = ObservableField("50")
    /**
     * Rewritten by the zoom listener installed in initTableData.
     */
    val zoom = ObservableField("100%")
    val backOnClick: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            onBackPressed()
        }
    )

    val editOnClick: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
                startActivity(TestActivity::class.java)
        }
    )

    /**
     * These five click commands change nothing themselves; each only republishes its field's
     * current text through the matching event.
     */
    val fontClick: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction { uc.fontChange.value = fontText.get() }
    )
    val fontSizeClick: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction { uc.fontSizeChange.value = fontSizeText.get() }
    )
    val fontColorClick: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction { uc.fontColorChange.value = fontColor.get() }
    )

    val bgColorClick: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction { uc.bgColorChange.value = bgColor.get() }
    )
    val frameColorClick: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction { uc.frameColorChange.value = frameColor.get() }
    )

    private lateinit var tableWindow: TableWindow
    private lateinit var smartTable: SmartTable<*>
    /**
     * The field always follows the checkbox, but the Form gets 1 or 0 and a redraw is requested
     * only when a cell is selected.
     */
    var onBoldCheck: BindingCommand<Boolean> =
        BindingCommand<Boolean>(BindingConsumer<Boolean> { isChecked ->
            boldCheck.set(isChecked)
            selectForm?.let {
                it.setBold(if (isChecked) 1 else 0)
                uc.tableViewUpdate.call()
            }
        })

    var onItalicCheck: BindingCommand<Boolean> =
        BindingCommand<Boolean>(BindingConsumer<Boolean> { isChecked: Boolean ->
            italicCheck.set(isChecked)
            selectForm?.let {
                it.setItalic(if (isChecked) 1 else 0)
                uc.tableViewUpdate.call()
            }
        })

    var onULineCheck: BindingCommand<Boolean> =
        BindingCommand<Boolean>(BindingConsumer<Boolean> { isChecked: Boolean ->
            uLineCheck.set(isChecked)
            selectForm?.let {
                it.setUnderline(if (isChecked) 1 else 0)
                uc.tableViewUpdate.call()
            }
        })
    /**
     * Unlike the checkbox commands, this fires tableViewUpdate even when no cell is selected or
     * the tag is not left, center or right.
     */
    val onAlignChecked: BindingCommand<String> =
        BindingCommand<String>(BindingConsumer<String> {
            when (it) {
                "left" -> {
                    selectForm?.setAlignment(Layout.Alignment.ALIGN_NORMAL)
                }
                "center" -> {
                    selectForm?.setAlignment(Layout.Alignment.ALIGN_CENTER)
                }
                "right" -> {
                    selectForm?.setAlignment(Layout.Alignment.ALIGN_OPPOSITE)
                }
            }
            uc.tableViewUpdate.call()

        })

    /**
     * Vertical gravity codes are 1 for top, 0 for center and 2 for bottom, the same mapping that
     * modifyProperties reads back into vGravityButton.
     */
    val onVGravityChecked: BindingCommand<String> =
        BindingCommand<String>(BindingConsumer<String> {
            when (it) {
                "top" -> {
                    selectForm?.setvGravity(1)
                }
                "center" -> {
                    selectForm?.setvGravity(0)
                }
                "bottom" -> {
                    selectForm?.setvGravity(2)
                }
            }
            uc.tableViewUpdate.call()
        })

    val onLineWidthAdd: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            // A null field falls back to 1, so the result is 2; text that is not an integer makes
            // toInt throw NumberFormatException. For example, "2" becomes 3.
            var intWidth = frameWidth.get()?.toInt() ?: 1
            intWidth += 1
            frameWidth.set(intWidth.toString())
            uc.lineWidthChange.value = intWidth
        }
    )

    val onLineWidthReduce: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            var intWidth = frameWidth.get()?.toInt() ?: 1
            // The width never drops below 1: from "1" it stays 1, but the field is still rewritten
            // and the event still emits 1.
            if (intWidth > 1) {
                intWidth -= 1
            }
            frameWidth.set(intWidth.toString())
            uc.lineWidthChange.value = intWidth
        }
    )

    val onRowAdd: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            smartTable.addRow()
            setFormTableData()
        }
    )

    val onColumnAdd: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            smartTable.addColumn()
            setFormTableData()
        }
    )

    val onRowReduce: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            smartTable.rowReduce()
            setFormTableData()
        }
    )

    val onColumnReduce: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            smartTable.columnReduce()
            setFormTableData()
        }
    )

    val onWidthAdd: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            // The new width comes from the table config, not from the cellWidth field, and the
            // config is not written here; only the event and the field get the new value.
            val width = smartTable.getConfig().getCellWidth() + 1
            uc.cellWidthChange.value = width
            cellWidth.set(width.toString())
        }
    )

    val onWidthReduce: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            val width = smartTable.getConfig().getCellWidth() - 1
            // A result of 5 or less is dropped without any event, so the config value of 6 emits
            // nothing and the smallest width this emits is 6.
            if (width > 5) {
                uc.cellWidthChange.value = width
                cellWidth.set(width.toString())
            }
        }
    )
    val onHeightAdd: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            val height = smartTable.getConfig().getCellHeight() + 1
            uc.cellHeightChange.value = height
            cellHeight.set(height.toString())
        }
    )

    val onHeightReduce: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            // Same floor as the width: a config height of 6 gives 5, which is not above 5, so
            // nothing changes.
            val height = smartTable.getConfig().getCellHeight() - 1
            if (height > 5) {
                uc.cellHeightChange.value = height
                cellHeight.set(height.toString())
            }
        }
    )


    /**
     * Each structure command changes the table first and then calls setFormTableData, so the row
     * and column fields show the counts after the change.
     */
    val deleteRow: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            smartTable.deleteRow()
            setFormTableData()
        }
    )

    val deleteColumn: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            smartTable.deleteColumn()
            setFormTableData()
        }
    )

    val onRowBottomAdd: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            smartTable.rowBottomAdd()
            setFormTableData()
        }
    )

    val onRowTopAdd: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            smartTable.rowTopAdd()
            setFormTableData()
        }
    )

    val onColumnLeftAdd: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            smartTable.columnLeftAdd()
            setFormTableData()
        }
    )

    val onColumnRightAdd: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            smartTable.columnRightAdd()
            setFormTableData()
        }
    )

    /**
     * Merge and split go through private helpers, which also refresh the counts.
     */
    val onMergeCell: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            mergeCell()
        }
    )

    val onSplitCell: BindingCommand<*> = BindingCommand<Any?>(
        BindingAction {
            splitCell()
        }
    )

    /**
     * 数据初始化
     */
    fun initTableData(smartTab: SmartTable<*>, tableWindow: TableWindow) {
        // Both lateinit fields are set before tableWindow2Forms, which uses smartTable. The counts
        // are refreshed only after the saved cells are loaded.
        smartTable = smartTab
        this.tableWindow = tableWindow
        tableWindow2Forms(tableWindow)
        setFormTableData()
        // The grid style width is converted with toInt before it becomes the field text.
        frameWidth.set(smartTab.config.contentGridStyle.width.toInt().toString())
        cellWidth.set(smartTab.config.cellWidth.toString())
        cellHeight.set(smartTab.config.cellHeight.toString())

        KLog.d("initTableData=" + smartTab.config.cellWidth + "----" + smartTab.config.cellHeight)

        frameColor.set(ColorUtils.intToRgb(smartTab.config.contentGridStyle.color))
        // The listener's factor is scaled to a percentage, so 1.25 shows as "125%".
        smartTab.setOnTableZoomListener {
            zoom.set((it * 100).toInt().toString() + "%")
        }
    }

    /**
     * Mutates and returns the same instance passed to initTableData. Its forms list is cleared and
     * rebuilt from the table's current forms, so repeated calls do not pile up cells. The frame
     * color comes from the field, which this class sets only in initTableData.
     */
    fun getTableWindow(): TableWindow {
        tableWindow.frameWidth = smartTable.config.contentGridStyle.width.toInt()
        tableWindow.frameColor = frameColor.get()
        tableWindow.cellWidth = smartTable.config.cellWidth
        tableWindow.cellHeight = smartTable.config.cellHeight
        tableWindow.forms.clear()
        tableWindow.forms.addAll(TableUtils.forms2TableCells(smartTable.getForm()))
        return tableWindow
    }


    private fun tableWindow2Forms(tableWindow: TableWindow) {
        // With no saved cells, the table keeps whatever data it already holds.
        if (tableWindow.forms.isNotEmpty()) {
            val list = TableUtils.tableCells2Forms(tableWindow.forms)
            smartTable.setFormTableData(list)
        }
    }

    /**
     * 总行列设置
     */
    private fun setFormTableData() {
        rowText.set(smartTable.getRowSize().toString())
        // Columns are counted with getFormsSpanSize rather than a plain column count.
        columnText.set(smartTable.getFormsSpanSize().toString())
    }

    /**
     * 选中单元格属性填充
     */
    private fun modifyProperties() {
        // Does nothing when no cell is selected, so the fields keep their previous values;
        // fontText and frameColor are never changed here.
        selectForm?.let {

            fontSizeText.set(it.fontSize.toString())
            fontColor.set(ColorUtils.intToRgb(it.fontColor))
            boldCheck.set(it.bold == 1)
            italicCheck.set(it.italic == 1)
            uLineCheck.set(it.underline == 1)
            // An alignment other than these three leaves the radio selection as it was, and a
            // gravity code other than 0, 1 or 2 does the same below.
            when (it.alignment) {
                Layout.Alignment.ALIGN_NORMAL -> {
                    alignmentButton.set(R.id.radio_left)
                }
                Layout.Alignment.ALIGN_CENTER -> {
                    alignmentButton.set(R.id.radio_center)
                }
                Layout.Alignment.ALIGN_OPPOSITE -> {
                    alignmentButton.set(R.id.radio_right)
                }
                else -> {}
            }
            when (it.getvGravity()) {
                0 -> {
                    vGravityButton.set(R.id.radio_middle)
                }
                1 -> {
                    vGravityButton.set(R.id.radio_top)
                }
                2 -> {
                    vGravityButton.set(R.id.radio_bottom)
                }
            }
            bgColor.set(ColorUtils.intToRgb(it.bgColor))
        }
    }

    /**
     * Passing null clears the selection, but modifyProperties then leaves every field unchanged.
     */
    fun selectForm(from: Form?) {
        selectForm = from
        modifyProperties()
    }

    private fun splitCell() {
        smartTable.splitCell()
        setFormTableData()
    }

    private fun mergeCell() {
        smartTable.mergeCell()
        setFormTableData()
    }


}
