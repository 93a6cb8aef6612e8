/*
 * Keeps a list of FileItemStyle entries built from file materials and laid end to end in time.
 * addItems wraps each Material in a new item that starts at the current last item's end.
 * sortFileItem reorders the list by the items' own ordering, and getNowItemStyle checks whether
 * the item at an index is due at a play time.
 */
package com.belrebex.player.entity.style;

import com.belrebex.player.entity.Material;
import com.belrebex.player.utils.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 对应于 File 类型素材的列表
 */
public class FileStyle {
    private List<FileItemStyle> children;

    public List<FileItemStyle> getChildren() {
        // Created on first access, so getChildren never returns null.
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void sortFileItem(){
        if (children != null){
            Collections.sort(children);
        }
    }

    public void setChildren(List<FileItemStyle> children) {
        this.children = children;
    }

    public void addItems(List<Material> materials){
        for (Material material : materials) {
            FileItemStyle itemStyle = new FileItemStyle();
            itemStyle.initMaterial(getLastItemEnd(), material);
            getChildren().add(itemStyle);
        }
    }

    private int getLastItemEnd(){
        if (children != null && children.size() > 0){
            return children.get(children.size() - 1).getEndTime();
        }
        return 0;
    }

    public FileItemStyle getNowItemStyle(int index, long playTime){
        if (children != null && index >= 0 && index < children.size()){
            FileItemStyle itemStyle = children.get(index);
            KLog.i("index : " + index + "playTime: " + playTime + ",startTime : " + itemStyle.getStartTime());
            long diff = itemStyle.getStartTime() - playTime;
            // The item is due when it starts at or before playTime, or less than 200 ahead. With
            // start 5000, playTime 4850 returns the item, while 4700 returns null.
            if (diff <= 0 || Math.abs(diff) < 200){
                return itemStyle;
            }
        }
        return null;
    }

}
