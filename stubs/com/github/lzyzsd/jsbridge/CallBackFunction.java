// Stand-in for the JsBridge library's CallBackFunction: only the members this app calls.
package com.github.lzyzsd.jsbridge;

/** Receives a handler's answer. */
public interface CallBackFunction {
    void onCallBack(String data);
}
