/*
 * Binds LoginActivity's phone and code fields, its login text and its agree image, and sends
 * clicks on the last two to onViewClicked. Both clicks pass through DebouncingOnClickListener,
 * which drops repeated clicks that arrive in quick succession before forwarding the view.
 */
package com.ixvafen.waimai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.waimai.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    // Both listeners forward the clicked view itself, so onViewClicked tells the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_agree, "field 'ivAgree' and method 'onViewClicked'");
    target.ivAgree = finder.castView(view, R.id.iv_agree, "field 'ivAgree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Unbinding clears the four fields but leaves the click listeners on the views.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etCode = null;
    target.tvLogin = null;
    target.ivAgree = null;
  }
}
