/*
 * Settings screen that shows the app's version name and has rows for a help page, an about page
 * and logging out. It has no presenter, and the two page rows open WebUrlActivity with a "type"
 * extra that picks the page.
 */
package com.ixvafen.waimai.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.BaseApp;
import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.base.ToolBarActivity;
import com.ixvafen.waimai.utils.APKVersionCodeUtils;

public class SetActivity extends ToolBarActivity {
    @Bind(R.id.help)
    LinearLayout help;
    @Bind(R.id.about)
    LinearLayout about;
    @Bind(R.id.exit)
    TextView exit;
    @Bind(R.id.tv_version)
    TextView tvVersion;


    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Filled once during setup, after the base setup has bound the views.
        tvVersion.setText(APKVersionCodeUtils.getVerName(getContext()));
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.setup;
    }

    @Override
    protected String provideTitle() {
        return "设置";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.help, R.id.about, R.id.exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.help:
                // type 0 selects the help page in WebUrlActivity and type 1 the about page. No
                // "title" extra is passed, so that screen's title lookup gets null.
                startActivity(new Intent(getContext(),WebUrlActivity.class).putExtra("type",0));
                break;
            case R.id.about:
                startActivity(new Intent(getContext(),WebUrlActivity.class).putExtra("type",1));
                break;
            // Clears the model held by BaseApp, finishes the main activity through its static
            // reference and then this one, and opens login. MainActivity.mMainActivity must be set
            // when this runs.
            case R.id.exit:
                BaseApp.getModel().clear();
                MainActivity.mMainActivity.finish();
                finishActivity();
                startActivity(LoginActivity.class);
                break;
        }
    }
}
