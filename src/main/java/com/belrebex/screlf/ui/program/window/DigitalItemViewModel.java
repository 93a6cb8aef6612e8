/*
 * Dispatches bottom-menu commands for a digital clock window to the program editor: a new window,
 * its font settings or its style. Unrecognised names are deferred to the parent class.
 */
package com.belrebex.screlf.ui.program.window;

import com.belrebex.player.entity.window.DigitalClockWindow;
import com.belrebex.screlf.bean.BottomMenu;
import com.belrebex.screlf.ui.program.MenuItemViewModel;
import com.belrebex.screlf.ui.program.ProgramEditViewModel;

/**
 * description： 数字钟
 */

public class DigitalItemViewModel extends MenuItemViewModel<DigitalClockWindow> {

    public DigitalItemViewModel(ProgramEditViewModel program, BottomMenu info, DigitalClockWindow editPlayWindow) {
        super(program, info, editPlayWindow);
    }

    @Override
    protected boolean clickChild(BottomMenu info) {
        boolean result = true;
        switch (info.getName()){
            case "新建":
                viewModel.createWindow(new DigitalClockWindow());
                break;
            case "文本设置":
                // This entry dereferences the bound window itself to fetch its properties, so the
                // window must be set.
                viewModel.showFont(baseWindow, baseWindow.getProperties());
                break;
            case "风格":
                viewModel.showDigitalStyle(baseWindow);
                break;
            default:
                /*未找到 去父类查找指令*/
                result =  super.clickChild(info);
                break;
        }
        // True for the three local entries, otherwise the parent's answer.
        return result;
    }
}
