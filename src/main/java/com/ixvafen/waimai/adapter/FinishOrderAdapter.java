/*
 * Lists finished orders, one row per OrderBean, on top of BaseAdapter, whose inherited mData,
 * context and mOnItemClickListener it uses. onBindViewHolder copies the order's number, code,
 * date, shop, receiver, price, PSF and remarks into the row and marks it as completed. It also
 * wires two clicks: the item area reports its position to the item listener, and the contact area
 * opens the dialer with the order's Mobile. FinishHolder also reports clicks on the whole item
 * view through getAdapterPosition.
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
import com.ixvafen.waimai.utils.StringUtil;

public class FinishOrderAdapter extends BaseAdapter<FinishOrderAdapter.FinishHolder, OrderBean> {
    public FinishOrderAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.new_task;
    }

    @Override
    public FinishHolder createVH(View view) {
        return new FinishHolder(view);
    }

    @Override
    public void onBindViewHolder(FinishHolder holder, final int position) {
        // Only rows of view type 1 are filled, and a null OrderBean leaves the row untouched.
        if (holder.getItemViewType() == 1) {
            final OrderBean model = mData.get(position);
            if (model != null) {
                holder.tvOrderNum.setText("#" + model.OrderNum);
                // The navigation area is hidden on every row of this list.
                holder.llNavigation.setVisibility(View.GONE);
                holder.tvNum.setText(model.OrderCode);
                // Takes the first 10 characters of OrderDate, such as yyyy-MM-dd from
                // yyyy-MM-ddTHH:mm:ss; a shorter value throws.
                holder.tvTime.setText(model.OrderDate.substring(0, 10));
                holder.tvShop.setText(model.ShopName);
                holder.tvShopaddress.setText(model.ShopAddress);
                holder.tvCustom.setText(model.ReceiveName);
                holder.tvCusaddress.setText(model.ReceiveAddress);
                holder.tvPrice.setText(model.Price);
                // PSF is shown with a ￥ prefix, while Price is shown as given.
                holder.tvPsf.setText("￥"+model.PSF);
                // Both branches set visibility, so a recycled row never keeps the remarks of an
                // earlier order.
                if (!StringUtil.isEmpty(model.BeiZhus)) {
                    holder.llMarks.setVisibility(View.VISIBLE);
                    holder.tvRemarks.setText(model.BeiZhus);
                } else {
                    holder.llMarks.setVisibility(View.GONE);
                }
                holder.tvStyle.setText("已完成");
                // Reports the position given to this bind, captured rather than read again at
                // click time, and expects mOnItemClickListener to be set.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemClick(view,position);
                    }
                });
                // ACTION_DIAL only opens the dialer with tel: plus Mobile filled in; the user
                // still places the call.
                holder.llContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + model.Mobile);
                        intent.setData(data);
                        context.startActivity(intent);
                    }
                });
                // Gives the status label the border_10 drawable on every bind.
                holder.tvStyle.setBackground(context.getResources().getDrawable(R.drawable.border_10));
            }
        }
    }

    /**
     * Holds the row views bound by ButterKnife and also listens for clicks on the whole item view.
     */
    class FinishHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_orderNum)
        TextView tvOrderNum;
        @Nullable
        @Bind(R.id.ll_navigation)
        LinearLayout llNavigation;
        @Nullable
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Nullable
        @Bind(R.id.tv_num)
        TextView tvNum;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Nullable
        @Bind(R.id.tv_shop)
        TextView tvShop;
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
        @Bind(R.id.ll_marks)
        LinearLayout llMarks;
        @Nullable
        @Bind(R.id.ll_contact)
        LinearLayout llContact;
        @Nullable
        @Bind(R.id.tv_style)
        TextView tvStyle;
        @Nullable
        @Bind(R.id.tv_psf)
        TextView tvPsf;

        public FinishHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Reads the holder's current position at click time and skips the call when no listener is
         * set.
         */
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }

        }
    }
}
