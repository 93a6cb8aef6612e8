package com.belrebex.screlf.bean;

/**
 * A scanned QR code: type 1 is a binding link, carried in content.
 */
public class ScanJson {
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
