/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge), BridgeWebView: a WebView whose pages and
 * native code call each other's handlers by name, with data, and answer through callbacks.
 * The page side is the usual window.WebViewJavascriptBridge (registerHandler, callHandler, send,
 * init, and the WebViewJavascriptBridgeReady event), installed after each page load; messages
 * reach native code through postMessage(String).
 */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String NATIVE_NAME = "__jsBridgeNative";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var messageHandlers={},responseCallbacks={},uniqueId=1,defaultHandler=null;"
            + "function doSend(message,responseCallback){"
            + "if(responseCallback){var callbackId='cb_'+(uniqueId++)+'_'+new Date().getTime();"
            + "responseCallbacks[callbackId]=responseCallback;message.callbackId=callbackId;}"
            + "window." + NATIVE_NAME + ".postMessage(JSON.stringify(message));}"
            + "function handleMessageFromNative(messageJSON){"
            + "var message=JSON.parse(messageJSON);"
            + "if(message.responseId){var cb=responseCallbacks[message.responseId];"
            + "if(cb){delete responseCallbacks[message.responseId];cb(message.responseData);}return;}"
            + "var responseCallback;"
            + "if(message.callbackId){var callbackResponseId=message.callbackId;"
            + "responseCallback=function(responseData){doSend({responseId:callbackResponseId,responseData:responseData});};}"
            + "var handler=message.handlerName?messageHandlers[message.handlerName]:defaultHandler;"
            + "if(handler){handler(message.data,responseCallback);}}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(handler){defaultHandler=handler;},"
            + "send:function(data,responseCallback){doSend({data:data},responseCallback);},"
            + "registerHandler:function(handlerName,handler){messageHandlers[handlerName]=handler;},"
            + "callHandler:function(handlerName,data,responseCallback){doSend({handlerName:handlerName,data:data},responseCallback);},"
            + "_handleMessageFromNative:handleMessageFromNative};"
            + "var readyEvent=document.createEvent('Events');readyEvent.initEvent('WebViewJavascriptBridgeReady');"
            + "readyEvent.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(readyEvent);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    /**
     * Messages to the page held until the first page has loaded; null afterwards.
     */
    private List<JSONObject> startupMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Makes a native handler callable from pages under the given name.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler of the given name with data; its answer comes to callBack (may be
     * null). Calls made before the first page has loaded are held and sent after it.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            if (data != null) {
                message.put("data", data);
            }
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        queueMessage(message);
    }

    /**
     * Entry of the page side: one message from a page (a call of a native handler, or the answer
     * to a native call), as JSON text with handlerName / data / callbackId or responseId /
     * responseData.
     */
    @JavascriptInterface
    public void postMessage(final String messageJson) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handleMessage(messageJson);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    handleMessage(messageJson);
                }
            });
        }
    }

    private void handleMessage(String messageJson) {
        JSONObject message;
        try {
            message = new JSONObject(messageJson);
        } catch (JSONException e) {
            return;
        }
        String responseId = stringOf(message, "responseId");
        if (responseId != null) {
            CallBackFunction function = responseCallbacks.remove(responseId);
            if (function != null) {
                function.onCallBack(stringOf(message, "responseData"));
            }
            return;
        }
        final String callbackId = stringOf(message, "callbackId");
        CallBackFunction responseFunction = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    if (data != null) {
                        response.put("responseData", data);
                    }
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                queueMessage(response);
            }
        };
        BridgeHandler handler = messageHandlers.get(stringOf(message, "handlerName"));
        if (handler != null) {
            handler.handler(stringOf(message, "data"), responseFunction);
        }
    }

    private static String stringOf(JSONObject message, String key) {
        Object value = message.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    private void queueMessage(JSONObject message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(final JSONObject message) {
        final String script = "WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    /**
     * Called by BridgeWebViewClient when a page has loaded: installs the page side and sends the
     * held messages.
     */
    void onPageLoaded() {
        evaluateJavascript(BRIDGE_JS, null);
        if (startupMessages != null) {
            List<JSONObject> held = startupMessages;
            startupMessages = null;
            for (JSONObject message : held) {
                dispatchMessage(message);
            }
        }
    }
}
