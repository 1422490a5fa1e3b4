/*
 * Binds the name, quantity and money TextViews of an OrderGoodsAdapter.VHolder by view id, and
 * nulls them again in unbind.
 */
package com.ixvafen.waimai.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.waimai.R;

public class OrderGoodsAdapter$VHolder$$ViewBinder<T extends OrderGoodsAdapter.VHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // An optional lookup, so a layout without this id leaves the field null.
    view = finder.findOptionalView(source, R.id.tv_goodsName, null);
    target.tvGoodsName = (TextView) finder.castView(view, R.id.tv_goodsName, "field 'tvGoodsName'");
    view = finder.findOptionalView(source, R.id.tv_goodsNum, null);
    target.tvGoodsNum = (TextView) finder.castView(view, R.id.tv_goodsNum, "field 'tvGoodsNum'");
    view = finder.findOptionalView(source, R.id.tv_goodsMoney, null);
    target.tvGoodsMoney = (TextView) finder.castView(view, R.id.tv_goodsMoney, "field 'tvGoodsMoney'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the holder no longer holds its views after unbinding.
    target.tvGoodsName = null;
    target.tvGoodsNum = null;
    target.tvGoodsMoney = null;
  }
}
