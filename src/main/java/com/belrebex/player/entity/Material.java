package com.belrebex.player.entity;

/**
 * A media asset of the cloud library (seller/asset/list). The file lives at url + md5 + "." + suffix.
 */
public class Material {
    /** Base address of the media store, ending in "/". */
    public static String url = "https://media-bucket.example/";

    private String name;
    private String suffix;
    private String md5;
    private int type; // 0 图片，1 视频，2 文本，3 音乐
    private int hour; // 时长 ms, as uploaded
    private boolean check;

    public String getName() {
        return name;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getMd5() {
        return md5;
    }

    public int getType() {
        return type;
    }

    public int getHour() {
        return hour;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
