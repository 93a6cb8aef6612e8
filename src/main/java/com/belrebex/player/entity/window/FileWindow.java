/*
 * A window of type "file" whose FileStyle holds child items that can be picked by their checked
 * flag, removed, sorted, and used to stretch the window's end time over the latest child.
 */
package com.belrebex.player.entity.window;

import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.entity.style.FileStyle;

public class FileWindow extends BaseWindow {
    private FileStyle properties;

    public FileWindow() {
        setWindow_name("媒体窗");
        setType("file");
        getProperties();
    }

    public FileStyle getProperties() {
        if (properties == null) {
            properties = new FileStyle();
        }
        return properties;
    }
    /**
     * Returns the first checked child, or null when none is checked or properties is null; the
     * child list itself must be set here.
     */
    public FileItemStyle getCheckFileItem(){
        if(properties!=null){
            for (FileItemStyle fileItemStyle:properties.getChildren()){
                if(fileItemStyle.isChecked()){
                    return fileItemStyle;
                }
            }
        }
        return null;
    }
    /**
     * Removes only the first checked child; a no-op when none is checked.
     */
    public void removeCheckFileItem(){
        FileItemStyle fileItemStyle=getCheckFileItem();
        if(fileItemStyle!=null) {
            properties.getChildren().remove(fileItemStyle);
        }
    }

    public void setProperties(FileStyle properties) {
        this.properties = properties;
    }
    public  void initDuration(){
        super.initDuration();
    }
    /**
     * Sets end_time to start_time plus the largest child end: start 1000 with children ending at
     * 3000 and 8000 gives 9000. A null or empty list keeps end_time, and since the maximum starts
     * at 0, negative ends are ignored.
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
