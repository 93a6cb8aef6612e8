package com.belrebex.screlf.bean.font.file;

/**
 * A local file picked for the page: where it is, its name, MD5 and play length (ms).
 */
public class FileContent {
    private String localPath;
    private String name;
    private String md5;
    private int duration;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
