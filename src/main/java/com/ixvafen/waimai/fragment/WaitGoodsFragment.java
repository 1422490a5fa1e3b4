/*
 * Shows the list of orders awaiting pickup, built on SwipeRefreshFragment, from which it inherits
 * the adapter, refresh handling and the page and count values. The presenter's getList is called
 * with those values at initialisation, on each resume and whenever the fragment becomes visible
 * again. Tapping a row opens the order's pickup detail screen with that order's Id.
 */
package com.ixvafen.waimai.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.activity.OrderDetailGoodsActivity;
import com.ixvafen.waimai.adapter.WaitGoodskAdapter;
import com.ixvafen.waimai.base.BaseAdapter;
import com.ixvafen.waimai.base.SwipeRefreshFragment;
import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.presenter.WaitGoodsPresenter;

/**
 *
 *待取货列表
 */
public class WaitGoodsFragment extends SwipeRefreshFragment<WaitGoodsPresenter, WaitGoodskAdapter, OrderBean>{
    @Override
    protected void initAllMembersView(View view) {
        // adapter is used right after this call, so it must already be set once super returns.
        super.initAllMembersView(view);
        // Loads the list with the inherited page and count; onResume repeats the same request.
        presenter.getList(rootView,page , count);//待取货列表
        /**
         * Item点击
         */
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position must match the displayed list.
                startActivity(new Intent(getActivity(), OrderDetailGoodsActivity.class).putExtra("OrderId", adapter.mData.get(position).Id));
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_served_fragment;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getList(rootView, page, count);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the list is requested here too.
        if (!hidden) {
            presenter.getList(rootView, page, count);
        }
    }
    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected WaitGoodskAdapter provideAdapter() {
        return new WaitGoodskAdapter(getActivity(), presenter, rootView);
    }

    @Override
    public WaitGoodsPresenter createPresenter() {
        return new WaitGoodsPresenter();
    }

    /**
     * Left empty; row taps go through the listener set on the adapter in initAllMembersView.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

}
