/*
 * Turns a view into a colour swatch: clicking it opens a colour picker dialog. The confirmed
 * colour becomes both the view's background and the value getColor returns. The color extension
 * property only delegates to getColor and setColor.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.belrebex.player.entity.ColorUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.view.CustomFlag
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.skydoves.colorpickerview.preference.ColorPickerPreferenceManager

class PickerColorModel(private val context: Context, private val viewColor: View) {
    /**
     * Held as "#" followed by the envelope's hex code. It stays null until a colour is confirmed
     * in the dialog or passed to setColor.
     */
    private var selectColor: String? = null

    init {
        initListener()
    }

    private fun initListener() {
        viewColor.setOnClickListener(View.OnClickListener { showColorPicker() })
    }

    private fun showColorPicker() {
        val builder = ColorPickerDialog.Builder(context)
        builder.colorPickerView.setFlagView(CustomFlag(context, R.layout.layout_flag))
        builder.setTitle("ColorPicker Dialog")
            .setPreferenceName("MyColorPickerDialog")
            .setPositiveButton(
                context.getString(R.string.confirm),
                ColorEnvelopeListener { envelope, fromUser ->
                    selectColor = "#" + envelope.getHexCode()
                    viewColor.setBackgroundColor(envelope.color)
                })
            .setNegativeButton(context.getString(R.string.cancel)) { dialogInterface, i -> dialogInterface.dismiss() }
            .attachAlphaSlideBar(true).attachBrightnessSlideBar(true)
            .setBottomSpace(12)
        // When a colour is already held, it is written to the picker's saved preference under its
        // preference name, so the dialog opens on that colour rather than the last saved one.
        if (!TextUtils.isEmpty(selectColor)) {
            ColorPickerPreferenceManager.getInstance(builder.context)
                .setColor(builder.colorPickerView.preferenceName, ColorUtils.stringToHex(selectColor))
        }
        builder.show()
    }

    fun getColor(): String? = selectColor

    fun setColor(color: String?) {
        selectColor = color
        // Updates both the value and the swatch without opening the dialog.
        viewColor.setBackgroundColor(ColorUtils.stringToHex(color))
    }
}

var PickerColorModel.color: String?
    get() = getColor()
    set(value) = setColor(value)
