/*
 * Shows a list of orders loaded through a ServedPresenter and drawn by a FinishOrderAdapter in a
 * vertical linear list. The list is requested for the current page and count when the views are
 * set up, on each resume, and each time the fragment is unhidden. Tapping a row opens the
 * completed order detail screen for that order's Id.
 */
package com.ixvafen.waimai.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.activity.OrderDetailCompleteActivity;
import com.ixvafen.waimai.adapter.FinishOrderAdapter;
import com.ixvafen.waimai.base.BaseAdapter;
import com.ixvafen.waimai.base.SwipeRefreshFragment;
import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.presenter.ServedPresenter;

public class FinishOrderFrament extends SwipeRefreshFragment<ServedPresenter,FinishOrderAdapter,OrderBean>{
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public ServedPresenter createPresenter() {
        return new ServedPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected FinishOrderAdapter provideAdapter() {
        // Unlike the delivery list, this adapter is built from the activity alone and gets no
        // presenter or root view.
        return new FinishOrderAdapter(getActivity());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_finish_fragment;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // This is the first load. The onResume and onHiddenChanged requests below keep the list
        // current each time the page returns to view.
        presenter.getList(rootView, page, count);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position must index adapter.mData. The row's Id is passed under the "OrderId"
                // extra.
                startActivity(new Intent(getActivity(), OrderDetailCompleteActivity.class).putExtra("OrderId",adapter.mData.get(position).Id));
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
        // onResume does not run when only the hidden state flips, so this branch refreshes the
        // list when the page is shown again.
        if(!hidden){
            presenter.getList(rootView, page, count);
        }
    }

    @Override
    public void onItemClick(View v, int position) {

    }
}
