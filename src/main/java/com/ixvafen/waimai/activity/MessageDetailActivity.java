/*
 * Shows one message's title, time and content, taken from the launching intent's extras, on a
 * toolbar screen with no button and no presenter.
 */
package com.ixvafen.waimai.activity;

import android.widget.TextView;

import butterknife.Bind;

import com.ixvafen.waimai.R;
import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.base.ToolBarActivity;

public class MessageDetailActivity extends ToolBarActivity {
    @Bind(R.id.tv_tittle)
    TextView tvTittle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    private String tittle;
    private String time;
    private String content;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Extras are read under the keys "tittle", "time" and "content", so a caller must use
        // these exact spellings.
        tittle = getIntent().getStringExtra("tittle");
        time = getIntent().getStringExtra("time");
        content = getIntent().getStringExtra("content");
        tvTittle.setText(tittle);
        // Removing every T and keeping the first 10 characters turns yyyy-MM-ddTHH:mm:ss into
        // yyyy-MM-dd; a missing time, or one shorter than 10 characters, throws here.
        tvTime.setText(time.replace("T", "").substring(0, 10));
        tvContent.setText(content);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_msgdetail;
    }

    @Override
    protected String provideTitle() {
        return "详情";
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
