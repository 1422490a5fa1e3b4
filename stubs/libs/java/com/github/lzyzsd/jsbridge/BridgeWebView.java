// Stand-in for com.github.lzyzsd:jsbridge (not served by any registry): a WebView whose page sends
// messages to the app through the JavaScript interface "AndroidBridge" (wrapped by the script that
// BridgeWebViewClient injects as window.WebViewJavascriptBridge).
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

public class BridgeWebView extends WebView {
    private DefaultHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        this(context, null);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "AndroidBridge");
    }

    public void setDefaultHandler(DefaultHandler handler) {
        this.defaultHandler = handler;
    }

    class Bridge {
        // Runs on a WebView thread: the handler is called on the UI thread.
        @JavascriptInterface
        public void send(final String data, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    defaultHandler.handler(data, new CallBackFunction() {
                        @Override
                        public void onCallBack(String answer) {
                            loadUrl("javascript:WebViewJavascriptBridge._answer("
                                    + JSONObject.quote(callbackId) + "," + JSONObject.quote(answer) + ")");
                        }
                    });
                }
            });
        }
    }
}
