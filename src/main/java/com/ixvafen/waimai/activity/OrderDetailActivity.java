/*
 * Displays one order's shop, customer, goods, prices and timeline, and lets the user act on it
 * according to its status. initAllMembersView reads the order id from the intent and asks
 * OederDetailPresenter to load it. The presenter reports back through model, which fills every
 * view, builds the goods list and rebinds the dial and status-action buttons. onResume repeats the
 * load, so model can run many times on the same views.
 */
package com.ixvafen.waimai.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.adapter.OrderGoodsAdapter;
import com.ixvafen.waimai.base.ToolBarActivity;
import com.ixvafen.waimai.beans.OrderDetailBean;
import com.ixvafen.waimai.presenter.OederDetailPresenter;
import com.ixvafen.waimai.view.EntityView;

public class OrderDetailActivity extends ToolBarActivity<OederDetailPresenter> implements EntityView<OrderDetailBean> {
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
     * Set once from the "OrderId" extra and reused by every later load in onResume.
     */
    private String OrderId;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The iv_col view is shown with its image; its click reaches onViewClicked through the
        // binder and opens MessageActivity.
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setImageResource(R.mipmap.ditu_xiaoxitixing);
        OrderId = getIntent().getStringExtra("OrderId");
        presenter.OrderDetail(rootView, OrderId);
        // Turns off nested scrolling for the goods list so it does not pass scroll gestures to a
        // nested-scrolling parent.
        recycleView.setNestedScrollingEnabled(false);


    }

    @OnClick(R.id.iv_col)
    public void onViewClicked() {
        startActivity(MessageActivity.class);
    }

    /**
     * Loads the order again each time the screen comes to the foreground, so model refreshes the
     * views with the current status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.OrderDetail(rootView, OrderId);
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
     * Called with the loaded order; null leaves every view as it was.
     */
    @Override
    public void model(final OrderDetailBean data) {
        if (data != null) {

            // Copied to a local so the dial listener below can capture it.
            String BussPhone = data.ShopPhone;

            tvNum.setText("#" + data.OrderNum);
            tvShopPhone.setText(data.ShopPhone);
            // These three visibilities are reset on every call because the status branches below
            // hide or show them. Without the reset, a later call with another status would keep
            // the old state.
            tvUserPhone.setVisibility(View.GONE);
            tvShopPhone.setVisibility(View.VISIBLE);
            tvNative.setVisibility(View.VISIBLE);
            tvShopName.setText(data.ShopName);
            tvShopAddress.setText(data.ShopAddress);
            tvCusName.setText(data.ReceiveName);
            tvCusAddress.setText(data.ReceiveAddress);
            tvDiscount.setText("-" + data.DiscountAmount + "元");
            tvAfterPrice.setText("￥" + data.PayAmount + "元");
            tvOrderNum.setText(data.OrderCode);
            tvPsf.setText("￥" + data.PSF);

            // With yyyy-MM-ddTHH:mm:ss, T becomes a space and characters 11 to 15 are HH:mm, so
            // only the time of day of creation is shown.
            tvTime.setText(data.CreateDate.replace("T", " ").substring(11, 16));
            // A fresh adapter is built and set on each call, replacing the list from any earlier
            // load.
            OrderGoodsAdapter orderGoodsAdapter = new OrderGoodsAdapter(getContext());
            orderGoodsAdapter.addDatas(data.ProductList, 1);
            recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
            recycleView.setAdapter(orderGoodsAdapter);
            if (data.JDTime != null) {
                // Characters 5 to 15 of yyyy-MM-dd HH:mm:ss give MM-dd HH:mm. A null time shows a
                // dash, and the pickup and delivered times below work the same way.
                tvJiedan.setText(data.JDTime.replace("T", " ").substring(5, 16));
            } else {
                tvJiedan.setText("-");
            }
            if (data.QHTime != null) {
                tvLidian.setText(data.QHTime.replace("T", " ").substring(5, 16));
            } else {
                tvLidian.setText("-");
            }
            if (data.SDTime != null) {
                tvSongda.setText(data.SDTime.replace("T", " ").substring(5, 16));
            } else {
                tvSongda.setText("-");
            }
            // The button label follows the order status. Status "2" shows the customer's mobile in
            // place of the shop phone. Any status other than 1–4 leaves the labels as they were.
            if ("1".equals(data.OrderStatus)) {
                tvJorder.setText("立即接单");
                tvNative.setVisibility(View.GONE);
            } else if ("2".equals(data.OrderStatus)) {
                tvShopPhone.setVisibility(View.GONE);
                tvUserPhone.setText(data.Mobile);
                tvUserPhone.setVisibility(View.VISIBLE);
                tvJorder.setText("取货离店");
            } else if ("3".equals(data.OrderStatus)) {
                tvJorder.setText("确认送达");
            } else if ("4".equals(data.OrderStatus)) {
                tvJorder.setText("已完成");
            }


            tvCallBus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the shop number filled in; the user still
                    // places the call.
                    Intent phone_intent = new Intent(Intent.ACTION_DIAL);
                    Uri intentUri = Uri.parse("tel:" + BussPhone);
                    phone_intent.setData(intentUri);
                    startActivity(phone_intent);
                }
            });

            // The action button acts on the status held by this data, and status 4 or any other
            // does nothing. Because equals is called on OrderStatus itself, a null status throws
            // on click.
            tvJorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.OrderStatus.equals("1")){
                        // SureGoods and sureGoods are two different presenter methods: status 1
                        // uses the capitalised one and status 2 the lowercase one.
                        presenter.SureGoods(rootView,data.OrderId);
                    } else if (data.OrderStatus.equals("2")) {
                        presenter.sureGoods(rootView, data.OrderId);
                    } else if (data.OrderStatus.equals("3")) {
                        presenter.sureServed(rootView, data.OrderId);
                    }

                }
            });


        }
    }
}
