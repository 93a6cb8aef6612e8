/*
 * Shows a focusable, content-sized popup listing colours in a single-column RecyclerView, with one
 * entry marked checked. At construction, the entry whose hexColor equals color starts checked, or
 * the first entry if none matches. A tap moves the check to that row and passes its hexColor to
 * onStringListener.
 */
package com.belrebex.screlf.popupwindow.table

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager

import com.belrebex.screlf.adapter.FontColorAdapter
import com.belrebex.screlf.adapter.decoration.GridItemDecoration
import com.belrebex.screlf.bean.color.SelectColor
import com.belrebex.screlf.databinding.WindowFontTableBinding
import com.belrebex.screlf.listener.OnItemClickListener
import com.belrebex.screlf.listener.table.OnStringListener

class FontColorTablePWindow(val context: Context,
                            val color: String,
                            val onStringListener: OnStringListener,
) : PopupWindow() {
    val binding = WindowFontTableBinding.inflate(LayoutInflater.from(context))

    private val colorList = arrayListOf<SelectColor>()
    private val colorAdapter = FontColorAdapter(context, colorList)

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true

        // initData searches colorList, so it must run after initFontList has passed the list to
        // SelectColor.initNormColorList.
        initFontList()
        initData()
    }

    private fun initData() {
        checkColor(getFontPosition())
    }

    private fun initFontList() {
        SelectColor.initNormColorList(colorList)
        val spanCount = 1
        val layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerFont.addItemDecoration(GridItemDecoration(spanCount, 20))
        binding.recyclerFont.layoutManager = layoutManager
        binding.recyclerFont.adapter = colorAdapter
        colorAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                checkColor(position)

                // The check is updated before the listener runs, so the list already shows the new
                // choice when the caller reacts.
                onStringListener.onString(colorList[position].hexColor)
            }
        })
    }

    /**
     * Sets isCheck true only at position, so at most one item stays checked, then redraws every
     * row.
     */
    private fun checkColor(position: Int) {
        for (i in 0 until colorList.size) {
            colorList[i].isCheck = i == position
        }
        colorAdapter.notifyDataSetChanged()
    }

    /**
     * For example, a color absent from the list gives 0, so the first entry is checked.
     */
    private fun getFontPosition(): Int {
        for (i in 0 until colorList.size) {
            if (colorList[i].hexColor == color) {
                return i
            }
        }
        return 0
    }
}
