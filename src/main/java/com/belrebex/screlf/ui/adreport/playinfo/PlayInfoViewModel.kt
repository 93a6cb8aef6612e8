/*
 * Pages through a program's play log over the shared TCPManager connection. initData stores the
 * uuid, registers this object for replies and disconnects, then requests the first page.
 * getPlayLog uses the current list size as the offset. A reply with code 1012 appends its entries
 * as rows on the main scope. A disconnect closes the screen.
 */
package com.belrebex.screlf.ui.adreport.playinfo

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope

import com.google.gson.GsonBuilder
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.base.BaseViewModel
import com.belrebex.screlf.bean.deserializer.BtMsgDeserializer
import com.belrebex.screlf.bean.wifi.BaseLanMsg
import com.belrebex.screlf.bean.wifi.LanGetPlayLog
import com.belrebex.screlf.bean.wifi.LanPlayLogMsg
import com.belrebex.screlf.binding.bus.event.SingleLiveEvent
import com.belrebex.screlf.binding.command.BindingCommand
import com.belrebex.screlf.data.BasicsRepository
import com.belrebex.screlf.popupwindow.tcp.TCPManager
import com.belrebex.screlf.popupwindow.tcp.TCPSocketTransceiver
import com.belrebex.screlf.popupwindow.tcp.listener.OnDisconnectedCallback
import com.belrebex.screlf.popupwindow.tcp.listener.OnReceiveCallback

import kotlinx.coroutines.launch

import me.tatarka.bindingcollectionadapter2.ItemBinding

// 投播日志
class PlayInfoViewModel(
    application: Application,
    model: BasicsRepository
) : BaseViewModel<BasicsRepository>(application, model), OnDisconnectedCallback, OnReceiveCallback {
    var uuid: String? = null
    val uc = UIChangeObservable()
    val playInfoItemViewModels: ObservableArrayList<PlayInfoItemViewModel> = ObservableArrayList()
    val itemBinding: ItemBinding<PlayInfoItemViewModel> =
        ItemBinding.of(1, R.layout.item_play_info)
    /**
     * This is the page size. Each request asks for at most this many entries.
     */
    val limit = 100

    fun initData(uuid: String?) {
        this.uuid = uuid
        // The callbacks are registered before the first request so that its reply reaches this
        // model.
        TCPManager.getInstance().setReceivedCallback(this)
        TCPManager.getInstance().setDisconnectedCallback(this)
        getPlayLog(true)
    }

    override fun disConnectCallback(tcpSocketTransceiver: TCPSocketTransceiver, e: Exception?) {
        // The callback can come from the socket side, so back navigation is posted through
        // viewModelScope, which runs on the main dispatcher.
        viewModelScope.launch {
            onBackPressed()
        }
    }

    override fun callback(tcpSocketTransceiver: TCPSocketTransceiver, receivedMessage: String?) {
        // BtMsgDeserializer picks the BaseLanMsg subtype. The cast below relies on code 1012
        // yielding a LanPlayLogMsg. Other codes are ignored.
        val gson =
            GsonBuilder().registerTypeAdapter(BaseLanMsg::class.java, BtMsgDeserializer()).create()
        val baseLanMsg = gson.fromJson(receivedMessage, BaseLanMsg::class.java)
        when (baseLanMsg.code) {
            1012 -> { // 广告播出日志
                initPlayAdLog(baseLanMsg as LanPlayLogMsg)
            }
        }
    }

    private fun initPlayAdLog(lanPlayLogMsg: LanPlayLogMsg) {
        viewModelScope.launch {
            // This fires before the check so the indicators stop even when a page comes back
            // empty.
            uc.respFinish.call()
            if (lanPlayLogMsg.playAdLogs.size > 0) {
                for (item in lanPlayLogMsg.playAdLogs) {
                    this@PlayInfoViewModel.playInfoItemViewModels.add(
                        PlayInfoItemViewModel(
                            this@PlayInfoViewModel, item
                        )
                    )
                }
            } else {
                // After a refresh, this also means the list stays empty.
                ToastUtils.showShort(R.string.no_more_data)
            }
        }
    }

    /**
     * For example, with 200 rows loaded, load-more sends offset 200 and limit 100. Refresh clears
     * the list first, so it sends offset 0.
     */
    fun getPlayLog(isRefresh: Boolean) {
        if (isRefresh){
            playInfoItemViewModels.clear()
        }
        TCPManager.getInstance().sendCmd(LanGetPlayLog(uuid, limit, playInfoItemViewModels.size))
    }

    //观察UI的改变
    class UIChangeObservable {
        val respFinish by lazy { SingleLiveEvent<Any>() }
    }

    /**
     * This is bound to the back button and closes the screen like a disconnect does.
     */
    val backOnClick: BindingCommand<*> = BindingCommand<Any?> { onBackPressed() }
}
