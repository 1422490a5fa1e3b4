/*
 * Base for list screens. Once ToolBarFragment's initAllMembersView has run, it wires the bound
 * recyclerView to a layout manager, adapter and optional decoration supplied by the subclass. It
 * then registers itself as the adapter's click listener. loadData asks the presenter for data, and
 * addNews hands each returned page to the adapter.
 */
package com.ixvafen.waimai.base;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.presenter.ListPresenter;
import com.ixvafen.waimai.view.ArrayView;

import java.util.List;

public abstract class RecycleViewFragment<P extends ListPresenter, A extends BaseAdapter, M> extends ToolBarFragment<P> implements BaseAdapter.OnItemClickListener, ArrayView<M>
{
    public A adapter;
    public RecyclerView.LayoutManager layoutManager;
    @Bind(R.id.recycle_view)
    public RecyclerView recyclerView;

    @Override
    protected void initAllMembersView(View view)
    {
        super.initAllMembersView(view);
        layoutManager = provideLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        // Lets RecyclerView skip resizing itself when adapter contents change; this holds only
        // while the list's own size does not depend on its items.
        recyclerView.setHasFixedSize(true);
        adapter = provideAdapter();
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = provideItemDecoration();
        // The default provideItemDecoration returns null, so no decoration is added unless a
        // subclass overrides it.
        if (itemDecoration != null) recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Must follow the adapter assignment above, or adapter would still be null here.
        adapter.setOnItemClickListener(this);
    }

    protected abstract A provideAdapter();

    protected abstract RecyclerView.LayoutManager provideLayoutManager();

    protected RecyclerView.ItemDecoration provideItemDecoration()
    {
        return null;

    }

    @Override
    public void showProgress()
    {
    }

    @Override
    public void hideProgress()
    {

    }

    @Override
    public void loadData()
    {
        // Passes rootView and the literals 1 and 0 to the presenter; results come back through
        // addNews with their page number.
        presenter.getList(rootView, 1, 0);
    }

    @Override
    public void addNews(List<M> datas, int page)
    {
        adapter.addDatas(datas, page);
    }
}
