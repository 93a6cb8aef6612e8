/*
 * Manages colour choice from a horizontal list of preset colours plus a custom colour from a
 * ColorPickerDialog. The state is either one checked preset, with selectColor null and viewColor
 * showing the picker icon, or no checked preset, with selectColor holding the custom hex and
 * viewColor filled with it. checkNormColor and setColor keep these two cases exclusive. getColor
 * prefers the checked preset, and the color extension property simply wraps getColor and setColor.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.player.entity.ColorUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.adapter.ColorNormAdapter
import com.belrebex.screlf.bean.color.SelectColor
import com.belrebex.screlf.listener.OnItemClickListener
import com.belrebex.screlf.view.CustomFlag
import com.skydoves.colorpickerview.ColorPickerDialog
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener
import com.skydoves.colorpickerview.preference.ColorPickerPreferenceManager

class SelectColorModel(context: Context, private val recyclerView: RecyclerView,
                       private val viewColor: View) {

    /**
     * The adapter shares this list, so changing isCheck and calling notifyDataSetChanged redraws
     * the checks.
     */
    private val colorList = ArrayList<SelectColor>()
    private val colorAdapter: ColorNormAdapter = ColorNormAdapter(context, colorList)

    private val context: Context
    private var selectColor: String? = null

    init {
        this.context = context
        initNormColorList()
        initListener()
    }

    // 初始化颜色列表
    private fun initNormColorList() {
        SelectColor.initNormColorList(colorList)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = colorAdapter
    }

    private fun initListener() {
        colorAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                checkNormColor(position)
            }
        })
        viewColor.setOnClickListener {
            // 显示颜色选择器
            showColorPicker()
        }
    }

    // 选择颜色中的指定颜色
    private fun checkNormColor(position: Int) {
        // Only the item at position is checked. Position -1 unchecks all presets and, as nothing
        // matches, leaves selectColor and the background as they are.
        for (i in 0 until colorList.size) {
            colorList[i].isCheck = i == position
            if (colorList[i].isCheck) {
                selectColor = null
                viewColor.setBackgroundResource(R.mipmap.icon_color_picker)
            }
        }
        colorAdapter.notifyDataSetChanged()
    }

    // 展示颜色选择器
    private fun showColorPicker() {
        val builder: ColorPickerDialog.Builder = ColorPickerDialog.Builder(context)
        builder.colorPickerView.flagView = CustomFlag(context, R.layout.layout_flag)
        // The preference name lets the library keep the dialog's last colour under that key.
        builder.setTitle("ColorPicker Dialog") // 弹窗标题
            .setPreferenceName("MyColorPickerDialog") // 保存名
            .setPositiveButton(context.getString(R.string.confirm),
                ColorEnvelopeListener { envelope, _ ->
                    selectColor = "#" + envelope.hexCode
                    // The "#"-prefixed hex is kept as the custom colour and painted onto
                    // viewColor.
                    viewColor.setBackgroundColor(envelope.color)
                    // Unchecks every preset so that getColor falls through to the custom colour.
                    checkNormColor(-1)
                }).setNegativeButton(context.getString(R.string.cancel),
                DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                })
            .attachAlphaSlideBar(true)
            .attachBrightnessSlideBar(true)
            .setBottomSpace(12)// set a bottom space between the last slidebar and buttons.
        // A custom colour is written to the dialog's preference so the picker reopens on it; with
        // a preset chosen, selectColor is null and this step is skipped.
        if (!TextUtils.isEmpty(selectColor)) {
            ColorPickerPreferenceManager.getInstance(builder.context)
                .setColor(builder.colorPickerView.preferenceName, ColorUtils.stringToHex(selectColor))
        }
        builder.show()
    }

    fun getColor(): String? {
        // A checked preset wins over selectColor; the state rules mean at most one of them is set.
        for (sc in colorList) {
            if (sc.isCheck) {
                return sc.hexColor
            }
        }
        return selectColor
    }

    fun setColor(color: String?) {
        // The value is first treated as a custom colour. If a preset's hexColor equals it, that
        // preset is checked, selectColor is cleared and the icon returns, so getColor then gives
        // the preset's hex; otherwise no preset is checked and getColor returns the value itself.
        selectColor = color
        viewColor.setBackgroundColor(ColorUtils.stringToHex(color))
        for (item in colorList) {
            item.isCheck = color == item.hexColor
            if (item.isCheck) {
                selectColor = null
                viewColor.setBackgroundResource(R.mipmap.icon_color_picker)
            }
        }
        colorAdapter.notifyDataSetChanged()
    }
}

/**
 * Property-style access to getColor and setColor.
 */
var SelectColorModel.color: String?
    get() = getColor()
    set(value) = setColor(value)
