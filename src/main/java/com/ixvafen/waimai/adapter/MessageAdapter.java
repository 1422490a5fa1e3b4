/*
 * Lists messages, one row per MessageBean, on top of BaseAdapter with its inherited mData and
 * mOnItemClickListener. For rows of view type 1, onBindViewHolder shows the title and a shortened
 * creation time, and makes the item area report its bound position to the item listener.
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
import com.ixvafen.waimai.beans.MessageBean;

public class MessageAdapter extends BaseAdapter<MessageAdapter.VHolder, MessageBean> {
    public MessageAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_message;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(VHolder holder, final int position) {
        // Only rows of view type 1 are filled, and a null MessageBean leaves the row unchanged.
        if (holder.getItemViewType() == 1) {
            final MessageBean model = mData.get(position);
            if (model != null) {
                holder.tvTittle.setText(model.Title);
                // Needs at least 16 characters. For the shape yyyy-MM-ddTHH:mm:ss, T becomes a
                // space and characters 5 to 15 remain, giving "MM-dd HH:mm".
                holder.tvTime.setText(model.CreateDate.replace("T", " ").substring(5, 16));
                // Captures the position given to this bind and calls mOnItemClickListener without
                // a null check, so a listener is expected.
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
     * Clicks are reported through the llItem listener set in onBindViewHolder.
     */
    class VHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_tittle)
        TextView tvTittle;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Nullable
        @Bind(R.id.ll_item)
        LinearLayout llItem;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
