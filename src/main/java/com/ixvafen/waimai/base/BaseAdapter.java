/*
 * Keeps the shared list state for the app's RecyclerView adapters: subclasses supply the row
 * layout and a ViewHolder factory, and the adapter reports row types and count from mData and the
 * footer flag. Data comes in pages through addDatas, and an item click listener is kept for
 * subclasses to call.
 */
package com.ixvafen.waimai.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over mData. Item rows have view type 1; when the footer is shown, a last
 * row of type 0 (a progress bar) follows them.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_ITEM = 1;

    protected Context context;
    public List<M> mData = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    private boolean mShowFooter = false;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseAdapter(Context context) {
        this.context = context;
    }

    public abstract int provideItemLayoutId();

    public abstract VH createVH(View view);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(provideItemLayoutId(), parent, false);
            return createVH(view);
        }
        // 加载更多
        View footer = new ProgressBar(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The footer row goes through createVH too, so a subclass's holder must accept a bare
        // ProgressBar view.
        return createVH(footer);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 20 items with the footer on give 21 rows, and position 20 is the footer.
        if (mShowFooter && position == mData.size()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (mShowFooter ? 1 : 0);
    }

    /**
     * Page 1 replaces the list, a later page is appended.
     */
    public void addDatas(List<M> datas, int page) {
        if (page == 1) {
            mData.clear();
        }
        // Example: page 1 with 20 items leaves 20 rows; page 2 with 20 more leaves 40.
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    public void setShowFooter(boolean showFooter) {
        // No notify is sent here; getItemCount and getItemViewType read the flag the next time the
        // list asks.
        this.mShowFooter = showFooter;
    }

    public boolean isShowFooter() {
        return mShowFooter;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
