/*
 * Shows a list of orders loaded through a WaitServedPresenter and drawn by a WaitServedAdapter in
 * a vertical linear list. The presenter is asked for the current page and count when the views are
 * set up, on each resume, and each time the fragment is shown again after being hidden. Tapping a
 * row opens an order detail screen for that order's Id.
 */
package com.ixvafen.waimai.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.activity.OrderDetailServiceActivity;
import com.ixvafen.waimai.adapter.WaitServedAdapter;
import com.ixvafen.waimai.base.BaseAdapter;
import com.ixvafen.waimai.base.SwipeRefreshFragment;
import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.presenter.WaitServedPresenter;

public class DeliveryFragment extends SwipeRefreshFragment<WaitServedPresenter,WaitServedAdapter,OrderBean> {

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public WaitServedPresenter createPresenter() {
        return new WaitServedPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected WaitServedAdapter provideAdapter() {
        // The adapter is given the same presenter and root view that this fragment uses, so rows
        // can act on the same data source.
        return new WaitServedAdapter(getActivity(),presenter,rootView);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_delivery_fragment;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // This is the first request for the list. onResume and onHiddenChanged repeat it later so
        // the list is refreshed whenever the page returns to view.
        presenter.getList(rootView,page,count);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes adapter.mData, so it refers to the list the adapter holds at
                // the moment of the tap. The order's Id goes to the detail screen under the
                // "OrderId" extra.
                startActivity(new Intent(getActivity(), OrderDetailServiceActivity.class).putExtra("OrderId",adapter.mData.get(position).Id));
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();
        presenter.getList(rootView,page,count);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A fragment that is hidden and shown again does not get onResume, so only this branch
        // reloads the list when it becomes visible again.
        if(!hidden){
            presenter.getList(rootView,page,count);
        }
    }

    /**
     * Row taps are handled by the listener set on the adapter in initAllMembersView, not by this
     * override.
     */
    @Override
    public void onItemClick(View v, int position) {

    }
}
