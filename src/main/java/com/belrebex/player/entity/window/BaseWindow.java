/*
 * Common model for the windows: position, size, z-order, border, background, shadow, animation
 * settings and a start and end time. Gson annotations map the snake_case fields to camelCase JSON
 * keys, e.g. start_time to "startTime". Windows sort by z_index through compareTo, and duration is
 * a cached end minus start that stays stale until initDuration runs; subclasses holding item lists
 * first recompute end_time in mathEndTime. unCheckedFileItem reaches into the two list-holding
 * subclasses to clear their selection.
 */
package com.belrebex.player.entity.window;

import com.google.gson.annotations.SerializedName;
import com.belrebex.player.entity.style.FileItemStyle;
import com.belrebex.player.entity.window.shadow.BoxShadow;

public class BaseWindow implements  Comparable<BaseWindow>,InitDuration {

    public String getRotate() {
        return rotate;
    }

    public void setRotate(String rotate) {
        this.rotate = rotate;
    }

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }
/**
 * Times default to 0 and 5000, so a new window spans 5000 units and initDuration then yields 5000.
 */
@SerializedName("startTime")
    private int start_time = 0; // 窗口启动时间
@SerializedName("endTime")
    private int end_time = 5000; // 窗口结束时间

    public int getZ_index() {
        return z_index;
    }

    public void setZ_index(int z_index) {
        this.z_index = z_index;
    }
/**
 * Sole sort key for compareTo; defaults to 0.
 */
@SerializedName("zIndex")
    private int z_index;//窗口优先级
@SerializedName("backgroundColor")
    private String bg_color; // 窗口背景颜色
    private String borderRadius;//边框圆角
    private String borderStyle;//边框模式
    private String rotate;
    private String elementId; // 窗口 id
@SerializedName("elementname")
    private String window_name; //窗口名称
    @SerializedName("borderWidth")
    private int window_border_type; //窗口边框粗细
    @SerializedName("borderColor")
    private String window_border_color; //窗口边框颜色
@SerializedName("elementX")
    private int start_x; // 窗口初始位置坐标x
@SerializedName("elementY")
    private int start_y; // 窗口初始位置坐标y
/**
 * Width and height start at 500; MusicWindow sets both to 0 in its constructor.
 */
@SerializedName("elementWidth")
    private int width = 500; // 窗口宽度
@SerializedName("elementHeight")
    private int height = 500; // 窗口高度
@SerializedName("elementType")
    private String type; // 窗口类型
    
    
    private BoxShadow boxShadow;//窗口阴影
 /**
  * Among the methods here only initDuration writes it, so getDuration returns 0 until that has
  * run.
  */
 protected   int duration;

    public boolean isLook() {
        return isLook;
    }

    public void setLook(boolean look) {
        isLook = look;
    }

    /**
     * These state fields carry no SerializedName, so Gson reads and writes them under their field
     * names.
     */
    private boolean isLook=true;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    private boolean isCheck=false;

    public int getStay() {
        return stay;
    }

    public void setStay(int stay) {
        this.stay = stay;
    }

    /**
     * Defaults to 5; no method here reads it.
     */
    private  int stay=5;

    public int getOutAnim() {
        return outAnim;
    }

    public void setOutAnim(int outAnim) {
        this.outAnim = outAnim;
    }

    private  int outAnim;

    public int getInAnim() {
        return inAnim;
    }

    public void setInAnim(int inAnim) {
        this.inAnim = inAnim;
    }

    private  int inAnim;

    public int getSpeedIn() {
        return speedIn;
    }

    public void setSpeedIn(int speedIn) {
        this.speedIn = speedIn;
    }

    private  int speedIn ;

    public int getSpeedOut() {
        return speedOut;
    }

    public void setSpeedOut(int speedOut) {
        this.speedOut = speedOut;
    }

    private int speedOut ;

    private int opacity;//透明度


    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBorderStyle() {
        return borderStyle;
    }

    public void setBorderStyle(String borderStyle) {
        this.borderStyle = borderStyle;
    }

    public String getBorderRadius() {
        return borderRadius;
    }

    public void setBorderRadius(String borderRadius) {
        this.borderRadius = borderRadius;
    }

    public String getWindow_name() {
        return window_name;
    }

    public void setWindow_name(String window_name) {
        this.window_name = window_name;
    }

    public int getWindow_border_type() {
        return window_border_type;
    }

    public void setWindow_border_type(int window_border_type) {
        this.window_border_type = window_border_type;
    }

    public String getWindow_border_color() {
        return window_border_color;
    }

    public void setWindow_border_color(String window_border_color) {
        this.window_border_color = window_border_color;
    }

    public int getStart_x() {
        return start_x;
    }

    public void setStart_x(int start_x) {
        this.start_x = start_x;
    }

    public int getStart_y() {
        return start_y;
    }

    public void setStart_y(int start_y) {
        this.start_y = start_y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }



    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }



    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public int getDuration() {
        return duration;
    }
	/**
	 * Does nothing here; FileWindow and MusicWindow call it and then set end_time from their
	 * children, so call it before initDuration for duration to reflect the new end.
	 */
	public void mathEndTime(){

    }

    /**
     * Orders by ascending z_index as a difference: z_index 3 against 5 gives -2, so the window
     * with 3 sorts first.
     */
    @Override
    public int compareTo(BaseWindow o) {
        return this.z_index-o.z_index;
    }

    /**
     * Caches end_time - start_time, e.g. 1000 to 6000 gives 5000; later changes to either time are
     * not seen until this runs again.
     */
    @Override
    public void initDuration() {
            duration = end_time - start_time;
    }

    public BoxShadow getBoxShadow() {
        return boxShadow;
    }

    public void setBoxShadow(BoxShadow boxShadow) {
        this.boxShadow = boxShadow;
    }
    /**
     * Clears the checked flag on each child of a FileWindow or MusicWindow, skipping a null child
     * list; any other window type is left as it is.
     */
    public void unCheckedFileItem(){
        if(this instanceof FileWindow){
		   FileWindow fileWindow=(FileWindow)this;
            if(fileWindow.getProperties().getChildren()!=null){
            for(FileItemStyle fileItemStyle:fileWindow.getProperties().getChildren()){
                fileItemStyle.setChecked(false);
            }
            }
        }
        if(this instanceof MusicWindow){
            // MusicItemStyle children are walked as FileItemStyle, which compiles only because
            // MusicItemStyle is assignable to it.
            MusicWindow fileWindow=(MusicWindow)this;
            if(fileWindow.getProperties().getChildren()!=null){
                for(FileItemStyle fileItemStyle:fileWindow.getProperties().getChildren()){
                    fileItemStyle.setChecked(false);
                }
            }
        }
    }

}
