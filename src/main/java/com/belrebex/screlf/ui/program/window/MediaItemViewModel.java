/*
 * Maps bottom-menu commands for a multimedia file window to editor actions such as effects,
 * duration, replacing and adding material, and removes the checked file item locally. Deletion
 * edits the window's child list and then notifies the editor so views refresh from the changed
 * window. Unknown names go to the parent handler.
 */
package com.belrebex.screlf.ui.program.window;

import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.entity.window.FileWindow;
import com.belrebex.screlf.bean.BottomMenu;
import com.belrebex.screlf.ui.program.MenuItemViewModel;
import com.belrebex.screlf.ui.program.ProgramEditViewModel;

/**
 * description： 多媒体
 */

public class MediaItemViewModel extends MenuItemViewModel<FileWindow> {

    public MediaItemViewModel(ProgramEditViewModel program, BottomMenu info, FileWindow editPlayWindow) {
        super(program, info, editPlayWindow);
    }

    @Override
    protected boolean clickChild(BottomMenu info) {
        boolean result = true;
        switch (info.getName()){
            case "新建":
                viewModel.createWindow(new FileWindow());
                break;
            case "删除":
                // Handled here rather than in the editor, because it only edits the window's own
                // child list.
                deleteItemFile();
                break;
            case "特效":
                viewModel.showFileEffects(baseWindow);
                break;
            case "时长":
                viewModel.showFileTime(baseWindow);
                break;
            case "替换":
                viewModel.showReplaceMaterial(baseWindow);
                break;
            case "添加":
                viewModel.showAddMaterial(baseWindow);
                break;
            default:
                /*未找到 去父类查找指令*/
                result =  super.clickChild(info);
                break;
        }
        return result;
    }

    /**
     * With no bound window or no checked item nothing is removed, yet onChangeWindow is still
     * called with the unchanged window.
     */
    private void deleteItemFile() {
        if (baseWindow != null){
            FileItemStyle file = baseWindow.getCheckFileItem();
            if (file != null) {
                baseWindow.getProperties().getChildren().remove(file);
            }
        }
        /*通知窗口变更*/
        viewModel.onChangeWindow(baseWindow);
    }
}
