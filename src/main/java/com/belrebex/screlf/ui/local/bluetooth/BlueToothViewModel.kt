/*
 * Holds the scan results and the connection logic for the Bluetooth screen. initData registers
 * this object as a BTManager discovery listener, and onCleared removes it. Each startSearchDevice
 * clears deviceItemViewModels, and discovery callbacks then add devices whose names begin with a
 * fixed prefix. itemBinding renders each entry with the item layout. connectionDevice opens a
 * connection with the default UUID and, on success, posts the device address through uc.connectBt,
 * which the fragment observes.
 */
package com.belrebex.screlf.ui.local.bluetooth

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import com.belrebex.bluetoothlibrary.BTManager
import com.belrebex.bluetoothlibrary.ConnectCallback
import com.belrebex.bluetoothlibrary.Connection
import com.belrebex.bluetoothlibrary.DiscoveryListener
import com.belrebex.bluetoothlibrary.UUIDWrapper
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.base.BaseViewModel
import com.belrebex.screlf.bean.local.BTDevice
import com.belrebex.screlf.binding.bus.event.SingleLiveEvent
import com.belrebex.screlf.data.BasicsRepository
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.ItemBinding

class BlueToothViewModel(
    application: Application,
    model: BasicsRepository
) : BaseViewModel<BasicsRepository>(application, model), DiscoveryListener {
    //连接对象
    private var connection : Connection?=null
    /**
     * This list is observable, so the bound RecyclerView updates when discovery callbacks add
     * entries or a new scan clears them.
     */
    val deviceItemViewModels: ObservableArrayList<BTItemViewModel> =
        ObservableArrayList()
    //条目布局variable id为1
    val itemBinding: ItemBinding<BTItemViewModel> = ItemBinding.of(1, R.layout.item_bt_device)
    val uc= UIChangeObservable()


    fun initData() {
        // This switches on debug mode for the shared manager singleton on every initData call.
        BTManager.isDebugMode = true
        BTManager.getInstance().addDiscoveryListener(this)
    }

    override fun onCleared() {
        // The manager singleton outlives this view model, so without removal it would keep calling
        // back into a cleared instance.
        BTManager.getInstance().removeDiscoveryListener(this)
        super.onCleared()
    }

    fun startSearchDevice() {
        // Any running scan is stopped before the list is cleared, so that startDiscovery begins a
        // fresh scan.
        if (BTManager.getInstance().isInitialized) {
            BTManager.getInstance().stopDiscovery()
        }
        deviceItemViewModels.clear()
        BTManager.getInstance().startDiscovery()
    }

    /**
     * This is a linear search that compares BluetoothDevice objects by equality and skips null
     * entries.
     */
    private fun checkContains(foundDevice: BluetoothDevice): Boolean {
        for (vm in deviceItemViewModels) {
            if (vm!=null&&vm.entity.device==foundDevice) {
                return true
            }
        }
        return false
    }

    override fun onDiscoveryStart() {

    }

    override fun onDiscoveryStop() {
        // When discovery ends, the fragment closes its refresh indicator.
        uc.searchFinish.call()
    }

    override fun onDeviceFound(device: BluetoothDevice, rssi: Int) {
        // searchFinish also fires for every found device, even ones the name filter rejects, so
        // the indicator usually closes as soon as the first device appears.
        uc.searchFinish.call()
        KLog.i(device)
        if (!TextUtils.isEmpty(device.name)&&device.name.startsWith("Lingxingyu")) {
            // checkContains runs before the add, so it reports whether an earlier entry already
            // holds this device; for example, a device seen twice in one scan gets false, then
            // true.
            deviceItemViewModels.add(
                BTItemViewModel(
                    this,
                    BTDevice(
                        rssi, device,
                        checkContains(device)
                    )
                )
            )
        }
    }

    override fun onDiscoveryError(errorCode: Int, errorMsg: String) {
        // The error is shown only as a toast, and the refresh indicator is not closed here.
        ToastUtils.showShort("$errorMsg ,code $errorCode")
    }

    fun connectionDevice(device:BTDevice) {
        // A null connection shows a failure toast and returns before connect is called.
        connection = BTManager.getInstance().createConnection(
            device.device,
            UUIDWrapper.useDefault()
        )
        if(connection==null){
            ToastUtils.showShort(R.string.connect_failed)
            return
        }
        connection!!.connect(object : ConnectCallback {
            override fun onSuccess() {
                // viewModelScope runs on the main dispatcher, so the LiveData value and the toasts
                // are set on the main thread whichever thread the callback uses.
                viewModelScope.launch {
                    uc.connectBt.value=device.device.address
                }
            }

            override fun onFail(errMsg: String, e: Throwable?) {
                viewModelScope.launch {
                    ToastUtils.showShort(errMsg)
                }
            }

        })
        // The toast and the startConnect event fire as soon as connect is called, before success
        // or failure is known.
        ToastUtils.showShort(R.string.connecting)
        uc.startConnect.call()
    }


    /**
     * Each field is a SingleLiveEvent that carries a one-time signal from this view model to the
     * fragment.
     */
    class UIChangeObservable {
        //搜索完成
        val searchFinish = SingleLiveEvent<Any>()
        //开始连接
        val startConnect = SingleLiveEvent<Any>()
        //连接成功
        val connectBt= SingleLiveEvent<String>()
    }
}
