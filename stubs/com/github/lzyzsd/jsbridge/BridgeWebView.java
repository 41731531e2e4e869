// Stand-in for the JsBridge library's BridgeWebView: only the members this app calls, plus a small page entry.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView whose page can call native handlers registered by name.
 *
 * <p>Page side: {@code WebViewJavascriptBridge.send(JSON.stringify({handlerName: "scan",
 * data: "...", callbackId: "cb1"}))}. When the handler answers and a callbackId was given, the
 * page's global function {@code onBridgeResponse(callbackId, data)} is called, if it exists.
 */
public class BridgeWebView extends WebView {

    /** Name of the object the page sees. */
    public static final String JS_OBJECT_NAME = "WebViewJavascriptBridge";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String lastAnswer;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageEntry(), JS_OBJECT_NAME);
    }

    /** Registers (or replaces) the handler for a name. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handlerName != null && handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Runs the handler registered under handlerName with data. Its answer is kept (see
     * {@link #getLastAnswer()}) and passed to pageCallback when that is not null. Returns false
     * when no handler has that name.
     */
    public boolean handlerMessage(String handlerName, String data, final CallBackFunction pageCallback) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handler(data, new CallBackFunction() {
            @Override
            public void onCallBack(String answer) {
                lastAnswer = answer;
                if (pageCallback != null) {
                    pageCallback.onCallBack(answer);
                }
            }
        });
        return true;
    }

    /** The last answer any handler gave, or null. */
    public String getLastAnswer() {
        return lastAnswer;
    }

    /** Object added to the page; its calls arrive on a WebView thread and are run on the main thread. */
    private class PageEntry {
        @JavascriptInterface
        public void send(String message) {
            final String handlerName;
            final String data;
            final String callbackId;
            try {
                JSONObject json = new JSONObject(message);
                handlerName = json.optString("handlerName", null);
                Object value = json.opt("data");
                data = value == null || value == JSONObject.NULL ? "" : value.toString();
                callbackId = json.optString("callbackId", "");
            } catch (JSONException | NullPointerException e) {
                return;
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handlerMessage(handlerName, data, callbackId.isEmpty() ? null : new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            String js = "if(window.onBridgeResponse){window.onBridgeResponse("
                                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ");}";
                            loadUrl("javascript:" + js);
                        }
                    });
                }
            });
        }
    }
}
