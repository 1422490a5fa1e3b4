/*
 * Loads one page of the rider's evaluations through HttpUtils.evaluate and hands the resulting
 * EvaluateModel to the EntityView.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;

import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.beans.EvaluateModel;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.view.EntityView;

public class EvaluatePresenter extends BasePresenter<EntityView<EvaluateModel>> {
    /**
     * page and size are forwarded unchanged. Each call passes only the model for the requested
     * page to view.model, so combining pages is left to the view.
     */
    public void EvaluateList(View rootView, int page, int size) {
        HttpUtils.evaluate(new SubscriberRes<EvaluateModel>(rootView) {
            @Override
            public void onSuccess(EvaluateModel evaluateModel) {
                view.model(evaluateModel);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, page, size);
    }

}
