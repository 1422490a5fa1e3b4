/*
 * Binds each annotated view field of OrderDetailGoodsActivity to the view with the matching id,
 * and routes taps on iv_col to its onViewClicked method. bind looks up and casts every view in
 * turn, so a missing or mistyped view stops binding with an error that names the field. unbind
 * clears the same fields afterwards. The activity's own @Bind and @OnClick annotations list the
 * same ids, so the two files must change together.
 */
package com.ixvafen.waimai.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvafen.waimai.R;

/**
 * The bound T extends OrderDetailGoodsActivity so bind and unbind can write the activity's
 * package-private view fields directly, which only works because this class sits in the activity's
 * package.
 */
public class OrderDetailGoodsActivity$$ViewBinder<T extends OrderDetailGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, so each findRequiredView is followed by its
   * castView before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is not in
    // the searched views, so a layout without any one of these ids fails binding rather than
    // leaving a field null.
    view = finder.findRequiredView(source, R.id.tv_ShopName, "field 'tvShopName'");
    // castView casts to the field's declared type; a view of another class under this id raises an
    // exception naming the field.
    target.tvShopName = finder.castView(view, R.id.tv_ShopName, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_ShopPhone, "field 'tvShopPhone'");
    target.tvShopPhone = finder.castView(view, R.id.tv_ShopPhone, "field 'tvShopPhone'");
    view = finder.findRequiredView(source, R.id.tv_ShopAddress, "field 'tvShopAddress'");
    target.tvShopAddress = finder.castView(view, R.id.tv_ShopAddress, "field 'tvShopAddress'");
    view = finder.findRequiredView(source, R.id.tv_CusName, "field 'tvCusName'");
    target.tvCusName = finder.castView(view, R.id.tv_CusName, "field 'tvCusName'");
    view = finder.findRequiredView(source, R.id.tv_CusAddress, "field 'tvCusAddress'");
    target.tvCusAddress = finder.castView(view, R.id.tv_CusAddress, "field 'tvCusAddress'");
    view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.tvDiscount = finder.castView(view, R.id.tv_discount, "field 'tvDiscount'");
    view = finder.findRequiredView(source, R.id.tv_AfterPrice, "field 'tvAfterPrice'");
    target.tvAfterPrice = finder.castView(view, R.id.tv_AfterPrice, "field 'tvAfterPrice'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_orderNum, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_orderNum, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_jiedan, "field 'tvJiedan'");
    target.tvJiedan = finder.castView(view, R.id.tv_jiedan, "field 'tvJiedan'");
    view = finder.findRequiredView(source, R.id.tv_lidian, "field 'tvLidian'");
    target.tvLidian = finder.castView(view, R.id.tv_lidian, "field 'tvLidian'");
    view = finder.findRequiredView(source, R.id.tv_songda, "field 'tvSongda'");
    target.tvSongda = finder.castView(view, R.id.tv_songda, "field 'tvSongda'");
    view = finder.findRequiredView(source, R.id.tv_CallBus, "field 'tvCallBus'");
    target.tvCallBus = finder.castView(view, R.id.tv_CallBus, "field 'tvCallBus'");
    view = finder.findRequiredView(source, R.id.tv_Jorder, "field 'tvJorder'");
    target.tvJorder = finder.castView(view, R.id.tv_Jorder, "field 'tvJorder'");
    view = finder.findRequiredView(source, R.id.tv_native, "field 'tvNative'");
    target.tvNative = finder.castView(view, R.id.tv_native, "field 'tvNative'");
    view = finder.findRequiredView(source, R.id.tv_UserPhone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_UserPhone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_Num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_Num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_psf, "field 'tvPsf'");
    target.tvPsf = finder.castView(view, R.id.tv_psf, "field 'tvPsf'");
    // iv_col gets no field here; it is looked up only to attach the click handler, and its
    // description names the method for the error message.
    view = finder.findRequiredView(source, R.id.iv_col, "method 'onViewClicked'");
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so
    // rapid taps do not run onViewClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Nulls every field set in bind so the activity keeps no view references; any later use of them,
   * such as a late model call, throws NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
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
