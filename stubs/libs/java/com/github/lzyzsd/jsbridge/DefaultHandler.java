// Stand-in for com.github.lzyzsd:jsbridge (not served by any registry): gets the page's messages.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler {
    /**
     * Called on the UI thread with a message the page sent; function answers the page. Answers
     * nothing unless overridden.
     */
    public void handler(String data, CallBackFunction function) {
    }
}
