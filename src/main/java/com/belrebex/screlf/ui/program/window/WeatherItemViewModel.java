/*
 * Maps bottom-menu commands for a weather window to the program editor: a new window, style
 * selection or font settings. Every other name is handed to the parent class lookup.
 */
package com.belrebex.screlf.ui.program.window;

import com.belrebex.player.entity.window.WeatherWindow;
import com.belrebex.screlf.bean.BottomMenu;
import com.belrebex.screlf.ui.program.MenuItemViewModel;
import com.belrebex.screlf.ui.program.ProgramEditViewModel;

/**
 * description： weather 天气
 */

public class WeatherItemViewModel extends MenuItemViewModel<WeatherWindow> {

    public WeatherItemViewModel(ProgramEditViewModel program, BottomMenu info, WeatherWindow editPlayWindow) {
        super(program, info, editPlayWindow);
    }

    /**
     * Leaves the window null. "新建" still works, but "文本设置" calls getProperties on the window and
     * needs one bound.
     */
    public WeatherItemViewModel(ProgramEditViewModel program, BottomMenu info) {
        super(program, info,null);
    }

    @Override
    protected boolean clickChild(BottomMenu info) {
        boolean result = true;
        switch (info.getName()){
            case "新建":
                viewModel.createWindow(new WeatherWindow());
                break;
            case "风格":
                viewModel.showWeatherStyle(baseWindow);
                break;
            case "文本设置":
                viewModel.showFont(baseWindow,baseWindow.getProperties());
                break;
            default:
                /*未找到 去父类查找指令*/
                result =  super.clickChild(info);
                // Its return value becomes this method's result, so a false from the parent
                // propagates out unchanged.
                break;
        }
        return result;
    }
}
