/*
 * Shows the details of one delivery order and lets the user act on it. initAllMembersView reads
 * the OrderId extra and asks the presenter for the order, and onResume asks again each time the
 * screen returns. model, the EntityView callback, fills the text views and the goods list and
 * wires three buttons. The action button confirms delivery in status "3", the navigation button
 * opens a popup of map apps, and the call button dials the shop. OrderId and the popup window are
 * shared between these methods.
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

public class OrderDetailServiceActivity extends ToolBarActivity<OederDetailPresenter> implements EntityView<OrderDetailBean> {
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
     * Set once from the "OrderId" intent extra in initAllMembersView and reused by every later
     * request in onResume; it is null if the extra was not supplied.
     */
    private String OrderId;
    /**
     * Holds the popup from the latest showPopwindow call, so that its option listeners can dismiss
     * it; each call replaces it with a new window.
     */
    private PopupWindow window;

    @Override
    protected void initAllMembersView() {
        // iv_col, presenter and rootView are not declared in this class, so they come from
        // ToolBarActivity; super runs first, before they are used below.
        super.initAllMembersView();
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setImageResource(R.mipmap.ditu_xiaoxitixing);
        OrderId = getIntent().getStringExtra("OrderId");
        presenter.OrderDetail(rootView,OrderId);
        // Turns off the list's own nested scrolling, so the goods list moves with the rest of the
        // page instead of scrolling separately.
        recycleView.setNestedScrollingEnabled(false);
    }

    @OnClick(R.id.iv_col)

     public void onViewClicked() {
        startActivity(MessageActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the order again on every resume, so a status changed elsewhere, for example
        // after confirming delivery, is shown when the user comes back.
        presenter.OrderDetail(rootView,OrderId);
    }


    @Override
    public void model(OrderDetailBean data) {
    // A null result leaves every view, and every click listener set by an earlier call, as it was.
    if (data!=null){
        tvNum.setText("#"+data.OrderNum);
        // The shop's phone number is not shown; it is used only by the call button below.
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
        // Replacing "T" with a space keeps the string the same length, so for a value shaped
        // "yyyy-MM-ddTHH:mm:ss" characters 11 to 15 give "HH:mm". CreateDate must be non-null and
        // at least 16 characters long.
        tvTime.setText(data.CreateDate.replace("T"," ").substring(11,16));
        // A new adapter is built on each call, so a refresh replaces the goods list instead of
        // adding to the old one.
        OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(getContext());
        orderGoodsAdapter.addDatas(data.ProductList,1);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(orderGoodsAdapter);
        if (data.JDTime!=null){
            // Characters 5 to 15 of the same shape give "MM-dd HH:mm"; a missing time shows "-"
            // instead.
            tvJiedan.setText(data.JDTime.replace("T"," ").substring(5,16));
        }else {
            tvJiedan.setText("-");
        }
        if (data.QHTime!=null){
            tvLidian.setText(data.QHTime.replace("T"," ").substring(5,16));
        }else{
            tvLidian.setText("-");
        }
        if (data.SDTime!=null){
            tvSongda.setText(data.SDTime.replace("T"," ").substring(5,16));
        }else {
            tvSongda.setText("-");
        }

        // Statuses "1" to "4" choose the button label. Any other value keeps the previous label.
        // Navigation is hidden only for "1".
        tvNative.setVisibility(View.VISIBLE);
        if ("1".equals(data.OrderStatus)){
            tvJorder.setText("立即接单");
            tvNative.setVisibility(View.GONE);
        } else if ("2".equals(data.OrderStatus)){
            tvJorder.setText("取货离店");
        }else  if ("3".equals(data.OrderStatus)){
            tvJorder.setText("确认送达");
        }else  if ("4".equals(data.OrderStatus)){
            tvJorder.setText("已完成");
        }
        // The listener captures this call's data, so a later refresh installs a new one. Only the
        // destination is real: the start is passed as 0.0, 0.0 with an empty name. ReceiveLat and
        // ReceiveLng are parsed only when the button is clicked, and a non-numeric value throws
        // NumberFormatException at that point.
        tvNative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopwindow(getContext(),0.0,0.0,"", Double.parseDouble(data.ReceiveLat),Double.parseDouble(data.ReceiveLng),data.ReceiveAddress);
            }
        });
        tvJorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only status "3" sends a request; a click in any other status does nothing.
                // OrderStatus must be non-null here, because equals is called on it.
                if (data.OrderStatus.equals("3")){
                    // The id sent comes from the loaded bean, not from the intent extra.
                    presenter.sureServed(rootView,data.OrderId);
                }
            }
        });
        tvCallBus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the shop number filled in but does not place
                // the call, so no call permission is needed.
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
     * Only context, dlat, dlon and dname are used; every map option passes 0, 0 and null as the
     * start.
     */
    public void showPopwindow(final Context context, final double slat, final double slon, final String sname, final double dlat, final double dlon, final String dname) {
// 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_select_map, null);
        LinearLayoutManager llma = new LinearLayoutManager(getContext());
        llma.setOrientation(LinearLayoutManager.VERTICAL);
        // The popup fills the screen and is focusable, so it takes touches until it is dismissed.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView tv_gaode = (TextView) view.findViewById(R.id.tv_gaode);
        TextView tv_tencent = (TextView) view.findViewById(R.id.tv_tencent);
        TextView tv_baidu = (TextView) view.findViewById(R.id.tv_baidu);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancel);
        // All three map options dismiss the popup first. If the matching app is installed they
        // then launch it, otherwise they show a toast.
        tv_gaode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MapUtil.isGdMapInstalled()) {
                    window.dismiss();
                    MapUtil.openGaoDeNavi(context, 0, 0, null, dlat, dlon, dname);
                } else {
                    window.dismiss();
                    Toast.makeText(context, "尚未安装高德地图", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_tencent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MapUtil.isTencentMapInstalled()) {
                    window.dismiss();
                    MapUtil.openTencentMap(context, 0, 0, null, dlat, dlon, dname);
                } else {
                    window.dismiss();
                    Toast.makeText(context, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show();
                }

            }
        });
        tv_baidu.setOnClickListener(new View.OnClickListener() {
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
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        window.setFocusable(true);
// 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x38000000);
        // A background drawable is set because on older Android versions PopupWindow needs one
        // before an outside touch or the back key can dismiss it.
        window.setBackgroundDrawable(dw);
// 设置popWindow的显示和消失动画
        window.setAnimationStyle(R.style.Animation_Popup);
        // The popup is anchored below the toolbar icon with no offset.
        window.showAsDropDown(findViewById(R.id.iv_col), 0, 0);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });

    }
}
