/*
 * Provides the bottom popup for editing the dazzle effect of a DazzleTextWindow. A spinner picks a
 * mode; its listener shows either an image-name row or two to six colour swatches, each backed by
 * a PickerColorModel. Construction wires the listeners, creates the pickers in intColor and then
 * loads the saved state in initData, so initData can always reach initialised pickers. Pressing
 * the confirm image runs saveInfo, which rebuilds the dazzle id, type and colour list from the
 * spinner position and the pickers, then notifies onChangeWindowListener and dismisses the popup.
 */
package com.belrebex.screlf.popupwindow

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.belrebex.player.entity.style.DazzleColor
import com.belrebex.player.entity.window.BaseWindow
import com.belrebex.player.entity.window.DazzleTextWindow
import com.belrebex.screlf.R
import com.belrebex.screlf.databinding.WindowDazzleColorBinding
import com.belrebex.screlf.listener.OnChangeWindowListener

/**
 * The window constructor parameter is used directly by the click handlers in init, while initData
 * and saveInfo read the window property inherited from WindowEditPopupWindow.
 */
class DazzleColorPWindow(
    val context: Activity,
    window: DazzleTextWindow
) : WindowEditPopupWindow<DazzleTextWindow>(window) {

    /**
     * Inflated with the activity's inflater and no parent view; its root becomes the popup's
     * content in init.
     */
    val binding = WindowDazzleColorBinding.inflate(LayoutInflater.from(context))

    /**
     * The six pickers are lateinit and assigned only in intColor; reading one before that throws
     * UninitializedPropertyAccessException. colorN is tied to binding.viewColorN.
     */
    private lateinit var color1: PickerColorModel
    private lateinit var color2: PickerColorModel
    private lateinit var color3: PickerColorModel
    private lateinit var color4: PickerColorModel
    private lateinit var color5: PickerColorModel
    private lateinit var color6: PickerColorModel

    /**
     * The steps run in a fixed order: popup settings and listeners first, then intColor, then
     * initData, because initData calls setColor on the pickers.
     */
    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // A focusable PopupWindow receives key and touch input, so the back key can dismiss it.
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        binding.apply {
            // Confirm button. Saving comes before the callback so the listener sees the rebuilt
            // dazzle data, and dismiss comes last.
            imageRight.setOnClickListener {
                saveInfo()
                onChangeWindowListener?.onChangeWindow(window)
                dismiss()
            }
            // Drives only visibility: it never reads or writes the picker colours, so switching
            // modes keeps the colours already chosen.
            spinnerDazzle.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    position: Int,
                    id: Long
                ) {
                    // Each selection first resets to the colour-row state and hides every swatch.
                    // Only then does the when block reveal what the new position needs, so a
                    // swatch left over from a longer mode cannot stay visible.
                    layoutColor.visibility = View.VISIBLE
                    textImg.visibility = View.GONE
                    hindAllColor()
                    // The swatch count is position + 1 for positions 1 to 5 and position − 4 for
                    // positions 6 to 10. For example, position 3 shows four swatches, and so does
                    // position 8. Any other position leaves all six hidden.
                    when (position) {
                        // Position 0 uses no colours. It collapses the colour row with GONE, shows
                        // the image-name text in its place and refreshes it from the window.
                        0 -> {
                            layoutColor.visibility = View.GONE
                            textImg.visibility = View.VISIBLE
                            binding.textImg.text = window.properties.imgName
                        }
                        // Positions 1 to 5 map to saveInfo's type 2 branch.
                        1 -> {
                            viewColor1.visibility = View.VISIBLE
                            viewColor2.visibility = View.VISIBLE
                        }
                        2 -> {
                            viewColor1.visibility = View.VISIBLE
                            viewColor2.visibility = View.VISIBLE
                            viewColor3.visibility = View.VISIBLE
                        }
                        3 -> {
                            viewColor1.visibility = View.VISIBLE
                            viewColor2.visibility = View.VISIBLE
                            viewColor3.visibility = View.VISIBLE
                            viewColor4.visibility = View.VISIBLE
                        }
                        4 -> {
                            viewColor1.visibility = View.VISIBLE
                            viewColor2.visibility = View.VISIBLE
                            viewColor3.visibility = View.VISIBLE
                            viewColor4.visibility = View.VISIBLE
                            viewColor5.visibility = View.VISIBLE
                        }
                        5 -> {
                            viewColor1.visibility = View.VISIBLE
                            viewColor2.visibility = View.VISIBLE
                            viewColor3.visibility = View.VISIBLE
                            viewColor4.visibility = View.VISIBLE
                            viewColor5.visibility = View.VISIBLE
                            viewColor6.visibility = View.VISIBLE
                        }
                        // Positions 6 to 10 repeat the swatch counts of 1 to 5, but saveInfo
                        // stores them as type 3 with different labels.
                        6 -> {
                            viewColor1.visibility = View.VISIBLE
                            viewColor2.visibility = View.VISIBLE
                        }
                        7 -> {
                            viewColor1.visibility = View.VISIBLE
                            viewColor2.visibility = View.VISIBLE
                            viewColor3.visibility = View.VISIBLE
                        }
                        8 -> {
                            viewColor1.visibility = View.VISIBLE
                            viewColor2.visibility = View.VISIBLE
                            viewColor3.visibility = View.VISIBLE
                            viewColor4.visibility = View.VISIBLE
                        }
                        9 -> {
                            viewColor1.visibility = View.VISIBLE
                            viewColor2.visibility = View.VISIBLE
                            viewColor3.visibility = View.VISIBLE
                            viewColor4.visibility = View.VISIBLE
                            viewColor5.visibility = View.VISIBLE
                        }
                        10 -> {
                            viewColor1.visibility = View.VISIBLE
                            viewColor2.visibility = View.VISIBLE
                            viewColor3.visibility = View.VISIBLE
                            viewColor4.visibility = View.VISIBLE
                            viewColor5.visibility = View.VISIBLE
                            viewColor6.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {
                    TODO("Not yet implemented")
                }
            }
            // Opens a second popup on the same window object. That popup can change the image
            // name, and this popup stays open underneath.
            textImg.setOnClickListener {
                val w = DazzleImgPWindow(context, window)
                w.show(context.window.decorView)
                w.setOnChangeWindowListener(object : OnChangeWindowListener {
                    // The callback ignores its argument and rereads imgName from the captured
                    // window, which is the object the child popup was given.
                    override fun onChangeWindow(w: BaseWindow) {
                        binding.textImg.text = window.properties.imgName
                    }
                })
            }
        }
        // Must stay before initData. Swapping these two lines would make initData touch unassigned
        // lateinit pickers.
        intColor()
        initData()
    }

    /**
     * Creates one PickerColorModel for each swatch view, so the visible swatch n and the saved
     * colour n always come from the same picker.
     */
    private fun intColor() {
        color1 = PickerColorModel(context, binding.viewColor1)
        color2 = PickerColorModel(context, binding.viewColor2)
        color3 = PickerColorModel(context, binding.viewColor3)
        color4 = PickerColorModel(context, binding.viewColor4)
        color5 = PickerColorModel(context, binding.viewColor5)
        color6 = PickerColorModel(context, binding.viewColor6)
    }

    /**
     * Anchors the popup to the bottom centre of the given view's window with no offset. The
     * textImg handler uses the activity's decorView as that view.
     */
    fun show(view: View?) {
        showAtLocation(
            view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0, 0
        )
    }

    /**
     * Restores the spinner position, the image name and up to six colours from the window's stored
     * dazzle settings.
     */
    override fun initData() {
        // The stored id is one-based and the spinner position zero-based. For example, id 5
        // selects position 4 and id 0 becomes −1, which is then raised to 0. saveInfo writes
        // position + 1, so a save followed by a reload returns the same position.
        val i = window.properties.dazzle.id - 1
        var id = i
        if (i < 0) {
            id = 0
        }
        // The visible swatches are set by the spinner listener once the spinner reports this
        // selection, not here.
        binding.spinnerDazzle.setSelection(id)
        binding.textImg.text = window.properties.imgName
        // Each index is checked against the list size, so a short or empty colour list leaves the
        // later pickers untouched by this method. Extra entries beyond six are ignored.
        if (window.properties.dazzle.colors.size > 0) {
            color1.setColor(window.properties.dazzle.colors[0].color)
        }
        if (window.properties.dazzle.colors.size > 1) {
            color2.setColor(window.properties.dazzle.colors[1].color)
        }
        if (window.properties.dazzle.colors.size > 2) {
            color3.setColor(window.properties.dazzle.colors[2].color)
        }
        if (window.properties.dazzle.colors.size > 3) {
            color4.setColor(window.properties.dazzle.colors[3].color)
        }
        if (window.properties.dazzle.colors.size > 4) {
            color5.setColor(window.properties.dazzle.colors[4].color)
        }
        if (window.properties.dazzle.colors.size > 5) {
            color6.setColor(window.properties.dazzle.colors[5].color)
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so hidden swatches keep their layout space and the row does
     * not shift as the count changes.
     */
    private fun hindAllColor() {
        binding.apply {
            viewColor1.visibility = View.INVISIBLE
            viewColor2.visibility = View.INVISIBLE
            viewColor3.visibility = View.INVISIBLE
            viewColor4.visibility = View.INVISIBLE
            viewColor5.visibility = View.INVISIBLE
            viewColor6.visibility = View.INVISIBLE
        }
    }

    /**
     * Rebuilds the dazzle settings from scratch on every save, reading the picker colours only for
     * the swatches the current position shows.
     */
    private fun saveInfo() {
        val position = binding.spinnerDazzle.selectedItemPosition
        // Clearing first keeps repeated saves from appending duplicates, and it leaves the list
        // empty for position 0.
        window.properties.dazzle.colors.clear()
        // Stored one-based, which matches the −1 that initData applies when reloading.
        window.properties.dazzle.id = position + 1
        // Each branch writes its type and then adds colours in picker order 1, 2, 3 and so on, so
        // list index i always holds color(i+1). initData relies on that order when it restores by
        // index.
        when (position) {
            // Image mode stores type 1 and no colours. The image name itself is set elsewhere and
            // is not written here.
            0 -> {
                window.properties.dazzle.type = 1
            }
            // Positions 1 to 5 store type 2 with labels "ys" plus a one-based index. For example,
            // position 2 saves three entries labelled ys1, ys2 and ys3.
            1 -> {
                window.properties.dazzle.type = 2
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color1.color,
                        "ys1"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color2.color,
                        "ys2"
                    )
                )
            }
            2 -> {
                window.properties.dazzle.type = 2
                window.properties.dazzle.colors.add(
                    DazzleColor(color1.color, "ys1")
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(color2.color, "ys2")
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(color3.color, "ys3")
                )
            }
            3 -> {
                window.properties.dazzle.type = 2
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color1.color,
                        "ys1"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color2.color,
                        "ys2"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color3.color,
                        "ys3"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color4.color,
                        "ys4"
                    )
                )
            }
            4 -> {
                window.properties.dazzle.type = 2
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color1.color,
                        "ys1"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color2.color,
                        "ys2"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color3.color,
                        "ys3"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color4.color,
                        "ys4"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color5.color,
                        "ys5"
                    )
                )
            }
            5 -> {
                window.properties.dazzle.type = 2
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color1.color,
                        "ys1"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color2.color,
                        "ys2"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color3.color,
                        "ys3"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color4.color,
                        "ys4"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color5.color,
                        "ys5"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color6.color,
                        "ys6"
                    )
                )
            }
            // Positions 6 to 10 store type 3 with labels "xs" plus an index. For example, position
            // 7 saves xs1, xs2 and xs3 from the first three pickers, matching the three swatches
            // its listener branch shows.
            6 -> {
                window.properties.dazzle.type = 3
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color1.color,
                        "xs1"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color2.color,
                        "xs2"
                    )
                )
            }
            7 -> {
                window.properties.dazzle.type = 3
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color1.color,
                        "xs1"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color2.color,
                        "xs2"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color3.color,
                        "xs3"
                    )
                )
            }
            8 -> {
                window.properties.dazzle.type = 3
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color1.color,
                        "xs1"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color2.color,
                        "xs2"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color3.color,
                        "xs3"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color4.color,
                        "xs4"
                    )
                )
            }
            9 -> {
                window.properties.dazzle.type = 3
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color1.color,
                        "xs1"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color2.color,
                        "xs2"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color3.color,
                        "xs3"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color4.color,
                        "xs4"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color5.color,
                        "xs5"
                    )
                )
            }
            // The largest mode saves all six pickers as xs1 to xs6. Adding a seventh mode would
            // need a new branch here, in the spinner listener and in the spinner's items.
            10 -> {
                window.properties.dazzle.type = 3
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color1.color,
                        "xs1"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color2.color,
                        "xs2"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color3.color,
                        "xs3"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color4.color,
                        "xs4"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color5.color,
                        "xs5"
                    )
                )
                window.properties.dazzle.colors.add(
                    DazzleColor(
                        color6.color,
                        "xs6"
                    )
                )
            }
        }
    }
}
