/*
 * Message center screen. During setup it asks MessagePresenter for the message list, and model
 * receives that list, builds a MessageAdapter and wires row taps to MessageDetailActivity. Each
 * tap copies the message's title, creation date and content into the intent, so the detail screen
 * gets everything it shows from the extras. The whole list arrives in one call, with no paging.
 */
package com.ixvafen.waimai.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.adapter.MessageAdapter;
import com.ixvafen.waimai.base.BaseAdapter;
import com.ixvafen.waimai.base.ToolBarActivity;
import com.ixvafen.waimai.beans.MessageBean;
import com.ixvafen.waimai.presenter.MessagePresenter;
import com.ixvafen.waimai.view.EntityView;

import java.util.ArrayList;

public class MessageActivity extends ToolBarActivity<MessagePresenter> implements EntityView<ArrayList<MessageBean>> {
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Requests the message list; it comes back through model.
        presenter.MessageBean(rootView);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.messagecenter;
    }

    @Override
    protected String provideTitle() {
        return "消息中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void model(ArrayList<MessageBean> data) {
        // A new adapter and layout manager are built on every call to model, so a later result
        // replaces the list instead of extending it.
        final MessageAdapter adapter = new MessageAdapter(getContext());
        // The list is passed as page 1.
        adapter.addDatas(data, 1);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(getContext(), MessageDetailActivity.class);
                // The extra key is spelled "tittle", and the detail screen must read the same key.
                intent.putExtra("tittle", adapter.mData.get(position).Title);
                intent.putExtra("time", adapter.mData.get(position).CreateDate);
                intent.putExtra("content", adapter.mData.get(position).Content);
                startActivity(intent);
            }
        });
    }
}
