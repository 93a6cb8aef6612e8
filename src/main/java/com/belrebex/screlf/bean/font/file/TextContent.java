package com.belrebex.screlf.bean.font.file;

/**
 * A text file for the page, Base64-encoded.
 */
public class TextContent {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
