// Stand-in for JsBridge's BridgeHandler (not served by any registry): native handler of a named call from the page.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
