/*
 * Connects the fifteen views of a finished-order row to the fields of
 * FinishOrderAdapter.FinishHolder. bind looks up each id with findOptionalView, so an id the
 * layout lacks gives null rather than an error. castView then turns the found view into the
 * field's type, and the quoted text names the field for any cast error. unbind sets the same
 * fields back to null.
 */
package com.ixvafen.waimai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.waimai.R;

public class FinishOrderAdapter$FinishHolder$$ViewBinder<T extends FinishOrderAdapter.FinishHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * ButterKnife.bind in the FinishHolder constructor calls this with the row view as source, so
   * every lookup searches inside that one row.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_psf, null);
    target.tvPsf = finder.castView(view, R.id.tv_psf, "field 'tvPsf'");
    view = finder.findOptionalView(source, R.id.ll_marks, null);
    target.llMarks = finder.castView(view, R.id.ll_marks, "field 'llMarks'");
    view = finder.findOptionalView(source, R.id.tv_orderNum, null);
    target.tvOrderNum = finder.castView(view, R.id.tv_orderNum, "field 'tvOrderNum'");
    view = finder.findOptionalView(source, R.id.ll_navigation, null);
    target.llNavigation = finder.castView(view, R.id.ll_navigation, "field 'llNavigation'");
    view = finder.findOptionalView(source, R.id.ll_item, null);
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findOptionalView(source, R.id.tv_num, null);
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findOptionalView(source, R.id.tv_shop, null);
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findOptionalView(source, R.id.tv_shopaddress, null);
    target.tvShopaddress = finder.castView(view, R.id.tv_shopaddress, "field 'tvShopaddress'");
    view = finder.findOptionalView(source, R.id.tv_custom, null);
    target.tvCustom = finder.castView(view, R.id.tv_custom, "field 'tvCustom'");
    view = finder.findOptionalView(source, R.id.tv_cusaddress, null);
    target.tvCusaddress = finder.castView(view, R.id.tv_cusaddress, "field 'tvCusaddress'");
    view = finder.findOptionalView(source, R.id.tv_remarks, null);
    target.tvRemarks = finder.castView(view, R.id.tv_remarks, "field 'tvRemarks'");
    view = finder.findOptionalView(source, R.id.ll_contact, null);
    target.llContact = finder.castView(view, R.id.ll_contact, "field 'llContact'");
    view = finder.findOptionalView(source, R.id.tv_style, null);
    target.tvStyle = finder.castView(view, R.id.tv_style, "field 'tvStyle'");
  }

  /**
   * After this runs, the holder keeps no view references until the next bind.
   */
  @Override public void unbind(T target) {
    target.tvPsf = null;
    target.llMarks = null;
    target.tvOrderNum = null;
    target.llNavigation = null;
    target.llItem = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvShop = null;
    target.tvPrice = null;
    target.tvShopaddress = null;
    target.tvCustom = null;
    target.tvCusaddress = null;
    target.tvRemarks = null;
    target.llContact = null;
    target.tvStyle = null;
  }
}
