/*
 * A toolbar screen that shows the aboutapp layout under a fixed title, with no toolbar button and
 * no presenter.
 */
package com.ixvafen.waimai.activity;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.base.ToolBarActivity;

public class AboutActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.aboutapp;
    }

    @Override
    protected String provideTitle() {
        return "关于骑手APP";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returning null leaves the screen without a presenter, so it runs no requests.
        return null;
    }
}
