/*
 * Serves the main screen with two calls. One reports the rider's coordinates to the server; the
 * other fetches version information for the view.
 */
package com.ixvafen.waimai.presenter;

import android.util.Log;
import android.view.View;

import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.beans.VersionBean;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.view.MainView;

public class UploadAddressPresenter extends BasePresenter<MainView<String>> {

    /**
     * lng and lat are forwarded as strings exactly as given. Success only writes a log line, so
     * the view is never told the outcome.
     */
    public void UploadAddress(View rootView, String lng, String lat) {
        HttpUtils.UploadAddress(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String s) {
                Log.e("Location", "更新位置成功");
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, lng, lat);
    }

    /**
     * Passes the fetched VersionBean to view.CheckVersion, leaving any decision about prompting
     * the user to the view.
     */
    public void CheckVersion(View rootView) {
        HttpUtils.CheckVersion(new SubscriberRes<VersionBean>(rootView) {
            @Override
            public void onSuccess(VersionBean versionBean) {
                view.CheckVersion(versionBean);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }
}
