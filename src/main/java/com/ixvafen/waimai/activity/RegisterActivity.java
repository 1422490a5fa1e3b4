/*
 * Registration screen that reads the phone, verification code and password from three inputs. When
 * finish is tapped it passes them, with no checks, to the presenter's Register along with the root
 * view. The presenter reports back through success and verification, which both do nothing here.
 */
package com.ixvafen.waimai.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.ToolBarActivity;
import com.ixvafen.waimai.presenter.RegisterPresenter;
import com.ixvafen.waimai.view.StateView;

public class RegisterActivity extends ToolBarActivity<RegisterPresenter> implements StateView {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.finish)
    TextView finish;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
    }

    /**
     * Only finish has a case; a tap on tv_code enters the switch and does nothing here.
     */
    @OnClick({R.id.tv_code, R.id.finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finish:
                // Empty fields are passed on as empty strings; any checks are left to the
                // presenter.
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                presenter.Register(rootView,phone,code,password);
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected String provideTitle() {
        return "注册";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * Empty StateView callbacks: the screen stays as it is after either report.
     */
    @Override
    public void success() {

    }

    @Override
    public void verification() {

    }

}
