/*
 * Converts a table between two representations: a grid of Form objects and nested lists of
 * TableCell objects. Both directions walk rows, then cells, and keep the row and cell order. Each
 * cell's content, span sizes, colors, font settings, alignment and visibility are copied one cell
 * at a time.
 */
package com.belrebex.screlf.wxapi.utils

import com.mimeren.smartform.data.form.Form
import com.belrebex.player.entity.ColorUtils
import com.belrebex.player.entity.style.TableCell

object TableUtils {
    /**
     * Row lengths are kept as they are, so a ragged grid stays ragged in the result.
     */
    fun forms2TableCells(forms: Array<Array<Form>>): List<MutableList<TableCell>> {
        val tableCellList = ArrayList<MutableList<TableCell>>()
        for (i in forms.indices) {
            val forms1 = forms[i]
            val tableCells = ArrayList<TableCell>()
            for (j in forms1.indices) {
                val form = forms1[j]
                val tableCell = form2TableCell(form)
                tableCells.add(tableCell)
            }
            tableCellList.add(tableCells)
        }
        return tableCellList
    }

    fun tableCells2Forms(tableCellList: List<List<TableCell>>): Array<Array<Form>> {
        val formList = ArrayList<Array<Form>>()
        for (tableCells in tableCellList) {
            val forms = ArrayList<Form>()
            for (tableCell in tableCells) {
                val form = tableCell2Form(tableCell)
                forms.add(form)
            }
            // Each row list becomes an array before it is added, which gives the
            // Array<Array<Form>> result type.
            formList.add(forms.toTypedArray())
        }
        return formList.toTypedArray()
    }

    private fun tableCell2Form(tableCell: TableCell): Form {
        val form = Form(tableCell.getContent())
        form.setSpanWidthSize(tableCell.getSpanWidthSize())
        form.setSpanHeightSize(tableCell.getSpanHeightSize())
        // TableCell colors are strings and are converted with ColorUtils.stringToHex for Form;
        // form2TableCell uses ColorUtils.intToRgb for the reverse direction.
        form.setBgColor(ColorUtils.stringToHex(tableCell.getBgColor()))
        form.setFontColor(ColorUtils.stringToHex(tableCell.getFontColor()))
        form.setFontSize(tableCell.getFontSize())
        form.setBold(tableCell.getBold())
        form.setItalic(tableCell.getItalic())
        form.setUnderline(tableCell.getUnderline())
        form.setvGravity(tableCell.getvGravity())
        form.setAlignment(tableCell.getLayoutAlignment())
        form.setShow(tableCell.isShow())
        return form
    }

    private fun form2TableCell(form: Form): TableCell {
        val tableCell = TableCell()
        // The Form's name becomes the cell content, matching tableCell2Form, which passes the
        // content to the Form constructor.
        tableCell.setContent(form.getName())
        tableCell.setSpanWidthSize(form.getSpanWidthSize())
        tableCell.setSpanHeightSize(form.getSpanHeightSize())
        tableCell.setBgColor(ColorUtils.intToRgb(form.getBgColor()))
        tableCell.setFontColor(ColorUtils.intToRgb(form.getFontColor()))
        tableCell.setFontSize(form.getFontSize())
        tableCell.setBold(form.getBold())
        tableCell.setItalic(form.getItalic())
        tableCell.setUnderline(form.getUnderline())
        tableCell.setvGravity(form.getvGravity())
        tableCell.setAlignment(form.getLayoutAlignment())
        tableCell.setShow(form.getShow())
        return tableCell
    }
}
