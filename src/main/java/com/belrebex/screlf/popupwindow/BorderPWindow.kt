/*
 * Shows a bottom-anchored popup for editing the border of a BaseWindow: its style, colour, width
 * and corner radius. The constructor inflates the layout, wires the radio buttons and seek bars,
 * then builds the colour picker before initData fills the controls from the window. That order
 * matters because initData reads the lateinit borderColor. Nothing reaches the window until the
 * confirm icon is tapped, which copies the chosen values onto it, notifies onChangeWindowListener
 * and closes the popup.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.belrebex.player.entity.window.BaseWindow
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowBorderBinding

class BorderPWindow(val context: Context,window:BaseWindow) : WindowEditPopupWindow<BaseWindow>(window) {

    /**
     * Set to 0 when the none radio is checked and 1 for the bordered radio; on confirm its string
     * form is written to the window's borderStyle.
     */
    var borderType = 0

    var color = "#ffffff"

    private lateinit var borderColor: SelectColorModel
    val binding = WindowBorderBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        binding.imageRight.setOnClickListener {
            // An empty picker colour keeps the previous value of color, which is white until a
            // colour has been confirmed.
            if (!TextUtils.isEmpty(borderColor.color)) color = borderColor.color!!
            window.borderStyle = borderType.toString()
            window.window_border_color = color
            // The border width comes from the size seek bar's progress and is stored in
            // window_border_type, while the radius is saved as a string.
            window.window_border_type = binding.seekSize.progress
            window.borderRadius = binding.seekRadian.progress.toString()
            onChangeWindowListener?.onChangeWindow(window)
            dismiss()
        }
        binding.seekSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                binding.textSize.text = i.toString() + "px"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.seekRadian.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                binding.textRadian.text = i.toString() + "px"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Only the check event sets borderType, so the unchecking of the other radio in the pair
        // changes nothing.
        binding.radioBorderNone.setOnCheckedChangeListener { _, b -> if (b) borderType = 0 }
        binding.radioBorder1.setOnCheckedChangeListener { _, b -> if (b) borderType = 1 }
        intColor()
        initData()
    }

    private fun intColor(){
        borderColor =
            SelectColorModel( context,binding.recyclerColor, binding.viewColor)
    }

    fun show(view: View?) {
        showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun initData() {
        val r = Utils.parseInt(window.borderRadius)
        // Any parsed style other than 0 checks the bordered radio, so a stored value of 2 shows as
        // style 1 and is saved back as "1" on confirm.
        if (Utils.parseInt(window.borderStyle)== 0) binding.radioBorderNone.isChecked = true else binding.radioBorder1.isChecked = true
        borderColor.setColor(window.window_border_color)
        binding.seekSize.progress = window.window_border_type
        binding.textSize.text = window.window_border_type.toString() + "px"
        binding.seekRadian.progress = r
        binding.textRadian.text = r.toString() + "px"
    }

}
