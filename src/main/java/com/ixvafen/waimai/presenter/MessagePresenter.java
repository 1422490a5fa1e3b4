/*
 * Requests the rider's message list from HttpUtils.MessageCenter and delivers it whole to an
 * EntityView, with no paging parameters.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;

import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.beans.MessageBean;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.view.EntityView;

import java.util.ArrayList;

public class MessagePresenter extends BasePresenter<EntityView<ArrayList<MessageBean>>> {
    /**
     * Each call fetches the full list again and passes it unchanged to view.model, so repeated
     * calls replace rather than append.
     */
    public void MessageBean(View rootView) {
        HttpUtils.MessageCenter(new SubscriberRes<ArrayList<MessageBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<MessageBean> messageBeans) {
                view.model(messageBeans);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }
}
