/*
 * Shows a bottom popup for a MusicWindow's play-first mode, frame visibility, rotation and
 * opacity. The constructor keeps the window's checkFileItem as musicItemStyle, links each seek bar
 * to its label, and calls initData to show the current values. Confirm reads the controls back
 * into the style and the window, notifies onChangeWindowListener if set, and dismisses.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import com.belrebex.player.entity.style.MusicItemStyle
import com.belrebex.player.entity.window.MusicWindow
import com.belrebex.player.utils.Utils
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowRegulateMusicBinding

class RegulateMusicPWindow(val context: Context, window: MusicWindow) :
    WindowEditPopupWindow<MusicWindow>(window) {
    val binding = WindowRegulateMusicBinding.inflate(LayoutInflater.from(context))
    var musicItemStyle: MusicItemStyle? = null


    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        // initData dereferences this with !!, so checkFileItem must be non-null when the popup is
        // built.
        musicItemStyle = window.checkFileItem

        //点击确定
        binding.imageRight.setOnClickListener {
            val firstModeChecId = binding.groupFirstMode.checkedRadioButtonId
            // An unrecognised or absent selection, such as -1 when no radio is checked, falls back
            // to 0 for first mode and to true for frame show.
            val firstMode = if (firstModeChecId == R.id.radio_music_first) 0 else if (firstModeChecId == R.id.radio_video_first) 1 else 0
            val showFrameId = binding.groupShowFrame.checkedRadioButtonId
            val showFrame = if (showFrameId == R.id.radio_show_frame) true else if (showFrameId == R.id.radio_hide_frame) false else true
            musicItemStyle?.isFrameShow = showFrame
            musicItemStyle?.firstMode = firstMode

            //旋转
            val rotate = binding.seekRotate.progress
            //透明度
            val opacity = binding.seekTransparency.progress

            // Rotation is stored as the text of the seek bar's progress, so 90 becomes "90", while
            // opacity stays an int.
            window.rotate = rotate.toString()
            window.opacity = opacity
             onChangeWindowListener?.onChangeWindow(window)
            dismiss()
        }



        //旋转
        binding.seekRotate.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Labels follow every progress change, whether from the user or from code, with a
                // degree sign for rotation and a percent sign for opacity.
                binding.textRotate.setText(progress.toString() + "°")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })
        binding.seekTransparency.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.textTransparency.setText(progress.toString()+"%")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

        })

        initData()
    }

    fun show(view: View) {
        showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun initData() {
        // A first mode other than 0 or 1 checks no radio in this group.
        when (musicItemStyle!!.firstMode) {
            0 -> binding.groupFirstMode.check(R.id.radio_music_first)
            1 -> binding.groupFirstMode.check(R.id.radio_video_first)
        }
        val frameShow = musicItemStyle!!.isFrameShow

        if (frameShow) {
            binding.groupShowFrame.check(R.id.radio_show_frame)
        } else if (!frameShow) {
            binding.groupShowFrame.check(R.id.radio_hide_frame)
        }

        //旋转
        val rotate = Utils.parseInt(window.rotate)
        binding.seekRotate.progress = rotate
        // The label is set here as well, because setting a seek bar to the progress it already has
        // does not call onProgressChanged.
        binding.textRotate.setText(rotate.toString() + "°")
        //透明度
        binding.seekTransparency.progress = window.opacity
        binding.textTransparency.setText(window.opacity.toString() + "%")
    }


}
