/*
 * Handles bottom-menu commands for a music window. The new, adjust, duration, replace and add
 * entries call the program editor, deletion removes the checked music item from the window's
 * children, and other names fall to the parent class. Duration reuses the same showFileTime call
 * as the media window.
 */
package com.belrebex.screlf.ui.program.window;

import com.belrebex.player.entity.style.MusicItemStyle;
import com.belrebex.player.entity.window.MusicWindow;
import com.belrebex.screlf.bean.BottomMenu;
import com.belrebex.screlf.ui.program.MenuItemViewModel;
import com.belrebex.screlf.ui.program.ProgramEditViewModel;

/**
 * description： 音乐
 */

public class MusicItemViewModel extends MenuItemViewModel<MusicWindow> {

    public MusicItemViewModel(ProgramEditViewModel programEdit, BottomMenu menu, MusicWindow musicWindow) {
        super(programEdit, menu, musicWindow);
    }

    /**
     * No window is bound; "新建" still works because it builds its own MusicWindow.
     */
    public MusicItemViewModel(ProgramEditViewModel programEdit, BottomMenu menu) {
        super(programEdit, menu,null);
    }

    @Override
    protected boolean clickChild(BottomMenu info) {
        boolean result = true;
        switch (info.getName()){
            case "新建":
                viewModel.createWindow(new MusicWindow());
                break;
            case "删除":
                deleteItemFile();
                break;
            case "调节":
                // "调节" (adjust) has no media counterpart and opens music-specific regulation.
                viewModel.showMusicRegulate(baseWindow);
                break;
            case "时长":
                viewModel.showFileTime(baseWindow);
                break;
            case "替换":
                viewModel.replaceMusic(baseWindow);
                break;
            case "添加":
                viewModel.showMusic(baseWindow);
                break;
            default:
                /*未找到 去父类查找指令*/
                result =  super.clickChild(info);
                break;
        }
        return result;
    }

    /**
     * 删除音乐小窗口内的文件
     */
    private void deleteItemFile() {
        // Both the window and its checked item may be absent, and removal happens only when both
        // exist.
        if (baseWindow != null){
            MusicItemStyle file = baseWindow.getCheckFileItem();
            if (file != null) {
                baseWindow.getProperties().getChildren().remove(file);
            }
        }
        /*通知窗口变更*/
        viewModel.onChangeWindow(baseWindow);
    }
}
