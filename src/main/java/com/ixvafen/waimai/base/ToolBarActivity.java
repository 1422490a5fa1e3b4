/*
 * Runs the shared setup for every screen in onCreate: it sets the layout, binds annotated views,
 * wires the optional toolbar views, creates and attaches the presenter and then calls
 * initAllMembersView. Subclasses give the layout, title, right button text and presenter, and do
 * their own setup in initAllMembersView, where views and presenter are ready. The BaseView methods
 * give presenters snackbars, a reused progress dialog and finishing.
 */
package com.ixvafen.waimai.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixvafen.waimai.R;

/**
 * Base of the screens: content layout, toolbar (iv_back, tv_head, iv_col, tv_edit) and presenter.
 * A layout without the toolbar leaves those fields null.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {
    public P presenter;
    public View rootView;
    public ImageView iv_back;
    public TextView tv_head;
    public ImageView iv_col;
    public TextView tv_edit;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(provideContentViewId());
        // rootView is the layout's own top view, the first child of the content frame; snackbars
        // and presenter calls use it.
        rootView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Binding must follow setContentView, since the bound views have to exist already.
        ButterKnife.bind(this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        if (iv_back != null) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        tv_head = (TextView) findViewById(R.id.tv_head);
        if (tv_head != null) tv_head.setText(provideTitle());
        iv_col = (ImageView) findViewById(R.id.iv_col);
        // The iv_col icon is always hidden here; a subclass may show it again in
        // initAllMembersView.
        if (iv_col != null) iv_col.setVisibility(View.GONE);
        tv_edit = (TextView) findViewById(R.id.tv_edit);
        if (tv_edit != null) {
            String button = provideButton();
            if (button != null) {
                tv_edit.setText(button);
                tv_edit.setVisibility(View.VISIBLE);
            } else {
                tv_edit.setVisibility(View.GONE);
            }
        }
        presenter = createPresenter();
        // A null presenter is allowed, and then attachView is skipped.
        if (presenter != null) presenter.attachView(this);
        // Called last so subclasses see bound views, toolbar and attached presenter.
        initAllMembersView();
    }

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    /**
     * Text of the toolbar's right button; null hides it.
     */
    protected abstract String provideButton();

    public abstract P createPresenter();

    protected void initAllMembersView() {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void snb(String msg) {
        Snackbar.make(rootView, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog() {
        // One dialog is made on first use and shown again on later calls.
        if (dialog == null) {
            dialog = new ProgressDialog(this);
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
