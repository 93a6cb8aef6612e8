/*
 * Handles bottom-menu commands for a dazzle text window. The new, edit, text and color entries go
 * to matching editor calls, and every other name falls through to the parent handler's lookup.
 */
package com.belrebex.screlf.ui.program.window;

import com.belrebex.player.entity.window.DazzleTextWindow;
import com.belrebex.screlf.bean.BottomMenu;
import com.belrebex.screlf.ui.program.MenuItemViewModel;
import com.belrebex.screlf.ui.program.ProgramEditViewModel;

/**
 * description： 炫字
 */

public class DazzleTextItemViewModel extends MenuItemViewModel<DazzleTextWindow> {
    public DazzleTextItemViewModel(ProgramEditViewModel program, BottomMenu info, DazzleTextWindow editPlayWindow) {
        super(program, info, editPlayWindow);
    }

    /**
     * Built without a window, which "新建" does not need, since it passes a freshly made
     * DazzleTextWindow to createWindow.
     */
    public DazzleTextItemViewModel(ProgramEditViewModel program, BottomMenu info) {
        super(program, info,null);
    }

    @Override
    protected boolean clickChild(BottomMenu info) {
        boolean result = true;
        switch (info.getName()){
            case "新建":
                viewModel.createWindow(new DazzleTextWindow());
                break;
            case "编辑":
                viewModel.showDazzleTextEdit(baseWindow);
                break;
            case "文本设置":
                // Passes the window and its own properties, so a bound window is required here.
                viewModel.showFont(baseWindow,baseWindow.getProperties());
                break;
            case "颜色设置":
                viewModel.showDazzleColor(baseWindow);
                break;
            default:
                /*未找到 去父类查找指令*/
                result =  super.clickChild(info);
                break;
        }
        return result;
    }
}
