/*
 * Shows a bottom popup that lists music materials from the server in a single-column grid and lets
 * the user attach the checked ones to a MusicWindow. The constructor inflates the layout, builds
 * the adapter over dataList and starts the first refresh. Scrolling appends through
 * getMaterialList(false), and the watched view turning visible refreshes again. Confirming copies
 * the checked items into the window's properties, calls mathEndTime, notifies
 * onChangeWindowListener and dismisses.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.belrebex.player.entity.Material
import com.belrebex.player.entity.window.MusicWindow
import com.belrebex.player.http.RetrofitClient
import com.belrebex.player.http.response.BaseResponseList
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.RxUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.adapter.MaterialMusicAdapter
import com.belrebex.screlf.adapter.decoration.GridItemDecoration
import com.belrebex.screlf.bean.base.ContainerActivity
import com.belrebex.screlf.binding.command.BindingCommand
import com.belrebex.screlf.data.source.http.HttpDataSourceImpl
import com.belrebex.screlf.data.source.http.service.ControlApiService
import com.belrebex.screlf.databinding.WindowMaterialMusicBinding
import com.belrebex.screlf.listener.OnVisibilityListener
import com.belrebex.screlf.ui.material.MaterialMusicFragment
import com.belrebex.screlf.view.viewadapter.recyclerview.ViewAdapter

class MaterialMusicPWindow(
    context: Context,
    isSingle: Boolean = false,
    window: MusicWindow

) : WindowEditPopupWindow<MusicWindow>(window) {
    val context: Context
    val binding: WindowMaterialMusicBinding
    /**
     * The adapter is built on this same list, so getMaterialList changes it in place and then
     * notifies, and getCheckMaterial reads the check flags from it.
     */
    private val dataList = ArrayList<Material>()
    private val materialAdapter: MaterialMusicAdapter

    override fun initData() {

    }

    init {
        this.context = context
        binding = WindowMaterialMusicBinding.inflate(LayoutInflater.from(this.context))
        contentView = binding.root
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        width = RelativeLayout.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim

        // In single mode removeCheckFileItem runs before the checked items are added; the listener
        // is told only after the window has been updated, and the popup closes last.
        binding.imageRight.setOnClickListener { if (isSingle) { window.removeCheckFileItem() };window.properties.addItems(getCheckMaterial());window.mathEndTime();onChangeWindowListener?.onChangeWindow(window);dismiss() }

        //素材列表适配器
        materialAdapter = MaterialMusicAdapter(context, dataList)
        materialAdapter.setSingle(isSingle)
        binding.recycleMaterial.addItemDecoration(GridItemDecoration(1, 10))
        binding.recycleMaterial.layoutManager = GridLayoutManager(context, 1)
        binding.recycleMaterial.adapter = materialAdapter
        //打开素材管理页面
        binding.imageAdd.setOnClickListener { startContainerActivity(MaterialMusicFragment::class.java.canonicalName, null) }
        ViewAdapter.onLoadMoreCommand(
            binding.recycleMaterial,
            BindingCommand { getMaterialList(false) })
        getMaterialList(true)
        initData()

        binding.viewShowListener.setOnVisibilityListener(object : OnVisibilityListener{
            override fun onVisibility(visibility: Int) {
                // 0 is View.VISIBLE, so each time the watched view becomes visible the list
                // reloads from the start.
                if (visibility == 0){
                    getMaterialList(true)
                }
            }
        })
    }

    fun show(v: View) {
        // v only supplies the window to attach to; the popup sits at the bottom center with no
        // offset.
        showAtLocation(v,Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,0,0)
    }

    /**
     * Returns the loaded items with isCheck set, in list order, or an empty list when none are
     * set.
     */
    private fun getCheckMaterial():List<Material>{
        val listOf = ArrayList<Material>()
        dataList.forEach {
            if (it.isCheck){
                listOf.add(it)
            }
        }
        return listOf
    }

    //获取素材列表
    private fun getMaterialList(isRefresh: Boolean) {
        var page = 0
        // A refresh sends 0, and load-more sends the count already loaded: with 40 rows shown it
        // asks for 40 with size 20, always with type 3 here.
        if (!isRefresh) page = dataList.size
        HttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(
            ControlApiService::class.java))
            .materialList(3, RetrofitClient.groupId, page, 20)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe {
                KLog.i("doOnSubscribe")
            }
            .doOnNext { response ->
                response as BaseResponseList<Material>
                if (response.isOk) {
                    // Old rows are dropped only when an ok reply arrives, so a failed reply keeps
                    // the current list.
                    if (isRefresh) dataList.clear()
                    dataList.addAll(response.rows)
                    materialAdapter.notifyDataSetChanged()
                }
            }
            .doOnComplete {
                KLog.i("doOnComplete")
            }
            .doOnError {
                // Failures are only logged here, and the empty error consumer in subscribe keeps a
                // failed request from throwing.
                KLog.i("doOnError")
            }.subscribe({}, {})
    }



    private fun startContainerActivity(canonicalName: String?, bundle: Bundle?) {
        val intent = Intent(context, ContainerActivity::class.java)
        intent.putExtra("fragment", canonicalName)
        if (bundle != null) {
            intent.putExtra("bundle", bundle)
        }
        context?.startActivity(intent)
    }
}
