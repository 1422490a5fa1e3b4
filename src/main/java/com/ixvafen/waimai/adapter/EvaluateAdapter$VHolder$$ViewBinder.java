/*
 * Connects the five views of one evaluation row to the fields of EvaluateAdapter.VHolder.
 * ButterKnife.bind in the VHolder constructor calls bind with the row view as source, and unbind
 * clears the same fields. A missing id gives null instead of an error, which matches the @Nullable
 * fields.
 */
package com.ixvafen.waimai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.waimai.R;

public class EvaluateAdapter$VHolder$$ViewBinder<T extends EvaluateAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.iv_img, null);
    target.ivImg = finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findOptionalView(source, R.id.tv_name, null);
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findOptionalView(source, R.id.iv_start, null);
    target.ivStart = finder.castView(view, R.id.iv_start, "field 'ivStart'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findOptionalView(source, R.id.content, null);
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Drops every view reference that bind stored, so the holder stops pointing at the row's views.
   */
  @Override public void unbind(T target) {
    target.ivImg = null;
    target.tvName = null;
    target.ivStart = null;
    target.tvTime = null;
    target.content = null;
  }
}
