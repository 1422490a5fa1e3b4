/*
 * Drives the order detail screen. It loads one order by id and offers the three actions a rider
 * takes on it: accepting, confirming pickup and confirming delivery. Each action is a separate
 * HttpUtils call. Each successful action ends with a toast and a fresh OrderDetail load, so the
 * view redraws from the server's copy of the order instead of patching its own.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;
import android.widget.Toast;

import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.beans.OrderDetailBean;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.utils.ToolsUtils;
import com.ixvafen.waimai.view.EntityView;

public class OederDetailPresenter extends BasePresenter<EntityView<OrderDetailBean>> {
    /**
     * Fetches the detail for id and hands it to view.model. The action methods below also call
     * this as their refresh.
     */
    public void OrderDetail(View rootView, String id) {
        HttpUtils.OrderDetail(new SubscriberRes<OrderDetailBean>(rootView) {
            @Override
            public void onSuccess(OrderDetailBean orderDetailBean) {
                view.model(orderDetailBean);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, id);
    }

    /**
     * Accepts the order via SureOrder, then reloads the detail for the same id.
     */
    public void SureGoods(View rootView, String id) {
        HttpUtils.SureOrder(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(), "确认接单");
                OrderDetail(rootView,id);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, id);
    }


    /**
     * Confirms pickup via HttpUtils.SureGoods, showing its message with Toast.makeText directly
     * rather than ToolsUtils.toast. The same orderid is reused for the reload, so it has to be an
     * id OrderDetail accepts.
     */
    public void sureGoods(View rootView, String orderid){
        HttpUtils.SureGoods(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(view.getContext(),"取货成功",Toast.LENGTH_SHORT).show();
                OrderDetail(rootView,orderid);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        },orderid);
    }
    /**
     * Confirms delivery via sureServed. riderorderid is reused as the OrderDetail id for the
     * reload, so both requests receive the same identifier.
     */
    public void sureServed(View rootView, String riderorderid){
        HttpUtils.sureServed(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(), "确认送达");
                OrderDetail(rootView,riderorderid);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, riderorderid);
    }

}
