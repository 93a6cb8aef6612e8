/*
 * Maps bottom-menu commands for an analog clock window onto program editor actions. The new, style
 * and color entries are handled here, and any other name is passed up to the parent class.
 */
package com.belrebex.screlf.ui.program.window;

import com.belrebex.player.entity.window.AnalogClockWindow;
import com.belrebex.screlf.bean.BottomMenu;
import com.belrebex.screlf.ui.program.MenuItemViewModel;
import com.belrebex.screlf.ui.program.ProgramEditViewModel;

/**
 * description： 模拟钟
 */

public class AnalogItemViewModel extends MenuItemViewModel<AnalogClockWindow> {
    public AnalogItemViewModel(ProgramEditViewModel program, BottomMenu info, AnalogClockWindow editPlayWindow) {
        super(program, info, editPlayWindow);
    }

    @Override
    protected boolean clickChild(BottomMenu info) {
        boolean result = true;
        // Matching is by exact menu label. A null name would throw, since a string switch calls
        // hashCode on it.
        switch (info.getName()){
            case "新建":
                viewModel.createWindow(new AnalogClockWindow());
                break;
            case "风格":
                viewModel.showAnalogStyle(baseWindow);
                break;
            case "颜色设置":
                viewModel.showColor(baseWindow);
                break;
            default:
                /*未找到 去父类查找指令*/
                result =  super.clickChild(info);
                break;
        }
        return result;
    }
}
