/*
 * Fetches a page of the rider's past orders and feeds the list to an ArrayView.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;

import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.view.ArrayView;

import java.util.ArrayList;

public class HisOrderPresenter extends BasePresenter<ArrayView<OrderBean>> {
    /**
     * page and size go straight to HttpUtils.hisOrder. The resulting list is passed to
     * view.addNews with a fixed second argument of 1, the same value the other order-list
     * presenters here pass.
     */
    public void HistoryOrder(View rootView, int page, int size) {
        HttpUtils.hisOrder(new SubscriberRes<ArrayList<OrderBean>>(rootView) {
            @Override
            public void onSuccess(ArrayList<OrderBean> orderBeans) {
                view.addNews(orderBeans, 1);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, page, size);
    }
}
