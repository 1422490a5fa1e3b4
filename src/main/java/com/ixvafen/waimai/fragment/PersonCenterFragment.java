/*
 * Shows the user's profile and links to the profile, history, rating and settings screens. The
 * profile view shows the avatar, name, phone, stored address, today's order count and amount, and
 * a star rating. Each call to presenter.PerMsg leads to model(UserBean), the EntityView callback
 * that fills the bound views. PerMsg is called at initialisation, start, resume and whenever the
 * fragment becomes visible. The address is the only field taken from BaseApp's model rather than
 * from that callback.
 */
package com.ixvafen.waimai.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixvafen.waimai.R;
import com.ixvafen.waimai.activity.EvaluateActivity;
import com.ixvafen.waimai.activity.HistoryActivity;
import com.ixvafen.waimai.activity.PersonMsgActivity;
import com.ixvafen.waimai.activity.SetActivity;
import com.ixvafen.waimai.base.BaseApp;
import com.ixvafen.waimai.base.ToolBarFragment;
import com.ixvafen.waimai.beans.UserBean;
import com.ixvafen.waimai.network.Const;
import com.ixvafen.waimai.presenter.PsersonPresenter;
import com.ixvafen.waimai.utils.StringUtil;
import com.ixvafen.waimai.view.EntityView;

/**
 * 个人中心
 */
public class PersonCenterFragment extends ToolBarFragment<PsersonPresenter> implements EntityView<UserBean> {
    @Bind(R.id.headphoto)
    ImageView headphoto;
    @Bind(R.id.nickname)
    TextView nickname;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.top)
    LinearLayout top;
    @Bind(R.id.mid)
    LinearLayout mid;
    @Bind(R.id.center)
    View center;
    @Bind(R.id.his_order)
    LinearLayout hisOrder;
    @Bind(R.id.my_ele)
    LinearLayout myEle;
    @Bind(R.id.set)
    LinearLayout set;
    @Bind(R.id.tv_orderNum)
    TextView tvOrderNum;
    @Bind(R.id.tv_orderPrice)
    TextView tvOrderPrice;
    @Bind(R.id.ll_person)
    LinearLayout llPerson;
    @Bind(R.id.iv_Score)
    ImageView ivScore;
    @Bind(R.id.snack_layout)
    RelativeLayout snackLayout;
    /**
     * Circle-crop options shared by both avatar loads; the placeholder is applied to them on each
     * load.
     */
    RequestOptions requestOptions = RequestOptions.circleCropTransform();//头像圆形裁剪

    @Override
    protected int provideContentViewId() {
        return R.layout.person_center;
    }

    @Override
    protected String provideTitle() {
        return null;
    }
    @Override
    protected void initAllMembersView(View view) {
        // The address comes from the app-wide model, so it is set once here and is not refreshed
        // by the later PerMsg calls.
        address.setText(BaseApp.getModel().getAddress());//获取地址
        // Starts the first profile request; onStart, onResume and un-hiding repeat it.
        presenter.PerMsg(rootView);//获取实体

    }

    @Override
    public PsersonPresenter createPresenter() {
        return new PsersonPresenter();
    }

    @Override
    public void model(UserBean data) {
        // Both branches start a new Glide load, so the avatar view is replaced on every callback,
        // either with the server image or with the bundled placeholder.
        if (!StringUtil.isEmpty(data.UserHead)) {
            // The stored head path goes through Const.getbase before loading, and the placeholder
            // shows while the load runs.
            Glide.with(getContext()).load(Const.getbase(data.UserHead)).apply(requestOptions.placeholder(R.mipmap.zhanwei)).into(headphoto);//服务器头像地址
        } else {
            Glide.with(getContext()).load(R.mipmap.zhanwei).apply(requestOptions.placeholder(R.mipmap.zhanwei)).into(headphoto);//本地默认头像
        }
        nickname.setText(data.RealName);//姓名
        phone.setText(data.Mobile);//手机号
        // Count and amount are shown with the unit appended, e.g. 3 becomes "3单" and 12.5 becomes
        // "12.5元".
        tvOrderNum.setText(data.TodayOrderNum + "单");//今日单数
        tvOrderPrice.setText(data.TodayAmount + "元");//今日金额
        // Each branch covers a half-open band one point wide, so the integer part picks the image.
        // A score of 3.7 falls in [3, 4) and shows daxing3, and any score of 5 or more shows
        // daxing5. A negative score matches no branch and leaves the previous image in place.
        if(data.Score >= 0 && data.Score < 1){
            ivScore.setImageResource(R.mipmap.daxing0);//设置星级
        }else if(data.Score >= 1 && data.Score < 2){
            ivScore.setImageResource(R.mipmap.daxing1);//设置星级
        }else if(data.Score >= 2 && data.Score < 3){
            ivScore.setImageResource(R.mipmap.daxing2);//设置星级
        }else if(data.Score >= 3 && data.Score < 4){
            ivScore.setImageResource(R.mipmap.daxing3);//设置星级
        }else if(data.Score >= 4 && data.Score < 5){
            ivScore.setImageResource(R.mipmap.daxing4);//设置星级
        }else if(data.Score >= 5){
            ivScore.setImageResource(R.mipmap.daxing5);//设置星级
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the profile each time the fragment resumes, so changes made on the screens
        // opened below appear on return.
        presenter.PerMsg(rootView);//获取实体

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching from hidden to shown does not call onResume, so the profile is requested here
        // as well.
        if (!hidden) {
            presenter.PerMsg(rootView);//获取实体
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        presenter.PerMsg(rootView);//获取实体
    }
    @OnClick({R.id.ll_person, R.id.his_order, R.id.my_ele, R.id.set})
    public void onViewClicked(View view) {
        // The switch relies on the clicked view's id; an id not listed falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_person:
                startActivity(PersonMsgActivity.class);
                break;
            case R.id.his_order://历史订单
                startActivity(HistoryActivity.class);
                break;
            case R.id.my_ele:
                startActivity(EvaluateActivity.class);//我的评价
                break;
            case R.id.set:
                startActivity(SetActivity.class);//设置
                break;
        }
    }
}
