/*
 * Shows a bottom popup that edits a ReportFilter's date range and content type. initView copies
 * the filter into two date labels and three radio buttons. Tapping either label opens one shared
 * CustomDatePicker, and isBeginDate records which label receives the chosen day. Finish turns the
 * label text into timestamps covering whole days, maps the checked radio button to type 0, 1 or 2,
 * changes the passed filter in place and hands it to the listener. Reset also changes the filter
 * in place, but it does not call the listener.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.adreport.ReportFilter
import com.belrebex.screlf.databinding.WindowReportFilterBinding
import com.belrebex.screlf.datepicker.CustomDatePicker
import com.belrebex.screlf.datepicker.DateFormatUtils
import com.belrebex.screlf.listener.OnReportFilterListener

class ReportFilterPWindow(
    val context: Context?,
    private val reportFilter: ReportFilter,
    private val onReportFilterListener: OnReportFilterListener
) : PopupWindow(context) {

    /**
     * Tells the shared picker's callback which label to write; each label sets it on click, before
     * the picker opens.
     */
    var isBeginDate = true
    var mDatePicker: CustomDatePicker? = null

    val binding: WindowReportFilterBinding =
        WindowReportFilterBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        binding.textFinish.setOnClickListener {
            // Labels hold the day only. Appending " 00:00:00" to the begin day and " 23:59:59" to
            // the end day makes the range cover both days fully, so one day D gives D 00:00:00 to
            // D 23:59:59.
            reportFilter.beginDate = DateFormatUtils.str2Long(
                binding.textBeginDate.text.toString() + " 00:00:00",
                true
            )
            reportFilter.endDate = DateFormatUtils.str2Long(
                binding.textEndDate.text.toString() + " 23:59:59",
                "yyyy-MM-dd HH:mm:ss"
            )
            // Each checked button overwrites type, so the last checked one in this order wins; if
            // none is checked, type keeps its earlier value.
            if (binding.radioBtnAll.isChecked) {
                reportFilter.type = 0
            }
            if (binding.radioBtnMedia.isChecked) {
                reportFilter.type = 1
            }
            if (binding.radioBtnText.isChecked) {
                reportFilter.type = 2
            }
            // The caller's object has already been changed before the listener runs.
            onReportFilterListener.onReportFilter(reportFilter)
            dismiss()
        }
        binding.textReset.setOnClickListener {
            // Both dates become the current moment and initView shows them as today's day. The
            // shared filter is changed right away, even if the popup is later closed without
            // Finish.
            reportFilter.beginDate = System.currentTimeMillis()
            reportFilter.endDate = System.currentTimeMillis()
            reportFilter.type = 0
            initView()
        }
        binding.textBeginDate.setOnClickListener {
            isBeginDate = true
            // The label text is parsed so the picker opens on the day currently shown.
            val ymdLong = DateFormatUtils.str2Long(
                binding.textBeginDate.text.toString(),
                false
            )
            mDatePicker?.show(ymdLong)
        }
        binding.textEndDate.setOnClickListener {
            isBeginDate = false
            val ymdLong = DateFormatUtils.str2Long(
                binding.textEndDate.text.toString(),
                false
            )
            mDatePicker?.show(ymdLong)
        }
        initView()
        initDatePicker()
    }

    fun show(view: View) {
        this.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    private fun initView() {
        binding.textBeginDate.text = DateFormatUtils.long2Str(reportFilter.beginDate, false)
        binding.textEndDate.text = DateFormatUtils.long2Str(reportFilter.endDate, false)
        when (reportFilter.type) {
            0 -> binding.radioBtnAll.isChecked = true
            1 -> binding.radioBtnMedia.isChecked = true
            2 -> binding.radioBtnText.isChecked = true
        }
    }

    private fun initDatePicker() {
        // Fixed bounds for the days the picker offers.
        val beginTimestamp = DateFormatUtils.str2Long("2000-01-01", false)
        val endTimestamp = DateFormatUtils.str2Long("2030-01-01", false)

        // The callback gets the picked timestamp l and writes it, without time, into the label
        // chosen by isBeginDate; the filter itself is untouched until Finish.
        mDatePicker = CustomDatePicker(
            context,
            { l ->
                if (isBeginDate) {
                    binding.textBeginDate.text = DateFormatUtils.long2Str(l, false)
                } else {
                    binding.textEndDate.text = DateFormatUtils.long2Str(l, false)
                }
            },
            beginTimestamp,
            endTimestamp
        )
        mDatePicker!!.setCancelable(false)
        mDatePicker?.setCanShowPreciseTime(false)
        mDatePicker?.setScrollLoop(false)
        mDatePicker?.setCanShowAnim(false)
    }
}
