/*
 * A real-name verification screen that shows the name_ident layout under a fixed title, with no
 * toolbar button. Its eight view fields, covering the toolbar parts and an add image, are filled
 * by id through the matching ViewBinder class. createPresenter returns null, so the screen runs no
 * requests.
 */
package com.ixvafen.waimai.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.base.ToolBarActivity;

public class IdentActivity extends ToolBarActivity {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_head)
    TextView tvHead;
    @Bind(R.id.iv_col)
    ImageView ivCol;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.rl_toolbar)
    RelativeLayout rlToolbar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.add)
    ImageView add;

    @Override
    protected int provideContentViewId() {
        return R.layout.name_ident;
    }

    @Override
    protected String provideTitle() {
        return "实名认证";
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
