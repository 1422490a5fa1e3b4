/*
 * Connects the views in the order center layout to the fields of OrderCenterFragment and routes
 * their clicks to it, using Butter Knife. bind looks up each view by id in the given source, casts
 * it to the field's type and stores it. The four tab headers, the status toggle and the iv_col
 * view all forward their clicks to the single onViewClicked method, which tells them apart by view
 * id. unbind clears the stored view fields so the fragment no longer holds views after they are
 * released.
 */
package com.ixvafen.waimai.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.waimai.R;

public class OrderCenterFragment$$ViewBinder<T extends OrderCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_text, "field 'taskText'");
    target.taskText = finder.castView(view, R.id.task_text, "field 'taskText'");
    view = finder.findRequiredView(source, R.id.bg1, "field 'bg1'");
    target.bg1 = view;
    // This description names both a field and a method because the same view is stored and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.task, "field 'task' and method 'onViewClicked'");
    target.task = finder.castView(view, R.id.task, "field 'task'");
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // finished handling the current one. This stops a quick double tap from running onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.goods_text, "field 'goodsText'");
    target.goodsText = finder.castView(view, R.id.goods_text, "field 'goodsText'");
    view = finder.findRequiredView(source, R.id.bg2, "field 'bg2'");
    target.bg2 = view;
    view = finder.findRequiredView(source, R.id.getgoods, "field 'getgoods' and method 'onViewClicked'");
    target.getgoods = finder.castView(view, R.id.getgoods, "field 'getgoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_text, "field 'sendText'");
    target.sendText = finder.castView(view, R.id.send_text, "field 'sendText'");
    view = finder.findRequiredView(source, R.id.bg3, "field 'bg3'");
    target.bg3 = view;
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_text, "field 'finishText'");
    target.finishText = finder.castView(view, R.id.finish_text, "field 'finishText'");
    view = finder.findRequiredView(source, R.id.bg4, "field 'bg4'");
    target.bg4 = view;
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // The status toggle is stored and made clickable like the tabs. Its click goes to the branch
    // of onViewClicked that flips the work state.
    view = finder.findRequiredView(source, R.id.status, "field 'status' and method 'onViewClicked'");
    target.status = finder.castView(view, R.id.status, "field 'status'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    // iv_col is looked up only to attach a click listener and is not stored by this binder, so
    // unbind does not clear it.
    view = finder.findRequiredView(source, R.id.iv_col, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.taskText = null;
    target.bg1 = null;
    target.task = null;
    target.goodsText = null;
    target.bg2 = null;
    target.getgoods = null;
    target.sendText = null;
    target.bg3 = null;
    target.send = null;
    target.finishText = null;
    target.bg4 = null;
    target.finish = null;
    target.viewpager = null;
    target.status = null;
    target.tvStatus = null;
    target.ivStatus = null;
  }
}
