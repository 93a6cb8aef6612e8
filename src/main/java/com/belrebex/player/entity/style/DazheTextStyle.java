/*
 * Extends BaseTextStyle with settings for scrolling text: content, speed type and speed,
 * head-to-tail spacing, a scroll direction code, an end-to-end flag, a background colour, and fold
 * settings held both in a FoldSet and in an int fold code. Apart from getDirection, every method
 * is plain storage.
 */
package com.belrebex.player.entity.style;

public class DazheTextStyle extends BaseTextStyle {
    private String content;
    private int scrollSpeedType;
    private int scrollSpeed;
    private int headTailSpacing;
    private int scrollDirection;//0:左，1:右,4:上
    private boolean endToEnd;
    private String backgroundColor;
    /**
     * May be null until setFoldSet is called; no default FoldSet is created.
     */
    private FoldSet foldSet;
    private int direction;//0:正常，1：翻转

    public FoldSet getFoldSet() {
        return foldSet;
    }

    public void setDirection(int direction){
        this.direction = direction;
    }

    public void setFoldSet(FoldSet foldSet) {
        this.foldSet = foldSet;
    }

    public int getFold() {
        return fold;
    }

    public void setFold(int fold) {
        this.fold = fold;
    }

    private int fold;//0:未折页 1:折页

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getScrollSpeedType() {
        return scrollSpeedType;
    }

    public void setScrollSpeedType(int scrollSpeedType) {
        this.scrollSpeedType = scrollSpeedType;
    }

    public int getScrollSpeed() {
        return scrollSpeed;
    }

    public void setScrollSpeed(int scrollSpeed) {
        this.scrollSpeed = scrollSpeed;
    }

    public int getHeadTailSpacing() {
        return headTailSpacing;
    }

    public void setHeadTailSpacing(int headTailSpacing) {
        this.headTailSpacing = headTailSpacing;
    }

    public int getScrollDirection() {
        return scrollDirection;
    }

    public void setScrollDirection(int scrollDirection) {
        this.scrollDirection = scrollDirection;
    }

    public boolean isEndToEnd() {
        return endToEnd;
    }

    public void setEndToEnd(boolean endToEnd) {
        this.endToEnd = endToEnd;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * 返回0则为正向，1为反向
     */
    public int getDirection() {
        // Only scrollDirection 4 (up) yields 1. Left (0), right (1) and any other code yield 0, so
        // the result depends on scrollDirection alone.
        if (scrollDirection == 4){
            return 1;
        }
        return 0;
    }
}
