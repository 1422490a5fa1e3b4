/*
 * Lists orders that have been picked up and await delivery, and lets the rider mark one as
 * delivered. After each delivery the list is reloaded.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;

import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.utils.ToolsUtils;
import com.ixvafen.waimai.view.ArrayView;

import java.util.ArrayList;

public class WaitServedPresenter extends ListPresenter<ArrayView<OrderBean>> {
    /**
     * These are always 1 and 20. Only sureServed reads them, because getList's parameters of the
     * same names shadow them.
     */
    private int page =1;
    private int count = 20;
    @Override
    public void getList(View v, int page, int count) {
        HttpUtils.waitServed(new SubscriberRes<ArrayList<OrderBean>>(v) {
            @Override
            public void onSuccess(ArrayList<OrderBean> orderBeans) {
                view.addNews(orderBeans,1);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }

    /**
     * Confirms delivery of riderorderid via sureServed and shows a toast. It then reloads through
     * getList with the fixed page 1 and count 20.
     */
    public void sureServed(View rootView, String riderorderid){
        HttpUtils.sureServed(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(), "确认送达");
                getList(rootView,page,count);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, riderorderid);
    }
}
