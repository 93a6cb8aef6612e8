/*
 * A window of type "music" sized 0 by 0, whose MusicStyle children work like FileWindow's: find
 * the checked one, remove it, sort them, and stretch end_time to the latest child end.
 */
package com.belrebex.player.entity.window;

import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.entity.style.MusicItemStyle;
import com.belrebex.player.entity.style.MusicStyle;

public class MusicWindow extends BaseWindow {
    private MusicStyle properties;

    public MusicWindow() {
        setWindow_name("音乐");
        setType("music");
        // Overrides the 500 by 500 defaults, so the window takes no area.
        setWidth(0);
        setHeight(0);
        getProperties();
    }

    public MusicStyle getProperties() {
        if (properties == null) {
            properties = new MusicStyle();
        }
        return properties;
    }
    /**
     * Returns the first checked child or null; needs the child list to be set whenever properties
     * is present.
     */
    public MusicItemStyle getCheckFileItem(){
        if(properties!=null){
            for (MusicItemStyle fileItemStyle:properties.getChildren()){
                if(fileItemStyle.isChecked()){
                    return fileItemStyle;
                }
            }
        }
        return null;
    }
    public void removeCheckFileItem(){
        MusicItemStyle fileItemStyle=getCheckFileItem();
        if(fileItemStyle!=null) {
            properties.getChildren().remove(fileItemStyle);
        }
    }

    public void setProperties(MusicStyle properties) {
        this.properties = properties;
    }
    public  void initDuration(){
        super.initDuration();
    }
    /**
     * Same rule as FileWindow: start 0 with children ending at 4000 and 2500 gives end_time 4000;
     * a null or empty list leaves end_time unchanged.
     */
    public void mathEndTime(){
        super.mathEndTime();
        if(properties.getChildren()!=null&&properties.getChildren().size()>0){
            int sum=0;
            for(FileItemStyle fileItemStyle:properties.getChildren()){
                if(sum<fileItemStyle.getEndTime()){
                    sum=fileItemStyle.getEndTime();
                }
            }
            setEnd_time(sum+getStart_time());
        }
    }
    public void sortFileList(){
        if(properties!=null){
            properties.sortFileItem();
        }
    }
}
