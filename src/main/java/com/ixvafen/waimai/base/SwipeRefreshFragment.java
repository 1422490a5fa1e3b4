/*
 * Adds pull-to-refresh to a list fragment: a swipe asks the presenter for page page of count
 * items, and when addNews receives the answer it stops the spinner before handing the data on.
 * Layouts without the refresh widget work unchanged, as each use of it checks for null.
 */
package com.ixvafen.waimai.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.presenter.ListPresenter;

import java.util.List;

/**
 * A list fragment whose layout's swipe_refresh_widget reloads the list.
 */
public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseAdapter, M> extends RecycleViewFragment<P, A, M> {
    public int page = 1;
    public int count = 20;
    public SwipeRefreshLayout mSwipeRefreshWidget;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        mSwipeRefreshWidget = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_widget);
        if (mSwipeRefreshWidget != null) {
            mSwipeRefreshWidget.setColorSchemeResources(R.color.refresh_progress_3,
                    R.color.refresh_progress_2, R.color.refresh_progress_1);
            mSwipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Uses the current field values, page 1 and 20 items unless a subclass changes
                    // them.
                    presenter.getList(rootView, page, count);
                }
            });
        }
    }

    @Override
    public void addNews(List<M> datas, int page) {
        // 数据到了，停止刷新
        if (mSwipeRefreshWidget != null) mSwipeRefreshWidget.setRefreshing(false);
        super.addNews(datas, page);
    }
}
