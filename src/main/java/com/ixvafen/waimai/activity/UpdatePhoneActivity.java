/*
 * Static screen with the update_phonenum layout, titled for changing the phone number; it has no
 * toolbar button and no presenter, both being returned as null.
 */
package com.ixvafen.waimai.activity;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.base.ToolBarActivity;

public class UpdatePhoneActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.update_phonenum;
    }

    @Override
    protected String provideTitle() {
        return "修改手机号";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
