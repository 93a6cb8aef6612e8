package com.belrebex.bluetoothlibrary;

/** Result of {@link Connection#connect}, delivered once on the main thread. */
public interface ConnectCallback {
    void onSuccess();

    void onFail(String errMsg, Throwable e);
}
