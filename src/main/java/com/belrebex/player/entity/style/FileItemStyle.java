/*
 * Describes one item on a window's timeline. initMaterial fills it from a material, places it at a
 * start time and sets its end, so a caller chains items by passing each end time as the next
 * start. Items sort by start time through compareTo, and animation, effect and checked state are
 * kept alongside.
 */
package com.belrebex.player.entity.style;

import com.belrebex.player.entity.Material;
import com.belrebex.player.entity.deserializer.FileInfoDeserializer;

/**
 * One item of a file or music window; times are ms from the window start.
 */
public class FileItemStyle implements Comparable<FileItemStyle> {
    /** Play time of an item whose material has no duration (a picture). */
    public static final int DEFAULT_DURATION = 5000;

    private String src;
    private String type;
    private String name;
    private String md5;
    private int startTime;
    private int endTime;
    private int effect;
    /**
     * getAnim recreates this when it is null; media has no such guard, so getMedia can return
     * null.
     */
    private Anim anim = new Anim();
    private Media media;
    private boolean checked;

    public static class Anim {
        private int inAnim;
        private int speedIn;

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
    }

    public static class Media {
        private int startTime;

        public int getStartTime() {
            return startTime;
        }
    }

    /** Places the material at startTime for its duration; the next item chains on at getEndTime(). */
    public void initMaterial(int startTime, Material m) {
        // The material's hour is used as a duration in milliseconds; zero or less falls back to
        // 5000, so start 10000 with hour 0 ends at 15000.
        int duration = m.getHour() > 0 ? m.getHour() : DEFAULT_DURATION;
        this.startTime = startTime;
        this.endTime = startTime + duration;
        // Built from the shared base URL plus md5 and suffix; md5 abc with suffix mp4 gives url +
        // "abc.mp4".
        this.src = Material.url + m.getMd5() + "." + m.getSuffix();
        this.name = m.getName();
        this.md5 = m.getMd5();
        // Material type 1 maps to video, 3 to music, and any other value to picture.
        this.type = m.getType() == 1 ? FileInfoDeserializer.VIDEO : m.getType() == 3 ? FileInfoDeserializer.MUSIC : FileInfoDeserializer.PIC;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getMd5() {
        return md5;
    }

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public int getDurationS() {
        // Integer division truncates, so 5500 ms gives 5.
        return (endTime - startTime) / 1000;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getEffect() {
        return effect;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public Anim getAnim() {
        if (anim == null) anim = new Anim();
        return anim;
    }

    public Media getMedia() {
        return media;
    }

    @Override
    public int compareTo(FileItemStyle o) {
        // Orders items by ascending start time; equal starts compare as 0.
        return Integer.compare(startTime, o.startTime);
    }
}
