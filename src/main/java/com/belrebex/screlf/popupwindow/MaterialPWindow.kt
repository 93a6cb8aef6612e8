/*
 * Shows a bottom popup that lists materials from the server in a four-column grid, filtered by
 * three radio buttons, and lets the user attach the checked ones to a FileWindow. The constructor
 * inflates the layout, builds the adapter over dataList and starts the first refresh. Scrolling
 * appends through getMaterialList(false), while a radio change or the watched view turning visible
 * refreshes. Every request reads the current type field, so the filter chosen last applies to both
 * refreshes and later pages. Confirming copies the checked items into the window's properties,
 * calls mathEndTime, notifies onChangeWindowListener and dismisses.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.belrebex.player.entity.Material
import com.belrebex.player.entity.window.FileWindow
import com.belrebex.player.http.RetrofitClient
import com.belrebex.player.http.response.BaseResponseList
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.RxUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.adapter.MaterialAdapter
import com.belrebex.screlf.adapter.decoration.GridItemDecoration
import com.belrebex.screlf.bean.base.ContainerActivity
import com.belrebex.screlf.binding.command.BindingCommand
import com.belrebex.screlf.data.source.http.HttpDataSourceImpl
import com.belrebex.screlf.data.source.http.service.ControlApiService
import com.belrebex.screlf.databinding.WindowMaterialBinding
import com.belrebex.screlf.listener.OnVisibilityListener
import com.belrebex.screlf.ui.material.MaterialManagerFragment
import com.belrebex.screlf.view.viewadapter.recyclerview.ViewAdapter

class MaterialPWindow(
    context: Context,
    isSingle: Boolean = false,
    window: FileWindow

) : WindowEditPopupWindow<FileWindow>(window), CompoundButton.OnCheckedChangeListener {
    val context: Context
    val binding: WindowMaterialBinding
    /**
     * Shared with the adapter, which is built on this list; getCheckMaterial reads the check flags
     * from it.
     */
    private val dataList = ArrayList<Material>()
    /**
     * Filter sent with every request; it starts at 101, the value the All button sets, and changes
     * only in onCheckedChanged.
     */
    private var type = 101
    private val materialAdapter: MaterialAdapter

    override fun initData() {

    }

    init {
        this.context = context
        binding = WindowMaterialBinding.inflate(LayoutInflater.from(this.context))
        contentView = binding.root
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        width = RelativeLayout.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim

        // removeCheckFileItem runs in single mode before the checked items are added, and the
        // listener hears of the window only after it has been updated.
        binding.imageRight.setOnClickListener { if (isSingle) { window.removeCheckFileItem() };window.properties.addItems(getCheckMaterial());window.mathEndTime();onChangeWindowListener?.onChangeWindow(window);dismiss() }

        //素材列表适配器
        materialAdapter = MaterialAdapter(context, dataList)
        materialAdapter.setSingle(isSingle)
        binding.recycleMaterial.addItemDecoration(GridItemDecoration(4, 10))
        // Four spans, matching the first decoration argument, lay the items out four to a row.
        binding.recycleMaterial.layoutManager = GridLayoutManager(context, 4)
        binding.recycleMaterial.adapter = materialAdapter
        //打开素材管理页面
        binding.imageAdd.setOnClickListener { startContainerActivity(MaterialManagerFragment::class.java.canonicalName, null) }
        ViewAdapter.onLoadMoreCommand(
            binding.recycleMaterial,
            BindingCommand { getMaterialList(false) })
        getMaterialList(true)

        initData()

        binding.radioBtnAll.setOnCheckedChangeListener(this)
        binding.radioBtnPic.setOnCheckedChangeListener(this)
        binding.radioBtnVideo.setOnCheckedChangeListener(this)
        binding.viewShowListener.setOnVisibilityListener(object : OnVisibilityListener{
            override fun onVisibility(visibility: Int) {
                if (visibility == 0){
                    getMaterialList(true)
                }
            }
        })
    }

    fun show(v: View) {
        showAtLocation(v,Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,0,0)
    }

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
        // A refresh sends 0; load-more sends the count already loaded, so with 20 rows shown the
        // next call asks for 20 with size 20.
        if (!isRefresh) page = dataList.size
        HttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(
            ControlApiService::class.java))
            .materialList(type, RetrofitClient.groupId, page, 20)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe {
                KLog.i("doOnSubscribe")
            }
            .doOnNext { response ->
                response as BaseResponseList<Material>
                if (response.isOk) {
                    // The list is cleared only when an ok reply arrives, so after a filter switch
                    // the old rows stay on screen until then, and a failed reply leaves them in
                    // place.
                    if (isRefresh) dataList.clear()
                    dataList.addAll(response.rows)
                    materialAdapter.notifyDataSetChanged()
                }
            }
            .doOnComplete {
                KLog.i("doOnComplete")
            }
            .doOnError {
                // Failures are only logged, and the empty error consumer in subscribe keeps them
                // from throwing.
                KLog.i("doOnError")
            }.subscribe({}, {})
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Unchecking a button also calls this method; only the newly checked button sets the type
        // and triggers a refresh.
        if (isChecked) {
            if (buttonView == binding.radioBtnAll) {
                type = 101
            } else if (buttonView == binding.radioBtnPic) {
                type = 0
            } else if (buttonView == binding.radioBtnVideo) {
                type = 1
            }
            getMaterialList(true)
        }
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
