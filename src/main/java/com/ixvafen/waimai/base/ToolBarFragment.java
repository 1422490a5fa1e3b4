/*
 * Runs the shared setup for tab fragments in onCreateView: it inflates the layout, binds views,
 * creates and attaches the presenter, adjusts the toolbar and calls initAllMembersView with the
 * root view. Subclasses supply layout, title and presenter; BaseView calls go to the host activity
 * or to rootView.
 */
package com.ixvafen.waimai.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvafen.waimai.R;

/**
 * Base of the fragments: content layout, toolbar title (hidden when provideTitle() is null) and
 * presenter.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends Fragment implements BaseView {
    public P presenter;
    public View rootView;
    public ImageView iv_col;
    private ProgressDialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        rootView = inflater.inflate(provideContentViewId(), container, false);
        ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) presenter.attachView(this);
        // iv_col is only looked up here and left for subclasses to use.
        iv_col = (ImageView) rootView.findViewById(R.id.iv_col);
        // 标签页没有返回
        View iv_back = rootView.findViewById(R.id.iv_back);
        if (iv_back != null) iv_back.setVisibility(View.GONE);
        String title = provideTitle();
        TextView tv_head = (TextView) rootView.findViewById(R.id.tv_head);
        View appBar = rootView.findViewById(R.id.app_bar_layout);
        // A null title hides the whole app bar; a non-null one is written only when tv_head
        // exists.
        if (title == null) {
            if (appBar != null) appBar.setVisibility(View.GONE);
        } else if (tv_head != null) {
            tv_head.setText(title);
        }
        initAllMembersView(rootView);
        return rootView;
    }

    protected abstract int provideContentViewId();

    protected abstract String provideTitle();

    public abstract P createPresenter();

    protected void initAllMembersView(View view) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void finishActivity() {
        // Finishes the host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void snb(String msg) {
        Snackbar.make(rootView, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDialog() {
        if (dialog == null) {
            // The dialog is built on the host activity once and reused.
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("加载中...");
        }
        dialog.show();
    }

    @Override
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }
}
