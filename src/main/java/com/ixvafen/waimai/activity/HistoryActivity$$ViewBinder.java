/*
 * Connects HistoryActivity's five view fields to views found by id in the given source, and clears
 * them again on unbind. Each lookup uses findRequiredView, so a layout that lacks any of these ids
 * fails at bind time, and the quoted field name appears in the error message. castView then
 * converts each view to the field's declared type, so field types must match the views in the
 * layout.
 */
package com.ixvafen.waimai.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.waimai.R;

public class HistoryActivity$$ViewBinder<T extends HistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.befroe, "field 'befroe'");
    target.befroe = finder.castView(view, R.id.befroe, "field 'befroe'");
    view = finder.findRequiredView(source, R.id.after, "field 'after'");
    target.after = finder.castView(view, R.id.after, "field 'after'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = finder.castView(view, R.id.tv_start, "field 'tvStart'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
  }

  /**
   * Nulling the five fields drops the activity's view references; the activity's paging state and
   * adapter are left as they are.
   */
  @Override public void unbind(T target) {
    target.befroe = null;
    target.after = null;
    target.recyclerView = null;
    target.tvStart = null;
    target.mSwipeRefreshWidget = null;
  }
}
