/*
 * Shows a bottom-anchored sheet that edits a text window's content and its line-wrapping mode. The
 * init block builds the popup around the inflated layout and wires its buttons, then calls
 * initData to copy the window's current values into the widgets. The two radios write whiteSpace
 * to the window as soon as they change, but the edited content is copied only when the confirm
 * button is tapped. Confirming also notifies onChangeWindowListener and dismisses the popup. The
 * import button opens a MaterialTextPWindow at the view saved by show and appends the picked text
 * to the editor.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.belrebex.player.entity.window.TextWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowTextEditBinding
import com.belrebex.screlf.listener.OnTextContentListener

class TextEditPWindow(val context: Context, window: TextWindow) :
    WindowEditPopupWindow<TextWindow>(window), CompoundButton.OnCheckedChangeListener {
    val binding = WindowTextEditBinding.inflate(LayoutInflater.from(context))
    /**
     * Set only by show when it gets a non-null view; the import button uses it as its anchor, so
     * show must have received a view before import is tapped.
     */
    private lateinit var decorView: View

    init {
        super.setContentView(binding.root)
        super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        super.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        super.setFocusable(true)
        super.setAnimationStyle(R.style.take_photo_anim)

        binding.imageRight.setOnClickListener {
            // Content is saved only here; closing the popup any other way keeps the old content,
            // but radio choices are already on the window.
            window.properties.content = binding.editDescription.text.toString()
            onChangeWindowListener?.onChangeWindow(window)
            dismiss()
        }

        binding.materialImport.setOnClickListener {
            val window = MaterialTextPWindow(context, object : OnTextContentListener {
                override fun onChangeWindow(content: String) {
                    // Appends rather than replaces, so picked text goes after whatever is already
                    // in the field.
                    binding.editDescription.append(content)
                }
            })
            window.show(decorView)
        }

        binding.radioLine1.setOnCheckedChangeListener(this)
        binding.radioLine2.setOnCheckedChangeListener(this)

        // Runs after the radio listeners are attached, so checking a radio here goes through
        // onCheckedChanged and rewrites whiteSpace; e.g. a stored "pre" checks radioLine2 and
        // becomes "normal".
        initData()
    }

    fun show(view: View?) {
        if (view != null) {
            decorView = view
        }
        showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        // Unchecked events are ignored, so only the newly selected radio decides the value.
        if (isChecked) {
            if (view == binding.radioLine1) {
                window.properties.whiteSpace = "nowrap"
            } else if (view == binding.radioLine2) {
                window.properties.whiteSpace = "normal"
            }
        }
    }

    override fun initData() {
        if (window.properties.whiteSpace == "nowrap") {
            binding.radioLine1.isChecked = true
        } else {
            binding.radioLine2.isChecked = true
        }
        binding.editDescription.setText(window.properties.content)
    }
}
