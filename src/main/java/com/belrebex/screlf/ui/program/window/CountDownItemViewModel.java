/*
 * Routes bottom-menu commands for a countdown window to the program editor: creating a window,
 * editing its style or setting its text. Unknown names are deferred to the parent handler.
 */
package com.belrebex.screlf.ui.program.window;

import com.belrebex.player.entity.window.CountdownWindow;
import com.belrebex.screlf.bean.BottomMenu;
import com.belrebex.screlf.ui.program.MenuItemViewModel;
import com.belrebex.screlf.ui.program.ProgramEditViewModel;

/**
 * description： 倒计时
 */

public class CountDownItemViewModel extends MenuItemViewModel<CountdownWindow> {

    public CountDownItemViewModel(ProgramEditViewModel program, BottomMenu info, CountdownWindow editPlayWindow) {
        super(program, info, editPlayWindow);
    }

    /**
     * Binds no window, so only "新建" avoids touching one; "文本设置" calls getProperties on the window
     * directly.
     */
    public CountDownItemViewModel(ProgramEditViewModel program, BottomMenu info) {
        super(program, info,null);
    }

    @Override
    protected boolean clickChild(BottomMenu info) {
        boolean result = true;
        switch (info.getName()){
            case "新建":
                viewModel.createWindow(new CountdownWindow());
                break;
            case "编辑":
                viewModel.showCountDownStyle(baseWindow);
                break;
            case "文本设置":
                viewModel.showFont(baseWindow,baseWindow.getProperties());
                break;
            default:
                /*未找到 去父类查找指令*/
                result =  super.clickChild(info);
                break;
        }
        // True when a local entry matched, otherwise whatever the parent returned.
        return result;
    }
}
