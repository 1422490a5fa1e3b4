/*
 * Backs the rider profile edit screen with three independent requests: loading the current
 * profile, uploading an image, and submitting the edited fields. Each request goes through
 * HttpUtils with a SubscriberRes callback that reports to the EditRiderView. UploadImg hands the
 * server's string reply to view.model, and EditRider takes a headurl. The presenter keeps no state
 * between calls, so linking the upload result to the edit is left to the view.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;

import com.squareup.okhttp.RequestBody;
import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.beans.UserBean;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.utils.ToolsUtils;
import com.ixvafen.waimai.view.EditRiderView;

public class EditRiderPresenter extends BasePresenter<EditRiderView<String>> {
    /**
     * Fetches the logged-in rider's profile and passes the UserBean to view.SuccessBean rather
     * than view.model, because this presenter uses view.model only for the upload reply.
     */
    public void PerMsg(View rootView) {
        HttpUtils.PerMsg(new SubscriberRes<UserBean>(rootView) {
            @Override
            public void onSuccess(UserBean userBean) {
                view.SuccessBean(userBean);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        });
    }

    /**
     * Sends the edited fields exactly as given, with no local validation. On success it shows a
     * toast and closes the screen through view.finishActivity, so nothing here reloads the profile
     * afterwards.
     */
    public void EditRider(View rootView, String headurl, String realname, String city, int ridertype) {
        HttpUtils.EditRider(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String s) {
                ToolsUtils.toast(view.getContext(), "修改成功");
                view.finishActivity();
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, headurl, realname, city, ridertype);
    }

    /**
     * Uploads the RequestBody the caller built and passes the server's string reply straight to
     * view.model.
     */
    public void UploadImg(View rootView, RequestBody data) {
        HttpUtils.UploadImg(new SubscriberRes<String>(rootView) {
            @Override
            public void onSuccess(String s) {
                view.model(s);
            }

            @Override
            public void completeDialog() {
                super.completeDialog();
            }
        }, data);
    }
}
