/*
 * Fills a RecyclerView list of orders waiting for pickup and lets the user act on each one.
 * onBindViewHolder copies an OrderBean's fields into the holder's views and wires four tap
 * targets. The row goes to the adapter's item listener, llLeave hands the order Id to the
 * presenter, llNavigation opens a map-choice popup built by showPopwindow, and llContact opens the
 * phone dialer. The holder gets its views from ButterKnife in its constructor, and showPopwindow
 * replaces the shared window field each time it runs.
 */
package com.ixvafen.waimai.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.BaseAdapter;
import com.ixvafen.waimai.beans.OrderBean;
import com.ixvafen.waimai.presenter.WaitGoodsPresenter;
import com.ixvafen.waimai.utils.MapUtil;
import com.ixvafen.waimai.utils.StringUtil;

/**
 * 待取货接单列表
 */

public class WaitGoodskAdapter extends BaseAdapter<WaitGoodskAdapter.WaitGoodsHolder, OrderBean> {
    /**
     * Receives sureGoods calls from the leave target and is never null-checked, so the constructor
     * must be given a non-null presenter.
     */
    private WaitGoodsPresenter presenter;
    /**
     * Holds the popup last built by showPopwindow. The popup's listeners read this field at click
     * time, so they act on the most recently built popup.
     */
    private PopupWindow window;
    /**
     * Passed on to presenter.sureGoods, and searched for the iv_col view that anchors the popup.
     */
    private View rootView;

    public WaitGoodskAdapter(Context context, WaitGoodsPresenter presenter, View rootView) {
        super(context);
        this.presenter = presenter;
        this.rootView = rootView;
        setShowFooter(false);
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.new_task;
    }

    @Override
    public WaitGoodsHolder createVH(View itemView) {
        return new WaitGoodsHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final WaitGoodsHolder holder, final int position) {
        // Only view type 1 receives order data, and other types from the base adapter are left as
        // inflated. A null entry in mData is skipped as well.
        if (holder.getItemViewType() == 1) {
            final OrderBean model = mData.get(position);
            if (model != null) {
                holder.tvOrderNum.setText("#" + model.OrderNum);
                holder.tvStyle.setText("取货离店");
                holder.tvNum.setText(model.OrderCode);
                // Keeps the first ten characters of OrderDate, so a 19-character string is cut to
                // 10. A shorter string throws StringIndexOutOfBoundsException, and a null one
                // throws NullPointerException.
                holder.tvTime.setText(model.OrderDate.substring(0, 10));
                holder.tvShop.setText(model.ShopName);
                holder.tvShopaddress.setText(model.ShopAddress);
                holder.tvCustom.setText(model.ReceiveName);
                holder.tvCusaddress.setText(model.ReceiveAddress);
                holder.tvPrice.setText(model.Price);
                holder.tvPsf.setText("￥" + model.PSF);
                // Remarks are shown only when present, and hidden again for a row without them.
                if (!StringUtil.isEmpty(model.BeiZhus)) {
                    holder.llMarks.setVisibility(View.VISIBLE);
                    holder.tvRemarks.setText(model.BeiZhus);
                } else {
                    holder.llMarks.setVisibility(View.GONE);
                }
                // This listener passes the position captured at bind time, while the holder's
                // itemView listener reads getAdapterPosition at click time. Both go to the same
                // mOnItemClickListener.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(v, position);
                        }
                    }
                });
                holder.llLeave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // model is the bean captured at bind time, and each rebind sets a new
                        // listener, so the tap always sends the Id of the order currently shown.
                        presenter.sureGoods(rootView, model.Id);
                    }
                });

                holder.llNavigation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Coordinates are parsed when tapped, not when bound, so an empty or
                        // non-numeric ShopLat or ShopLng throws NumberFormatException from the
                        // click. The shop is the destination, with zero start values and an empty
                        // start name.
                        showPopwindow(holder.llNavigation, context, 0, 0,
                                "", Double.parseDouble(model.ShopLat), Double.parseDouble(model.ShopLng),
                                model.ShopAddress);
                    }
                });
                holder.llContact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With an empty Mobile the tap does nothing. Otherwise ACTION_DIAL opens
                        // the dialer with the number filled in but does not place the call.
                        if (!StringUtil.isEmpty(model.Mobile)) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + model.Mobile);
                            intent.setData(data);
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    class WaitGoodsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @Bind(R.id.tv_style)
        TextView tvStyle;
        @Nullable
        @Bind(R.id.ll_navigation)
        LinearLayout llNavigation;
        @Nullable
        @Bind(R.id.ll_leave)
        LinearLayout llLeave;
        @Nullable
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Nullable
        @Bind(R.id.ll_marks)
        LinearLayout llMarks;

        public WaitGoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row reports clicks to onClick below, in addition to the llItem listener
            // set during binding.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // The position is read at click time, so it follows inserts and removals made
                // after binding.
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }

    /**
     * Builds and shows a full-screen popup offering three map apps for navigating to dlat, dlon
     * and dname. Each app option dismisses the popup first. It then starts navigation through
     * MapUtil when that app is installed, or shows a short toast when it is not. The cancel option
     * only dismisses.
     */
    public void showPopwindow(View v, final Context context, final double slat, final double slon, String sname, final double dlat, final double dlon, final String dname) {
        // 一个自定义的布局，作为显示的内容
        View contentView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.ui_pop_select_map, null);

        final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        // The popup fills the screen in both directions. Passing true makes it focusable, so back
        // and outside taps can dismiss it.
        window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView gaode = (TextView) contentView.findViewById(R.id.tv_gaode);
        TextView tencent = (TextView) contentView.findViewById(R.id.tv_tencent);
        TextView baidu = (TextView) contentView.findViewById(R.id.tv_baidu);
        TextView cancle = (TextView) contentView.findViewById(R.id.tv_cancel);

        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtil.isGdMapInstalled()) {
                    window.dismiss();
                    MapUtil.openGaoDeNavi(context,
                            0, 0, null,
                            dlat, dlon, dname);
                } else {
                    window.dismiss();
                    Toast.makeText(context, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtil.isTencentMapInstalled()) {
                    window.dismiss();
                    MapUtil.openTencentMap(context,
                            0, 0, null,
                            dlat, dlon, dname);
                } else {
                    window.dismiss();
                    Toast.makeText(context, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtil.isBaiduMapInstalled()) {
                    window.dismiss();
                    MapUtil.openBaiDuNavi(context,
                            0, 0, null,
                            dlat, dlon, dname);
                } else {
                    window.dismiss();
                    Toast.makeText(context, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setFocusable(true);
        // Uses a partly transparent black ARGB color as the backdrop behind the popup content.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.Animation_Popup);
        // Anchors the popup under the iv_col view found in rootView, with no offset.
        window.showAsDropDown(rootView.findViewById(R.id.iv_col), 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

}
