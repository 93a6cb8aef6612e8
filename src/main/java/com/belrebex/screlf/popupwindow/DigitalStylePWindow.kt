/*
 * Maps a digital clock window's display properties to checkboxes and radio buttons and back. init
 * registers this class as the listener for every control, then calls initData, which checks the
 * controls from window.properties. Because the listeners are already in place, each check made
 * there also flows through onCheckedChanged. The integer codes live only in the when blocks of
 * initData and onCheckedChanged, so a new option needs a case in both, with matching numbers.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.view.isVisible

import com.belrebex.player.entity.window.DigitalClockWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowDigitalStyleBinding

/**
 * Bottom sheet for a DigitalClockWindow's display options. Each control writes to
 * window.properties as soon as it changes, and the close button reports the change.
 */
class DigitalStylePWindow(val context: Context, window: DigitalClockWindow) :
    WindowEditPopupWindow<DigitalClockWindow>(
        window
    ), CompoundButton.OnCheckedChangeListener {

    /**
     * Built before the init block runs, since Kotlin runs property initializers and init blocks in
     * source order.
     */
    val binding: WindowDigitalStyleBinding =
        WindowDigitalStyleBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        // Nothing is copied here, because the controls have already written every change into
        // properties. The listener just gets the window, and the popup closes.
        binding.imageRight.setOnClickListener { onChangeWindowListener?.onChangeWindow(window); dismiss() }
        binding.checkWeek.setOnCheckedChangeListener(this)
        binding.checkDate.setOnCheckedChangeListener(this)
        binding.checkTime.setOnCheckedChangeListener(this)
        binding.radioYear1.setOnCheckedChangeListener(this)
        binding.radioYear2.setOnCheckedChangeListener(this)
        binding.radioDate1.setOnCheckedChangeListener(this)
        binding.radioDate2.setOnCheckedChangeListener(this)
        binding.radioDate3.setOnCheckedChangeListener(this)
        binding.radioDate4.setOnCheckedChangeListener(this)
        binding.radioDate5.setOnCheckedChangeListener(this)
        binding.radioDate6.setOnCheckedChangeListener(this)
        binding.radioDate7.setOnCheckedChangeListener(this)
        binding.radioDate8.setOnCheckedChangeListener(this)
        binding.radioHour1.setOnCheckedChangeListener(this)
        binding.radioHour2.setOnCheckedChangeListener(this)
        binding.radioTime1.setOnCheckedChangeListener(this)
        binding.radioTime2.setOnCheckedChangeListener(this)
        binding.radioTime3.setOnCheckedChangeListener(this)
        binding.radioTime4.setOnCheckedChangeListener(this)
        binding.radioTime5.setOnCheckedChangeListener(this)
        binding.radioLine1.setOnCheckedChangeListener(this)
        binding.radioLine2.setOnCheckedChangeListener(this)
        // Must stay last, so that every listener above is registered when initData checks the
        // controls.
        initData()
    }

    fun show(view: View?) {
        showAtLocation(
            view,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            0
        )
    }

    override fun initData() {
        window.properties.let {
            // setChecked fires onCheckedChanged only when the state actually changes. If isDate
            // matches the box's initial state, groupYear and layoutDateGeshi keep their layout
            // visibility, and the same holds for isTime and its groups.
            binding.checkDate.isChecked = it.isDate
            binding.checkTime.isChecked = it.isTime
            binding.checkWeek.isChecked = it.isWeek
            // The dateFormat codes are crossed: 1 selects radioYear2, and any other value selects
            // radioYear1, whose check stores 2.
            if (it.dateFormat == 1) binding.radioYear2.isChecked = true else binding.radioYear1.isChecked =
                true
            // timeShowStyle 1 selects radioHour1; any other value selects radioHour2, whose check
            // stores 2.
            if (it.timeShowStyle == 1) binding.radioHour1.isChecked = true else binding.radioHour2.isChecked =
                true
            // timeWay 0 selects radioLine1; any other value selects radioLine2, whose check stores
            // 1.
            if (it.timeWay == 0) binding.radioLine1.isChecked = true else binding.radioLine2.isChecked =
                true
            // A value outside 1..8 matches no branch, so this code checks no date-style radio and
            // dateStyle stays as stored.
            when (it.dateStyle) {
                1 -> binding.radioDate1.isChecked = true
                2 -> binding.radioDate2.isChecked = true
                3 -> binding.radioDate3.isChecked = true
                4 -> binding.radioDate4.isChecked = true
                5 -> binding.radioDate5.isChecked = true
                6 -> binding.radioDate6.isChecked = true
                7 -> binding.radioDate7.isChecked = true
                8 -> binding.radioDate8.isChecked = true
            }
            // Likewise, a timeStyle outside 1..5 checks no radio here.
            when (it.timeStyle) {
                1 -> binding.radioTime1.isChecked = true
                2 -> binding.radioTime2.isChecked = true
                3 -> binding.radioTime3.isChecked = true
                4 -> binding.radioTime4.isChecked = true
                5 -> binding.radioTime5.isChecked = true
            }
        }
    }

    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        // Checkboxes are handled in both states, because unchecking must clear the flag and, for
        // date and time, hide the matching format groups.
        when (view) {
            binding.checkDate -> {
                window.properties.isDate = isChecked
                binding.groupYear.isVisible = isChecked
                binding.layoutDateGeshi.isVisible = isChecked
            }
            binding.checkTime -> {
                window.properties.isTime = isChecked
                binding.groupHours.isVisible = isChecked
                binding.layoutTimeGeshi.isVisible = isChecked
            }
            binding.checkWeek -> window.properties.isWeek = isChecked
        }
        // Radios act only when checked, so the partner being unchecked in the same group is
        // ignored. For example, tapping radioDate3 stores dateStyle 3.
        if (isChecked) when {
            view == binding.radioLine1 -> window.properties.timeWay = 0
            view == binding.radioLine2 -> window.properties.timeWay = 1
            // This is the reverse of initData's mapping: radioYear1 stores 2 and radioYear2 stores
            // 1.
            view == binding.radioYear1 -> window.properties.dateFormat = 2
            view == binding.radioYear2 -> window.properties.dateFormat = 1
            view == binding.radioDate1 -> window.properties.dateStyle = 1
            view == binding.radioDate2 -> window.properties.dateStyle = 2
            view == binding.radioDate3 -> window.properties.dateStyle = 3
            view == binding.radioDate4 -> window.properties.dateStyle = 4
            view == binding.radioDate5 -> window.properties.dateStyle = 5
            view == binding.radioDate6 -> window.properties.dateStyle = 6
            view == binding.radioDate7 -> window.properties.dateStyle = 7
            view == binding.radioDate8 -> window.properties.dateStyle = 8
            view == binding.radioHour1 -> window.properties.timeShowStyle = 1
            view == binding.radioHour2 -> window.properties.timeShowStyle = 2
            view == binding.radioTime1 -> window.properties.timeStyle = 1
            view == binding.radioTime2 -> window.properties.timeStyle = 2
            view == binding.radioTime3 -> window.properties.timeStyle = 3
            view == binding.radioTime4 -> window.properties.timeStyle = 4
            view == binding.radioTime5 -> window.properties.timeStyle = 5
            else -> {}
        }
    }
}
