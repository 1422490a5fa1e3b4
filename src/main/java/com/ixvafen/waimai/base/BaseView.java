package com.ixvafen.waimai.base;

import android.content.Context;

/**
 * What the presenters call on their screen.
 */
public interface BaseView {
    Context getContext();

    void snb(String msg);

    void showDialog();

    void dismissDialog();

    void finishActivity();
}
