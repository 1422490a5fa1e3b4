/*
 * Fills each card of a RecyclerView list of OrderBean tasks and wires its actions. Each bind
 * copies the order number, code, date, shop, receiver, price, delivery fee and remarks into the
 * holder's views. It sets three click handlers: the item area forwards to the item listener, the
 * leave area asks NewTaskPresenter.SureGoods to act on the order Id, and the contact area opens
 * the dialer with the shop's number. Rows come from BaseAdapter's mData, and the footer is
 * switched off at construction.
 */
package com.ixvafen.waimai.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.BaseAdapter;
import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.presenter.NewTaskPresenter;
import com.ixvafen.waimai.utils.StringUtil;

/**
 * 新任务适配器
 */
public class NewTaskAdapter extends BaseAdapter<NewTaskAdapter.NewTaskHolder, OrderBean> {

	private NewTaskPresenter presenter;
	/**
	 * Only passed through to SureGoods; this adapter does not use it otherwise.
	 */
	private View rootView;

	public NewTaskAdapter(Context context, NewTaskPresenter newTaskPresenter,
			View rootView) {
		super(context);
		this.presenter = newTaskPresenter;
		this.rootView = rootView;

		// Turns the footer off so the list shows only order rows; onBindViewHolder still checks
		// the view type.
		setShowFooter(false);
	}

	@Override
	public int provideItemLayoutId() {

		// The item views come from this layout, which must contain tv_call because that binding is
		// required.
		return R.layout.new_task;

	}

	@Override
	public NewTaskHolder createVH(View view) {
		return new NewTaskHolder(view);
	}

	@Override
	public void onBindViewHolder(final NewTaskHolder holder, final int position) {

		int type = holder.getItemViewType();
		// 1 is the regular item type (not the footer)
		if (type == 1) {
			// A null entry skips the whole bind, so a recycled holder keeps the text and listeners
			// of the row it last showed.
			final OrderBean model = mData.get(position);
			if (model != null) {
				
				// For example, an OrderNum of 12 is shown as "#12".
				holder.tvOrderNum.setText("#" + model.OrderNum);
				holder.tvNum.setText(model.OrderCode);
				// Keeps only the first ten characters, so OrderDate must be non-null and at least
				// ten characters long; a value shaped like yyyy-MM-dd HH:mm shows as yyyy-MM-dd.
				holder.tvTime.setText(model.OrderDate.substring(0, 10));
				holder.tvShop.setText(model.ShopName);
				holder.tvShopaddress.setText(model.ShopAddress);
				holder.tvCustom.setText(model.ReceiveName);
				holder.tvCusaddress.setText(model.ReceiveAddress);
				holder.tvPrice.setText(model.Price);
				// For example, a PSF of 5 is shown as "￥5".
				holder.tvPsf.setText("￥"+model.PSF);
				// Both branches set the visibility because holders are reused. Without the GONE
				// branch, a row without remarks could show another order's remarks row.
				if (!StringUtil.isEmpty(model.BeiZhus)) {
					holder.llMarks.setVisibility(View.VISIBLE);
					holder.tvRemarks.setText(model.BeiZhus);
				} else {
					holder.llMarks.setVisibility(View.GONE);
				}

				// A new listener replaces the old one on every bind, so a reused holder never acts
				// for its earlier order. mOnItemClickListener is called without a null check, so
				// it must be set before items are tapped.
				holder.llItem.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						// Uses the position captured when this row was bound, not the holder's
						// current adapter position.
						mOnItemClickListener.onItemClick(v, position);
					}
				});

				holder.llLeave.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						presenter.SureGoods(rootView,model.Id);

					}
				});

				// Every card gets the same fixed contact label, and the navigation row is hidden
				// on all of them.
				holder.tvCall.setText("联系商家");
				holder.llNavigation.setVisibility(View.GONE);
				
				holder.llContact.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						
						// ACTION_DIAL only opens the dialer with the number filled in; the user
						// still places the call, so no call permission is needed.
						Intent intent = new Intent(Intent.ACTION_DIAL);
						Uri data = Uri.parse("tel:" + model.ShopMobile);
						intent.setData(data);
						context.startActivity(intent);
					}
				});
			}
		}
	}

	class NewTaskHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {

		@Nullable
		@Bind(R.id.tv_psf)
		TextView tvPsf;
		@Nullable
		@Bind(R.id.tv_orderNum)
		TextView tvOrderNum;
		@Nullable
		@Bind(R.id.tv_num)
		TextView tvNum;
		@Nullable
		@Bind(R.id.tv_time)
		TextView tvTime;
		@Nullable
		@Bind(R.id.tv_shop)
		TextView tvShop;
		@Bind(R.id.tv_call)
		TextView tvCall;
		@Nullable
		@Bind(R.id.tv_price)
		TextView tvPrice;
		@Nullable
		@Bind(R.id.tv_shopaddress)
		TextView tvShopaddress;
		@Nullable
		@Bind(R.id.tv_custom)
		TextView tvCustom;
		@Nullable
		@Bind(R.id.tv_cusaddress)
		TextView tvCusaddress;
		@Nullable
		@Bind(R.id.tv_remarks)
		TextView tvRemarks;
		@Nullable
		@Bind(R.id.ll_contact)
		LinearLayout llContact;
		@Nullable
		@Bind(R.id.ll_item)
		LinearLayout llItem;
		@Nullable
		@Bind(R.id.ll_leave)
		LinearLayout llLeave;
		@Nullable
		@Bind(R.id.ll_navigation)
		LinearLayout llNavigation;
		@Nullable
		@Bind(R.id.ll_marks)
		LinearLayout llMarks;

		public NewTaskHolder(View itemView) {

			super(itemView);
			// Must run in the constructor, since onBindViewHolder reads these fields as soon as
			// the holder exists.
			ButterKnife.bind(this, itemView);

		}

		@Override
		public void onClick(View v) {

			if (mOnItemClickListener != null) {
				// Unlike the item listener set in onBindViewHolder, this reads the holder's
				// current adapter position at click time.
				mOnItemClickListener.onItemClick(v, getAdapterPosition());
			}

		}

	}

}
