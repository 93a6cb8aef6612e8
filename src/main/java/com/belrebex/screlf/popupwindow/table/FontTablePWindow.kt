/*
 * Shows a focusable, wrap-content popup listing fonts in a single-column RecyclerView and keeps
 * exactly one row checked. Initial selection matches font against each entry's name and defaults
 * to index 0. A tap checks the tapped row, redraws the list and sends its name to
 * onStringListener.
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

class FontTablePWindow(
        val context: Context,
        val font: String,
        val onStringListener: OnStringListener,
) : PopupWindow() {
    val binding = WindowFontTableBinding.inflate(LayoutInflater.from(context))

    private val fontList = arrayListOf<Font>()
    private val fontAdapter = FontAdapter(context, fontList)

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true

        // Order matters: initData reads fontList, which initFontList first hands to
        // Font.initFontList.
        initFontList()
        initData()
    }

    private fun initData() {
        checkFont(getFontPosition())
    }

    private fun initFontList() {
        Font.initFontList(fontList)
        val spanCount = 1
        val layoutManager = GridLayoutManager(context, spanCount)
        binding.recyclerFont.addItemDecoration(GridItemDecoration(spanCount, 20))
        binding.recyclerFont.layoutManager = layoutManager
        binding.recyclerFont.adapter = fontAdapter
        // position indexes fontList directly, so it relies on the adapter's positions matching
        // list order.
        fontAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                checkFont(position)

                onStringListener.onString(fontList[position].name)
            }
        })
    }

    /**
     * Every item's isCheck is rewritten, clearing the previous choice, before notifyDataSetChanged
     * refreshes all rows.
     */
    private fun checkFont(position: Int) {
        for (i in 0 until fontList.size) {
            fontList[i].isCheck = i == position
        }
        fontAdapter.notifyDataSetChanged()
    }

    /**
     * For example, a font name not found in the list returns 0 and selects the first row.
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
