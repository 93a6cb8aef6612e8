/*
 * Drives an ad-play report screen by exchanging coded messages with a remote device over the
 * shared TCPManager connection. initData registers this object as the receive, disconnect and file
 * callback, then asks for categories (1007). Replies are parsed in callback and dispatched by
 * code: 1008 fills the type spinner, 1010 rebuilds the report list and 1013 reports an export
 * result. Spinner picks and the filter send play-collect queries, and one-shot UI actions go out
 * through the SingleLiveEvent fields in uc. onCleared releases each callback only if this instance
 * still holds it.
 */
package com.belrebex.screlf.ui.adreport

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope

import com.google.gson.GsonBuilder
import com.belrebex.player.entity.SpinnerItemInit
import com.belrebex.player.entity.spinner.IKeyAndValue
import com.belrebex.player.entity.spinner.SpinnerItemData
import com.belrebex.player.utils.CalendarUtil
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.adreport.ReportFilter
import com.belrebex.screlf.bean.base.BaseViewModel
import com.belrebex.screlf.bean.deserializer.BtMsgDeserializer
import com.belrebex.screlf.bean.wifi.BaseLanMsg
import com.belrebex.screlf.bean.wifi.LanAdReportMsg
import com.belrebex.screlf.bean.wifi.LanCategoryMsg
import com.belrebex.screlf.bean.wifi.LanGetPlayCollect
import com.belrebex.screlf.bean.wifi.LanPlayCollectMsg
import com.belrebex.screlf.binding.bus.event.SingleLiveEvent
import com.belrebex.screlf.binding.command.BindingAction
import com.belrebex.screlf.binding.command.BindingCommand
import com.belrebex.screlf.binding.command.BindingConsumer
import com.belrebex.screlf.data.BasicsRepository
import com.belrebex.screlf.popupwindow.tcp.TCPManager
import com.belrebex.screlf.popupwindow.tcp.TCPSocketTransceiver
import com.belrebex.screlf.popupwindow.tcp.listener.OnDisconnectedCallback
import com.belrebex.screlf.popupwindow.tcp.listener.OnReceiveCallback
import com.belrebex.screlf.popupwindow.tcp.listener.OnReceiveFileCallback

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.coroutines.launch

import me.tatarka.bindingcollectionadapter2.ItemBinding

class AdReportViewModel(application: Application, model: BasicsRepository?) :
        BaseViewModel<BasicsRepository>(application, model), OnDisconnectedCallback,
        OnReceiveCallback, OnReceiveFileCallback {

    val uc = UIChangeObservable()

    class UIChangeObservable {
        val playInfo = SingleLiveEvent<String?>()
        val showFilter = SingleLiveEvent<ReportFilter?>()
        val exportPath = SingleLiveEvent<String>()
        val shareFile = SingleLiveEvent<String>()
        val monitor = SingleLiveEvent<String>()
    }

    /** 类型里的adapter */
    val typeItemDatas: ObservableArrayList<IKeyAndValue?> = ObservableArrayList()

    /** 日期里的adapter */
    val dateItemDatas: ObservableArrayList<IKeyAndValue?> = ObservableArrayList()

    /** elv里的adapter */
    val reportItemViewModels: ObservableArrayList<AdReportItemViewModel> = ObservableArrayList()

    // 1 为布局中的绑定变量 id
    val itemBinding = ItemBinding.of<AdReportItemViewModel>(1, R.layout.item_report_collect)

    /**
     * dateSelect "0" to "3" picks a look-back window in sendGetCollect; typeSelect stays "0" until
     * a category is chosen.
     */
    var typeSelect = "0"
    var dateSelect = "0"

    /**
     * The filter UI receives this same instance through showFilter, and sendFilterCollect reads
     * whatever type and dates it holds at send time.
     */
    private val reportFilter: ReportFilter = ReportFilter()

    /**
     * 点击返回按钮
     */
    val backOnClick = BindingCommand<Any?>(
            BindingAction {
                onBackPressed()
            }
    )

    /**
     * 点击filter按钮
     */
    val filterOnClick = BindingCommand<Any?>(
            BindingAction {
                uc.showFilter.value = reportFilter
            }
    )

    // 请求导出报表（1013）
    val exportOnClick = BindingCommand<Any>(
            BindingAction {
                // The request carries only code 1013; the outcome comes back under the same code
                // and is handled by initAdReportFile.
                TCPManager.getInstance().sendCmd(BaseLanMsg<Any>(1013))
                ToastUtils.showShort(R.string.exporting_please_wait)
            }
    )

    val monitorOnClick = BindingCommand<Any?>(
            BindingAction {
                uc.monitor.call()
            }
    )

    var onCategorySelectorCommand: BindingCommand<IKeyAndValue?> =
            BindingCommand(BindingConsumer { value: IKeyAndValue? ->
                KLog.i(value)
                // The !! throws if the spinner ever emits null; each selection immediately
                // re-queries with the current date window.
                typeSelect = value!!.value
                sendGetCollect()
            })

    var onDateSelectorCommand: BindingCommand<IKeyAndValue?> =
            BindingCommand(BindingConsumer { value: IKeyAndValue? ->
                KLog.i(value)
                dateSelect = value!!.value
                sendGetCollect()
            })


    /**
     * Callbacks are registered before the 1007 request so the 1008 reply is routed here; calling
     * this twice would append the date options again.
     */
    fun initData() {
        TCPManager.getInstance().setReceivedCallback(this)
        TCPManager.getInstance().setDisconnectedCallback(this)
        TCPManager.getInstance().setReceiveFileCallbackBlock(this)
        // 请求分类列表（1007）
        TCPManager.getInstance().sendCmd(BaseLanMsg<Any>(1007))
        dateItemDatas.addAll(SpinnerItemInit.reportDate())
    }

    override fun onCleared() {
        val manager = TCPManager.getInstance()
        // The identity checks keep this from clearing callbacks that another receiver has since
        // registered on the shared manager.
        if (manager.receivedCallback === this) manager.receivedCallback = null
        if (manager.disconnectedCallback === this) manager.disconnectedCallback = null
        if (manager.receiveFileCallbackBlock === this) manager.receiveFileCallbackBlock = null
        super.onCleared()
    }

    override fun disConnectCallback(tcpSocketTransceiver: TCPSocketTransceiver, e: Exception?) {
        // Work is moved onto viewModelScope, whose main dispatcher lets UI state change from the
        // connection's callback.
        viewModelScope.launch {
            onBackPressed()
        }
    }

    override fun callback(tcpSocketTransceiver: TCPSocketTransceiver, receivedMessage: String?) {
        // A new Gson is built per message; the casts below rely on BtMsgDeserializer returning the
        // subtype matching the code, and any other code is ignored.
        val baseLanMsg: BaseLanMsg<*> = GsonBuilder()
                .registerTypeAdapter(BaseLanMsg::class.java, BtMsgDeserializer())
                .create()
                .fromJson(receivedMessage, BaseLanMsg::class.java)
        when (baseLanMsg.getCode()) {
            // 分类列表
            1008 -> {
                viewModelScope.launch {
                    initCategoryList(baseLanMsg as LanCategoryMsg)
                }
            }
            // 播放统计列表
            1010 -> {
                // No launch here because initPlayCollect starts its own coroutine, as
                // initAdReportFile does.
                initPlayCollect(baseLanMsg as LanPlayCollectMsg)
            }
            // 导出报表结果
            1013 -> {
                initAdReportFile(baseLanMsg as LanAdReportMsg)
            }
        }
    }

    override fun callbackFile(tcpSocketTransceiver: TCPSocketTransceiver, filePath: String?) {
        KLog.i(filePath)
        viewModelScope.launch {
            // A downloaded file requested through sendDownloadFile arrives here as a local path
            // for sharing.
            uc.shareFile.value = filePath
        }
    }

    /**
     * 发送下载文件命令
     */
    fun sendDownloadFile(filePath: String?) {
        // Code 999 carries the remote path as its message; the file itself returns through
        // callbackFile.
        val baseLanMsg = BaseLanMsg<Any>(999)
        baseLanMsg.setMessage(filePath)
        TCPManager.getInstance().sendCmd(baseLanMsg)
    }


    //处理导出报表通知
    private fun initAdReportFile(lanAdReportMsg: LanAdReportMsg) {
        viewModelScope.launch {
            // On failure the device's message is shown as a toast instead of emitting an export
            // path.
            if (lanAdReportMsg.isSuccess) {
                uc.exportPath.value = lanAdReportMsg.filePath
            } else {
                ToastUtils.showShort(lanAdReportMsg.message)
            }
        }
    }

    //处理返回列表
    private fun initPlayCollect(lanPlayCollectMsg: LanPlayCollectMsg) {
        viewModelScope.launch {
            // The list is replaced, not merged; each item keeps a reference to this view model so
            // it can call playInfo.
            reportItemViewModels.clear()
            val playAdLogCollects = lanPlayCollectMsg.getPlayAdLogCollects()
            for (playInfo in playAdLogCollects) {
                val adReportItemViewModel = AdReportItemViewModel(this@AdReportViewModel, playInfo)
                reportItemViewModels.add(adReportItemViewModel)
            }
        }
    }

    //分类
    private fun initCategoryList(lanCategoryMsg: LanCategoryMsg) {
        typeItemDatas.clear()
        val playCategoryList = lanCategoryMsg.getPlayCategoryList()
        for (playCategory in playCategoryList) {
            // Categories with a null or empty name are skipped, so the spinner may show fewer
            // entries than the device sent.
            if (!playCategory.category.isNullOrEmpty()) {
                typeItemDatas.add(SpinnerItemData(playCategory.category, playCategory.categoryid))
            }
        }
    }

    /**
     * Called from report items to ask the screen to show play details for that uuid.
     */
    fun playInfo(uuid: String) {
        uc.playInfo.value = uuid
    }

    //发送播放分类，时间查询
    private fun sendGetCollect() {
        val currentTimeMillis = System.currentTimeMillis()
        var beginTime: Long = 0
        // For example dateSelect "2" shifts the current time back three months through
        // CalendarUtil; an unknown value gives 0, so the query starts at the epoch.
        beginTime = when (dateSelect) {
            "0" -> //近一周
                CalendarUtil.getCalendarTs(currentTimeMillis, Calendar.DATE, -7)
            "1" -> //近一个月
                CalendarUtil.getCalendarTs(currentTimeMillis, Calendar.MONTH, -1)
            "2" -> //近三个月
                CalendarUtil.getCalendarTs(currentTimeMillis, Calendar.MONTH, -3)
            "3" -> //近一年
                CalendarUtil.getCalendarTs(currentTimeMillis, Calendar.YEAR, -1)
            else -> 0
        }
        KLog.i(SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(beginTime)))
        // The second argument is fixed at 0 here, whereas sendFilterCollect passes the filter's
        // own type.
        val lanGetPlayCollect = LanGetPlayCollect(typeSelect, 0, beginTime, currentTimeMillis)
        TCPManager.getInstance().sendCmd(lanGetPlayCollect)
    }

    //发送Filter查询信息
    fun sendFilterCollect() {
        // Combines the spinner's category with the filter's type and date range, ignoring
        // dateSelect.
        val lanGetPlayCollect = LanGetPlayCollect(typeSelect,
                reportFilter.type, reportFilter.beginDate, reportFilter.endDate)
        TCPManager.getInstance().sendCmd(lanGetPlayCollect)
    }

}
