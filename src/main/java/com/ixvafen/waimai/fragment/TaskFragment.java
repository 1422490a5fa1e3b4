/*
 * Lists new orders and switches between that list, an empty notice and a restart panel, depending
 * on a page type. The type arrives in a sticky MessageEvent through EventBus. Type 1 requests the
 * list from the presenter and shows the list views; any other value hides them and shows the
 * restart panel. Results come back in model, which fills the adapter or shows the empty notice.
 * Pull-to-refresh, scrolling to the footer and the restart button all call presenter.NewList
 * again. The subscription is dropped in onStop and restored in onStart.
 */
package com.ixvafen.waimai.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.activity.OrderDetailActivity;
import com.ixvafen.waimai.adapter.NewTaskAdapter;
import com.ixvafen.waimai.base.BaseAdapter;
import com.ixvafen.waimai.base.ToolBarFragment;
import com.ixvafen.waimai.beans.MessageEvent;
import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.presenter.NewTaskPresenter;
import com.ixvafen.waimai.view.EntityView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskFragment extends ToolBarFragment<NewTaskPresenter> implements EntityView<ArrayList<OrderBean>> {
    @Bind(R.id.start)
    LinearLayout start;
    @Bind(R.id.ll_start)
    LinearLayout llStart;
    @Bind(R.id.recycle_view)//待处理
            RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshWidget;
    @Bind(R.id.ll_kong)
    LinearLayout llKong;
    private NewTaskAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Stays 0 until a MessageEvent arrives, and 0 takes the same path as any value other than 1,
     * so the restart panel shows until a type-1 event is received.
     */
    private int PageType;//页面类型是从那个界面跳转进来的 1.接单页面 2.其他页面

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_task_fragment;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // A sticky MessageEvent that was already posted is delivered to onEvent as soon as this
        // registers, so the views onEvent touches must already be bound.
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new NewTaskAdapter(getActivity(), presenter, rootView);
        // Looks up the refresh layout directly; the null check below covers a layout without this
        // id.
        mSwipeRefreshWidget = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_widget);
        if (mSwipeRefreshWidget != null) {
            // The refresh spinner cycles through these three colours in this order.
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3,
                    R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull reloads the list through the same presenter call used everywhere else
                    // in this fragment.
                    requestDataRefresh();
                }
            });
        }
        if (layoutManager instanceof LinearLayoutManager) {
            recyclerView.addOnScrollListener(mOnScrollListener);
        }
        /**
         * Item点击
         */
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes adapter.mData, so it must match the rows model last handed to
                // the adapter; the order's Id is sent under the key "OrderId".
                startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("OrderId", adapter.mData.get(position).Id));
            }
        });
    }

    /**
     * 重新接单
     */
    @OnClick(R.id.start)
    public void onViewClicked() {
        // Type 1 restarts the list here; any other type hands the restart to the parent fragment,
        // which must be an OrderCenterFragment or the cast fails.
        if (PageType == 1) {
            presenter.NewList(rootView);
            llStart.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mSwipeRefreshWidget.setVisibility(View.VISIBLE);
        } else {
            OrderCenterFragment parentFragment = (OrderCenterFragment) getParentFragment();
            parentFragment.Again();
        }
    }

    /**
     * With sticky, the last posted MessageEvent is replayed on each register; MAIN keeps the view
     * changes on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        //用于处理事件，一定要加@Subscribe注解
        PageType = messageEvent.getType();//1.接单页面 2.其他页面
        // The same show/hide branch is repeated in onHiddenChanged and onResume, so a change to
        // one needs the same change in the others.
        if (PageType == 1) {
            presenter.NewList(rootView);
            llStart.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mSwipeRefreshWidget.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            mSwipeRefreshWidget.setVisibility(View.GONE);
            llStart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the branch is run again here.
        if (!hidden) {
            if (PageType == 1) {
                presenter.NewList(rootView);
                llStart.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                mSwipeRefreshWidget.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
                mSwipeRefreshWidget.setVisibility(View.GONE);
                llStart.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PageType == 1) {
            presenter.NewList(rootView);
            llStart.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mSwipeRefreshWidget.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            llStart.setVisibility(View.VISIBLE);
            mSwipeRefreshWidget.setVisibility(View.GONE);
        }
    }

    @Override
    public void model(ArrayList<OrderBean> data) {
        mSwipeRefreshWidget.setVisibility(View.VISIBLE);
        // Stops the spinner whether the request came from a pull or from another caller.
        mSwipeRefreshWidget.setRefreshing(false);
        // An empty result shows only the empty notice; the refresh layout is left visible so the
        // user can pull again.
        if (data.size() == 0) {
            llKong.setVisibility(View.VISIBLE);
            llStart.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            llStart.setVisibility(View.GONE);
            llKong.setVisibility(View.GONE);
            adapter.addDatas(data, 1);
            // The layout manager and adapter are set again on every non-empty result, after
            // addDatas has received the rows.
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * 重新拉取数据
     *
     */
    public void requestDataRefresh() {
        presenter.NewList(rootView);
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // Called when the list is scrolled to its end; it issues the same NewList call as a
        // refresh, with no page argument.
        presenter.NewList(rootView);
    }

    /**
     * 滑动监听
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        // Position of the last visible row, updated on each scroll and read once scrolling stops.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //记录最后一个可见的ITEM
            if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Loads more only when scrolling has stopped, the last visible position is the
            // adapter's final item and the adapter reports a footer. For example, with
            // getItemCount() of 11, stopping with position 10 visible triggers it.
            if (newState == RecyclerView.SCROLL_STATE_IDLE &&
                    lastVisibleItem + 1 == adapter.getItemCount() && adapter.isShowFooter()) {
                //加载更多
                loadData();
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registered again after a stop; the sticky status arrives at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means no MessageEvent reaches the fragment between onStop and the
        // next onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public NewTaskPresenter createPresenter() {
        return new NewTaskPresenter();
    }
}
