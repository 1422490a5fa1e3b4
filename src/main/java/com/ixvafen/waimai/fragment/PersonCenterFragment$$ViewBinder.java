/*
 * Connects PersonCenterFragment's view fields to the views inflated from its layout, and wires
 * four rows to its click handler. bind looks up each id in source through the finder, casts the
 * view to the field's declared type and stores it on target. For the history, rating, settings and
 * profile rows it also attaches a debounced listener that forwards the clicked view to
 * target.onViewClicked. unbind clears the same fifteen fields, so the fields can only be read
 * between bind and unbind.
 */
package com.ixvafen.waimai.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.waimai.R;

public class PersonCenterFragment$$ViewBinder<T extends com.ixvafen.waimai.fragment.PersonCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; the listeners receive the clicked view as their
    // argument, so reassigning this local later does not affect them.
    View view;
    // findRequiredView fails with the description string when the id is absent from source, so
    // every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.headphoto, "field 'headphoto'");
    target.headphoto = finder.castView(view, R.id.headphoto, "field 'headphoto'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.top = finder.castView(view, R.id.top, "field 'top'");
    view = finder.findRequiredView(source, R.id.mid, "field 'mid'");
    target.mid = finder.castView(view, R.id.mid, "field 'mid'");
    view = finder.findRequiredView(source, R.id.center, "field 'center'");
    // No cast is needed because the field is declared as a plain View.
    target.center = view;
    // The description names both the field and the click method, so a missing view reports which
    // binding required it.
    view = finder.findRequiredView(source, R.id.his_order, "field 'hisOrder' and method 'onViewClicked'");
    target.hisOrder = finder.castView(view, R.id.his_order, "field 'hisOrder'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // processed, so a quick double tap does not open the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_ele, "field 'myEle' and method 'onViewClicked'");
    target.myEle = finder.castView(view, R.id.my_ele, "field 'myEle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set, "field 'set' and method 'onViewClicked'");
    target.set = finder.castView(view, R.id.set, "field 'set'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_person, "field 'llPerson' and method 'onViewClicked'");
    target.llPerson = finder.castView(view, R.id.ll_person, "field 'llPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_orderNum, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_orderPrice, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_orderPrice, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.iv_Score, "field 'ivScore'");
    target.ivScore = finder.castView(view, R.id.iv_Score, "field 'ivScore'");
    view = finder.findRequiredView(source, R.id.snack_layout, "field 'snackLayout'");
    target.snackLayout = finder.castView(view, R.id.snack_layout, "field 'snackLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the views; any field read after this
    // is null.
    target.headphoto = null;
    target.nickname = null;
    target.phone = null;
    target.address = null;
    target.top = null;
    target.mid = null;
    target.center = null;
    target.hisOrder = null;
    target.myEle = null;
    target.set = null;
    target.llPerson = null;
    target.tvOrderNum = null;
    target.tvOrderPrice = null;
    target.ivScore = null;
    target.snackLayout = null;
  }
}
