/*
 * Shows one order's shop, customer, goods, charges and stage times, fetched by id through the
 * presenter. initAllMembersView reads the id from the launching intent, shows the toolbar message
 * icon and requests the details. onResume requests them again, so they are fetched anew whenever
 * the screen resumes. model receives the fetched bean, fills the bound views, rebuilds the goods
 * list and picks tvJorder's label from the order status. The generated binder fills the view
 * fields, so every id they use must exist in R.layout.order_details.
 */
package com.ixvafen.waimai.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.adapter.OrderGoodsAdapter;
import com.ixvafen.waimai.base.ToolBarActivity;
import com.ixvafen.waimai.beans.OrderDetailBean;
import com.ixvafen.waimai.presenter.OederDetailPresenter;
import com.ixvafen.waimai.view.EntityView;

/**
 * 订单详情（已完成）
 */

public class OrderDetailCompleteActivity extends ToolBarActivity<OederDetailPresenter> implements EntityView<OrderDetailBean> {
    /**
     * Id taken from the "OrderId" intent extra; it stays null if the extra is absent and is passed
     * to the presenter unchanged on every request.
     */
    private String OrderId;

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
    @Bind(R.id.rl_tool)
    LinearLayout rlTool;
    @Bind(R.id.tv_finish)
    TextView tvFinish;
    @Bind(R.id.tv_UserPhone)
    TextView tvUserPhone;
    @Bind(R.id.tv_Num)
    TextView tvNum;
    @Bind(R.id.tv_psf)
    TextView tvPsf;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The message icon is made visible here; a tap on it reaches onViewClicked through the
        // generated binder.
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setImageResource(R.mipmap.ditu_xiaoxitixing);
        OrderId = getIntent().getStringExtra("OrderId");
        presenter.OrderDetail(rootView,OrderId);
        // With nested scrolling off, the goods list does not take scroll gestures itself, so they
        // go to any scrolling parent it sits in.
        recycleView.setNestedScrollingEnabled(false);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.order_details;
    }

    @OnClick(R.id.iv_col)
    public void onViewClicked() {
        // Opens MessageActivity without passing the order id.
        startActivity(MessageActivity.class);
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

    @Override
    protected void onResume() {
        super.onResume();
        // Requests again with the id saved at init, so returning to this screen shows the order's
        // current details; model then fills every view again.
        presenter.OrderDetail(rootView,OrderId);
    }

    @Override
    public void model(OrderDetailBean orderDetailBean) {
        // A null bean leaves the views as they were.
        if (orderDetailBean != null) {
            tvNum.setText("#" + orderDetailBean.OrderNum);
            // The shop phone is hidden on every load, and the customer's Mobile is shown in
            // tvUserPhone.
            tvShopPhone.setVisibility(View.GONE);
            tvUserPhone.setText(orderDetailBean.Mobile);
            tvShopName.setText(orderDetailBean.ShopName);
            tvShopAddress.setText(orderDetailBean.ShopAddress);
            tvCusName.setText(orderDetailBean.ReceiveName);
            tvCusAddress.setText(orderDetailBean.ReceiveAddress);
            // Amounts are joined as text, so a DiscountAmount of 5 shows "-5元".
            tvDiscount.setText("-" + orderDetailBean.DiscountAmount+"元");
            tvAfterPrice.setText("￥" + orderDetailBean.PayAmount+"元");
            tvOrderNum.setText(orderDetailBean.OrderCode);
            tvPsf.setText("￥" + orderDetailBean.PSF);
            // Once the T becomes a space, a value in the form yyyy-MM-ddTHH:mm:ss keeps characters
            // 11 to 15, the HH:mm part. CreateDate must be non-null and at least 16 characters
            // long, or this line throws.
            tvTime.setText(orderDetailBean.CreateDate.replace("T", " ").substring(11, 16));

            // A new adapter and layout manager are made on each call, so a repeated load replaces
            // the goods list instead of adding to it.
            OrderGoodsAdapter adapter = new OrderGoodsAdapter(getContext());
            adapter.addDatas(orderDetailBean.ProductList,1);
            recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
            recycleView.setAdapter(adapter);

            // A stage time that is present is cut to characters 5 to 15, the MM-dd HH:mm part of
            // the same format; a missing time shows "-".
            if (orderDetailBean.JDTime != null) {
                tvJiedan.setText(orderDetailBean.JDTime.replace("T", " ").substring(5, 16));
            } else {
                tvJiedan.setText("-");
            }
            if (orderDetailBean.QHTime != null) {
                tvLidian.setText(orderDetailBean.QHTime.replace("T", " ").substring(5, 16));
            } else {
                tvLidian.setText("-");
            }
            if (orderDetailBean.SDTime != null) {
                tvSongda.setText(orderDetailBean.SDTime.replace("T", " ").substring(5, 16));
            } else {
                tvSongda.setText("-");
            }
            // Statuses 1 to 3 each give tvJorder a different label. Status 4 also hides rlTool and
            // shows tvFinish. Any other status leaves the label and both visibilities as they
            // were.
            if ("1".equals(orderDetailBean.OrderStatus)) {
                tvJorder.setText("立即接单");
            } else if ("2".equals(orderDetailBean.OrderStatus)) {
                tvJorder.setText("取货离店");
            } else if ("3".equals(orderDetailBean.OrderStatus)) {
                tvJorder.setText("确认送达");
            } else if ("4".equals(orderDetailBean.OrderStatus)) {
                tvJorder.setText("已完成");
                rlTool.setVisibility(View.GONE);
                tvFinish.setVisibility(View.VISIBLE);
            }

        }
    }

}
