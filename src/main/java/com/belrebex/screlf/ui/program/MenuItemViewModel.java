/*
 * One row of the program editor's bottom menu, holding a BottomMenu entry and, optionally, the
 * window it edits. A click shows the entry's name as a toast and offers the entry to the
 * clickChild hook. If the hook declines, the exact name picks either a window editing panel on the
 * shared ProgramEditViewModel or a switchMenu call with a fixed key. Long clicks do nothing.
 */
package com.belrebex.screlf.ui.program;

import com.belrebex.player.entity.window.BaseWindow;
import com.belrebex.player.utils.ToastUtils;
import com.belrebex.screlf.bean.BottomMenu;
import com.belrebex.screlf.bean.base.ItemViewModel;
import com.belrebex.screlf.binding.command.BindingAction;
import com.belrebex.screlf.binding.command.BindingCommand;

public class MenuItemViewModel<V extends BaseWindow> extends ItemViewModel<ProgramEditViewModel> {

    /**
     * Entry shown by this row; its name drives click routing, and the window-less constructor sets
     * its click flag.
     */
    public BottomMenu entity;

    //窗口对象
    protected V baseWindow;


    //单击事件
    public BindingCommand itemClick = new BindingCommand<>(new BindingAction() {
        // Names are matched exactly; a name with no case falls through and the click only shows
        // the toast.
        @Override
        public void call() {
            ToastUtils.showShort(entity.getName());
            // Subclasses override clickChild; returning true means they handled the click and the
            // name switch is skipped.
            if (!clickChild(entity)) {

                switch (entity.getName()) {
                    case "特效":
                        // The first five cases pass baseWindow, which stays null when the row was
                        // built without a window.
                        viewModel.showEffects(baseWindow);
                        break;
                    case "位置大小":
                        viewModel.showLocationSize(baseWindow);
                        break;
                    case "调节":
                        viewModel.showRegulate(baseWindow);
                        break;
                    case "时间":
                        viewModel.showTime(baseWindow);
                        break;
                    case "边框":
                        viewModel.showBorder(baseWindow);
                        break;
                    case "媒体窗":
                        // The remaining cases ignore the window and pass switchMenu a fixed key
                        // with a null second argument.
                        viewModel.switchMenu("file", null);
                        break;
                    case "文本":
                        viewModel.switchMenu("text", null);
                        break;
                    case "天气":
                        viewModel.switchMenu("weather", null);
                        break;
                    case "音乐":
                        viewModel.switchMenu("music", null);
                        break;
                    case "数字时钟":
                        viewModel.switchMenu("digitalClock", null);
                        break;
                    case "模拟时钟":
                        viewModel.switchMenu("analogTime", null);
                        break;
                    case "炫彩字":
                        viewModel.switchMenu("dazzleText", null);
                        break;
                    case "计时窗":
                        viewModel.switchMenu("timing", null);
                        break;
                    case "网络视频":
                        viewModel.switchMenu("media", null);
                        break;
                }
            }
        }
    });

    //长按事件
    public BindingCommand itemLongClick = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * Without a window, the entry's click flag becomes true only when its name equals "新建" and
     * false otherwise; with a window, the window is stored and the flag is left as it was.
     */
    public MenuItemViewModel(ProgramEditViewModel viewModel, BottomMenu entity, V baseWindow) {
        super(viewModel);
        this.entity = entity;
        if (baseWindow == null) {
            this.entity.setClick("新建".equals(entity.getName()));
        } else {
            this.baseWindow = baseWindow;
        }
    }

    /**
     * Leaves baseWindow null and does not touch the entry's click flag.
     */
    public MenuItemViewModel(ProgramEditViewModel viewModel, BottomMenu entity) {
        super(viewModel);
        this.entity = entity;
    }

    /**
     * Hook for subclasses; the base version handles nothing, so every click reaches the name
     * switch.
     */
    protected boolean clickChild(BottomMenu entity) {

        return false;
    }

}
