/*
 * Walks a Program's windows to find the media sources it refers to, either collecting them or
 * rewriting them in place. All three methods test the same cases in the same order: children of
 * "file" and "music" windows, the image of a "dazzleText" window whose dazzle type is 1, then the
 * program's background music. Each cast follows the type string, so a window whose type text does
 * not match its class throws ClassCastException. A case added to one walk but not the others would
 * make the collected lists and the rewrite disagree.
 */
package com.belrebex.player.utils;

import android.text.TextUtils;

import com.belrebex.player.entity.Program;
import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.entity.style.MusicItemStyle;
import com.belrebex.player.entity.window.BaseWindow;
import com.belrebex.player.entity.window.DazzleTextWindow;
import com.belrebex.player.entity.window.FileWindow;
import com.belrebex.player.entity.window.MusicWindow;

import java.util.ArrayList;
import java.util.List;

public class ProgramUtils {

    /**
     * 获取节目里的所有素材
     */
    public static List<FileItemStyle> getProgramMaterial(Program program) {
        // Results follow window order with background music last, and duplicates are kept. A null
        // program or one with no windows yields an empty list, even if it has background music,
        // because that check sits inside the same condition.
        List<FileItemStyle> materialList = new ArrayList<>();
        if (program != null && program.getWindows() != null && program.getWindows().size() > 0) {
            //获取组件中的素材
            for (BaseWindow win : program.getWindows()) {
                if ("file".equals(win.getType())) {
                    FileWindow fileWindow = (FileWindow) win;
                    // Children are added by reference, so changing an entry in the returned list
                    // changes the program.
                    if (fileWindow.getProperties().getChildren() != null && fileWindow.getProperties().getChildren().size() > 0) {
                        for (FileItemStyle child : fileWindow.getProperties().getChildren()) {
                            materialList.add(child);
                        }
                    }
                }
                if ("music".equals(win.getType())) {
                    MusicWindow fileWindow = (MusicWindow) win;
                    if (fileWindow.getProperties().getChildren() != null && fileWindow.getProperties().getChildren().size() > 0) {
                        // Music children share this list but stay MusicItemStyle objects, which
                        // callers can detect with instanceof.
                        for (MusicItemStyle child : fileWindow.getProperties().getChildren()) {
                            materialList.add(child);
                        }
                    }
                }
                if ("dazzleText".equals(win.getType())) {
                    DazzleTextWindow dazzleTextWindow = (DazzleTextWindow) win;
                    // Only dazzle type 1 with a non-empty image path counts. The path is wrapped
                    // in a new FileItemStyle holding only src, so editing that entry does not
                    // touch the window.
                    if (dazzleTextWindow != null && dazzleTextWindow.getProperties().getDazzle().getType() == 1 && !TextUtils.isEmpty(dazzleTextWindow.getProperties().getImgSrc())) {
                        //如果是扭动字，如果有图片
                        FileItemStyle file = new FileItemStyle();
                        file.setSrc(dazzleTextWindow.getProperties().getImgSrc());
                        materialList.add(file);
                    }
                }
            }
            //获取背景音
            if (program.getMusic() != null && !TextUtils.isEmpty(program.getMusic().getSrc())) {
                // Background music gets the same wrapping: a new FileItemStyle carrying only its
                // src.
                FileItemStyle file = new FileItemStyle();
                file.setSrc(program.getMusic().getSrc());
                materialList.add(file);
            }
        }
        return materialList;
    }

    /**
     * 修改节目效果文件Src
     *
     * @param target 替换的源文件src
     * @param newSrc 新的src
     */
    public static void updateFileSrc(String target, String newSrc, Program program) {
        // The log call runs before the null checks, so it fires even for a null program.
        KLog.d("updateFileSrc", target + "------------" + newSrc);
        if (program != null && program.getWindows() != null && program.getWindows().size() > 0) {
            //替换组件中的素材
            for (BaseWindow win : program.getWindows()) {
                if ("file".equals(win.getType())) {
                    FileWindow fileWindow = (FileWindow) win;
                    if (fileWindow.getProperties().getChildren() != null && fileWindow.getProperties().getChildren().size() > 0) {
                        for (FileItemStyle child : fileWindow.getProperties().getChildren()) {
                            if (target.equals(child.getSrc())) {
                                child.setSrc(newSrc);
                            }
                        }
                    }
                }
                if ("music".equals(win.getType())) {
                    MusicWindow fileWindow = (MusicWindow) win;
                    if (fileWindow.getProperties().getChildren() != null && fileWindow.getProperties().getChildren().size() > 0) {
                        for (MusicItemStyle child : fileWindow.getProperties().getChildren()) {
                            if (target.equals(child.getSrc())) {
                                child.setSrc(newSrc);
                            }
                        }
                    }
                }
                if ("dazzleText".equals(win.getType())) {
                    DazzleTextWindow dazzleTextWindow = (DazzleTextWindow) win;
                    // The image path is replaced only for dazzle type 1, the same case the
                    // collectors report.
                    if (dazzleTextWindow != null && dazzleTextWindow.getProperties().getDazzle().getType() == 1 && target.equals((dazzleTextWindow.getProperties().getImgSrc()))) {
                        //如果是扭动字，如果有图片
                        dazzleTextWindow.getProperties().setImgSrc(newSrc);
                    }
                }
            }
            //替换背景音
            if (program.getMusic() != null && !TextUtils.isEmpty(program.getMusic().getSrc()) &&
                    target.equals(program.getMusic().getSrc())) {
                // Background music is rewritten only when its src is non-empty and equal to
                // target.
                program.getMusic().setSrc(newSrc);

            }
        }
    }


    public static List<String> getProgramFileSrc(Program program) {
        // Collects the same sources as getProgramMaterial, as plain strings and in the same order.
        // Example: a file window with children a.mp4 and b.jpg, plus background music m.mp3, gives
        // [a.mp4, b.jpg, m.mp3].
        List<String> materialList = new ArrayList<>();
        if (program != null && program.getWindows() != null && program.getWindows().size() > 0) {
            //获取组件中的素材
            for (BaseWindow win : program.getWindows()) {
                if ("file".equals(win.getType())) {
                    FileWindow fileWindow = (FileWindow) win;
                    if (fileWindow.getProperties().getChildren() != null && fileWindow.getProperties().getChildren().size() > 0) {
                        for (FileItemStyle child : fileWindow.getProperties().getChildren()) {
                            // File and music child srcs are added as they are, even when empty or
                            // null, whereas the dazzle image and background music are added only
                            // when non-empty.
                            materialList.add(child.getSrc());
                            KLog.d("materialList1",child.getSrc());
                        }
                    }
                }
                if ("music".equals(win.getType())) {
                    MusicWindow fileWindow = (MusicWindow) win;
                    if (fileWindow.getProperties().getChildren() != null && fileWindow.getProperties().getChildren().size() > 0) {
                        for (MusicItemStyle child : fileWindow.getProperties().getChildren()) {
                            materialList.add(child.getSrc());
                            KLog.d("materialList2",child.getSrc());
                        }
                    }
                }
                if ("dazzleText".equals(win.getType())) {
                    DazzleTextWindow dazzleTextWindow = (DazzleTextWindow) win;
                    if (dazzleTextWindow != null && dazzleTextWindow.getProperties().getDazzle().getType() == 1 && !TextUtils.isEmpty(dazzleTextWindow.getProperties().getImgSrc())) {
                        //如果是扭动字，如果有图片
                        materialList.add(dazzleTextWindow.getProperties().getImgSrc());
                    }
                }
            }
            //获取背景音
            if (program.getMusic() != null && !TextUtils.isEmpty(program.getMusic().getSrc())) {
                materialList.add(program.getMusic().getSrc());
            }
        }
        return materialList;
    }

}
