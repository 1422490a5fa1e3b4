/*
 * Lists past orders page by page. initAllMembersView asks HisOrderPresenter for page 1, and each
 * answer arrives in addNews, which either shows an empty-state layout or hands the rows to
 * HisOrderAdapter. Pull-to-refresh resets page to 1, while stopping a scroll on the last row, when
 * the adapter shows its footer, advances page and requests the next one. The page and size fields
 * are shared by these paths and sent with every request, and tapping a row opens a detail screen
 * chosen by the order's status.
 */
package com.ixvafen.waimai.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.adapter.HisOrderAdapter;
import com.ixvafen.waimai.base.BaseAdapter;
import com.ixvafen.waimai.base.ToolBarActivity;
import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.presenter.HisOrderPresenter;
import com.ixvafen.waimai.view.ArrayView;

import java.util.List;

public class HistoryActivity extends ToolBarActivity<HisOrderPresenter> implements ArrayView<OrderBean> {

    private HisOrderAdapter hisOrderAdapter;
    private LinearLayoutManager layoutManager;
    private int status = 0;
    /**
     * Number of the page last requested, counting from 1; requestDataRefresh resets it and
     * loadData increments it before asking.
     */
    private int page = 1;
    /**
     * Rows requested per page, sent unchanged with every request.
     */
    private int size = 20;

    @Bind(R.id.befroe)
    LinearLayout befroe;
    @Bind(R.id.after)
    LinearLayout after;
    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshWidget;

    @Override
    protected int provideContentViewId() {
        return R.layout.history_order;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Asks for the first page; the rows come back through addNews.
        presenter.HistoryOrder(rootView, page, size);
        hisOrderAdapter = new HisOrderAdapter(getContext());
        layoutManager = new LinearLayoutManager(getContext());

        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3, R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    requestDataRefresh();
                }
            });
        }

        if (layoutManager instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(mOnScrollListener);
        }
    }

    @Override
    protected String provideTitle() {
        return "历史订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public HisOrderPresenter createPresenter() {
        return new HisOrderPresenter();
    }

    /**
     * Loads the next page once scrolling stops at the end of the list. onScrolled records the last
     * visible position on each move, and when the state turns idle, that position plus one equals
     * the adapter's item count and the footer is shown, loadData runs; for example, with 21 items
     * a last visible position of 20 passes, since 20 + 1 == 21.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisibleItem + 1 == hisOrderAdapter.getItemCount() && hisOrderAdapter.isShowFooter()) {
                loadData();
            }
        }
    };

    @Override
    public void addNews(List<OrderBean> data, int count) {
        // Stops the swipe spinner whichever branch follows.
        mSwipeRefreshWidget.setRefreshing(false);
        // An empty first page shows the 'after' layout with tvStart and hides the list.
        if (data.size() == 0 && page == 1) {
            after.setVisibility(View.VISIBLE);
            befroe.setVisibility(View.GONE);
            // Tapping tvStart sends a broadcast with action "HomePage" and then finishes this
            // activity.
            tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction("HomePage");
                    sendBroadcast(intent);
                    finishActivity();
                }
            });
        } else {
            after.setVisibility(View.GONE);
            befroe.setVisibility(View.VISIBLE);
            // The adapter receives the page number along with the rows, so it can tell a first
            // page from a later one.
            hisOrderAdapter.addDatas(data, page);
            // The layout manager and adapter are set again on every non-empty page, reusing the
            // instances created in initAllMembersView.
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(hisOrderAdapter);
            // Picks the detail screen from the tapped order's OrderStatus: "1"
            // OrderDetailActivity, "2" OrderDetailGoodsActivity, "3" OrderDetailServiceActivity,
            // "4" OrderDetailCompleteActivity, each given the order's Id as extra "OrderId"; any
            // other status opens nothing.
            hisOrderAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if ("1".equals(hisOrderAdapter.mData.get(position).OrderStatus)) {
                        startActivity(new Intent(getContext(), OrderDetailActivity.class).putExtra("OrderId", hisOrderAdapter.mData.get(position).Id));
                    } else if ("2".equals(hisOrderAdapter.mData.get(position).OrderStatus)) {
                        startActivity(new Intent(getContext(), OrderDetailGoodsActivity.class).putExtra("OrderId", hisOrderAdapter.mData.get(position).Id));
                    } else if ("3".equals(hisOrderAdapter.mData.get(position).OrderStatus)) {
                        startActivity(new Intent(getContext(), OrderDetailServiceActivity.class).putExtra("OrderId", hisOrderAdapter.mData.get(position).Id));
                    } else if ("4".equals(hisOrderAdapter.mData.get(position).OrderStatus)) {
                        startActivity(new Intent(getContext(), OrderDetailCompleteActivity.class).putExtra("OrderId", hisOrderAdapter.mData.get(position).Id));
                    }
                }
            });
        }
    }

    /**
     * 下拉刷新操作
     */
    public void requestDataRefresh() {
        // Going back to page 1 makes addNews treat the result as a first page, including its
        // empty-state check.
        page = 1;
        presenter.HistoryOrder(rootView, page, size);
    }

    @Override
    public void loadData() {
        // Increments before asking, so page always names the page last requested; after the first
        // load, page goes from 1 to 2 and rows 21 to 40 are asked for with size 20.
        page += 1;
        presenter.HistoryOrder(rootView, page, size);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // showProgress does nothing, so clearing the swipe spinner is all the progress handling
        // this screen does.
        mSwipeRefreshWidget.setRefreshing(false);
    }
}
