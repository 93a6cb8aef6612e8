/*
 * A bottom popup that edits the entry animation, speed and effect of the file item selected in a
 * FileWindow. The FileItemStyle is read once from checkFileItem during init, and initData shows
 * its values. The seek bar keeps the speed label in step as it moves. The confirm button turns the
 * radio selections into codes, writes them into that style and notifies onChangeWindowListener.
 * Nothing is written until confirm, so dismissing the popup any other way leaves the style
 * unchanged.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.belrebex.player.entity.style.FileItemStyle
import com.belrebex.player.entity.window.BaseWindow
import com.belrebex.player.entity.window.FileWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowEffectsFileBinding

class EffectsFilePWindow(val context: Context, window: FileWindow) :
    WindowEditPopupWindow<BaseWindow>(
        window
    ) {

    val binding: WindowEffectsFileBinding =
        WindowEffectsFileBinding.inflate(LayoutInflater.from(context))

    var fileItemStyle: FileItemStyle? = null

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim

        // Must come before initData, which reads this style. Because of the !! in initData, the
        // style must exist with a non-null anim and speedIn when the popup is built.
        fileItemStyle = window.checkFileItem

        binding.imageRight.setOnClickListener {
            // Code 1 is never produced. An unchecked group reports -1, falls to else and stores 0,
            // the same as None.
            val inAnimation = when (binding.groupInAnim.checkedRadioButtonId) {
                R.id.radio_btn_none -> 0
                R.id.radio_btn_random -> 9999
                R.id.radio_btn_left -> 2
                R.id.radio_btn_right -> 3
                R.id.radio_btn_top -> 4
                R.id.radio_btn_bottom -> 5
                else -> 0
            }

            // Effect radios 1, 2 and 3 store 0, 1 and 2.
            val effectsId = when (binding.groupEffects.checkedRadioButtonId) {
                R.id.radio_effect_1 -> 0
                R.id.radio_effect_2 -> 1
                R.id.radio_effect_3 -> 2
                else -> 0
            }
            // The safe calls skip these writes when there is no style or no anim, but the listener
            // below is still notified.
            fileItemStyle?.effect = effectsId
            fileItemStyle?.anim?.inAnim = inAnimation
            fileItemStyle?.anim?.speedIn = binding.seekSpeed.progress

            onChangeWindowListener?.onChangeWindow(window)
            dismiss()
        }

        binding.seekSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Also fires when initData sets the progress in code, so progress 3 shows "3s".
                binding.textSpeed.text = "${progress}s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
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
        // A code with no radio, such as 1, or a null style leaves the group as it was.
        when (fileItemStyle?.anim?.inAnim) {
            0 -> binding.groupInAnim.check(R.id.radio_btn_none)
            9999 -> binding.groupInAnim.check(R.id.radio_btn_random)
            2 -> binding.groupInAnim.check(R.id.radio_btn_left)
            3 -> binding.groupInAnim.check(R.id.radio_btn_right)
            4 -> binding.groupInAnim.check(R.id.radio_btn_top)
            5 -> binding.groupInAnim.check(R.id.radio_btn_bottom)
        }
        when (fileItemStyle?.effect) {
            0 -> binding.groupEffects.check(R.id.radio_effect_1)
            1 -> binding.groupEffects.check(R.id.radio_effect_2)
            2 -> binding.groupEffects.check(R.id.radio_effect_3)
        }
        binding.seekSpeed.progress = fileItemStyle?.anim?.speedIn!!
        // Set directly as well, because onProgressChanged is not called when the new progress
        // equals the current one.
        binding.textSpeed.text = "${fileItemStyle?.anim?.speedIn}s"

    }

}
