/*
 * Lists past orders, one row per OrderBean, on top of BaseAdapter and its inherited mData and
 * mOnItemClickListener. onBindViewHolder turns the OrderStatus code into a status label and copies
 * code, date, shop, receiver, PSF and remarks into the row. Clicks on the item area report the
 * bound position to the item listener.
 */
package com.ixvafen.waimai.adapter;

import android.content.Context;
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

public class HisOrderAdapter extends BaseAdapter<HisOrderAdapter.HisOrderHolder, OrderBean> {
    public HisOrderAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_history_order;
    }

    @Override
    public HisOrderHolder createVH(View view) {
        return new HisOrderHolder(view);
    }

    @Override
    public void onBindViewHolder(HisOrderHolder holder, final int position) {
        // Rows of any view type other than 1 are skipped.
        if (holder.getItemViewType() == 1) {
            final OrderBean model = mData.get(position);
            if (mData != null) {
                // The status codes "1" to "4" each map to one label. Any other value, null
                // included, sets no text, so the label keeps whatever it showed before.
                if("1".equals(model.OrderStatus)){//待接单
                    holder.tvStatus.setText("待接单");
                }else if("2".equals(model.OrderStatus)){//骑手已接单
                    holder.tvStatus.setText("骑手已接单");
                }else if("3".equals(model.OrderStatus)){//骑手已取货
                    holder.tvStatus.setText("骑手已取货");
                }else if("4".equals(model.OrderStatus)){//订单已完成
                    holder.tvStatus.setText("订单已完成");
                }
                holder.tvNum.setText(model.OrderCode);
                // Keeps the first 10 characters of OrderDate; a shorter value throws
                // StringIndexOutOfBoundsException.
                holder.tvTime.setText(model.OrderDate.substring(0, 10));
                holder.tvShop.setText(model.ShopName);
                holder.tvShopaddress.setText(model.ShopAddress);
                holder.tvCustom.setText(model.ReceiveName);
                holder.tvCusaddress.setText(model.ReceiveAddress);
                holder.tvPsf.setText("￥"+model.PSF);
                // Visibility is set either way, so a recycled row hides remarks that belong to
                // another order.
                if (!StringUtil.isEmpty(model.BeiZhus)) {
                    holder.llMarks.setVisibility(View.VISIBLE);
                    holder.tvRemarks.setText(model.BeiZhus);
                } else {
                    holder.llMarks.setVisibility(View.GONE);
                }
                // Reports the position passed to this bind and expects mOnItemClickListener to be
                // set.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemClick(view,position);
                    }
                });
            }
        }
    }

    /**
     * Registers no click listener of its own, so clicks reach the adapter only through llItem.
     */
    class HisOrderHolder extends RecyclerView.ViewHolder{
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
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Nullable
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Nullable
        @Bind(R.id.ll_marks)
        LinearLayout llMarks;
        @Nullable
        @Bind(R.id.tv_psf)
        TextView tvPsf;

        public HisOrderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
