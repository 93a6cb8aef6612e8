/*
 * Edits the start and end time of the currently checked file item in a music or file window.
 * initData picks that item from the window and fills both fields from it. On confirm, each field
 * that parses as an integer is written to the item, then mathEndTime runs, the listener is
 * notified and the popup closes. For any other BaseWindow type, itemStyle stays null, the fields
 * start empty and confirm writes nothing.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrebex.player.entity.style.FileItemStyle
import com.belrebex.player.entity.window.BaseWindow
import com.belrebex.player.entity.window.FileWindow
import com.belrebex.player.entity.window.MusicWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.FileTimeBinding

class TimeFilePWindow(val context: Context, window: BaseWindow) :
    WindowEditPopupWindow<BaseWindow>(window) {
    /**
     * Stays null unless the window is a MusicWindow or FileWindow with a checked item; every write
     * goes through ?. so null simply skips it.
     */
    var itemStyle: FileItemStyle? = null
    val binding = FileTimeBinding.inflate(LayoutInflater.from(context))

    init {
        super.setContentView(binding.root)
        super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        super.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        super.setFocusable(true)
        super.setAnimationStyle(R.style.take_photo_anim)

        binding.imageRight.setOnClickListener {
            // Each field is handled on its own; e.g. start "5" and end "abc" sets only startTime
            // to 5 and leaves endTime as it was.
            binding.editStartTime.text.toString().toIntOrNull()?.let { itemStyle?.startTime = it }
            binding.editEndTime.text.toString().toIntOrNull()?.let { itemStyle?.endTime = it }
            // Runs even if neither field parsed, so the window recomputes from whatever times the
            // item holds.
            window.mathEndTime()
            onChangeWindowListener?.onChangeWindow(window)
            dismiss()
        }

        initData()
    }

    fun show(view: View?) {
        showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun initData() {
        if (window is MusicWindow) {
            itemStyle = (window as MusicWindow).checkFileItem as FileItemStyle?
        }
        if (window is FileWindow) {
            itemStyle = (window as FileWindow).checkFileItem
        }
        itemStyle?.apply {
            binding.editStartTime.setText(startTime.toString())
            binding.editEndTime.setText(endTime.toString())
        }
    }
}
