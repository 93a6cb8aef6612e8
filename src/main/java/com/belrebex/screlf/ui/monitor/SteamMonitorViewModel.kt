/*
 * Holds the monitor screen's bound state and sends device commands and keep-alive ticks through
 * BasicsRepository. The play and switch commands send a type code with content to the repository's
 * deviceCmd. Their errors are logged and then dropped. The fragment calls initUpdateFrp after a
 * connect and stopUpdate on destroy, and both depend on deviceId being set first.
 */
package com.belrebex.screlf.ui.monitor

import android.app.Application
import androidx.databinding.ObservableField
import com.belrebex.player.utils.KLog
import com.belrebex.player.utils.RxUtils
import com.belrebex.screlf.bean.base.BaseViewModel
import com.belrebex.screlf.binding.command.BindingCommand
import com.belrebex.screlf.data.BasicsRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SteamMonitorViewModel(application: Application,
                          model: BasicsRepository?
):
    BaseViewModel<BasicsRepository>(application, model){

    /**
     * Holds the running tick loop, and is null when no loop is active.
     */
    private var disposable: Disposable?=null;
    var deviceId :String?=null

    var isPlay=ObservableField<Boolean>(false)
    var isOpen=ObservableField(false)


    /**
     * 返回
     */
    val backOnClick=BindingCommand<Any>({onBackPressed()})



    /**
     * The command sent depends on the current state. For example, isPlay true sends "105" with
     * empty content and then sets isPlay to false.
     */
    val playPauseClick=BindingCommand<Any>({
        when(isPlay.get()!!){
            true->{
                sendDeviceCmd("105","");
            }
            else->{
                sendDeviceCmd("106","")
            }
        }
        isPlay.set(!isPlay.get()!!)
    })
    /**
     * The toggle value becomes the content: false sends "0" and true sends "1", both with type
     * "103".
     */
    val switchDevice=BindingCommand<Boolean>({
        when(it){
            false->{
                sendDeviceCmd("103","0")
            }
            else->{
                sendDeviceCmd("103","1")
            }
        }
    })
    /**
     * The empty error callback means a failed command does nothing beyond the doOnError log.
     */
    private fun sendDeviceCmd( type: String, content: String){
        model.deviceCmd(deviceId,type,content).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer())
            .doOnSubscribe(this)
            .doOnSubscribe { KLog.i("doOnSubscribe") }
            .doOnError { e-> KLog.i(e)}
            .subscribe({}, {})
    }
    fun initUpdateFrp(){
        // The first tick fires at 0 ms and then every 60000 ms. Each tick starts its own frpTick
        // request, and that request's errors are only printed.
        disposable= Observable.interval(0,60000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { model.frpTick(deviceId).subscribe({}, { t -> t.printStackTrace() })},
                { t -> t.printStackTrace() }
            )
    }
    fun stopUpdate(){
        // frpFree is sent before the loop is disposed. Setting disposable to null afterwards means
        // a second stopUpdate does not dispose it again.
        model.frpFree(deviceId).subscribeOn(Schedulers.io()).subscribe({}, { t -> t.printStackTrace() })
        isPlay.set(!isPlay.get()!!)
        disposable?.let {
            it.dispose()
            disposable=null

        }
    }
}
