/*
 * Shows orders waiting to be delivered as RecyclerView rows and wires each row's actions.
 * onBindViewHolder fills an inflated new_task row from an OrderBean in mData and attaches click
 * handlers. A row tap goes to the shared item listener, the contact button opens the dialer, and
 * the leave button passes the order Id to the presenter. The navigation button opens a full-screen
 * popup for picking a map app. That popup is held in the window field, which its own button
 * handlers dismiss.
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
import com.ixvafen.waimai.presenter.WaitServedPresenter;
import com.ixvafen.waimai.utils.MapUtil;
import com.ixvafen.waimai.utils.StringUtil;

public class WaitServedAdapter extends BaseAdapter<WaitServedAdapter.VHolder, OrderBean> {
    private WaitServedPresenter presenter;
    private View rootView;
    /**
     * Replaced on each showPopwindow call. The popup's listeners read this field when clicked, so
     * they act on the newest popup, not on the one they were created with.
     */
    private PopupWindow window;

    /**
     * rootView is kept for two uses: it is passed to presenter.sureServed, and the popup is
     * anchored to its iv_col view.
     */
    public WaitServedAdapter(Context context, WaitServedPresenter presenter, View rootView) {
        super(context);
        this.presenter = presenter;
        this.rootView = rootView;
        setShowFooter(false);
    }

    public int provideItemLayoutId() {
        return R.layout.new_task;
    }

    /**
     * The VHolder constructor binds the row's views and sets the whole-row click listener, so each
     * new holder is ready for onBindViewHolder.
     */
    public VHolder createVH(View itemView) {
        return new VHolder(itemView);
    }

    /**
     * Recycled holders arrive with another order's text and listeners. Every field below is
     * therefore set again, and every listener replaced, on each bind.
     */
    public void onBindViewHolder(final VHolder holder, final int position) {
        // only item rows (view type 1) are bound
        if (holder.getItemViewType() != 1)
            return;
        // A null entry in mData leaves the holder as it is, still showing whatever it last
        // displayed.
        final OrderBean model = mData.get(position);
        if (model != null) {
            // The order number is prefixed with '#', so an OrderNum of 12 is shown as "#12".
            String orderNumText = "#" + model.OrderNum;
            holder.tvOrderNum.setText(orderNumText);

            holder.tvStyle.setText("确认送达");

            holder.tvNum.setText(model.OrderCode);


            // Only the first ten characters of OrderDate are kept. The date must be at least that
            // long, or substring throws StringIndexOutOfBoundsException.
            holder.tvTime.setText(model.OrderDate.substring(0,10));


            holder.tvShop.setText(model.ShopName);

            holder.tvShopaddress.setText(model.ShopAddress);

            holder.tvCustom.setText(model.ReceiveName);

            holder.tvCusaddress.setText(model.ReceiveAddress);

            holder.tvPrice.setText(model.Price);

            // The PSF value gets a '￥' prefix, so "5" is shown as "￥5".
            String psfText = "￥" + model.PSF;
            holder.tvPsf.setText(psfText);

            // Both branches set the visibility because a reused holder may still have ll_marks
            // visible from an earlier order. GONE also removes the block's space from the row.
            if (!StringUtil.isEmpty(model.BeiZhus)) {
                holder.llMarks.setVisibility(View.VISIBLE);
                holder.tvRemarks.setText(model.BeiZhus);
            } else {
                holder.llMarks.setVisibility(View.GONE);
            }

//          查看订单详情
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time. It calls mOnItemClickListener
                    // without a null check, so a listener must be registered before this area is
                    // tapped.
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
//          导航按钮的监听器
            holder.llNavigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // UserLat and UserLng are parsed only when tapped. A null value or non-numeric
                    // text throws at that point. Only the destination is taken from the order, and
                    // the start arguments are fixed at zero and empty.
                    showPopwindow(holder.llNavigation, context, 0,0, "", Double.parseDouble(model.UserLat), Double.parseDouble(model.UserLng), model.ReceiveAddress);
                }
            });
//          联系方式的监听器
            holder.llContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + model.Mobile);
                    intent.setData(data);
                    context.startActivity(intent);
                }
            });
//          送达按钮的监听器
            holder.llLeave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Confirming delivery is left to the presenter, which gets the order Id
                    // together with rootView.
                    presenter.sureServed(rootView, model.Id);
                }
            });
        }
    }

    /**
     * 显示选择地图的pop
     */
    public void showPopwindow(View v, final Context context, double slat, double slon, String sname, final double dlat, final double dlon, final String dname) {

        //pop布局
        View popupView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_select_map, null);
        LinearLayoutManager ms = new LinearLayoutManager(context);
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        // The last argument makes the popup focusable. With MATCH_PARENT for both sizes it covers
        // the screen, so taps outside the option rows land on the popup itself.
        window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //pop点击事件
        TextView gaode_map = (TextView) popupView.findViewById(R.id.tv_gaode);
        TextView tencent_map = (TextView) popupView.findViewById(R.id.tv_tencent);
        TextView baidu_map = (TextView) popupView.findViewById(R.id.tv_baidu);
        TextView tv_cancel = (TextView) popupView.findViewById(R.id.tv_cancel);
        // 跳转高德地图
        gaode_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断有没有高德地图
                if (MapUtil.isGdMapInstalled()) {
                    // The popup is dismissed whether or not the map app is found. A missing app
                    // then gets a toast instead of a navigation call.
                    window.dismiss();
                    MapUtil.openGaoDeNavi(context, 0, 0, null, dlat, dlon, dname);
                } else {
                    window.dismiss();
                    Toast.makeText(context, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // 腾讯地图
        tencent_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否安装了腾讯地图
                if (MapUtil.isTencentMapInstalled()) {
                    window.dismiss();
                    MapUtil.openTencentMap(context, 0, 0, null, dlat, dlon, dname);
                } else {
                    window.dismiss();
                    Toast.makeText(context, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // 跳转百度地图
        baidu_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MapUtil.isBaiduMapInstalled()) {
                    window.dismiss();
                    MapUtil.openBaiDuNavi(context, 0, 0, null, dlat, dlon, dname);
                } else {
                    window.dismiss();
                    Toast.makeText(context, "尚未安装百度地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        //设置使其可以获取到点击事件
        window.setFocusable(true);
        //设置窗口的背景
        ColorDrawable dw = new ColorDrawable(0x38000000);
        // The translucent background drawable is drawn across the whole full-screen popup behind
        // the options.
        window.setBackgroundDrawable(dw);
        // 设置好参数之后再show
        window.setAnimationStyle(R.style.Animation_Popup);
        // The popup is anchored below rootView's iv_col view, not below the v argument, so
        // rootView must contain that id.
        window.showAsDropDown(rootView.findViewById(R.id.iv_col), 0, 0);
        //pop消失时再次dismiss
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }

    /**
     * A non-static inner class, so onClick can read the adapter's mOnItemClickListener directly.
     */
    public class VHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @Bind(R.id.tv_psf)
        TextView tvPsf;
        @Nullable
        @Bind(R.id.ll_marks)
        LinearLayout llMarks;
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

        public VHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields above from itemView. Since each one is @Nullable, an id
            // missing from the layout leaves that field null.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The null check lets rows be tapped before any listener is registered. The position
            // comes from getAdapterPosition at tap time, not from bind time.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
