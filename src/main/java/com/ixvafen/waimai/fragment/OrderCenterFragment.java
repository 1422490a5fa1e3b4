/*
 * Builds the order center screen: four tab headers over a ViewPager that pages through four order
 * list fragments, plus a toggle that switches between work and rest. Header taps and page swipes
 * both go through onViewClicked. It moves the pager, calls init to reset every header, and then
 * highlights the chosen one. StatusPresenter's answer arrives in model(Boolean), which stores
 * isWork, updates the status icon and text, and posts a sticky MessageEvent of 1 or 0 on EventBus.
 * A tap on the toggle posts the opposite value and asks the presenter to update the status.
 */
package com.ixvafen.waimai.fragment;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.activity.MessageActivity;
import com.ixvafen.waimai.base.ToolBarFragment;
import com.ixvafen.waimai.beans.MessageEvent;
import com.ixvafen.waimai.presenter.StatusPresenter;
import com.ixvafen.waimai.utils.ToolsUtils;
import com.ixvafen.waimai.view.EntityView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderCenterFragment extends ToolBarFragment<StatusPresenter> implements EntityView<Boolean>,ViewPager.OnPageChangeListener{
    @Bind(R.id.bg1)
    View bg1;
    @Bind(R.id.bg2)
    View bg2;
    @Bind(R.id.bg3)
    View bg3;
    @Bind(R.id.bg4)
    View bg4;
    @Bind(R.id.task_text)
    TextView taskText;
    @Bind(R.id.task)
    LinearLayout task;
    @Bind(R.id.goods_text)
    TextView goodsText;
    @Bind(R.id.getgoods)
    LinearLayout getgoods;
    @Bind(R.id.send_text)
    TextView sendText;
    @Bind(R.id.send)
    LinearLayout send;
    @Bind(R.id.finish_text)
    TextView finishText;
    @Bind(R.id.finish)
    LinearLayout finish;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private FragmentManager fragmentManager;
    private List<Fragment> list;
    /**
     * The four page fragments are created once with this fragment. The pager adapter returns these
     * same instances each time it rebuilds its pages.
     */
    private TaskFragment taskFragment = new TaskFragment();
    private WaitGoodsFragment waitGoodsFragment = new WaitGoodsFragment();
    private DeliveryFragment deliveryFragment = new DeliveryFragment();
    private FinishOrderFrament finishOrderFrament = new FinishOrderFrament();
    private int type;
    @Bind(R.id.status)
    LinearLayout status;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.iv_status)
    ImageView ivStatus;
    /**
     * Holds the last status passed to model and decides which event the status toggle posts. It
     * stays false until model has run.
     */
    private boolean isWork;
    MyAdpter myAdpter;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        iv_col.setImageResource(R.mipmap.ditu_xiaoxitixing);
        iv_col.setVisibility(View.VISIBLE);
        // Asks for the current work status. The screen updates once model receives the answer.
        presenter.SeeStatus(rootView);
        // The child fragment manager ties the pages' lifecycle to this fragment instead of to the
        // activity.
        fragmentManager = getChildFragmentManager();
        list = new ArrayList<>();
        list.add(taskFragment);
        list.add(waitGoodsFragment);
        list.add(deliveryFragment);
        list.add(finishOrderFrament);
        myAdpter = new MyAdpter(fragmentManager, list);
        viewpager.setAdapter(myAdpter);
        viewpager.addOnPageChangeListener(this);
        // ViewPager raises any limit below 1 to 1, so the pages next to the current one are still
        // kept alive.
        viewpager.setOffscreenPageLimit(0);
        // Selects page 0 and highlights its header so the first styling matches the page that is
        // shown.
        onViewClicked(task);
    }

    public void Again() {

        // Requests a status update without posting an event first, unlike the toggle branch in
        // onViewClicked.
        presenter.UpdateStatus(rootView);
    }

    @Override
    public void model(Boolean data) {
        // true means working and false means resting. Each case posts a sticky MessageEvent (1 or
        // 0), so subscribers that register later still receive the latest state.
        if (data) {

            isWork = true;
            ivStatus.setImageResource(R.mipmap.kaigong);
            tvStatus.setText("开工");
            EventBus.getDefault().postSticky(new MessageEvent(1));
        } else {
            isWork = false;
            ivStatus.setImageResource(R.mipmap.xiuxi);
            tvStatus.setText("休息");
            EventBus.getDefault().postSticky(new MessageEvent(0));
        }
    }

    /**
     * Serves the fixed list of four page fragments to the ViewPager by position.
     */
    public class MyAdpter extends FragmentStatePagerAdapter {
        public List<Fragment> mFragmentList;

        public MyAdpter(FragmentManager fm, List<Fragment> beans) {
            super(fm);
            this.mFragmentList = beans;
        }


        @Override
        public Fragment getItem(int position) {
            // Returns the shared instance from the list rather than a new fragment, so position
            // must be between 0 and 3.
            return mFragmentList.get(position);
        }


        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop all current pages and build them
            // again through getItem. The same fragment objects are then attached again and their
            // views are rebuilt.
            return POSITION_NONE;
        }
    }

    /**
     * Resets all four headers to grey 14sp text and hides their underline bars. Every tab branch
     * calls it first and then highlights only its own header.
     */
    public void init() {
        taskText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        taskText.setTextColor(Color.parseColor("#999999"));
        bg1.setVisibility(View.GONE);
        goodsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        goodsText.setTextColor(Color.parseColor("#999999"));
        bg2.setVisibility(View.GONE);
        sendText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        sendText.setTextColor(Color.parseColor("#999999"));
        bg3.setVisibility(View.GONE);
        finishText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        finishText.setTextColor(Color.parseColor("#999999"));
        bg4.setVisibility(View.GONE);
    }

    /**
     * Handles the bound clicks and is also called from onPageSelected. Example: tapping send sets
     * page 2, which fires onPageSelected(2); that calls back here with send, and setCurrentItem(2)
     * then returns without a new event because page 2 is already current. The header styling
     * therefore runs twice and the loop stops.
     */
    @OnClick({R.id.iv_col,R.id.finish, R.id.task, R.id.getgoods, R.id.send, R.id.status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_col:
                startActivity(MessageActivity.class);
                break;
            case R.id.finish:
                viewpager.setCurrentItem(3);
                init();
                finishText.setTextColor(Color.parseColor("#000000"));
                finishText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                bg4.setVisibility(View.VISIBLE);
                break;
            case R.id.task:
                viewpager.setCurrentItem(0);
                init();
                taskText.setTextColor(Color.parseColor("#000000"));
                taskText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                bg1.setVisibility(View.VISIBLE);
                break;
            case R.id.getgoods:
                viewpager.setCurrentItem(1);
                init();
                goodsText.setTextColor(Color.parseColor("#000000"));
                goodsText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                bg2.setVisibility(View.VISIBLE);
                break;
            case R.id.send:
                viewpager.setCurrentItem(2);
                init();
                sendText.setTextColor(Color.parseColor("#000000"));
                sendText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                bg3.setVisibility(View.VISIBLE);
                break;
            case R.id.status:
                // Posts the opposite of the current state as a sticky event (for example isWork
                // true posts 0) and then asks for the update. isWork itself changes only when
                // model reports the new state.
                if (isWork){

                    EventBus.getDefault().postSticky(new MessageEvent(0));
                    presenter.UpdateStatus(rootView);
                }else {
                    EventBus.getDefault().postSticky(new MessageEvent(1));
                    presenter.UpdateStatus(rootView);
                }

                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // After each page change the headers are synced to the page and notifyDataSetChanged
        // rebuilds the pages. Positions outside 0–3 change nothing.
        switch (position) {
            case 0:
                onViewClicked(task);
                myAdpter.notifyDataSetChanged();
                break;
            case 1:
                onViewClicked(getgoods);
                myAdpter.notifyDataSetChanged();
                break;
            case 2:
                onViewClicked(send);
                myAdpter.notifyDataSetChanged();
                break;
            case 3:
                onViewClicked(finish);
                myAdpter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.order_center;
    }

    @Override
    protected String provideTitle() {
        return "订单中心";
    }

    @Override
    public StatusPresenter createPresenter() {
        return new StatusPresenter();
    }

    private PopupWindow window;

    /**
     * Inflates the ui_pop_add layout into a focusable popup that fills the screen, has a
     * transparent background and appears below the status toggle. The two option rows post a
     * plain, non-sticky MessageEvent(1), request a status update and close the popup. The settings
     * row only closes it.
     */
    private void showPopwindow() {
        // 利用layoutInflater获得View
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.ui_pop_add, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        window = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        window.setBackgroundDrawable(dw);
        //设置popWindow的显示和消失动画
        window.setAnimationStyle(R.style.Animation_Popup);
        ToolsUtils.showAsDropDown(window, status, 0, 0);
        LinearLayout ll_add = (LinearLayout) view.findViewById(R.id.ll_add);
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(1));
                presenter.UpdateStatus(rootView);
                window.dismiss();
            }
        });
        LinearLayout ll_saoyisao = (LinearLayout) view.findViewById(R.id.ll_saoyisao);
        ll_saoyisao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent(1));
                presenter.UpdateStatus(rootView);
                window.dismiss();
            }
        });

        RelativeLayout rl_setting = (RelativeLayout) view.findViewById(R.id.rl_setting);
        rl_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                window.dismiss();
            }
        });
    }
}
