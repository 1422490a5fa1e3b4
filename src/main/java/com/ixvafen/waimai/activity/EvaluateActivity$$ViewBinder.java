/*
 * Connects EvaluateActivity's layout to its fields: bind looks up tv_score and recycle_view in
 * source and stores each cast to its field's type, and unbind clears both fields so the activity
 * stops holding the views.
 */
package com.ixvafen.waimai.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvafen.waimai.R;

public class EvaluateActivity$$ViewBinder<T extends com.ixvafen.waimai.activity.EvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tv_score, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.tvScore = null;
    target.recyclerView = null;
  }
}
