/*
 * Shows a bottom popup that lists text materials fetched from the server a page at a time. On
 * confirm, it downloads the checked one and hands its text to the listener. The constructor wires
 * the RecyclerView, its adapter and the load-more command, then loads the first page.
 * getMaterialList fills the dataList shared with the adapter, and downloadTxt reads the saved file
 * and passes its content to onTextContentListener. Network and download failures are only logged.
 */
package com.belrebex.screlf.popupwindow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.GridLayoutManager

import com.belrebex.player.entity.Material
import com.belrebex.player.http.DownLoadManager
import com.belrebex.player.http.RetrofitClient
import com.belrebex.player.http.download.ProgressCallBack
import com.belrebex.player.http.response.BaseResponseList
import com.belrebex.player.utils.FileHelper
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.RxUtils
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.adapter.MaterialTextAdapter
import com.belrebex.screlf.adapter.decoration.GridItemDecoration
import com.belrebex.screlf.bean.base.ContainerActivity
import com.belrebex.screlf.binding.command.BindingCommand
import com.belrebex.screlf.data.source.http.HttpDataSourceImpl
import com.belrebex.screlf.data.source.http.service.ControlApiService
import com.belrebex.screlf.databinding.WindowMaterialTextBinding
import com.belrebex.screlf.listener.OnTextContentListener
import com.belrebex.screlf.listener.OnVisibilityListener
import com.belrebex.screlf.ui.material.MaterialTextFragment
import com.belrebex.screlf.view.viewadapter.recyclerview.ViewAdapter

class MaterialTextPWindow(
    val context: Context,
    val onTextContentListener: OnTextContentListener
) : PopupWindow() {
    val binding = WindowMaterialTextBinding.inflate(LayoutInflater.from(context))
    /**
     * Shared by reference with materialAdapter, so the list is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val dataList = arrayListOf<Material>()
    private val materialAdapter = MaterialTextAdapter(context, dataList)

    init {
        contentView = binding.root
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.MATCH_PARENT
        isFocusable = true
        animationStyle = R.style.take_photo_anim
        binding.imageRight.setOnClickListener {
            // With nothing checked, downloadTxt only shows a toast, and the popup still closes.
            downloadTxt(materialAdapter.checkItem)
            dismiss()
        }

        //recycleView
        binding.recycleMaterial.addItemDecoration(GridItemDecoration(1, 10))
        // A span count of 1 makes the grid a single column.
        binding.recycleMaterial.layoutManager = GridLayoutManager(context, 1)
        binding.recycleMaterial.adapter = materialAdapter
        binding.imageAdd.setOnClickListener {
            startContainerActivity(MaterialTextFragment::class.java.canonicalName, null)
        }
        // Load-more passes isRefresh false, so the next request starts after the rows already
        // held.
        ViewAdapter.onLoadMoreCommand(binding.recycleMaterial, BindingCommand<Int> {
            getMaterialList(false)
        })
        getMaterialList(true)
        // Each time this view becomes visible, the list is fetched again from the start and
        // replaces what was loaded.
        binding.viewShowListener.setOnVisibilityListener(object : OnVisibilityListener {
            override fun onVisibility(visibility: Int) {
                if (visibility == View.VISIBLE) {
                    getMaterialList(true)
                }

            }
        })
    }

    fun show(view: View) {
        showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    private fun getMaterialList(isRefresh: Boolean) {
        // A refresh starts at 0; otherwise the request starts at the current row count. After two
        // full pages of 20, the next load sends 40 with size 20.
        var currentCount = 0
        if (!isRefresh) {
            currentCount = dataList.size
        }
        val size = 20
        HttpDataSourceImpl.getInstance(RetrofitClient.getInstance().create(ControlApiService::class.java))
            .materialList(2, RetrofitClient.groupId, currentCount, size)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.exceptionTransformer())
            .doOnSubscribe({ KLog.i("doOnSubscribe") })
            .doOnNext {
                // Rows are added only when the response reports isOk. A refresh clears the old
                // rows just before adding, so a refresh that is not ok keeps the previous list.
                val responseList = it as BaseResponseList<Material>
                if (responseList.isOk) {
                    if (isRefresh) {
                        dataList.clear()
                    }
                    dataList.addAll(responseList.rows)
                    materialAdapter.notifyDataSetChanged()
                }
            }
            .doOnComplete({ KLog.i("doOnComplete") })
            .doOnError({ KLog.i("doOnError") })
            .subscribe({ }, { KLog.i("onError : " + it) })
    }

    /**
     * The fragment class name goes under "fragment", and the bundle goes under "bundle" only when
     * one is given.
     */
    private fun startContainerActivity(canonicalName: String?, bundle: Bundle?) {
        val intent = Intent(context, ContainerActivity::class.java)
        intent.putExtra("fragment", canonicalName)
        bundle?.let {
            intent.putExtra("bundle", bundle)
        }
        context.startActivity(intent)
    }

    private fun downloadTxt(material: Material?) {
        // A null material means nothing is checked, so no download starts.
        material ?: let {
            ToastUtils.showShort(R.string.select_material)
            return
        }
        // The local name is md5 joined to suffix; md5 abc with suffix txt gives abc.txt, saved
        // under FileHelper.materialPath.
        val fileName = material.md5 + "." + material.suffix
        DownLoadManager.getInstance().load(fileName, object :
            ProgressCallBack<String?>(FileHelper.materialPath, fileName) {
            override fun onSuccess(path: String?) {
                KLog.i("onSuccess : " + path)
                // The downloaded file is read whole, and its text goes to
                // onTextContentListener.onChangeWindow.
                val fileContent = FileHelper.readFile(path)
                onTextContentListener.onChangeWindow(fileContent)
                KLog.i("content : " + fileContent)
            }

            override fun progress(progress: Long, total: Long) {
                KLog.i("progress : $progress ,total $total")
            }

            override fun onError(e: Throwable?) {
                KLog.i("onError : " + e)
            }
        })
    }
}
