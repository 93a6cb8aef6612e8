/*
 * Routes bottom-menu commands for a network video window: a new window, the network address
 * editor, or the parent class for any other name.
 */
package com.belrebex.screlf.ui.program.window;

import com.belrebex.player.entity.window.NetVideoWindow;
import com.belrebex.screlf.bean.BottomMenu;
import com.belrebex.screlf.ui.program.MenuItemViewModel;
import com.belrebex.screlf.ui.program.ProgramEditViewModel;

/**
 * description： Net Video 网络视频
 */

public class NetVideoItemViewModel extends MenuItemViewModel<NetVideoWindow> {
    public NetVideoItemViewModel(ProgramEditViewModel program, BottomMenu info, NetVideoWindow editPlayWindow) {
        super(program, info, editPlayWindow);
    }

    /**
     * Creates the handler with no bound window, so "网络地址" then passes null to the editor.
     */
    public NetVideoItemViewModel(ProgramEditViewModel program, BottomMenu info) {
        super(program, info,null);
    }

    @Override
    protected boolean clickChild(BottomMenu info) {
        // Starts true so that matched local entries report handled; only the default branch
        // replaces it.
        boolean result = true;
        switch (info.getName()){
            case "新建":
                viewModel.createWindow(new NetVideoWindow());
                break;
            case "网络地址":
                viewModel.showNetAddressStyle(baseWindow);
                break;
            default:
                /*未找到 去父类查找指令*/
                result =  super.clickChild(info);
                break;
        }
        return result;
    }
}
