/*
 * Shows a bottom popup for editing the url of a NetVideoWindow. initData fills the field from the
 * window's properties during construction. Confirm writes the edited text back into that same
 * object, notifies onChangeWindowListener if one is set, and then dismisses.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.belrebex.player.entity.window.NetVideoWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowNetAddressBinding

class NetAddressPWindow(val context: Context, window: NetVideoWindow) :
    WindowEditPopupWindow<NetVideoWindow>(window) {
    val binding = WindowNetAddressBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim

        binding.imageRight.setOnClickListener {
            // The window is changed in place before the listener gets it, so the new url holds
            // even when no listener is set.
            window.getProperties().url = binding.editNetAddress.text.toString()
            onChangeWindowListener?.onChangeWindow(window)
            dismiss()
        }
        initData()
    }

    fun show(view: View) {
        showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun initData() {
        binding.editNetAddress.setText(window.getProperties().url)
    }
}
