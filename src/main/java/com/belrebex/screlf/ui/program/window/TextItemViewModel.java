/*
 * Dispatches bottom-menu commands for a text window to the program editor: create a window, edit
 * its content, or set its font from the window's properties. Other names are deferred to the
 * parent class.
 */
package com.belrebex.screlf.ui.program.window;

import com.belrebex.player.entity.window.TextWindow;
import com.belrebex.screlf.bean.BottomMenu;
import com.belrebex.screlf.ui.program.MenuItemViewModel;
import com.belrebex.screlf.ui.program.ProgramEditViewModel;

/**
 * description： 文本
 */

public class TextItemViewModel extends MenuItemViewModel<TextWindow> {
    public TextItemViewModel(ProgramEditViewModel program, BottomMenu info, TextWindow editPlayWindow) {
        super(program, info, editPlayWindow);
    }

    /**
     * Builds a handler with no window, which is enough for "新建" only, since "文本设置" reads the bound
     * window's properties.
     */
    public TextItemViewModel(ProgramEditViewModel program, BottomMenu info) {
        super(program, info,null);
    }

    @Override
    protected boolean clickChild(BottomMenu info) {
        boolean result = true;
        switch (info.getName()){
            case "新建":
                viewModel.createWindow(new TextWindow());
                break;
            case "编辑":
                viewModel.showTextEdit(baseWindow);
                break;
            case "文本设置":
                viewModel.showFont(baseWindow,baseWindow.getProperties());
                break;
            default:
                /*未找到 去父类查找指令*/
                result =  super.clickChild(info);
                break;
        }
        return result;
    }
}
