/*
 * Shows a focusable popup listing font sizes in one column, with the entry whose name equals font
 * checked on opening, or the first entry when nothing matches. Tapping a row moves the single
 * check there, refreshes the adapter and reports that row's name through onStringListener.
 */
package com.belrebex.screlf.popupwindow.table

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager

import com.belrebex.screlf.adapter.FontAdapter
import com.belrebex.screlf.adapter.decoration.GridItemDecoration
import com.belrebex.screlf.bean.font.Font
import com.belrebex.screlf.databinding.WindowFontTableBinding
import com.belrebex.screlf.listener.OnItemClickListener
import com.belrebex.screlf.listener.table.OnStringListener

class FontSizeTablePWindow(
        val context: Context,
        val font: String,
        val onStringListener: OnStringListener,
) : PopupWindow() {
    val binding = WindowFontTableBinding.inflate(LayoutInflater.from(context))

    private val fontList = arrayListOf<Font>()
    private val fontAdapter = FontAdapter(context, fontList)

    /**
     * Properties above are initialized first, in declaration order, so binding and fontAdapter
     * exist when these steps run.
     */
    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true

        initFontList()
        // Must follow initFontList, because getFontPosition only finds matches after
        // Font.initFontSize has been given fontList.
        initData()
    }

    private fun initData() {
        checkFont(getFontPosition())
    }

    private fun initFontList() {
        Font.initFontSize(fontList)
        val spanCount = 1
        val layoutManager = GridLayoutManager(context, spanCount)
        // With spanCount 1, every row fills the full width and the decoration gets a spacing value
        // of 20.
        binding.recyclerFont.addItemDecoration(GridItemDecoration(spanCount, 20))
        binding.recyclerFont.layoutManager = layoutManager
        binding.recyclerFont.adapter = fontAdapter
        fontAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                checkFont(position)

                onStringListener.onString(fontList[position].name)
            }
        })
    }

    /**
     * An index outside the list, such as 0 on an empty list, leaves no item checked.
     */
    private fun checkFont(position: Int) {
        for (i in 0 until fontList.size) {
            fontList[i].isCheck = i == position
        }
        fontAdapter.notifyDataSetChanged()
    }

    /**
     * A linear scan returns the first matching name, so with duplicate names the earliest one
     * wins.
     */
    private fun getFontPosition(): Int {
        for (i in 0 until fontList.size) {
            if (fontList[i].name == font) {
                return i
            }
        }
        return 0
    }
}
