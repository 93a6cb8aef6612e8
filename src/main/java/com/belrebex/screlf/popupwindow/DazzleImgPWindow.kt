/*
 * Shows a four-column grid of materials fetched from the server in pages of 20, and lets the user
 * pick one for a DazzleTextWindow. Each fetch either resets the shared list or appends to it, then
 * refreshes the adapter. The confirm button takes the first checked material and stores its name
 * and a URL built from Material.url, its md5 and its suffix into the window's properties. It then
 * notifies onChangeWindowListener and dismisses.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.belrebex.player.entity.Material
import com.belrebex.player.entity.window.DazzleTextWindow
import com.belrebex.player.http.RetrofitClient
import com.belrebex.player.http.response.BaseResponseList
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.RxUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.adapter.MaterialAdapter
import com.belrebex.screlf.adapter.decoration.GridItemDecoration
import com.belrebex.screlf.binding.command.BindingCommand
import com.belrebex.screlf.data.source.http.HttpDataSourceImpl
import com.belrebex.screlf.data.source.http.service.ControlApiService
import com.belrebex.screlf.databinding.WindowDazzleImgBinding
import com.belrebex.screlf.view.viewadapter.recyclerview.ViewAdapter

class DazzleImgPWindow(val context: Context, window: DazzleTextWindow) :
    WindowEditPopupWindow<DazzleTextWindow>(window) {
    val binding: WindowDazzleImgBinding =
        WindowDazzleImgBinding.inflate(LayoutInflater.from(context))
    /**
     * The adapter holds this same list, so changes here show up after notifyDataSetChanged.
     */
    private val dataList = ArrayList<Material>()
    private val materialAdapter = MaterialAdapter(context, dataList)
    /**
     * Passed as the first argument of materialList on every request.
     */
    private var type = 0
    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        binding.imageRight.setOnClickListener {
            // When nothing is checked, the popup closes without changing the window or notifying
            // the listener.
            val material = getCheckMaterial() ?: run { dismiss(); return@setOnClickListener }
            window.properties.imgName = material.name
            // For example, md5 "ab12" and suffix "png" give Material.url + "ab12.png".
            window.properties.imgSrc = Material.url + material.md5 + "." + material.suffix
            if (this.onChangeWindowListener != null) {
                onChangeWindowListener!!.onChangeWindow(window)
            }
            dismiss()
        }
        materialAdapter.setSingle(true)
        binding.recycleMaterial.addItemDecoration(GridItemDecoration(4, 10))
        binding.recycleMaterial.layoutManager = GridLayoutManager(context, 4)
        binding.recycleMaterial.adapter = materialAdapter
        // Each load-more request asks for the next page, starting after the items already loaded.
        ViewAdapter.onLoadMoreCommand(binding.recycleMaterial, BindingCommand<Int> { t -> getMaterialList(false) })
        // The first request uses offset 0 and replaces the list.
        getMaterialList(true)
        initData()
    }

    override fun initData() {
    }

    fun show(v: View?) {
        showAtLocation(v, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    private fun getCheckMaterial(): Material? {
        // Returns the first checked item in list order.
        for (material in dataList) {
            if (material.isCheck) {
                return material
            }
        }
        return null
    }

    private fun getMaterialList(boolean: Boolean) {
        // The offset is the number of items held, so after two full pages the next request starts
        // at 40.
        val offset = if (boolean) 0 else dataList.size
        HttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(ControlApiService::class.java))
            .materialList(type, RetrofitClient.groupId, offset, 20)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe {
                KLog.i("doOnSubscribe")
            }
            .doOnNext {
                val responseList = it as BaseResponseList<Material>
                if (responseList.isOk) {
                    // The clear happens only after a successful response, so a failed refresh
                    // keeps the old items.
                    if (boolean) dataList.clear()
                    this.dataList.addAll(responseList.rows)
                    materialAdapter.notifyDataSetChanged()
                }
            }
            .doOnComplete {
                KLog.i("doOnComplete")
            }
            .doOnError {
                KLog.i("doOnError")
            }
            .subscribe({}, {})
    }
}
