/*
 * Loads the list of orders the rider has delivered and passes it to the ArrayView through the
 * shared ListPresenter.getList entry point.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;

import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.view.ArrayView;

import java.util.ArrayList;

public class ServedPresenter extends ListPresenter<ArrayView<OrderBean>> {
    @Override
    public void getList(View rootView, int page, int count) {
        HttpUtils.served(new SubscriberRes<ArrayList<OrderBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<OrderBean> orderBeans) {
                view.addNews(orderBeans, 1);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }
}
