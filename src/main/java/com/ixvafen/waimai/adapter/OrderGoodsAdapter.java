/*
 * Lists the goods of one order in a RecyclerView: each GoodsBean row shows the product name, a
 * quantity prefixed with "×" and an amount followed by "元". Rows come from BaseAdapter's mData,
 * and the footer is off.
 */
package com.ixvafen.waimai.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.BaseAdapter;
import com.ixvafen.waimai.beans.GoodsBean;

/**
 * 订单商品适配器
 */
public class OrderGoodsAdapter extends
		BaseAdapter<OrderGoodsAdapter.VHolder, GoodsBean> {

	public OrderGoodsAdapter(Context context) {
		super(context);
		// With no footer, every position is a goods row.
		setShowFooter(false);
	}

	@Override
	public int provideItemLayoutId() {
		return R.layout.ui_item_goods;
	}

	@Override
	public VHolder createVH(View view) {
		return new VHolder(view);
	}

	@Override
	public void onBindViewHolder(VHolder holder, int position) {
		int type = holder.getItemViewType();
		// 1 is the regular item type (not the footer)
		if (type == 1) {
			GoodsBean model = mData.get(position);
			// A null entry leaves the recycled holder showing its previous goods.
			if (model != null) {
				
				holder.tvGoodsName.setText(model.ProductName);
				// For example, Nums 3 is shown as "×3".
				holder.tvGoodsNum.setText("×"+model.Nums);
				// For example, Money 12.5 is shown as "12.5元".
				holder.tvGoodsMoney.setText(model.Money+"元");
			}
		}
	}

	class VHolder extends RecyclerView.ViewHolder {
		@Nullable
		@Bind(R.id.tv_goodsName)
		TextView tvGoodsName;
		@Nullable
		@Bind(R.id.tv_goodsNum)
		TextView tvGoodsNum;
		@Nullable
		@Bind(R.id.tv_goodsMoney)
		TextView tvGoodsMoney;
		
		public VHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}
}
