/*
 * Bottom popup for editing the colors and time-scale shape of an AnalogClockWindow. Nine
 * SelectColorModel pickers are each bound to a recycler and a preview view. initData seeds them
 * from window.properties, and their colors are read back only when the confirm image is tapped,
 * which writes all nine into the properties, notifies onChangeWindowListener and dismisses.
 * Category radios switch which picker layouts are visible by hiding all of them first. The three
 * type radios instead write timeScaleType as soon as they are checked, and show displays the popup
 * at the bottom.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import com.belrebex.player.entity.window.AnalogClockWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowAnalogColorBinding

class AnalogColorPWindow(val context: Context, window: AnalogClockWindow) : WindowEditPopupWindow<AnalogClockWindow>(window), CompoundButton.OnCheckedChangeListener {

    /**
     * Declared before init, so Kotlin inflates it first and the init block can already use
     * binding.root and its views.
     */
    val binding = WindowAnalogColorBinding.inflate(LayoutInflater.from(context))

    /**
     * Each picker pairs a recycler with a preview view. All are assigned in intColor, and any
     * getColor or setColor before that throws on the lateinit access.
     */
    private lateinit var number: SelectColorModel
    private lateinit var text: SelectColorModel
    private lateinit var hour: SelectColorModel
    private lateinit var minute: SelectColorModel
    private lateinit var second: SelectColorModel
    private lateinit var border1: SelectColorModel
    private lateinit var border2: SelectColorModel
    private lateinit var border3: SelectColorModel
    private lateinit var timeScale: SelectColorModel

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        // Confirm copies the nine picker colors into the properties, then notifies and dismisses.
        // timeScaleType is not copied here because the type radios set it directly.
        binding.imageRight.setOnClickListener {
            window.properties.numberColor = number.getColor()
            window.properties.fontColor = text.getColor()
            window.properties.hoursColor = hour.getColor()
            window.properties.minutesColor = minute.getColor()
            window.properties.secondsColor = second.getColor()
            window.properties.timeScaleColor = timeScale.getColor()
            window.properties.frame1Color = border1.getColor()
            window.properties.frame2Color = border2.getColor()
            window.properties.frame3Color = border3.getColor()
            onChangeWindowListener?.onChangeWindow(window)
            dismiss()
        }
        // intColor must run before initData, which calls setColor on every picker.
        intColor()
        initData()
        // Listeners are attached after initData, so checking the saved type radio there does not
        // reach onCheckedChanged.
        binding.radioColorBorder.setOnCheckedChangeListener(this)
        binding.radioColorPointer.setOnCheckedChangeListener(this)
        binding.radioColorText.setOnCheckedChangeListener(this)
        binding.radioColorTimeScale.setOnCheckedChangeListener(this)
        binding.radioType1.setOnCheckedChangeListener(this)
        binding.radioType2.setOnCheckedChangeListener(this)
        binding.radioType3.setOnCheckedChangeListener(this)
    }

    private fun intColor() {
        number = SelectColorModel(context, binding.recyclerNumberColor, binding.viewNumberColor)
        text = SelectColorModel(context, binding.recyclerTextColor, binding.viewTextColor)
        hour = SelectColorModel(context, binding.recyclerHourColor, binding.viewHourColor)
        minute = SelectColorModel(context, binding.recyclerMinuteColor, binding.viewMinuteColor)
        second = SelectColorModel(context, binding.recyclerSecColor, binding.viewSecColor)
        timeScale = SelectColorModel(context, binding.recyclerTimescaleColor, binding.viewTimescaleColor)
        border1 = SelectColorModel(context, binding.recyclerBorder1Color, binding.viewBorder1Color)
        border2 = SelectColorModel(context, binding.recyclerBorder2Color, binding.viewBorder2Color)
        border3 = SelectColorModel(context, binding.recyclerBorder3Color, binding.viewBorder3Color)
    }

    fun show(view: View) {
        showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun initData() {
        // A timeScaleType other than "round", "triangle" or "strip" leaves all three type radios
        // unchecked.
        when (window.properties.timeScaleType) {
            "round" -> binding.radioType1.isChecked = true
            "triangle" -> binding.radioType2.isChecked = true
            "strip" -> binding.radioType3.isChecked = true
        }
        number.setColor(window.properties.numberColor)
        text.setColor(window.properties.fontColor)
        hour.setColor(window.properties.hoursColor)
        minute.setColor(window.properties.minutesColor)
        second.setColor(window.properties.secondsColor)
        timeScale.setColor(window.properties.timeScaleColor)
        border1.setColor(window.properties.frame1Color)
        border2.setColor(window.properties.frame2Color)
        border3.setColor(window.properties.frame3Color)
    }


    /**
     * Uncheck events are ignored, so a group switch runs only the branch of the newly checked
     * button. Example: selecting radioColorPointer hides all ten layouts, then shows the hour,
     * minute and second rows.
     */
    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (view == binding.radioColorText) {
                hideAllView()
                binding.layoutColorNumber.visibility = View.VISIBLE
                binding.layoutColorText.visibility = View.VISIBLE
            } else if (view == binding.radioColorPointer) {
                hideAllView()
                binding.layoutColorHour.visibility = View.VISIBLE
                binding.layoutColorMinute.visibility = View.VISIBLE
                binding.layoutColorSecond.visibility = View.VISIBLE
            } else if (view == binding.radioColorTimeScale) {
                hideAllView()
                binding.layoutColorTimeScale.visibility = View.VISIBLE
                binding.layoutTimeScaleType.visibility = View.VISIBLE
            } else if (view == binding.radioColorBorder) {
                hideAllView()
                binding.layoutBorder1.visibility = View.VISIBLE
                binding.layoutBorder2.visibility = View.VISIBLE
                binding.layoutBorder3.visibility = View.VISIBLE
            } else if (view == binding.radioType1) {
                window.properties.timeScaleType = "round"
            } else if (view == binding.radioType2) {
                window.properties.timeScaleType = "triangle"
            } else if (view == binding.radioType3) {
                window.properties.timeScaleType = "strip"
            }
        }
    }

    /**
     * Hides every layout any category branch can show, so calling it first leaves only the chosen
     * category visible.
     */
    private fun hideAllView() {
        binding.layoutColorNumber.visibility = View.GONE
        binding.layoutColorText.visibility = View.GONE
        binding.layoutColorHour.visibility = View.GONE
        binding.layoutColorMinute.visibility = View.GONE
        binding.layoutColorSecond.visibility = View.GONE
        binding.layoutColorTimeScale.visibility = View.GONE
        binding.layoutTimeScaleType.visibility = View.GONE
        binding.layoutBorder1.visibility = View.GONE
        binding.layoutBorder2.visibility = View.GONE
        binding.layoutBorder3.visibility = View.GONE
    }
}
