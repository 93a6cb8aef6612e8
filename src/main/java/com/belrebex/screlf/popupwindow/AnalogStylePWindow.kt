/*
 * Bottom popup for choosing which extras an AnalogClockWindow displays and how its date is
 * written. Three check boxes control the date, AM/PM and week flags, two radios pick the year
 * format, and eight radios pick the date style. initData loads window.properties into these
 * controls, and onCheckedChanged turns each change back into a property value. The confirm image
 * then notifies onChangeWindowListener and dismisses. dateRadios keeps the eight date radios in
 * style order, and both directions of the mapping depend on that order.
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
import com.belrebex.screlf.databinding.WindowAnalogStyleBinding

class AnalogStylePWindow(val context: Context, window: AnalogClockWindow) : WindowEditPopupWindow<AnalogClockWindow>(window), CompoundButton.OnCheckedChangeListener {

    /**
     * Inflated before init runs, because property initializers run in declaration order.
     */
    val binding = WindowAnalogStyleBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        // Each change is already written to the properties in onCheckedChanged; confirm reports it.
        binding.imageRight.setOnClickListener { onChangeWindowListener?.onChangeWindow(window); dismiss() }
        binding.checkWeek.setOnCheckedChangeListener(this)
        binding.checkDate.setOnCheckedChangeListener(this)
        binding.checkAmPm.setOnCheckedChangeListener(this)
        binding.radioYear1.setOnCheckedChangeListener(this)
        binding.radioYear2.setOnCheckedChangeListener(this)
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
        // initData runs after the listeners are attached, so each state change it makes passes
        // through onCheckedChanged. A dateFormat other than "2" checks radioYear2, which can store
        // "1" back. A check box already in the requested state fires nothing, so its rows keep
        // their layout default.
        initData()
    }

    fun show(view: View) {
        showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun initData() {
        val properties = window.properties
        binding.checkDate.isChecked = properties.isDate
        binding.checkAmPm.isChecked = properties.isAmpm
        binding.checkWeek.isChecked = properties.isWeek
        // dateFormat "2" is two-digit years; dateStyle "1".."8" picks the date row.
        if (properties.dateFormat == "2") binding.radioYear1.isChecked = true else binding.radioYear2.isChecked = true
        // Example: dateStyle "3" gives index 2 and checks radioDate3. A null, non-numeric or
        // out-of-range value such as "9" makes getOrNull return null, so no date radio is checked.
        dateRadios().getOrNull((properties.dateStyle?.toIntOrNull() ?: 0) - 1)?.isChecked = true
    }

    private fun dateRadios() = listOf(binding.radioDate1, binding.radioDate2, binding.radioDate3, binding.radioDate4,
            binding.radioDate5, binding.radioDate6, binding.radioDate7, binding.radioDate8)

    /**
     * Check boxes write their flag on both check and uncheck. Radio branches act only when
     * checked, so the uncheck half of a group switch is ignored.
     */
    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        if (view == binding.checkDate) {
            window.properties.isDate = isChecked
            binding.groupYear.visibility = if (isChecked) View.VISIBLE else View.GONE
            binding.layoutDateGeshi.visibility = if (isChecked) View.VISIBLE else View.GONE
        } else if (view == binding.checkAmPm) {
            window.properties.isAmpm = isChecked
        } else if (view == binding.checkWeek) {
            window.properties.isWeek = isChecked
        } else if (isChecked && view == binding.radioYear1) {
            window.properties.dateFormat = "2"
        } else if (isChecked && view == binding.radioYear2) {
            window.properties.dateFormat = "1"
        } else if (isChecked && view in dateRadios()) {
            // Reverses the initData mapping: radioDate5 is index 4 and is stored as "5".
            window.properties.dateStyle = (dateRadios().indexOf(view) + 1).toString()
        }
    }
}
