/*
 * Shows a centred popup that lists the connected screens taken from TCPManager, so the user can
 * select several of them. The adapter and this window share one list, so the isSelected flags the
 * adapter changes are the ones read here. Confirm gathers the selected screens in list order and
 * passes them to the listener before dismissing, while cancel only dismisses.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import com.belrebex.screlf.R
import com.belrebex.screlf.adapter.SelectConnectScreenAdapter
import com.belrebex.screlf.adapter.decoration.GridItemDecoration
import com.belrebex.screlf.bean.jsbean.ScreenBrief
import com.belrebex.screlf.databinding.WindowSelectScreenBinding
import com.belrebex.screlf.listener.OnSelectScreenListener
import com.belrebex.screlf.popupwindow.tcp.TCPManager

class SelectScreenPWindow(
    val context: Context,
    private val onSelectListener: OnSelectScreenListener
) : PopupWindow() {

    val binding: WindowSelectScreenBinding =
        WindowSelectScreenBinding.inflate(LayoutInflater.from(context))

    private val dataList: List<ScreenBrief>

    private val screenAdapter: SelectConnectScreenAdapter

    init {
        contentView = binding.root
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        binding.textDialogTitle.text = "请选择屏幕"

        // Read once at construction; the adapter and getSelectScreen both use this same list
        // reference.
        dataList = TCPManager.getInstance().connectScreen
        screenAdapter = SelectConnectScreenAdapter(context, dataList)
        // A single-column grid, so each screen takes a full row.
        binding.recyclerScreen.addItemDecoration(GridItemDecoration(1, 10))
        binding.recyclerScreen.layoutManager = GridLayoutManager(context, 1)
        binding.recyclerScreen.adapter = screenAdapter

        binding.textWindowConfirm.setOnClickListener {
            val selectScreen = getSelectScreen()
            onSelectListener.onSelectScreen(selectScreen)
            dismiss()
        }
        binding.textWindowCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * When nothing is selected this returns an empty list, and confirm still passes it to the
     * listener.
     */
    private fun getSelectScreen(): List<ScreenBrief> {
        val screenBriefList: MutableList<ScreenBrief> = ArrayList()
        for (brief in dataList) {
            if (brief.isSelected) {
                screenBriefList.add(brief)
            }
        }
        return screenBriefList
    }

    fun show(view: View) {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Size is set at show time because it depends on the anchor, which here is the popup's
        // width reference as well as the token: an anchor 1080 px wide gives a popup 1030 px wide.
        width = view.width - 50
        this.showAtLocation(view, Gravity.CENTER, 0, 0)
    }
}
