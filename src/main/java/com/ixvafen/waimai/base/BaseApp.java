/*
 * Keeps the running Application in a static field when it starts, so code without a Context can
 * reach it and the local store through getContext and getModel.
 */
package com.ixvafen.waimai.base;

import android.app.Application;
import android.content.Context;

import com.ixvafen.waimai.utils.PreferenceUtils;

public class BaseApp extends Application {
    private static BaseApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static Context getContext() {
        return app;
    }

    // 本地存储
    public static PreferenceUtils getModel() {
        return PreferenceUtils.init(app);
    }
}
