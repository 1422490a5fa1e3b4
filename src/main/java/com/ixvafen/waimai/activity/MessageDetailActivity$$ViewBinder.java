/*
 * Connects MessageDetailActivity's three text views to its fields once a view tree is available,
 * and clears those fields on unbind.
 */
package com.ixvafen.waimai.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.waimai.R;

public class MessageDetailActivity$$ViewBinder<T extends com.ixvafen.waimai.activity.MessageDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {

  /**
   * Each lookup is required, so a source lacking tv_tittle, tv_time or tv_content fails here; the
   * cast then stores the found view in the matching field.
   */
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tittle, "field 'tvTittle'");
    target.tvTittle = finder.castView(view, R.id.tv_tittle, "field 'tvTittle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTittle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
