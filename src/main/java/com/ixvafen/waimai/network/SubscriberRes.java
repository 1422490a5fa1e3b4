/*
 * Base Subscriber that turns a BaseEntityRes reply into one of three outcomes. A server-side
 * failure shows a Snackbar with the server's error text. A transport failure shows a generic
 * Snackbar, or sends an "OffLine" broadcast on HTTP 401. Success calls onSuccess with the payload.
 * completeDialog runs on each failure path but not before onSuccess.
 */
package com.ixvafen.waimai.network;

import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.ixvafen.waimai.base.BaseApp;
import com.ixvafen.waimai.utils.StringUtil;

import rx.Subscriber;

public abstract class SubscriberRes<T> extends Subscriber<BaseEntityRes<T>> {
    protected int recordCount = 0;

    /**
     * rootView anchors every Snackbar and supplies the Context for the broadcast, so it must be
     * non-null.
     */
    protected View rootView;

    public SubscriberRes(View v) {
        this.rootView = v;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        completeDialog();

        // The exception message must match this text exactly. Any other failure, including other
        // HTTP errors, shows the generic busy message.
        if ("HTTP 401 Unauthorized".equals(e.getMessage())) {
            Intent it = new Intent("OffLine");
            rootView.getContext().sendBroadcast(it);
        } else {
            Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
            Log.e("%", String.valueOf(e.getMessage()));
            Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
            Snackbar.make(rootView, "网络繁忙,请稍后重试!", Snackbar.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onNext(BaseEntityRes<T> res) {
        // The code checked here is the envelope's code field, not the HTTP status. If both error
        // and message are set, two Snackbars are made and the second replaces the first.
        if (res.code != Const.OK) {
            completeDialog();

            Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
            if (!StringUtil.isEmpty(res.error)) {
                Log.e("%", res.error);
                Snackbar.make(rootView, res.error, Snackbar.LENGTH_SHORT).show();
            }

            if (!StringUtil.isEmpty(res.message)) {
                Log.e("%", res.message);
                Snackbar.make(rootView, res.message, Snackbar.LENGTH_SHORT).show();
            }
            Log.e("%", "%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%%");
        } else {
            // recordCount is copied from count, not from the envelope's recordCount. Only data is
            // handed on to onSuccess; datas is not read.
            recordCount = res.count;

            // The token is handed to BaseApp's model before onSuccess runs, so subclass code
            // already sees the update.
            if (!StringUtil.isEmpty(res.RToken)) {
                // 更新Token
                BaseApp.getModel().setRtoken(res.RToken);
            }

            onSuccess(res.data);
        }
    }

    abstract public void onSuccess(T t);

    // 操作完成
    public void completeDialog() {
    }
}
