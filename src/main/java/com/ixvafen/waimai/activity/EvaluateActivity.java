/*
 * Shows the rider's ratings: once the base class has bound the views and attached the presenter,
 * it sets up a vertical list with an EvaluateAdapter and asks EvaluatePresenter for page 1 of 20
 * items. The presenter's answer comes back through model, which fills the score text and the list.
 */
package com.ixvafen.waimai.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.adapter.EvaluateAdapter;
import com.ixvafen.waimai.base.ToolBarActivity;
import com.ixvafen.waimai.beans.EvaluateModel;
import com.ixvafen.waimai.presenter.EvaluatePresenter;
import com.ixvafen.waimai.view.EntityView;

/**
 * 我的评价: the overall score and the first page of the rider's ratings.
 */
public class EvaluateActivity extends ToolBarActivity<EvaluatePresenter> implements EntityView<EvaluateModel> {
    @Bind(R.id.tv_score)
    TextView tvScore;
    @Bind(R.id.recycle_view)
    RecyclerView recyclerView;
    private EvaluateAdapter evaluateAdapter;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        evaluateAdapter = new EvaluateAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(evaluateAdapter);
        // Page 1 of 20 items; because model passes page 1 to addDatas, each answer replaces the
        // list rather than adding to it.
        presenter.EvaluateList(rootView, 1, 20);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected String provideTitle() {
        return "我的评价";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public EvaluatePresenter createPresenter() {
        return new EvaluatePresenter();
    }

    @Override
    public void model(EvaluateModel evaluateModel) {
        // SumData is the overall score as the server writes it.
        tvScore.setText(evaluateModel.SumData);
        evaluateAdapter.addDatas(evaluateModel.Data, 1);
    }
}
