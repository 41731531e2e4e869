// Stand-in for the JsBridge library's BridgeHandler: only the members this app calls.
package com.github.lzyzsd.jsbridge;

/** Native code run when the page calls the handler's registered name. */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
