/*
 * Loads the current rider's profile via HttpUtils.PerMsg and passes the UserBean to an EntityView
 * through view.model. It is the same request as EditRiderPresenter.PerMsg and differs only in the
 * view callback it reports to.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;

import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.beans.UserBean;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.view.EntityView;

public class PsersonPresenter extends BasePresenter<EntityView<UserBean>> {
    public void PerMsg(View rootView) {
        HttpUtils.PerMsg(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean userBean) {
                view.model(userBean);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }
}
