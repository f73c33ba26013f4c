/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), BridgeHandler: a native handler that web
 * pages call by name through BridgeWebView.
 */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    /**
     * @param data     what the page sent (JSON text or a plain string, null when none)
     * @param function answers the page's call
     */
    void handler(String data, CallBackFunction function);
}
