/*
 * Shows evaluations, one row per EvaluateBean, on top of BaseAdapter, which provides the inherited
 * mData and context. For each row of view type 1, onBindViewHolder loads the user's head image as
 * a circle and masks the nickname. It also trims the creation date, shows or hides the text, and
 * picks a star image from the score.
 */
package com.ixvafen.waimai.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.BaseAdapter;
import com.ixvafen.waimai.beans.EvaluateBean;
import com.ixvafen.waimai.network.Const;
import com.ixvafen.waimai.utils.StringUtil;

public class EvaluateAdapter extends BaseAdapter<EvaluateAdapter.VHolder, EvaluateBean> {
    /**
     * Crops each loaded head image to a circle; every load below also sets zhanwei as both the
     * placeholder and the error image.
     */
    private RequestOptions requestOptions = RequestOptions.circleCropTransform();

    public EvaluateAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.evaluate_list_item;
    }

    @Override
    public VHolder createVH(View view) {
        return new VHolder(view);
    }

    @Override
    public void onBindViewHolder(VHolder holder, int position) {
        // Only rows of view type 1 are filled; rows of any other type are left as inflated.
        if (holder.getItemViewType() == 1) {
            final EvaluateBean model = mData.get(position);
            if (mData != null) {
                // An empty UserHead loads the zhanwei image directly; otherwise the path goes
                // through Const.getbase before Glide loads it.
                if (StringUtil.isEmpty(model.UserHead)) {
                    Glide.with(context).load(R.mipmap.zhanwei)
                            .apply(requestOptions.placeholder(R.mipmap.zhanwei)
                                    .error(R.mipmap.zhanwei))
                            .into(holder.ivImg);
                } else {
                    Glide.with(context).load(Const.getbase(model.UserHead))
                            .apply(requestOptions.placeholder(R.mipmap.zhanwei)
                                    .error(R.mipmap.zhanwei))
                            .into(holder.ivImg);
                }
                // Mask the nickname, keeping only its first and last character
                holder.tvName.setText(model.NickName.substring(0, 1) + "***"
                        + model.NickName.substring(model.NickName.length() - 1, model.NickName.length()));
                // Keeps the first 10 characters, which for the shape yyyy-MM-ddTHH:mm:ss is
                // yyyy-MM-dd, since the T lies beyond them; a CreateDate shorter than 10
                // characters throws.
                holder.tvTime.setText(model.CreateDate.replace("T", " ").substring(0, 10));
                // Visibility is set in both branches, so a recycled row that showed text hides it
                // again when RiderContent is empty.
                if (!StringUtil.isEmpty(model.RiderContent)) {
                    holder.content.setVisibility(View.VISIBLE);
                    holder.content.setText(model.RiderContent);
                }
                else
                    holder.content.setVisibility(View.GONE);
                // Each band [n, n+1) for n from 0 to 4 picks daxing n, and 5 or more picks
                // daxing5, so a Score of 3 shows daxing3. A negative Score matches no branch and
                // leaves the previous image.
                if (model.Score >= 0 && model.Score < 1) {
                    holder.ivStart.setImageResource(R.mipmap.daxing0);
                } else if (model.Score >= 1 && model.Score < 2) {
                    holder.ivStart.setImageResource(R.mipmap.daxing1);
                } else if (model.Score >= 2 && model.Score < 3) {
                    holder.ivStart.setImageResource(R.mipmap.daxing2);
                } else if (model.Score >= 3 && model.Score < 4) {
                    holder.ivStart.setImageResource(R.mipmap.daxing3);
                } else if (model.Score >= 4 && model.Score < 5) {
                    holder.ivStart.setImageResource(R.mipmap.daxing4);
                } else if (model.Score >= 5) {
                    holder.ivStart.setImageResource(R.mipmap.daxing5);
                }
            }

        }
    }

    public class VHolder extends RecyclerView.ViewHolder {
        @Nullable
        @Bind(R.id.iv_img)
        ImageView ivImg;
        @Nullable
        @Bind(R.id.tv_name)
        TextView tvName;
        @Nullable
        @Bind(R.id.iv_start)
        ImageView ivStart;
        @Nullable
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Nullable
        @Bind(R.id.content)
        TextView content;

        public VHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
