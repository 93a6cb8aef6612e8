package com.belrebex.player.http.response;

/**
 * Common reply of the cloud API: code 0 means success, message tells why not.
 */
public class BaseResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isOk() {
        return code == 0;
    }
}
