/*
 * Edits the start_time and end_time of any BaseWindow in a bottom-anchored sheet. initData shows
 * the current values. Confirm writes them back only if both fields parse as integers. It then runs
 * mathEndTime, notifies onChangeWindowListener and dismisses.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belrebex.player.entity.window.BaseWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowTimeBinding

class TimePWindow(val context: Context, window: BaseWindow):
    WindowEditPopupWindow<BaseWindow>(window) {
    val binding = WindowTimeBinding.inflate(LayoutInflater.from(context))

    init {
        super.setContentView(binding.root)
        super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        super.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        super.setFocusable(true)
        super.setAnimationStyle(R.style.take_photo_anim)

        binding.imageRight.setOnClickListener {
            val startTime = binding.editStartTime.text.toString()
            val endTime = binding.editEndTime.text.toString()
            // Both must parse; e.g. start "10" with an empty end returns here, so nothing is
            // stored and the popup stays open.
            if (startTime.toIntOrNull() == null || endTime.toIntOrNull() == null) return@setOnClickListener
            window.start_time = startTime.toInt()
            window.end_time = endTime.toInt()
            // Called after both times are assigned so its computation sees the new pair.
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
        binding.editStartTime.setText(window.start_time.toString())
        binding.editEndTime.setText(window.end_time.toString())
    }
}
