/*
 * Shows the help or the about web page in a JS-bridge web view. The page is picked by the "type"
 * extra and the title is taken from the "title" extra. The back key steps back through the page's
 * history before it closes the screen. Messages the page sends over the bridge are parsed by the
 * default handler.
 */
package com.ixvafen.waimai.activity;

import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.Bind;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.ToolBarActivity;
import com.ixvafen.waimai.beans.BridgeBean;
import com.ixvafen.waimai.network.Const;
import com.ixvafen.waimai.presenter.WebUrlPresenter;

public class WebUrlActivity extends ToolBarActivity<WebUrlPresenter> {
    @Bind(R.id.wv_recharge)
    BridgeWebView wv_recharge;
    private AlertDialog dialog;
    /**
     * Full address last loaded, built from a fixed host plus a path constant from Const.
     */
    public String url;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_webview;
    }

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public WebUrlPresenter createPresenter() {
        return new WebUrlPresenter();
    }

    /**
     * JavaScript and the bridge handler and client are set before loadUrl, so they are in place
     * from the first page load. A missing "type" defaults to 0 and loads help, 1 loads about, and
     * any other value loads nothing.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        wv_recharge.getSettings().setJavaScriptEnabled(true);
        wv_recharge.setDefaultHandler(new myHadlerCallBack());
        wv_recharge.setWebViewClient(new MyWebViewClient(wv_recharge));
        Log.e("TAG", "进入H5加载页");
        if (getIntent().getIntExtra("type",0)==0){
            url = "http://www.delivery-app.example" + Const.HELP;
            wv_recharge.loadUrl(url);
        }else if (getIntent().getIntExtra("type",0)==1){
            url = "http://www.delivery-app.example" + Const.About;
            wv_recharge.loadUrl(url);
        }

    }
    /**
     * While the web view has history, Back goes back one page; after that it falls through to the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv_recharge.canGoBack()) {
            wv_recharge.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Gets bridge messages that name no handler. The data is parsed into a BridgeBean only when
     * the page supplied a callback, and a malformed JSON string makes Gson throw.
     */
    class myHadlerCallBack extends DefaultHandler{
        @Override
        public void handler(String data, CallBackFunction function) {
            if (function != null) {
                BridgeBean bean = new Gson().fromJson(data, BridgeBean.class);
            }
        }
    }
    /**
     * Adds nothing to BridgeWebViewClient; it is built with the same web view it is installed on.
     */
    class MyWebViewClient extends BridgeWebViewClient {
        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }
}
