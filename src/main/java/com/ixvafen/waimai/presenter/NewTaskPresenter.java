/*
 * Shows the new orders available to the rider and lets the rider accept one. Accepting triggers a
 * fresh fetch of the list, so the screen reflects the server's state after the change.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;

import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.utils.ToolsUtils;
import com.ixvafen.waimai.view.EntityView;

import java.util.ArrayList;

public class NewTaskPresenter extends BasePresenter<EntityView<ArrayList<OrderBean>>> {
    /**
     * Loads the whole new-order list in one request and passes it to view.model.
     */
    public void NewList(View rootView) {
        HttpUtils.newOrder(new SubscriberRes<ArrayList<OrderBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<OrderBean> orderBeans) {
                view.model(orderBeans);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }

    /**
     * Accepts the order with the given id via HttpUtils.SureOrder. After the confirmation toast it
     * calls NewList with the same rootView, so the screen reloads from the server instead of
     * editing the list locally.
     */
    public void SureGoods(View rootView, String id) {
        HttpUtils.SureOrder(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(), "确认接单");
                NewList(rootView);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, id);
    }
}
