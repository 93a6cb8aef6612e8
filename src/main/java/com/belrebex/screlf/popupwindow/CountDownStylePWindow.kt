/*
 * Builds a bottom popup for editing a countdown window's settings: count down or count up, and
 * absolute or relative display for each mode. The init block attaches the radio listeners before
 * initData, so that filling the fields also sets which sections are visible. onCheckedChanged and
 * the date picker callback write to window.properties as soon as they fire. The confirm button
 * copies the description texts and the day, hour, minute and second fields, folded into seconds by
 * startCountNum and endCountNum. It then notifies onChangeWindowListener and dismisses.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import com.belrebex.player.entity.window.CountdownWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowCountDownBinding
import com.belrebex.screlf.datepicker.CustomDatePicker
import com.belrebex.screlf.datepicker.DateFormatUtils
import java.sql.Timestamp
import java.text.SimpleDateFormat

class CountDownStylePWindow(val context: Context, window: CountdownWindow) :
    WindowEditPopupWindow<CountdownWindow>(window), CompoundButton.OnCheckedChangeListener {
    val binding: WindowCountDownBinding =
        WindowCountDownBinding.inflate(LayoutInflater.from(context))

    /**
     * Created at the end of init by initDatePicker and shared by both date fields. The click
     * listeners check it for null before calling show.
     */
    var mDatePicker: CustomDatePicker? = null
    /**
     * Tells the shared picker callback which field to fill: true writes end_count and jishijiezhi,
     * false writes start_count and jishikaishi. Each click listener sets it before opening the
     * picker.
     */
    var isDownTime = true

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        binding.imageRight.setOnClickListener {
            // The radio choices and picked dates are already in window.properties, so this step
            // only gathers the text and number fields.
            window.properties.downTimeConstent = binding.editDescription.text.toString()
            window.properties.upTimeConstent = binding.editDescription1.text.toString()
            window.properties.downTimeText = binding.editJiezhiEnd.text.toString()
            window.properties.upTimeText = binding.editJishiEnd.text.toString()
            window.properties.startCountNum = startCountNum
            window.properties.endCountNum = endCountNum
            if (this.onChangeWindowListener != null) {
                onChangeWindowListener!!.onChangeWindow(window)
            }
            dismiss()
        }
        // The radio listeners are attached first, so initData's checks set the shown sections.
        binding.radioDown.setOnCheckedChangeListener(this)
        binding.radioPositive.setOnCheckedChangeListener(this)
        binding.radioAbsolute.setOnCheckedChangeListener(this)
        binding.radioRelative.setOnCheckedChangeListener(this)
        initData()
        binding.jishijiezhi.setOnClickListener { v ->
            isDownTime = true
            // Parses the shown date back to milliseconds so the picker opens on the date currently
            // shown. The pattern must match the one used by getDateFormat.
            val time = DateFormatUtils.str2Long(
                binding.jishijiezhi.text.toString(), "yyyy/MM/dd HH:mm:ss"
            )
            if (mDatePicker != null) {
                mDatePicker!!.show(time)
            }
        }
        binding.jishikaishi.setOnClickListener { v ->
            isDownTime = false
            val time = DateFormatUtils.str2Long(
                binding.jishikaishi.text.toString(), "yyyy/MM/dd HH:mm:ss"
            )
            if (mDatePicker != null) {
                mDatePicker!!.show(time)
            }
        }
        // Runs last in init. Until it returns, mDatePicker is null and the null checks above skip
        // show.
        initDatePicker()
    }

    private fun initDatePicker() {
        // The picker only offers dates from 2022-01-01 to 2030-01-01.
        val beginTime = "2022-01-01"
        val endTime = "2030-01-01"
        val beginTimestamp = DateFormatUtils.str2Long(beginTime, false)
        val endTimestamp = DateFormatUtils.str2Long(endTime, false)
        mDatePicker = CustomDatePicker(
            context, { timestamp ->
                if (isDownTime) {
                    // Picked times are kept as millisecond strings and then shown again through
                    // getDateFormat, so the label and the stored value agree.
                    window.properties.end_count = timestamp.toString()
                    binding.jishijiezhi.text = getDateFormat(window.properties.end_count)
                } else {
                    window.properties.start_count = timestamp.toString()
                    binding.jishikaishi.text = getDateFormat(window.properties.start_count)
                }
            }, beginTimestamp, endTimestamp
        )
        // 不允许点击屏幕或物理返回键关闭
        mDatePicker!!.setCancelable(false)
        // 显示时和分
        mDatePicker!!.setCanShowPreciseTime(true)
        // 不允许循环滚动
        mDatePicker!!.setScrollLoop(false)
        // 不允许滚动动画
        mDatePicker!!.setCanShowAnim(false)
    }

    override fun initData() {
        // Any timingType other than "downTime" is treated as counting up. Any display text other
        // than "absolute" is treated as relative.
        if (window.properties.timingType == "downTime") {
            // Checking this fires onCheckedChanged, which sets the sections and checks the stored
            // display radio. The check on the next line may then already be in place.
            binding.radioDown.isChecked = true
            if (window.properties.downTimeDisplayText == "absolute") {
                binding.radioAbsolute.isChecked = true
            } else {
                binding.radioRelative.isChecked = true
            }
        } else {
            binding.radioPositive.isChecked = true
            if (window.properties.upTimeDisplayText == "absolute") {
                binding.radioAbsolute.isChecked = true
            } else {
                binding.radioRelative.isChecked = true
            }
        }
        binding.editDescription.setText(window.properties.downTimeConstent)
        binding.editDescription1.setText(window.properties.upTimeConstent)
        binding.editJiezhiEnd.setText(window.properties.downTimeText)
        binding.editJishiEnd.setText(window.properties.upTimeText)
        binding.jishijiezhi.text = getDateFormat(window.properties.end_count)
        binding.jishikaishi.text = getDateFormat(window.properties.start_count)
        // endCountNum holds a total number of seconds, split here into days, hours, minutes and
        // seconds. For example, 90061 gives 1 day, 1 hour, 1 minute and 1 second.
        val endSecond = window.properties.endCountNum % 60
        val endMinute = window.properties.endCountNum % 3600 / 60
        val endHour = window.properties.endCountNum % 86400 / 3600
        val endDay = window.properties.endCountNum / 86400
        binding.editCountDownD.setText("" + endDay)
        binding.editCountDownH.setText("" + endHour)
        binding.editCountDownM.setText("" + endMinute)
        binding.editCountDownS.setText("" + endSecond)
        // Same split as above, applied to the count-up total.
        val startSecond = window.properties.startCountNum % 60
        val startMinute = window.properties.startCountNum % 3600 / 60
        val startHour = window.properties.startCountNum % 86400 / 3600
        val startDay = window.properties.startCountNum / 86400
        binding.editTimingD.setText("" + startDay)
        binding.editTimingH.setText("" + startHour)
        binding.editTimingM.setText("" + startMinute)
        binding.editTimingS.setText("" + startSecond)
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Acts only on the radio that became checked. The matching uncheck events are ignored.
        if (isChecked) {
            // In every branch, exactly one of layoutJiezhi, layoutDaojishi, layoutJishi and
            // layoutJishizhi ends up visible: down with absolute shows Jiezhi, down with relative
            // shows Daojishi, up with absolute shows Jishi, and up with relative shows Jishizhi.
            if (buttonView === binding.radioDown) {
                binding.layoutJishiShow.visibility = View.GONE
                binding.textJishiTishi.visibility = View.GONE
                binding.layoutJishi.visibility = View.GONE
                binding.layoutJishizhi.visibility = View.GONE
                binding.layoutJiezhiShow.visibility = View.VISIBLE
                binding.textDaojishiTishi.visibility = View.VISIBLE
                binding.layoutDescription.visibility = View.VISIBLE
                binding.layoutDescription1.visibility = View.GONE
                // Must be set before the radio check below. That check re-enters this method, and
                // the absolute and relative branches read timingType to choose their section.
                window.properties.timingType = "downTime"
                if (window.properties.downTimeDisplayText == "absolute") {
                    // Restores the display mode saved for count down, so switching between modes
                    // brings back each mode's own choice.
                    binding.radioAbsolute.isChecked = true
                    binding.layoutJiezhi.visibility = View.VISIBLE
                    binding.layoutDaojishi.visibility = View.GONE
                } else {
                    binding.radioRelative.isChecked = true
                    binding.layoutDaojishi.visibility = View.VISIBLE
                    binding.layoutJiezhi.visibility = View.GONE
                }
            } else if (buttonView === binding.radioPositive) {
                binding.textDaojishiTishi.visibility = View.GONE
                binding.layoutJiezhiShow.visibility = View.GONE
                binding.layoutJiezhi.visibility = View.GONE
                binding.layoutDaojishi.visibility = View.GONE
                binding.layoutJishiShow.visibility = View.VISIBLE
                binding.textJishiTishi.visibility = View.VISIBLE
                binding.layoutDescription.visibility = View.GONE
                binding.layoutDescription1.visibility = View.VISIBLE
                // Set before the check below, for the same re-entry reason as in the count-down
                // branch.
                window.properties.timingType = "upTime"
                if (window.properties.upTimeDisplayText == "absolute") {
                    binding.radioAbsolute.isChecked = true
                    binding.layoutJishizhi.visibility = View.GONE
                    binding.layoutJishi.visibility = View.VISIBLE
                } else {
                    binding.radioRelative.isChecked = true
                    binding.layoutJishizhi.visibility = View.VISIBLE
                    binding.layoutJishi.visibility = View.GONE
                }
            } else if (buttonView === binding.radioAbsolute) {
                // Absolute and relative share one pair of radios. The branch saves the choice into
                // whichever display field matches the current timingType.
                binding.layoutDaojishi.visibility = View.GONE
                binding.layoutJishizhi.visibility = View.GONE
                if (window.properties.timingType == "downTime") {
                    binding.layoutJiezhi.visibility = View.VISIBLE
                    binding.layoutJishi.visibility = View.GONE
                    window.properties.downTimeDisplayText = "absolute"
                } else {
                    binding.layoutJishi.visibility = View.VISIBLE
                    binding.layoutJiezhi.visibility = View.GONE
                    window.properties.upTimeDisplayText = "absolute"
                }
            } else if (buttonView === binding.radioRelative) {
                binding.layoutJishi.visibility = View.GONE
                binding.layoutJiezhi.visibility = View.GONE
                if (window.properties.timingType == "downTime") {
                    binding.layoutDaojishi.visibility = View.VISIBLE
                    binding.layoutJishizhi.visibility = View.GONE
                    window.properties.downTimeDisplayText = "relative"
                } else {
                    binding.layoutJishizhi.visibility = View.VISIBLE
                    binding.layoutDaojishi.visibility = View.GONE
                    window.properties.upTimeDisplayText = "relative"
                }
            }
        }
    }

    /**
     * time is a millisecond string; a window that has none yet shows the current time. The date is
     * formatted in the device's default time zone.
     */
    fun getDateFormat(time: String?): String {
        // 时间戳转日期
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        // A string that is not a number makes toLong throw.
        val lt = time?.toLong() ?: System.currentTimeMillis()
        // Timestamp is a java.util.Date, so SimpleDateFormat can format it directly.
        val date = Timestamp(lt)
        return sdf.format(date)
    }

    fun show(v: View?) {
        // Anchors the popup to the bottom of the window holding v, centered horizontally.
        showAtLocation(v, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    /**
     * Empty or non-numeric text, for example "" or "abc", gives 0 because the exception is
     * swallowed.
     */
    private fun text2Int(textView: TextView): Int {
        var result = 0
        try {
            result = textView.text.toString().toInt()
        } catch (e: Exception) {
        }
        return result
    }

    /**
     * Total seconds from the count-up fields. For example, 1 day, 2 h, 3 m and 4 s gives 86400 +
     * 7200 + 180 + 4 = 93784. The sum is Int arithmetic, so 24856 days or more wraps around.
     */
    private val startCountNum: Int
        private get() {
            var countNum = 0
            countNum += text2Int(binding.editTimingD) * 86400
            countNum += text2Int(binding.editTimingH) * 3600
            countNum += text2Int(binding.editTimingM) * 60
            countNum += text2Int(binding.editTimingS)
            return countNum
        }
    /**
     * The same computation applied to the countdown fields, with the same zero defaults and Int
     * range.
     */
    private val endCountNum: Int
        private get() {
            var countNum = 0
            countNum += text2Int(binding.editCountDownD) * 86400
            countNum += text2Int(binding.editCountDownH) * 3600
            countNum += text2Int(binding.editCountDownM) * 60
            countNum += text2Int(binding.editCountDownS)
            return countNum
        }
}
