/*
 * Binds the registration form's phone, code and password inputs and its code and finish buttons to
 * the activity's fields. Taps on the two buttons go to the activity's onViewClicked. Each lookup
 * throws if the layout lacks the id, and unbind nulls all five fields.
 */
package com.ixvafen.waimai.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.waimai.R;

public class RegisterActivity$$ViewBinder<T extends com.ixvafen.waimai.activity.RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
    // tv_code is stored as a field and also gets a listener, so its taps reach the same handler as
    // finish, which separates them by id.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // finish is the tap that starts registration in the activity.
    view = finder.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = finder.castView(view, R.id.finish, "field 'finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.finish = null;
  }
}
