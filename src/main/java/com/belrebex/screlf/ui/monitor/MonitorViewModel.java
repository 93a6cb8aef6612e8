/*
 * Drives a monitor device through the server rather than directly. initData allocates an RTMP pull
 * stream for deviceId, publishes its URL through uc.playVideoUrl, sets isOpen from the row's
 * screen flag, and starts a heartbeat that reports the stream id as in use every 60 seconds.
 * Play/pause and the screen switch go out as deviceCmd string codes, and their responses are
 * ignored. deviceId is shared by every request, so initData must run first, and stopUpdate is what
 * ends the heartbeat.
 */
package com.belrebex.screlf.ui.monitor;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.belrebex.player.http.response.BaseResponse;
import com.belrebex.player.http.response.MonitorRtmpResp;
import com.belrebex.player.utils.KLog;
import com.belrebex.player.utils.RxUtils;
import com.belrebex.player.utils.ToastUtils;
import com.belrebex.screlf.bean.base.BaseViewModel;
import com.belrebex.screlf.binding.bus.event.SingleLiveEvent;
import com.belrebex.screlf.binding.command.BindingAction;
import com.belrebex.screlf.binding.command.BindingCommand;
import com.belrebex.screlf.binding.command.BindingConsumer;
import com.belrebex.screlf.data.BasicsRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MonitorViewModel extends BaseViewModel<BasicsRepository> {
    public UIChangeObservable uc = new UIChangeObservable();
    public ObservableField<Boolean> isPlay = new ObservableField<>(false);
    public ObservableField<Boolean> isOpen = new ObservableField<>(false);
    /**
     * Holds the heartbeat subscription so that stopUpdate can cancel it.
     */
    private Disposable disposable;
    private String deviceId;
    private int rtmpId;
    public MonitorViewModel(Application application, BasicsRepository model) {
        super(application, model);
    }
    //返回按钮点击事件
    public final BindingCommand backOnClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onBackPressed();
        }
    });

    public final BindingCommand playPauseClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // While playing, "105" is sent, otherwise "106". The flag is then inverted without
            // waiting for the response.
            String command =   isPlay.get() ? "105" : "106";
            sendDeviceCmd(command, "");
            isPlay.set(!isPlay.get());
        }
    });

    public final BindingCommand<Boolean> switchDevice = new BindingCommand<Boolean>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isOpen) {
              // The switch state is sent as "1" or "0" with command "103".
              String args = isOpen ? "1":"0";
              sendDeviceCmd("103",args);
        }
    });

    //界面发生改变的观察者
    public class UIChangeObservable {
        /**
         * Package-private, so only classes in this package can observe the stream URL.
         */
        SingleLiveEvent<String> playVideoUrl = new SingleLiveEvent<>();
    }

    public void initData(String deviceId) {
        this.deviceId = deviceId;
        //获取拉流地址
        model.rtmpAlloc(deviceId)
                .compose(RxUtils.schedulersTransformer())         //线程调度
                .compose(RxUtils.exceptionTransformer())          // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> KLog.i("doOnSubscribe"))
                .subscribe(new DisposableObserver<MonitorRtmpResp>() {
                    @Override
                    public void onNext(MonitorRtmpResp monitorRtmpResp) {
                        // Only on success is the heartbeat started and the stream id, URL and
                        // screen state taken from the returned row.
                        if(monitorRtmpResp.isOk()){
                            initUpdateRtmp();
                            rtmpId = monitorRtmpResp.getRow().getId();
                            uc.playVideoUrl.setValue(monitorRtmpResp.getRow().getUrl());
                            // A screen value of 1 means open; any other value means closed.
                            isOpen.set(monitorRtmpResp.getRow().getScreen() == 1);
                        }else{
                            ToastUtils.showShort(monitorRtmpResp.getMessage());
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //发送命令
    private void sendDeviceCmd(String command, String args) {
                // Fire-and-forget: onNext, onError and onComplete are all empty, so a failed
                // command leaves no trace in the UI.
                model.deviceCmd(deviceId,command,args)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> KLog.i("doOnSubscribe"))
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The initial delay of 0 makes the first report go out at once, then every 60000 ms. Ticks are
     * produced on the io scheduler and handled on the main thread.
     */
    public void initUpdateRtmp() {
        //每60秒上报一次拉流使用状态
        disposable = Observable.interval(0, 60000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        httpRtmpUsed();
                    }
                });
    }

    private void httpRtmpUsed() {
        // rtmpId is sent as its decimal string. Failures are only logged, and the interval keeps
        // going.
        model.rtmpUsed(deviceId,""+rtmpId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this)
                .subscribe(new Consumer<BaseResponse>() {
                    @Override
                    public void accept(BaseResponse baseResponse) throws Throwable {

                    }
                }, throwable -> KLog.i("rtmpUsed error"));
    }

    public void stopUpdate() {
        // Sends command "207" before the heartbeat is torn down.
        sendDeviceCmd("207", "");
        isPlay.set(!isPlay.get());
        // The null check lets stopUpdate run safely before any heartbeat exists or twice in a row.
        // Clearing the field marks that no heartbeat is running.
        if(disposable!=null){
            disposable.dispose();
            disposable = null;
        }
    }
}
