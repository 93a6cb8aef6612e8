/*
 * Edits a window's position and size in a bottom popup. initData fills four text fields from
 * start_x, start_y, width and height. The confirm button parses them back, stores them, notifies
 * onChangeWindowListener and dismisses. Invalid input leaves the popup open with nothing changed.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.belrebex.player.entity.window.AnalogClockWindow
import com.belrebex.player.entity.window.BaseWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowLocationSizeBinding

class LocationSizePWindow(
    val context: Context, window: BaseWindow
) :
    WindowEditPopupWindow<BaseWindow>(window) {

    val binding = WindowLocationSizeBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root

        height = LinearLayout.LayoutParams.WRAP_CONTENT
        width = LinearLayout.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim


        binding.imageRight.setOnClickListener {
            val x = binding.editX.text.toString()
            val y = binding.editY.text.toString()
            val w = binding.editW.text.toString()
            val h = binding.editH.text.toString()
            // Nothing is stored until all four fields hold whole numbers.
            if (x.toIntOrNull() == null || y.toIntOrNull() == null || w.toIntOrNull() == null || h.toIntOrNull() == null) return@setOnClickListener
            // Each value has already passed toIntOrNull, and signs are accepted, so "-5" is stored
            // as start_x -5.
            window!!.start_x = x.toInt()
            window!!.start_y = y.toInt()
            window!!.width = w.toInt()
            window!!.height = h.toInt()
            // Runs after width and height are set, so the clock window's whChangSize sees the new
            // size.
            if (window is AnalogClockWindow) {
                (window as AnalogClockWindow).whChangSize()
            }

            onChangeWindowListener?.onChangeWindow(window!!)
            dismiss()
        }

        initData()
    }

    fun show(view: View) {
        this.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }


    override fun initData() {
        // Each field shows the current value as plain digits, so a width of 320 shows "320".
        binding.editX.setText(window!!.start_x.toString() + "")
        binding.editY.setText(window!!.start_y.toString() + "")
        binding.editW.setText(window!!.width.toString() + "")
        binding.editH.setText(window!!.height.toString() + "")
    }
}
