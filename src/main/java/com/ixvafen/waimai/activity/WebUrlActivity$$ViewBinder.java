/*
 * Binds the single bridge web view wv_recharge to the activity's field, throwing if the layout
 * lacks it, and clears the field on unbind.
 */
package com.ixvafen.waimai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.waimai.R;

public class WebUrlActivity$$ViewBinder<T extends com.ixvafen.waimai.activity.WebUrlActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wv_recharge, "field 'wv_recharge'");
    target.wv_recharge = finder.castView(view, R.id.wv_recharge, "field 'wv_recharge'");
  }

  @Override public void unbind(T target) {
    target.wv_recharge = null;
  }
}
