/*
 * Reads and changes the rider's work status. SeeStatus fetches a Boolean and hands it to the view.
 * UpdateStatus and Start send the same update request and then call SeeStatus, so the view shows
 * the value the server reports after the change rather than a flag flipped locally.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;

import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.utils.ToolsUtils;
import com.ixvafen.waimai.view.EntityView;

public class StatusPresenter extends BasePresenter<EntityView<Boolean>> {
    public void SeeStatus(View rootView) {
        HttpUtils.SeeStatus(new SubscriberRes<Boolean>(rootView) {
            @Override
            public void onSuccess(Boolean aBoolean) {
                view.model(aBoolean);
            }

        });
    }

    public void UpdateStatus(View rootView) {
        HttpUtils.UpdateStatus(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String s) {
                SeeStatus(rootView);
            }
        });
    }

    /**
     * Sends the same request as UpdateStatus. The only difference is the toast announcing the
     * start of order taking, shown before the status is read again.
     */
    public void Start(View rootView) {
        HttpUtils.UpdateStatus(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(),"开始接单!");
                SeeStatus(rootView);
            }
        });
    }
}
