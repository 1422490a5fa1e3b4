/*
 * Looks up each required view in the given source, casts it to the type of the matching field on
 * the target activity and stores it there. It also makes the icon with id iv_col call the
 * activity's onViewClicked. bind must run before the activity touches any of these fields, and
 * unbind sets the same nineteen fields back to null. The click listener on iv_col is not removed
 * by unbind.
 */
package com.ixvafen.waimai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.waimai.R;

public class OrderDetailServiceActivity$$ViewBinder<T extends OrderDetailServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each found view is handed straight to
    // castView or to the click setup before the next lookup overwrites it.
    View view;
    // findRequiredView throws if no view with this id exists in source, so a layout without any
    // one of these ids fails while binding rather than later. The quoted description is used only
    // to build that error message.
    view = (View) finder.findRequiredView(source, R.id.tv_ShopName, "field 'tvShopName'");
    // castView checks that the found view fits the field type, so a layout that puts another
    // widget type under this id fails here with the same description.
    target.tvShopName = (TextView) finder.castView(view, R.id.tv_ShopName, "field 'tvShopName'");
    view = (View) finder.findRequiredView(source, R.id.tv_ShopPhone, "field 'tvShopPhone'");
    target.tvShopPhone = (TextView) finder.castView(view, R.id.tv_ShopPhone, "field 'tvShopPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_ShopAddress, "field 'tvShopAddress'");
    target.tvShopAddress = (TextView) finder.castView(view, R.id.tv_ShopAddress, "field 'tvShopAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_CusName, "field 'tvCusName'");
    target.tvCusName = (TextView) finder.castView(view, R.id.tv_CusName, "field 'tvCusName'");
    view = (View) finder.findRequiredView(source, R.id.tv_CusAddress, "field 'tvCusAddress'");
    target.tvCusAddress = (TextView) finder.castView(view, R.id.tv_CusAddress, "field 'tvCusAddress'");
    // This is the only field bound as a RecyclerView rather than a TextView; the activity later
    // gives it a layout manager and an adapter for the goods list.
    view = (View) finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = (RecyclerView) finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = (View) finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = (TextView) finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = (View) finder.findRequiredView(source, R.id.tv_AfterPrice, "field 'tvAfterPrice'");
    target.tvAfterPrice = (TextView) finder.castView(view, R.id.tv_AfterPrice, "field 'tvAfterPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_orderNum, "field 'tvOrderNum'");
    target.tvOrderNum = (TextView) finder.castView(view, R.id.tv_orderNum, "field 'tvOrderNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_jiedan, "field 'tvJiedan'");
    target.tvJiedan = (TextView) finder.castView(view, R.id.tv_jiedan, "field 'tvJiedan'");
    view = (View) finder.findRequiredView(source, R.id.tv_lidian, "field 'tvLidian'");
    target.tvLidian = (TextView) finder.castView(view, R.id.tv_lidian, "field 'tvLidian'");
    view = (View) finder.findRequiredView(source, R.id.tv_songda, "field 'tvSongda'");
    target.tvSongda = (TextView) finder.castView(view, R.id.tv_songda, "field 'tvSongda'");
    view = (View) finder.findRequiredView(source, R.id.tv_CallBus, "field 'tvCallBus'");
    target.tvCallBus = (TextView) finder.castView(view, R.id.tv_CallBus, "field 'tvCallBus'");
    view = (View) finder.findRequiredView(source, R.id.tv_Jorder, "field 'tvJorder'");
    target.tvJorder = (TextView) finder.castView(view, R.id.tv_Jorder, "field 'tvJorder'");
    view = (View) finder.findRequiredView(source, R.id.tv_native, "field 'tvNative'");
    target.tvNative = (TextView) finder.castView(view, R.id.tv_native, "field 'tvNative'");
    view = (View) finder.findRequiredView(source, R.id.tv_UserPhone, "field 'tvUserPhone'");
    target.tvUserPhone = (TextView) finder.castView(view, R.id.tv_UserPhone, "field 'tvUserPhone'");
    view = (View) finder.findRequiredView(source, R.id.tv_Num, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tv_Num, "field 'tvNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_psf, "field 'tvPsf'");
    target.tvPsf = (TextView) finder.castView(view, R.id.tv_psf, "field 'tvPsf'");
    // The description names a method rather than a field, because this view is only used for its
    // click listener and is never stored on the target.
    view = (View) finder.findRequiredView(source, R.id.iv_col, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a fast
    // double tap opens the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // The clicked view p0 is not passed on, because onViewClicked takes no arguments.
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the field references so the target stops holding on to views after it is torn down.
   */
  @Override
  public void unbind(T target) {
    target.tvShopName = null;
    target.tvShopPhone = null;
    target.tvShopAddress = null;
    target.tvCusName = null;
    target.tvCusAddress = null;
    target.recycleView = null;
    target.tvDiscount = null;
    target.tvAfterPrice = null;
    target.tvTime = null;
    target.tvOrderNum = null;
    target.tvJiedan = null;
    target.tvLidian = null;
    target.tvSongda = null;
    target.tvCallBus = null;
    target.tvJorder = null;
    target.tvNative = null;
    target.tvUserPhone = null;
    target.tvNum = null;
    target.tvPsf = null;
  }
}
