/*
 * Connects each view field of a WaitServedAdapter.VHolder to the matching view in a row layout,
 * and clears those fields again. bind looks up every id under the given source and stores the
 * result in the holder's field. unbind sets the same sixteen fields back to null. Every lookup is
 * optional, so a layout without one of these ids leaves that field null instead of failing the
 * bind.
 */
package com.ixvafen.waimai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.waimai.R;

public class WaitServedAdapter$VHolder$$ViewBinder<T extends WaitServedAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per holder, from ButterKnife.bind(this, itemView) in the VHolder constructor, before
   * onBindViewHolder can read any of these fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView is passed null for the owner description because a missing view is allowed
    // and yields null. The castView label names the field only for the error it reports when the
    // found view is of the wrong type.
    view = finder.findOptionalView(source, R.id.tv_psf, null);
    target.tvPsf = finder.castView(view, R.id.tv_psf, "field 'tvPsf'");
    view = finder.findOptionalView(source, R.id.ll_marks, null);
    target.llMarks = finder.castView(view, R.id.ll_marks, "field 'llMarks'");
    view = finder.findOptionalView(source, R.id.tv_orderNum, null);
    target.tvOrderNum = finder.castView(view, R.id.tv_orderNum, "field 'tvOrderNum'");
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
    view = finder.findOptionalView(source, R.id.ll_navigation, null);
    target.llNavigation = finder.castView(view, R.id.ll_navigation, "field 'llNavigation'");
    view = finder.findOptionalView(source, R.id.ll_leave, null);
    target.llLeave = finder.castView(view, R.id.ll_leave, "field 'llLeave'");
    view = finder.findOptionalView(source, R.id.ll_item, null);
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
  }

  /**
   * Mirrors bind field by field, so any field added to bind also needs a null here, or the holder
   * keeps a reference to its old view.
   */
  @Override public void unbind(T target) {
    target.tvPsf = null;
    target.llMarks = null;
    target.tvOrderNum = null;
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
    target.llNavigation = null;
    target.llLeave = null;
    target.llItem = null;
  }
}
