/*
 * Binds the views of one new-task list item to the fields of a NewTaskAdapter.NewTaskHolder, and
 * releases them again. bind runs when the holder's constructor calls ButterKnife.bind. It looks up
 * each view id under source through the Finder and casts the view to TextView or LinearLayout.
 * unbind sets the same sixteen fields back to null.
 */
package com.ixvafen.waimai.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.waimai.R;

public class NewTaskAdapter$NewTaskHolder$$ViewBinder<T extends NewTaskAdapter.NewTaskHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findOptionalView yields null when the id is absent from the layout, so every field bound
    // this way may stay null, which matches its @Nullable declaration.
    view = finder.findOptionalView(source, R.id.tv_psf, null);
    // castView checks the found view against the field type, and its description string names the
    // field if the view has the wrong type.
    target.tvPsf = (TextView) finder.castView(view, R.id.tv_psf, "field 'tvPsf'");
    view = finder.findOptionalView(source, R.id.tv_orderNum, null);
    target.tvOrderNum = (TextView) finder.castView(view, R.id.tv_orderNum, "field 'tvOrderNum'");
    view = finder.findOptionalView(source, R.id.tv_num, null);
    target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findOptionalView(source, R.id.tv_time, null);
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findOptionalView(source, R.id.tv_shop, null);
    target.tvShop = (TextView) finder.castView(view, R.id.tv_shop, "field 'tvShop'");
    // tv_call is the one lookup that is required: if the layout lacks this id, binding fails with
    // an error that names field 'tvCall', instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'");
    target.tvCall = (TextView) finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view = finder.findOptionalView(source, R.id.tv_price, null);
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findOptionalView(source, R.id.tv_shopaddress, null);
    target.tvShopaddress = (TextView) finder.castView(view, R.id.tv_shopaddress, "field 'tvShopaddress'");
    view = finder.findOptionalView(source, R.id.tv_custom, null);
    target.tvCustom = (TextView) finder.castView(view, R.id.tv_custom, "field 'tvCustom'");
    view = finder.findOptionalView(source, R.id.tv_cusaddress, null);
    target.tvCusaddress = (TextView) finder.castView(view, R.id.tv_cusaddress, "field 'tvCusaddress'");
    view = finder.findOptionalView(source, R.id.tv_remarks, null);
    target.tvRemarks = (TextView) finder.castView(view, R.id.tv_remarks, "field 'tvRemarks'");
    view = finder.findOptionalView(source, R.id.ll_contact, null);
    target.llContact = (LinearLayout) finder.castView(view, R.id.ll_contact, "field 'llContact'");
    view = finder.findOptionalView(source, R.id.ll_item, null);
    target.llItem = (LinearLayout) finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findOptionalView(source, R.id.ll_leave, null);
    target.llLeave = (LinearLayout) finder.castView(view, R.id.ll_leave, "field 'llLeave'");
    view = finder.findOptionalView(source, R.id.ll_navigation, null);
    target.llNavigation = (LinearLayout) finder.castView(view, R.id.ll_navigation, "field 'llNavigation'");
    view = finder.findOptionalView(source, R.id.ll_marks, null);
    target.llMarks = (LinearLayout) finder.castView(view, R.id.ll_marks, "field 'llMarks'");
  }

  @Override
  public void unbind(T target) {
    // Clearing all sixteen references lets the holder drop its views after unbinding, and any
    // later use of a field meets null.
    target.tvPsf = null;
    target.tvOrderNum = null;
    target.tvNum = null;
    target.tvTime = null;
    target.tvShop = null;
    target.tvCall = null;
    target.tvPrice = null;
    target.tvShopaddress = null;
    target.tvCustom = null;
    target.tvCusaddress = null;
    target.tvRemarks = null;
    target.llContact = null;
    target.llItem = null;
    target.llLeave = null;
    target.llNavigation = null;
    target.llMarks = null;
  }
}
