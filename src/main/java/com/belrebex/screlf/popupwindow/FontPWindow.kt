/*
 * Edits a text style in a bottom popup, where a type radio group switches among panels for font
 * choice, style checkboxes, alignment and colour. Checkbox and alignment changes are written to
 * textStyle as soon as they happen, through onCheckedChanged. Colour, font size and line height
 * are written only when the confirm button is pressed; onChangeWindowListener then receives the
 * window and the popup closes. The init block attaches listeners before initData sets the
 * controls, so those initial assignments pass through the same callbacks and write the existing
 * values back. intColor must run before any confirm click because fontColor is lateinit.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrebex.player.entity.style.BaseTextStyle
import com.belrebex.player.entity.window.BaseWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.adapter.FontAdapter
import com.belrebex.screlf.adapter.decoration.GridItemDecoration
import com.belrebex.screlf.bean.font.Font
import com.belrebex.screlf.databinding.WindowFontBinding
import com.belrebex.screlf.listener.OnItemClickListener

class FontPWindow(
    val context: Context, window: BaseWindow,
    private val textStyle: BaseTextStyle
) : WindowEditPopupWindow<BaseWindow>(window),
    CompoundButton.OnCheckedChangeListener {

    val binding = WindowFontBinding.inflate(LayoutInflater.from(context))

    /**
     * Filled by initFontList after the adapter is created; checkFont sets each entry's isCheck
     * flag.
     */
    private val fontList: ArrayList<Font> = arrayListOf()
    private val fontAdapter = FontAdapter(context, fontList)


    private lateinit var fontColor: SelectColorModel
    private var bgColor: SelectColorModel? = null

    init {
        contentView = binding.root
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        width = LinearLayout.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim

        binding.imageRight.setOnClickListener {
            // fontColor.color holds whatever the colour picker has selected, seeded from
            // textStyle.color in intColor.
            textStyle.color = fontColor.color

            // Both seek bar values are used unscaled as pixel sizes, matching the "px" labels.
            textStyle.setLineHeight(binding.seekHeight.progress)

            textStyle.fontSize = binding.seekSize.progress
            onChangeWindowListener?.onChangeWindow(window!!)
            dismiss()
        }

        fontAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                checkFont(position)
            }
        })


        // hindView hides every panel first, so a known id shows exactly one of these four panels
        // and any other id leaves all of them hidden.
        binding.groupType.setOnCheckedChangeListener { _, i ->
            hindView()
            when (i) {
                R.id.radio_font -> binding.recyclerFont.visibility = View.VISIBLE

                R.id.radio_style -> binding.layoutFontStyle.visibility = View.VISIBLE

                R.id.radio_bg -> binding.layoutTextBgColor.visibility = View.VISIBLE

                R.id.radio_sort -> binding.layoutTextA.visibility = View.VISIBLE

            }
        }

        binding.checkJiacu.setOnCheckedChangeListener(this)
        binding.checkXieti.setOnCheckedChangeListener(this)
        binding.checkXiahuaxian.setOnCheckedChangeListener(this)


        binding.seekSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // The label follows the seek bar, so a progress of 18 shows "18px".
                binding.textSize.text = "${i}px"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        binding.seekHeight.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                binding.textHeight.text = "${i}px"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })



        binding.radioLeft.setOnCheckedChangeListener(this)
        binding.radioCenter.setOnCheckedChangeListener(this)
        binding.radioRight.setOnCheckedChangeListener(this)

        binding.radioTop.setOnCheckedChangeListener(this)
        binding.radioMiddle.setOnCheckedChangeListener(this)
        binding.radioBottom.setOnCheckedChangeListener(this)

        initFontList()
        initData()
        intColor()
    }


    fun show(view: View) {
        // Anchors the popup to the bottom centre with no offset; the view only supplies the window
        // to attach to.
        this.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }


    override fun initData() {
        // Marks the first font in the list as selected; with an empty list nothing is marked.
        checkFont(0)

        // Only the exact strings "bold", "italic" and "underline" check these boxes; any other
        // value leaves them unchecked.
        binding.checkJiacu.isChecked = textStyle.fontWeight == "bold"
        binding.checkXieti.isChecked = textStyle.fontStyle == "italic"
        binding.checkXiahuaxian.isChecked = textStyle.textDecoration == "underline"

        binding.seekSize.progress = textStyle.fontSize
        binding.textSize.text = "${textStyle.fontSize}px"

        // lineHeight is converted with toInt() to fit the Int seek bar and label.
        binding.seekHeight.progress = textStyle.lineHeight.toInt()
        binding.textHeight.text = "${textStyle.lineHeight.toInt()}px"

        // An unknown textAlign or verticalAlign value leaves all three buttons of that set
        // unchanged.
        when (textStyle.textAlign) {
            "left" -> binding.radioLeft.isChecked = true

            "center" -> binding.radioCenter.isChecked = true

            "right" -> binding.radioRight.isChecked = true

            else -> {}
        }

        when (textStyle.verticalAlign) {
            "top" -> binding.radioTop.isChecked = true

            "middle" -> binding.radioMiddle.isChecked = true

            "bottom" -> binding.radioBottom.isChecked = true

            else -> {}
        }
    }


    /**
     * Builds one colour picker for the text and one for the background, each tied to a recycler
     * and a preview view. Only the text picker is seeded, with textStyle.color.
     */
    private fun intColor() {
        fontColor = SelectColorModel(context, binding.recyclerColor, binding.viewColor)
        bgColor = SelectColorModel(context, binding.recyclerBgColor, binding.viewBgColor)
        fontColor.color = textStyle.color
    }


    /**
     * Fills fontList and shows it as a four-column grid; the span count 4 matches the first
     * argument given to GridItemDecoration.
     */
    private fun initFontList() {
        Font.initFontList(fontList)
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(context, 4)
        binding.recyclerFont.addItemDecoration(GridItemDecoration(4, 20))
        binding.recyclerFont.setLayoutManager(layoutManager)
        binding.recyclerFont.adapter = fontAdapter
    }


    /**
     * Sets isCheck true only at position and false everywhere else, so at most one font is marked
     * and a position outside the list clears all marks. The full data refresh then redraws every
     * item.
     */
    private fun checkFont(position: Int) {
        for (i in fontList.indices) {
            val font = fontList[i]
            font.isCheck = i == position
        }
        fontAdapter.notifyDataSetChanged()
    }


    private fun hindView() {
        binding.recyclerFont.visibility = View.GONE
        binding.layoutFontStyle.visibility = View.GONE
        binding.layoutTextBgColor.visibility = View.GONE
        binding.layoutTextA.visibility = View.GONE
        binding.layoutLineHeight.visibility = View.GONE
    }


    /**
     * Checkboxes write on both states: clearing checkJiacu sets fontWeight to "normal". Alignment
     * buttons act only when b is true, so an event for a button turning off changes nothing and
     * keeps the value set by the one turning on.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, b: Boolean) {
        if (compoundButton === binding.checkJiacu) {
            textStyle.fontWeight = if (b) "bold" else "normal"
        } else if (compoundButton === binding.checkXiahuaxian) {
            textStyle.textDecoration = if (b) "underline" else "normal"
        } else if (compoundButton === binding.checkXieti) {
            textStyle.fontStyle = if (b) "italic" else "normal"
        }

        if (b) {
            if (compoundButton === binding.radioLeft) {
                textStyle.textAlign = "left"
            } else if (compoundButton === binding.radioCenter) {
                textStyle.textAlign = "center"
            } else if (compoundButton === binding.radioRight) {
                textStyle.textAlign = "right"
            } else if (compoundButton === binding.radioTop) {
                textStyle.verticalAlign = "top"
            } else if (compoundButton === binding.radioMiddle) {
                textStyle.verticalAlign = "middle"
            } else if (compoundButton === binding.radioBottom) {
                textStyle.verticalAlign = "bottom"
            }
        }
    }
}
