/*
 * Shows a bottom popup with two seek bars for editing a window's rotation and opacity. initData
 * copies the window's current values into the bars and their labels, and each bar's listener keeps
 * its label in step while the user drags. The confirm image writes both values back to the window,
 * notifies any listener and dismisses. Rotation is stored on the window as text, so it is parsed
 * to an int when loaded and turned back into a string when saved.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.belrebex.player.entity.window.BaseWindow
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowRegulateBinding

class RegulatePWindow(
    val context: Context,
    window: BaseWindow
) : WindowEditPopupWindow<BaseWindow>(window) {

    val binding: WindowRegulateBinding = WindowRegulateBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        // Values are read from the seek bars only here, so dragging alone never changes the
        // window; the listener is null-checked, so confirming without one still updates the window
        // and closes.
        binding.imageRight.setOnClickListener {
            window.rotate = binding.seekRotate.progress.toString()
            window.opacity = binding.seekTransparency.progress
            onChangeWindowListener?.onChangeWindow(window)
            dismiss()
        }
        binding.seekRotate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 90, for example, shows "90°".
                binding.textRotate.text = progress.toString() + "°"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        binding.seekTransparency.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.textTransparency.text = progress.toString() + "%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })
        // Runs after the listeners are attached, so setting progress inside initData can fire
        // onProgressChanged, which writes the same label text that initData sets.
        initData()
    }

    fun show(view: View) {
        // The anchor view only supplies the window token; the popup sits at the bottom centre of
        // that window with no offset.
        this.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun initData() {
        // The rotation stored as text is parsed here so it can feed the integer seek bar.
        val rotate = Utils.parseInt(window.rotate)
        binding.seekRotate.progress = rotate
        binding.textRotate.text = rotate.toString() + "°"
        binding.seekTransparency.progress = window.opacity
        binding.textTransparency.text = window.opacity.toString() + "%"
    }
}
