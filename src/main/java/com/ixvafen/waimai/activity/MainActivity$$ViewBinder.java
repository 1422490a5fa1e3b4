/*
 * Connects MainActivity's two tab rows and their labels to its fields, and sends clicks on both
 * rows to onViewClicked, which tells them apart by view id. Each view is required, so a layout
 * lacking any of them fails when bind runs; unbind nulls all four fields.
 */
package com.ixvafen.waimai.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.waimai.R;

public class MainActivity$$ViewBinder<T extends com.ixvafen.waimai.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
    target.llOrder = finder.castView(view, R.id.ll_order, "field 'llOrder'");
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
    // switches the tab only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view = finder.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
    target.llPerson = finder.castView(view, R.id.ll_person, "field 'llPerson'");
    // Same listener pattern as the order row; both rows land in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = finder.castView(view, R.id.tv_person, "field 'tvPerson'");
  }

  @Override public void unbind(T target) {
    target.llOrder = null;
    target.tvOrder = null;
    target.llPerson = null;
    target.tvPerson = null;
  }
}
