/*
 * Binds the views of the personal profile screen to the activity's fields and sends taps on the
 * avatar row and on the toolbar's save text to the activity's one click handler. bind looks up
 * each id in the source, throws if the layout lacks it, casts the view to the field's type and
 * stores it. unbind clears the same fields. Both click listeners forward to onViewClicked, which
 * tells them apart by view id.
 */
package com.ixvafen.waimai.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.waimai.R;

public class PersonMsgActivity$$ViewBinder<T extends com.ixvafen.waimai.activity.PersonMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headphoto, "field 'headphoto'");
    target.headphoto = finder.castView(view, R.id.headphoto, "field 'headphoto'");
    // The lookup message names both the field and the method because this one view fills a field
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.update_headpoto, "field 'updateHeadpoto' and method 'onViewClicked'");
    target.updateHeadpoto = finder.castView(view, R.id.update_headpoto, "field 'updateHeadpoto'");
    // The debouncing listener filters rapid repeat taps before calling through to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.update_name, "field 'updateName'");
    target.updateName = finder.castView(view, R.id.update_name, "field 'updateName'");
    view = finder.findRequiredView(source, R.id.phonenum, "field 'phonenum'");
    target.phonenum = finder.castView(view, R.id.phonenum, "field 'phonenum'");
    view = finder.findRequiredView(source, R.id.update_phone, "field 'updatePhone'");
    target.updatePhone = finder.castView(view, R.id.update_phone, "field 'updatePhone'");
    // tv_edit is looked up only to hang a listener on it; no field receives it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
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
   * Six fields are nulled, one per bound field; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.headphoto = null;
    target.updateHeadpoto = null;
    target.nickname = null;
    target.updateName = null;
    target.phonenum = null;
    target.updatePhone = null;
  }
}
