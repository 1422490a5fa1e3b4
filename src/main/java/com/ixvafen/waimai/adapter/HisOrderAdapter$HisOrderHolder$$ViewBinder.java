/*
 * Connects the eleven views of a history-order row to the fields of
 * HisOrderAdapter.HisOrderHolder. bind is reached through ButterKnife.bind in the holder
 * constructor. Each id is looked up optionally inside the row, so an absent id leaves its field
 * null, then cast to the field's type. unbind clears all eleven fields again.
 */
package com.ixvafen.waimai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.waimai.R;

public class HisOrderAdapter$HisOrderHolder$$ViewBinder<T extends HisOrderAdapter.HisOrderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.tv_psf, null);
    target.tvPsf = finder.castView(view, R.id.tv_psf, "field 'tvPsf'");
    view = finder.findOptionalView(source, R.id.tv_num, null);
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findOptionalView(source, R.id.tv_shop, null);
    target.tvShop = finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    view = finder.findOptionalView(source, R.id.tv_shopaddress, null);
    target.tvShopaddress = finder.castView(view, R.id.tv_shopaddress, "field 'tvShopaddress'");
    view = finder.findOptionalView(source, R.id.tv_custom, null);
    target.tvCustom = finder.castView(view, R.id.tv_custom, "field 'tvCustom'");
    view = finder.findOptionalView(source, R.id.tv_cusaddress, null);
    target.tvCusaddress = finder.castView(view, R.id.tv_cusaddress, "field 'tvCusaddress'");
    view = finder.findOptionalView(source, R.id.tv_remarks, null);
    target.tvRemarks = finder.castView(view, R.id.tv_remarks, "field 'tvRemarks'");
    view = finder.findOptionalView(source, R.id.tv_status, null);
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findOptionalView(source, R.id.ll_item, null);
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findOptionalView(source, R.id.ll_marks, null);
    target.llMarks = finder.castView(view, R.id.ll_marks, "field 'llMarks'");
  }

  /**
   * Releases every view reference that bind stored, so the holder no longer points at the row's
   * views.
   */
  @Override public void unbind(T target) {
    target.tvPsf = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvShop = null;
    target.tvShopaddress = null;
    target.tvCustom = null;
    target.tvCusaddress = null;
    target.tvRemarks = null;
    target.tvStatus = null;
    target.llItem = null;
    target.llMarks = null;
  }
}
