/*
 * Edits a table layout passed in as JSON and returns the edited layout to the calling activity.
 * initData rebuilds a TableWindow from the intent extra "TableWindow", applies its cell size and
 * frame style to the table view's config, and lets the view model fill the table. Tapping a cell
 * selects its Form in the view model, and a double tap opens a text editor for the selected cell.
 * Toolbar events arrive through the view model's uc and open popup pickers; a picked value is
 * stored in the view model and written to the selected form or the grid style before the table is
 * redrawn. On back, the view model's TableWindow is serialized under the same key and returned
 * with RESULT_OK.
 */
package com.belrebex.screlf.ui.table

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.mimeren.smartform.data.form.Form
import com.mimeren.smartform.listener.OnFormClickListener
import com.google.gson.Gson
import com.belrebex.player.entity.ColorUtils
import com.belrebex.player.entity.window.TableWindow
import com.belrebex.player.utils.KLog
import com.belrebex.screlf.R
import com.belrebex.screlf.app.AppViewModelFactory
import com.belrebex.screlf.bean.base.BaseFragment
import com.belrebex.screlf.databinding.FragmentTableEditBinding
import com.belrebex.screlf.listener.OnEditListener
import com.belrebex.screlf.listener.table.OnStringListener
import com.belrebex.screlf.popupwindow.EditPWindow
import com.belrebex.screlf.popupwindow.table.FontColorTablePWindow
import com.belrebex.screlf.popupwindow.table.FontSizeTablePWindow
import com.belrebex.screlf.popupwindow.table.FontTablePWindow

class TableEditFragment : BaseFragment<FragmentTableEditBinding, TableEditViewModel>() {
    override fun initVariableId(): Int {
        return 3
    }

    override fun initViewModel(): TableEditViewModel? {
        val factory = AppViewModelFactory.getInstance(activity?.application)
        return ViewModelProvider(this, factory)[TableEditViewModel::class.java]
    }

    override fun initContentView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_table_edit
    }

    override fun initData() {
        super.initData()
        // When the extra is missing, Gson returns null for the null string, and a default
        // TableWindow is used instead.
        val extra = requireActivity().intent.getStringExtra("TableWindow")
        KLog.i(extra)
        var tableWindow = Gson().fromJson(extra, TableWindow::class.java)
        if (tableWindow == null) {
            tableWindow = TableWindow()
        }

        // Grid size, frame colour and frame width are applied to the view's config before the view
        // model fills the table with data.
        binding.table.config.setCellWidth(tableWindow.cellWidth)
        binding.table.config.setCellHeight(tableWindow.cellHeight)
        // Colours are stored as strings and turned into int colours through
        // ColorUtils.stringToHex.
        binding.table.config.contentGridStyle.setColor(ColorUtils.stringToHex(tableWindow.frameColor))
        binding.table.config.contentGridStyle.setWidth(tableWindow.frameWidth)
        viewModel.initTableData(binding.table, tableWindow)
        binding.table.setZoom(true)
        initListener()
    }

    private fun initListener() {
        binding.table.setOnFormClickListener(object : OnFormClickListener {
            // A tap selects the tapped form and a long press clears the selection; the edit, size
            // and colour handlers all act on that selection.
            override fun onClick(form: Form?) {
                viewModel.selectForm(form)
            }

            override fun onLongClick() {
                viewModel.selectForm(null)
            }

            override fun onDoubleClick() {
                // A double tap with nothing selected does nothing.
                viewModel.selectForm?.let {
                    showEditPWindow(it.name)
                }

            }
        })
    }


    private fun showEditPWindow(content: String) {
        EditPWindow(requireContext(), content, object : OnEditListener {
            override fun onEdit(content: String) {
                // If the selection was cleared while the editor was open, the edited text is
                // dropped.
                viewModel.selectForm?.let {
                    it.name = content
                    binding.table.invalidate()
                }
            }

        }).show(requireActivity().window.decorView)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.uc.fontChange.observe(this) {
            showFontWindow(it)
        }
        viewModel.uc.fontSizeChange.observe(this) {
            showFontSizeWindow(it)
        }
        viewModel.uc.fontColorChange.observe(this) {
            showFontColorWindow(it)
        }
        viewModel.uc.bgColorChange.observe(this) {
            showBgColorWindow(it)
        }
        viewModel.uc.frameColorChange.observe(this) {
            showFrameColorWindow(it)
        }

        viewModel.uc.tableViewUpdate.observe(this) {
            binding.table.invalidate()
        }
        // A line width change only needs a redraw, while the cell width and height handlers below
        // call notifyDataChanged; null values are ignored in all three.
        viewModel.uc.lineWidthChange.observe(this) {
            if (it != null) {
                binding.table.config.contentGridStyle.setWidth(it.toInt())
                binding.table.invalidate()
            }
        }
        viewModel.uc.cellWidthChange.observe(this) {
            if (it != null) {
                binding.table.config.setCellWidth(it.toInt())
                binding.table.notifyDataChanged()
            }
        }
        viewModel.uc.cellHeightChange.observe(this) {
            if (it != null) {
                binding.table.config.setCellHeight(it.toInt())
                binding.table.notifyDataChanged()
            }
        }
    }

    private fun showFontWindow(font: String) {
        FontTablePWindow(requireContext(), font, object : OnStringListener {
            override fun onString(string: String) {
                // Unlike size and colour, the chosen font is stored only in fontText; no form is
                // changed and the table is not redrawn here.
                viewModel.fontText.set(string)
                KLog.d("showFontWindow=" + binding.table.form.size)
            }
        }).showAsDropDown(binding.textFont)
    }

    private fun showFontSizeWindow(font: String) {
        FontSizeTablePWindow(requireContext(), font, object : OnStringListener {
            override fun onString(string: String) {
                // The size string must parse as an integer (for example "14" becomes fontSize 14),
                // or toInt throws NumberFormatException.
                viewModel.fontSizeText.set(string)
                viewModel.selectForm?.let {
                    it.fontSize = string.toInt()
                    binding.table.invalidate()
                }
            }
        }).showAsDropDown(binding.textFontSize)
    }

    private fun showFontColorWindow(string: String) {
        FontColorTablePWindow(requireContext(),
            string,
            object : OnStringListener {
                override fun onString(string: String) {
                    // The picked colour string is kept in the view model for display, and its
                    // converted int value goes to the selected form.
                    viewModel.fontColor.set(string)
                    viewModel.selectForm?.let {
                        it.fontColor = ColorUtils.stringToHex(string)
                        binding.table.invalidate()
                    }
                }
            }).showAsDropDown(binding.textColor)
    }

    private fun showBgColorWindow(string: String) {
        // The font colour picker is reused for the cell background, anchored to imageBg, and
        // writes bgColor instead.
        FontColorTablePWindow(requireContext(),
            string,
            object : OnStringListener {
                override fun onString(string: String) {
                    viewModel.bgColor.set(string)
                    viewModel.selectForm?.let {
                        it.bgColor = ColorUtils.stringToHex(string)
                        binding.table.invalidate()
                    }
                }
            }).showAsDropDown(binding.imageBg)
    }

    private fun showFrameColorWindow(string: String) {
        FontColorTablePWindow(requireContext(),
            string,
            object : OnStringListener {
                override fun onString(string: String) {
                    viewModel.frameColor.set(string)
                    // The frame colour applies to the whole grid style, not only the selected
                    // form, so no selection is needed.
                    binding.table.config.contentGridStyle.setColor(ColorUtils.stringToHex(string))
                    binding.table.invalidate()
                }
            }).showAsDropDown(binding.imageFrameBg)
    }

    override fun isBackPressed(): Boolean {
        // The edited layout comes from the view model, not from the view's config; it is sent back
        // under the "TableWindow" key that initData read, then the activity finishes and true is
        // returned.
        val tableWindow = viewModel.getTableWindow()
        val intent = Intent()
        KLog.d("表格=" + tableWindow.toJsonStr())
        intent.putExtra("TableWindow", tableWindow.toJsonStr())
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
        return true
    }
}
