/*
 * Binds TaskFragment's five view fields from its layout and routes taps on the start button to
 * onViewClicked. bind looks up and casts each id in source, failing if one is missing. unbind sets
 * the same fields back to null.
 */
package com.ixvafen.waimai.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.waimai.R;

public class TaskFragment$$ViewBinder<T extends com.ixvafen.waimai.fragment.TaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start, "field 'start' and method 'onViewClicked'");
    target.start = finder.castView(view, R.id.start, "field 'start'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument, so the clicked view is not forwarded; the listener
        // still drops repeated taps that arrive before the first is handled.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_start, "field 'llStart'");
    target.llStart = finder.castView(view, R.id.ll_start, "field 'llStart'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle_view, "field 'recyclerView'");
    // TaskFragment later reassigns this field from its own findViewById lookup of the same id.
    view = finder.findRequiredView(source, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    target.mSwipeRefreshWidget = finder.castView(view, R.id.swipe_refresh_widget, "field 'mSwipeRefreshWidget'");
    view = finder.findRequiredView(source, R.id.ll_kong, "field 'llKong'");
    target.llKong = finder.castView(view, R.id.ll_kong, "field 'llKong'");
  }

  @Override
  public void unbind(T target) {
    target.start = null;
    target.llStart = null;
    target.recyclerView = null;
    target.mSwipeRefreshWidget = null;
    target.llKong = null;
  }
}
