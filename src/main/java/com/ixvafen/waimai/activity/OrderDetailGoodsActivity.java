/*
 * Shows one delivery order: shop, customer, prices, status times and product list, with buttons to
 * act on the order, dial the shop and navigate to it. The presenter fetches the order by the
 * OrderId intent extra and hands it back through model, which fills the views and wires the
 * buttons. The fetch runs during setup and again on every resume, so returning to this screen
 * redraws it from fresh data. The navigate button opens a popup of map apps that start navigation
 * through MapUtil with the shop as destination.
 */
package com.ixvafen.waimai.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.adapter.OrderGoodsAdapter;
import com.ixvafen.waimai.base.ToolBarActivity;
import com.ixvafen.waimai.beans.OrderDetailBean;
import com.ixvafen.waimai.presenter.OederDetailPresenter;
import com.ixvafen.waimai.utils.MapUtil;
import com.ixvafen.waimai.view.EntityView;

public class OrderDetailGoodsActivity extends ToolBarActivity<OederDetailPresenter> implements EntityView<OrderDetailBean> {

    @Bind(R.id.tv_ShopName)
    TextView tvShopName;
    @Bind(R.id.tv_ShopPhone)
    TextView tvShopPhone;
    @Bind(R.id.tv_ShopAddress)
    TextView tvShopAddress;
    @Bind(R.id.tv_CusName)
    TextView tvCusName;
    @Bind(R.id.tv_CusAddress)
    TextView tvCusAddress;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.tv_AfterPrice)
    TextView tvAfterPrice;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_orderNum)
    TextView tvOrderNum;
    @Bind(R.id.tv_jiedan)
    TextView tvJiedan;
    @Bind(R.id.tv_lidian)
    TextView tvLidian;
    @Bind(R.id.tv_songda)
    TextView tvSongda;
    @Bind(R.id.tv_CallBus)
    TextView tvCallBus;
    @Bind(R.id.tv_Jorder)
    TextView tvJorder;
    @Bind(R.id.tv_native)
    TextView tvNative;
    @Bind(R.id.tv_UserPhone)
    TextView tvUserPhone;
    @Bind(R.id.tv_Num)
    TextView tvNum;
    @Bind(R.id.tv_psf)
    TextView tvPsf;

    /**
     * Holds the current map-choice popup so its button listeners can close it; each showPopwindow
     * call replaces it with a new one.
     */
    private PopupWindow window;
    /**
     * Read once from the launching intent and passed unchanged to every fetch; it is null when the
     * extra is absent.
     */
    private String OrderId;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The inherited toolbar icon is made visible because the binder attaches onViewClicked to
        // it and the map popup is anchored below it.
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setImageResource(R.mipmap.ditu_xiaoxitixing);
        OrderId = getIntent().getStringExtra("OrderId");
        // presenter and rootView are inherited; the order arrives later through model, not as a
        // return value.
        presenter.OrderDetail(rootView,OrderId);
        // With nested scrolling off, the product list moves with the enclosing page instead of
        // scrolling on its own.
        recycleView.setNestedScrollingEnabled(false);

    }

    @OnClick(R.id.iv_col)
    public void onViewClicked() {
        startActivity(MessageActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume, for example after returning from the message screen or the
        // dialer, keeps status, times and button labels current.
        presenter.OrderDetail(rootView,OrderId);
    }

    @Override
    public void model(final OrderDetailBean data) {
        if (data != null) {
            // Amounts are joined to fixed prefixes and suffixes: OrderNum 12 shows "#12",
            // DiscountAmount 5 shows "-5元", PayAmount 30 shows "￥30元".
            tvNum.setText("#"+data.OrderNum);
            tvShopPhone.setVisibility(View.GONE);
            tvUserPhone.setText(data.Mobile);
            tvShopName.setText(data.ShopName);
            tvShopAddress.setText(data.ShopAddress);
            tvCusName.setText(data.ReceiveName);
            tvCusAddress.setText(data.ReceiveAddress);
            tvDiscount.setText("-"+data.DiscountAmount+"元");
            tvAfterPrice.setText("￥"+data.PayAmount+"元");
            tvOrderNum.setText(data.OrderCode);
            tvPsf.setText("￥"+data.PSF);
            // CreateDate is expected as yyyy-MM-ddTHH:mm:ss; after T becomes a space, characters
            // 11 to 15 give HH:mm. A null value or one shorter than 16 characters throws here.
            tvTime.setText(data.CreateDate.replace("T"," ").substring(11,16));
            OrderGoodsAdapter orderGoodsAdapter=new OrderGoodsAdapter(getContext());
            orderGoodsAdapter.addDatas(data.ProductList,1);
            recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
            recycleView.setAdapter(orderGoodsAdapter);
            if (data.JDTime!=null){
                // substring(5,16) on the same layout keeps MM-dd HH:mm; a null time shows "-"
                // instead.
                tvJiedan.setText(data.JDTime.replace("T"," ").substring(5,16));
            }else {
                tvJiedan.setText("-");
            }
            if (data.QHTime!=null){
                tvLidian.setText(data.QHTime.replace("T"," ").substring(5,16));
            }else {
                tvLidian.setText("-");
            }
            if (data.SDTime!=null){
                tvSongda.setText(data.SDTime.replace("T"," ").substring(5,16));
            }else {
                tvSongda.setText("-");
            }

            // Only status "1" hides the navigate button, and an unknown status leaves the button
            // text unchanged.
            tvNative.setVisibility(View.VISIBLE);
            if ("1".equals(data.OrderStatus)) {
                tvJorder.setText("立即接单");
                tvNative.setVisibility(View.GONE);
            } else if ("2".equals(data.OrderStatus)) {
                tvJorder.setText("取货离店");
            } else if ("3".equals(data.OrderStatus)) {
                tvJorder.setText("确认送达");
            }else if ("4".equals(data.OrderStatus)){
                tvJorder.setText("已完成");
            }

            tvNative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The coordinates are parsed on tap, so a null ShopLat or ShopLng throws
                    // NullPointerException and non-numeric text throws NumberFormatException. The
                    // popup's map calls pass 0, 0 and null as the start point, so only the
                    // destination given here reaches them.
                    showPopwindow(getContext(),0,0,"",Double.parseDouble(data.ShopLat),Double.parseDouble(data.ShopLng),data.ShopAddress);
                }
            });

            tvJorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only status "2" leads to an action, presenter.sureGoods with this order's
                    // id; taps in any other status do nothing here.
                    if (data.OrderStatus.equals("2")){
                        presenter.sureGoods(rootView,data.OrderId);
                    }
                }
            });

            tvCallBus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL only opens the dialer with the shop number filled in, so the
                    // user still places the call and no call permission is involved.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri telUri = Uri.parse("tel:" + data.ShopPhone);
                    intent.setData(telUri);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.order_details;
    }

    @Override
    protected String provideTitle() {
        return "订单详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public OederDetailPresenter createPresenter() {
        return new OederDetailPresenter();
    }


    /**
     * Builds a full-screen popup of map choices. Each choice first closes the popup, then either
     * starts navigation to dlat, dlon and dname when that app is installed or shows a short toast
     * saying it is not; cancel only closes.
     */
    public void showPopwindow(final Context context, double slat, double slon, String sname, final double dlat, final double dlon, final String dname) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_select_map, null);
        new LinearLayoutManager(getContext()).setOrientation(LinearLayoutManager.VERTICAL);

        // MATCH_PARENT both ways makes the popup fill the space below its anchor, and the true
        // argument makes it focusable so it receives key events such as back.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView gaode = (TextView) view.findViewById(R.id.tv_gaode);
        TextView tencent = (TextView) view.findViewById(R.id.tv_tencent);
        TextView baidu = (TextView) view.findViewById(R.id.tv_baidu);
        TextView cancle = (TextView) view.findViewById(R.id.tv_cancel);

        gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MapUtil.isGdMapInstalled()) {
                    window.dismiss();
                    MapUtil.openGaoDeNavi(context, 0, 0, null, dlat, dlon, dname);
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
                    MapUtil.openTencentMap(context, 0, 0, null, dlat, dlon, dname);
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
                    MapUtil.openBaiDuNavi(context, 0, 0, null, dlat, dlon, dname);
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
        // Setting a background drawable lets the popup close on an outside touch or the back key.
        ColorDrawable dw = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(dw);
        // The animation style is set before showing because a change made while the popup is
        // already showing only applies the next time it is shown.
        window.setAnimationStyle(R.style.Animation_Popup);
        //在底部显示
        window.showAsDropDown(findViewById(R.id.iv_col), 0, 0);

        //添加pop窗口关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });

    }


}
