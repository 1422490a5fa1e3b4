/*
 * Callbacks for list screens: receive items with a count, reload, and show or hide progress.
 */
package com.ixvafen.waimai.view;

import com.ixvafen.waimai.base.BaseView;

import java.util.List;

public interface ArrayView<M> extends BaseView {
    void addNews(List<M> news, int count);
    void loadData();
    void showProgress();
    void hideProgress();
}
