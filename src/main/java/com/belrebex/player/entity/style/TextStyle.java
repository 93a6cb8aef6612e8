/*
 * Extends BaseTextStyle with settings for scrolling text: content, speed type and speed,
 * head-to-tail spacing, a direction code, an end-to-end flag and a background colour. It has the
 * same fields and getDirection rule as DazheTextStyle, without the fold settings.
 */
package com.belrebex.player.entity.style;

public class TextStyle extends BaseTextStyle {
    private String content;
    private int scrollSpeedType;
    private int scrollSpeed;
    private int headTailSpacing;
    private int scrollDirection;//0:左，1:右,4:上
    private boolean endToEnd;
    private String backgroundColor;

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
        // Maps only scrollDirection 4 to 1; left (0), right (1) and every other code give 0. A new
        // direction code therefore needs its own branch here to count as reverse.
        if (scrollDirection == 4){
            return 1;
        }
        return 0;
    }
}
