/*
 * Base for presenters that load lists into an ArrayView through a single getList entry point.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;

import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.view.ArrayView;

public abstract class ListPresenter<V extends ArrayView> extends BasePresenter<V> {
    public abstract void getList(View rootView, int page, int count);
}
