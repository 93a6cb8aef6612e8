/*
 * Holds a background's settings: a solid flag, a colour, a file name, path and size, and integer
 * codes for the in and out animations and their speeds. Every member is plain storage. Unset ints
 * read 0, strings read null and the flag reads false.
 */
package com.belrebex.player.entity.style;

public class BackgroundStyle {
    private boolean isSolid;
    private String bgColor;
    private String bgFileName;
    private String bgFilePath;
    /**
     * Size is stored as text and is not converted to a number here.
     */
    private String fileSize;
    /**
     * Animation and speed values are passed through unchecked; their meaning is up to the code
     * that reads them.
     */
    private int outAnim;
    private int inAnim;
    private int speedIn;
    private int speedOut;

    public boolean isSolid() {
        return isSolid;
    }

    public void setSolid(boolean solid) {
        isSolid = solid;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgFileName() {
        return bgFileName;
    }

    public void setBgFileName(String bgFileName) {
        this.bgFileName = bgFileName;
    }

    public String getBgFilePath() {
        return bgFilePath;
    }

    public void setBgFilePath(String bgFilePath) {
        this.bgFilePath = bgFilePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getOutAnim() {
        return outAnim;
    }

    public void setOutAnim(int outAnim) {
        this.outAnim = outAnim;
    }

    public int getInAnim() {
        return inAnim;
    }

    public void setInAnim(int inAnim) {
        this.inAnim = inAnim;
    }

    public int getSpeedIn() {
        return speedIn;
    }

    public void setSpeedIn(int speedIn) {
        this.speedIn = speedIn;
    }

    public int getSpeedOut() {
        return speedOut;
    }

    public void setSpeedOut(int speedOut) {
        this.speedOut = speedOut;
    }
}
