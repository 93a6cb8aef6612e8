/*
 * Edits a window's entry animation and entry speed in a popup shown at the bottom of the screen.
 * initData copies inAnim and speedIn from the window into a radio group and a seek bar. The
 * confirm button reads both controls back, stores them on the window, notifies
 * onChangeWindowListener and dismisses. The radio-to-code mapping in the click handler and the
 * code-to-radio mapping in initData must stay mirror images, or a saved effect will not reappear
 * as checked.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import com.belrebex.player.entity.window.BaseWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowEffectsBinding

class EffectsPWindow(
    val context: Context,
    window: BaseWindow
) :
    WindowEditPopupWindow<BaseWindow>(window) {

    val binding = WindowEffectsBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root

        height = LinearLayout.LayoutParams.WRAP_CONTENT
        width = LinearLayout.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim

        binding.imageRight.setOnClickListener {
            // An unmatched id falls to the else branch and leaves effect at 0. This includes -1,
            // which the group returns when nothing is checked.
            val id = binding.groupEffects.getCheckedRadioButtonId()

            // 0 means no animation, 9999 a random one
            var effect = 0
            when (id) {
                R.id.radio_btn_none -> effect = 0

                R.id.radio_btn_random -> effect = 9999

                R.id.radio_btn_left -> effect = 2

                R.id.radio_btn_right -> effect = 3

                R.id.radio_btn_top -> effect = 4

                R.id.radio_btn_bottom -> effect = 5

                else -> {}
            }


            window!!.inAnim = effect

            // Progress is stored unscaled, so a progress of 3 becomes speedIn 3 and is labelled
            // "3s".
            val speed = binding.seekSpeed.progress

            window!!.speedIn = speed
            // With no listener set, nothing is notified, but the new values are still written and
            // the popup still closes.
            onChangeWindowListener?.onChangeWindow(window!!)

            dismiss()
        }



        // Registered before initData runs, so setting the progress there updates the label through
        // this callback.
        binding.seekSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                binding.textSpeed.text = "${i}s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        initData()
    }


    fun show(view: View) {
        // Anchors the popup to the bottom centre with no offset; the view only supplies the window
        // to attach to.
        this.showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }


    override fun initData() {
        // A stored value with no matching button, such as 1, leaves the group's checked state
        // unchanged.
        when (window!!.inAnim) {
            0 -> {
                binding.groupEffects.check(R.id.radio_btn_none)
            }

            9999 -> {
                binding.groupEffects.check(R.id.radio_btn_random)
            }

            2 -> {
                binding.groupEffects.check(R.id.radio_btn_left)
            }

            3 -> {
                binding.groupEffects.check(R.id.radio_btn_right)
            }

            4 -> {
                binding.groupEffects.check(R.id.radio_btn_top)
            }

            5 -> {
                binding.groupEffects.check(R.id.radio_btn_bottom)
            }

            else -> {}
        }

        binding.seekSpeed.progress = window!!.speedIn

        // The label is also set directly, because the progress callback does not fire when the new
        // progress equals the current one.
        binding.textSpeed.text = "${window!!.speedIn}s"
    }

}
