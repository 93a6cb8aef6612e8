/*
 * A bottom popup with one text field for editing a string. The field starts filled with content.
 * Submit passes the edited text to onEditListener and closes the popup, and Cancel closes it
 * without a callback. show places the popup at the bottom of the screen and then asks for the soft
 * keyboard.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow

import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowEditBinding
import com.belrebex.screlf.listener.OnEditListener

class EditPWindow(val context: Context, val content: String, val onEditListener: OnEditListener) :
    PopupWindow() {
    val binding: WindowEditBinding = WindowEditBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvSubmit.setOnClickListener {
            onEditListener.onEdit(binding.editContent.text.toString())
            dismiss()
        }
        binding.editContent.setText(content)
        // Lets the popup take keyboard input, and ADJUST_RESIZE resizes the window to make room
        // for the keyboard.
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        binding.editContent.requestFocus()
    }

    private fun showInputSoft() {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
            binding.editContent,
            InputMethodManager.SHOW_IMPLICIT
        )
    }

    fun show(view: View?) {
        showAtLocation(
            view,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            0
        )
        // Posted on the field 100 ms later, so the keyboard request comes after the popup is on
        // screen and the field can hold focus. SHOW_IMPLICIT is only a hint, which the system may
        // decline.
        binding.editContent.postDelayed({ showInputSoft() }, 100)
    }

}
