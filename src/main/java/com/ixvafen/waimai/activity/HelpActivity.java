/*
 * A toolbar screen that shows the help_cneter layout under a fixed title, with no toolbar button
 * and no presenter.
 */
package com.ixvafen.waimai.activity;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.base.ToolBarActivity;

public class HelpActivity extends ToolBarActivity {
    @Override
    protected int provideContentViewId() {
        return R.layout.help_cneter;
    }

    @Override
    protected String provideTitle() {
        return "帮助中心";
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
