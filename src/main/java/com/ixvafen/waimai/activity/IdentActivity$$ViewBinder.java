/*
 * Binds IdentActivity's eight views, the toolbar parts plus the add image, by resource id in bind
 * and nulls each field in unbind. findRequiredView fails when an id is missing from the source and
 * names the field in its message. castView converts each result to the field's declared type, so
 * field types and layout views must match. Any field added to the activity with @Bind needs a
 * matching lookup in bind and a matching reset in unbind.
 */
package com.ixvafen.waimai.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.waimai.R;

public class IdentActivity$$ViewBinder<T extends IdentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'");
    target.tvHead = finder.castView(view, R.id.tv_head, "field 'tvHead'");
    view = finder.findRequiredView(source, R.id.iv_col, "field 'ivCol'");
    target.ivCol = finder.castView(view, R.id.iv_col, "field 'ivCol'");
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'");
    view = finder.findRequiredView(source, R.id.rl_toolbar, "field 'rlToolbar'");
    target.rlToolbar = finder.castView(view, R.id.rl_toolbar, "field 'rlToolbar'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar_layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.add, "field 'add'");
    target.add = finder.castView(view, R.id.add, "field 'add'");
  }

  /**
   * Clearing every field set in bind keeps the activity from holding views after unbinding; the
   * fields cleared here must stay in step with those bound above.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvHead = null;
    target.ivCol = null;
    target.tvEdit = null;
    target.rlToolbar = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.add = null;
  }
}
