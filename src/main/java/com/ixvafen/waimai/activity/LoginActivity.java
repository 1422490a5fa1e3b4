/*
 * Login screen. It prefills phone and password from the values stored in BaseApp's model, and a
 * tap on the login text sends both to LoginPresenter. A successful result arrives in model, which
 * opens MainActivity and closes this screen. Clicks reach onViewClicked through the @OnClick
 * binding, and only the login id is acted on.
 */
package com.ixvafen.waimai.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.BaseApp;
import com.ixvafen.waimai.base.ToolBarActivity;
import com.ixvafen.waimai.beans.UserBean;
import com.ixvafen.waimai.presenter.LoginPresenter;
import com.ixvafen.waimai.utils.TextUtil;
import com.ixvafen.waimai.view.EntityView;

public class LoginActivity extends ToolBarActivity<LoginPresenter> implements EntityView<UserBean> {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.iv_agree)
    ImageView ivAgree;
    private int iAgree = 0;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Hides the toolbar back arrow, so the login screen offers no back action.
        iv_back.setVisibility(View.GONE);
        // Both fields start with whatever BaseApp's model currently holds for phone and password.
        TextUtil.setText(etPhone, BaseApp.getModel().getUserPhone());
        TextUtil.setText(etCode, BaseApp.getModel().getPassword());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.login;
    }

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.tv_login, R.id.iv_agree})
    public void onViewClicked(View view) {
        // A click on iv_agree also arrives here but matches no case, so it does nothing.
        switch (view.getId()) {
            case R.id.tv_login:
                // The typed text is sent as is; no empty or format check happens before the
                // request.
                String phone = etPhone.getText().toString();
                String password = etCode.getText().toString();
                presenter.login(rootView, phone, password);
                break;
        }
    }

    @Override
    public void model(UserBean data) {
        // Finishing after starting MainActivity keeps the back button from returning to login.
        startActivity(MainActivity.class);
        finishActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler to the layout set by the base class.
        ButterKnife.bind(this);
    }
}
