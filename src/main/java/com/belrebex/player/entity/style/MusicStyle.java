/*
 * Applies the same list handling as FileStyle to MusicItemStyle entries. Items are created from
 * Material objects and chained in time, sorted by their own ordering, and looked up by index and
 * play time.
 */
package com.belrebex.player.entity.style;

import com.belrebex.player.entity.Material;
import com.belrebex.player.utils.KLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MusicStyle {
    private List<MusicItemStyle> children;

    /**
     * Lazily creates the list so getChildren never returns null. The other methods test the field
     * directly and do nothing, or return 0 or null, when it is unset.
     */
    public List<MusicItemStyle> getChildren() {
        if (children == null){
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(List<MusicItemStyle> children) {
        this.children = children;
    }

    public void addItems(List<Material> materials){
        for (Material material : materials) {
            MusicItemStyle itemStyle = new MusicItemStyle();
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

    public void sortFileItem(){
        if (children != null){
            Collections.sort(children);
        }
    }

    public MusicItemStyle getNowItemStyle(int index, long playTime){
        if (children != null && index >= 0 && index < children.size()){
            MusicItemStyle itemStyle = children.get(index);
            KLog.i("index : " + index + "playTime: " + playTime + ",startTime : " + itemStyle.getStartTime());
            long diff = itemStyle.getStartTime() - playTime;
            // An out-of-range index, an unset list, or an item starting 200 or more after playTime
            // all give null.
            if (diff <= 0 || Math.abs(diff) < 200){
                return itemStyle;
            }
        }
        return null;
    }
}
