/*
 * Controls a monitor device over the local network: each command is a BaseLanMsg code sent through
 * the TCPManager singleton to the address in ip. The owner must set ip before any command fires.
 * The play state is flipped locally right after sending and does not wait for a reply from the
 * device.
 */
package com.belrebex.screlf.ui.monitor;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.belrebex.screlf.bean.base.BaseViewModel;
import com.belrebex.screlf.bean.wifi.BaseLanMsg;
import com.belrebex.screlf.binding.command.BindingAction;
import com.belrebex.screlf.binding.command.BindingCommand;
import com.belrebex.screlf.binding.command.BindingConsumer;
import com.belrebex.screlf.data.BasicsRepository;
import com.belrebex.screlf.popupwindow.tcp.TCPManager;

public class LocalMonitorViewModel extends BaseViewModel<BasicsRepository> {
    public ObservableField<Boolean> isPlay = new ObservableField<>(false);
    public ObservableField<Boolean> isOpen = new ObservableField<>(false);
    public String ip;
    public LocalMonitorViewModel(Application application, BasicsRepository model) {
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
            // When isPlay is true, code 1018 is sent, otherwise 1019. The flag is then inverted
            // whatever the send does.
            if(isPlay.get()){
                //停止
                TCPManager.getInstance().sendCmd(ip,new BaseLanMsg(1018));
            }else{
                //开始
                TCPManager.getInstance().sendCmd(ip,new BaseLanMsg(1019));
            }
            isPlay.set(!isPlay.get());
        }
    });

    public final BindingCommand<Boolean> switchDevice = new BindingCommand<Boolean>(new BindingConsumer<Boolean>() {
        @Override
        public void call(Boolean isOpen) {
            // This parameter shadows the isOpen field, and the field is not updated here. Code
            // 1020 is sent for true and 1021 for false.
            if(isOpen){
                //开启
                TCPManager.getInstance().sendCmd(ip,new BaseLanMsg(1020));
            }else{
                //关闭
                TCPManager.getInstance().sendCmd(ip,new BaseLanMsg(1021));
            }
        }
    });


}
