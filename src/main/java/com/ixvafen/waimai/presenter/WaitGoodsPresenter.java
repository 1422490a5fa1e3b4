/*
 * Lists orders awaiting pickup and lets the rider confirm pickup of one. After a confirmed pickup,
 * the list is fetched again.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;
import android.widget.Toast;

import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.view.ArrayView;

import java.util.ArrayList;

public class WaitGoodsPresenter extends ListPresenter<ArrayView<OrderBean>> {
    /**
     * These fixed values, page 1 and count 20, are read only by sureGoods for its reload. Inside
     * getList, its parameters of the same names shadow these fields.
     */
    private int page = 1;
    private int count = 20;

    @Override
    public void getList(View v, int page, int count) {
        HttpUtils.waitGoods(new SubscriberRes<ArrayList<OrderBean>>(v) {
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

    /**
     * Confirms pickup via HttpUtils.SureGoods and shows a Toast. It then reloads through getList
     * with the fields page 1 and count 20, not with whatever page the screen last requested.
     */
    public void sureGoods(View rootView, String orderid){
        HttpUtils.SureGoods(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(view.getContext(),"取货成功",Toast.LENGTH_SHORT).show();
                getList(rootView,page,count);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        },orderid);
    }

}
