/*
 * A bottom popup that edits a DazzleTextWindow's text and its line-wrap mode. init inflates the
 * layout, wires the buttons and radios, then calls initData to load the current properties into
 * the views. Checking a wrap radio writes whiteSpace to window.properties at once. The typed text
 * is copied only when the confirm button is tapped, which also notifies onChangeWindowListener and
 * dismisses. Material import opens its popup over the view saved by show, so show must first be
 * called with a non-null view.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton

import com.belrebex.player.entity.window.DazzleTextWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowTextEditBinding
import com.belrebex.screlf.listener.OnTextContentListener

class DazzleTextEditPWindow(val context: Context, window: DazzleTextWindow) :
    WindowEditPopupWindow<DazzleTextWindow>(
        window
    ), CompoundButton.OnCheckedChangeListener {
    val binding: WindowTextEditBinding =
        WindowTextEditBinding.inflate(LayoutInflater.from(context))
    /**
     * Set only by show, and only when its view is non-null. The material-import handler reads it,
     * and reading a lateinit before it is set throws.
     */
    private lateinit var decorView: View

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim

        binding.imageRight.setOnClickListener {
            window.properties.content = binding.editDescription.text.toString()
            onChangeWindowListener?.onChangeWindow(window)
            dismiss()
        }

        binding.materialImport.setOnClickListener {
            MaterialTextPWindow(context, object : OnTextContentListener {
                override fun onChangeWindow(content: String) {
                    // append adds the picked text after whatever is already typed rather than
                    // replacing it.
                    binding.editDescription.append(content)
                }
            }).apply {
                show(decorView)
            }
        }

        binding.radioLine1.setOnCheckedChangeListener(this)
        binding.radioLine2.setOnCheckedChangeListener(this)
        // Runs after the radio listeners are set, so checking a radio here also goes through
        // onCheckedChanged and writes whiteSpace back.
        initData()
    }

    fun show(view: View?) {
        view?.let {
            decorView = it
        }
        showAtLocation(
            view,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            0
        )
    }


    override fun initData() {
        // Any whiteSpace other than "nowrap", such as "normal" or null, selects the second radio,
        // and checking that radio stores "normal".
        if (window.properties.whiteSpace == "nowrap") binding.radioLine1.isChecked = true
        else binding.radioLine2.isChecked = true

        binding.editDescription.setText(window.properties.content)
    }

    override fun onCheckedChanged(view: CompoundButton?, isChecked: Boolean) {
        // The radio being unchecked also calls back, with isChecked false. Only the newly checked
        // radio writes a value.
        if (isChecked) when (view) {
            binding.radioLine1 -> window.properties.whiteSpace = "nowrap"
            binding.radioLine2 -> window.properties.whiteSpace = "normal"
        }
    }


}
