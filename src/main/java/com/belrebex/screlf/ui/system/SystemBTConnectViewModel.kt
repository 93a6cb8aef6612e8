/*
 * Drives Bluetooth discovery and connection through the BTManager singleton and reports each stage
 * to the UI as one-shot events in uc. initData registers this model as the discovery listener, and
 * startSearchDevice then restarts discovery. The discovery callbacks toggle isSearch and emit
 * startSearch or searchFinish. A matching found device stops discovery, drops any earlier
 * connection and connects through addConnectListener, whose callbacks emit connectBt or
 * connectBtError. eventObserver turns write results into log entries, and onDestroy releases the
 * connection and unregisters both listeners.
 */
package com.belrebex.screlf.ui.system

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.belrebex.bluetoothlibrary.BTManager
import com.belrebex.bluetoothlibrary.ConnectCallback
import com.belrebex.bluetoothlibrary.Connection
import com.belrebex.bluetoothlibrary.DiscoveryListener
import com.belrebex.bluetoothlibrary.SimpleEventObserver
import com.belrebex.bluetoothlibrary.UUIDWrapper
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.ToastUtils
import com.belrebex.screlf.R
import com.belrebex.screlf.bean.base.BaseViewModel
import com.belrebex.screlf.bean.local.BTDevice
import com.belrebex.screlf.bean.log.BlueToothLog
import com.belrebex.screlf.bean.log.BtLogState
import com.belrebex.screlf.bean.log.BtLogType
import com.belrebex.screlf.binding.bus.event.SingleLiveEvent
import com.belrebex.screlf.binding.command.BindingCommand
import com.belrebex.screlf.data.BasicsRepository
import kotlinx.coroutines.launch

class SystemBTConnectViewModel constructor(
    application: Application,
    model: BasicsRepository
) : BaseViewModel<BasicsRepository>(application, model),
    DiscoveryListener {
    /**
     * Holds the only live connection; each new connect attempt overwrites it, and onDestroy
     * releases it.
     */
    private var connection: Connection? = null
    /**
     * True from discovery start until a device is found or discovery stops; it decides whether
     * onDiscoveryStop reports searchFinish.
     */
    private var isSearch = false
    private var isConfig = false
    private var connecting = false
    val uc = UIChangeObservable()

    /**
     * Must run before startSearchDevice, or the discovery callbacks below never reach this model.
     */
    fun initData() {
        BTManager.isDebugMode = true
        BTManager.getInstance().addDiscoveryListener(this)
    }

    fun startSearchDevice() {
        // Stops a running discovery first so that startDiscovery always begins a fresh search, but
        // only once the manager reports it is initialized.
        if (BTManager.getInstance().isInitialized()) {
            BTManager.getInstance().stopDiscovery()
        }
        BTManager.getInstance().startDiscovery()
    }

    override fun onDiscoveryStart() {
        KLog.i("onDiscoveryStart")
        isSearch = true
        uc.startSearch.call()
    }

    override fun onDiscoveryStop() {
        KLog.i("onDiscoveryStop")
        if (isSearch) {
            uc.searchFinish.call()
        }
        isSearch = false
    }

    override fun onDeviceFound(device: BluetoothDevice, rssi: Int) {
        // Stop searching and connect to the first device whose name carries the product prefix
        if (!TextUtils.isEmpty(device.name) &&
            device.name.startsWith("Lingxingyu")
        ) {
            // Cleared before stopDiscovery so that the resulting onDiscoveryStop does not also
            // emit searchFinish; searchFinish then means the search ended with no matching device.
            isSearch = false
            if (BTManager.getInstance().isInitialized()) {
                BTManager.getInstance().stopDiscovery()
            }
            KLog.i("onDeviceFound : " + device.name)
            uc.addLog.value = BlueToothLog(
                BtLogType.BT_SEARCH,
                "DeviceFound : " + device.name,
                0,
                BtLogState.SUCCESS
            )
            // The old connection is disconnected before the field is replaced below, so two links
            // are never left open by this path.
            if (connection != null) {
                connection!!.disconnect()
            }
            connectionDevice(BTDevice(rssi, device, false))
        }
    }

    override fun onDiscoveryError(errorCode: Int, errorMsg: String) {
        // Only codes 0 to 3 are handled: 0 is just logged, 1 to 3 show a toast, and any other code
        // is ignored.
        when (errorCode) {
            0 -> {
                KLog.i("Lack of location permission ,code $errorCode")
            }
            1 -> {
                ToastUtils.showShort("Location services not enabled ,code $errorCode")
            }
            2 -> {
                ToastUtils.showShort("Search failed ,code $errorCode")
            }
            3 -> {
                ToastUtils.showShort("Lack of scanning permission ,code $errorCode")
            }
        }
    }

    /**
     * Connects by address alone, and on a null connection reports the address itself as the error.
     */
    fun connectionDevice(btAddress: String) {
        connection =
            BTManager.getInstance().createConnection(btAddress, UUIDWrapper.serverUUID())
        if (connection != null) {
            addConnectListener(btAddress)
        } else {
            uc.connectBtError.value = btAddress
        }
    }

    /**
     * Passes eventObserver so write results for this link reach this model; unlike the address
     * overload, a failed creation reports the device name, not the address.
     */
    private fun connectionDevice(device: BTDevice) {
        connection = BTManager.getInstance().createConnection(
            device.device,
            UUIDWrapper.serverUUID(),
            eventObserver
        )
        if (connection != null) {
            val btAddress: String = device.device.getAddress()
            addConnectListener(btAddress)
        } else {
            uc.connectBtError.value = device.device.getName()
        }
    }

    /**
     * Precondition: connection was just set non-null by a connectionDevice overload.
     */
    private fun addConnectListener(btAddress: String) {
        connection!!.connect(object : ConnectCallback {
            override fun onSuccess() {
                // The callbacks are wrapped in viewModelScope, which runs on the main dispatcher,
                // so setting LiveData value is done on the main thread.
                viewModelScope.launch {
                    uc.connectBt.value = btAddress
                }
            }

            override fun onFail(errMsg: String, e: Throwable?) {
                viewModelScope.launch {
                    KLog.i("connection onFail")
                    uc.connectBtError.value = btAddress
                }
            }
        })
        ToastUtils.showShort(R.string.connecting)
        // startConnect carries the same address that connectBt or connectBtError will later carry,
        // so the UI can match the outcome to the attempt.
        uc.startConnect.value = btAddress
    }

    override fun onDestroy() {
        unRegisterObserver()
        super.onDestroy()
    }

    /**
     * Releases the connection, then detaches both the discovery listener and the event observer so
     * the singleton manager keeps no reference to this model.
     */
    private fun unRegisterObserver() {
        if (connection != null) {
            connection!!.release()
        }
        BTManager.getInstance().removeDiscoveryListener(this)
        BTManager.getInstance().unregisterObserver(eventObserver)
    }

    private val eventObserver: SimpleEventObserver = object : SimpleEventObserver() {
        override fun onRead(device: BluetoothDevice, wrapper: UUIDWrapper, value: String) {
            KLog.i(value)
        }

        override fun onWrite(
            device: BluetoothDevice,
            wrapper: UUIDWrapper,
            tag: String,
            value: ByteArray,
            result: Boolean
        ) {
            viewModelScope.launch {
                // A failed write adds a FAIL log and also reports the device name through
                // connectBtError; a successful write only adds a SUCCESS log.
                if (!result) {
                    uc.addLog.value = (
                            BlueToothLog(
                                BtLogType.BT_CONNECT,
                                "",
                                R.string.bluetooth_send_fail,
                                BtLogState.FAIL
                            )
                            )
                    uc.connectBtError.value = device.name
                } else {
                    uc.addLog.value = (
                            BlueToothLog(
                                BtLogType.BT_CONNECT,
                                "",
                                R.string.bluetooth_send_successful,
                                BtLogState.SUCCESS
                            )
                            )
                }
            }
        }
    }

    val backOnClick: BindingCommand<*> = BindingCommand<Any> { onBackPressed() }


    /**
     * startSearch and searchFinish carry no payload; the String events carry a device address, or
     * a device name for some failures.
     */
    class UIChangeObservable {
        val startSearch = SingleLiveEvent<Any>()
        val searchFinish = SingleLiveEvent<Any>()
        val startConnect = SingleLiveEvent<String>()
        val connectBt = SingleLiveEvent<String>()
        val connectBtError = SingleLiveEvent<String>()
        val addLog = SingleLiveEvent<BlueToothLog>()
    }
}
