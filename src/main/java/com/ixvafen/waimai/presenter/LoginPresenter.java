/*
 * Validates login input and calls the login endpoint. When the reply carries an Id, it saves the
 * rider's id, phone and password in the app-wide model held by BaseApp, then hands the UserBean to
 * the view.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;

import com.ixvafen.waimai.base.BaseApp;
import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.beans.UserBean;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.utils.StringUtil;
import com.ixvafen.waimai.utils.TextUtil;
import com.ixvafen.waimai.view.EntityView;

public class LoginPresenter extends BasePresenter<EntityView<UserBean>> {
    /**
     * The checks run in this order: phone empty, phone format, password empty. Only the first
     * failure is shown, via view.snb, and the request is sent only when all three pass.
     */
    public void login(View rootView, String phone, String password) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空！");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效！");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空！");
        } else {
            // The dialog opened here is closed in onSuccess and again in completeDialog.
            view.showDialog();
            HttpUtils.login(new SubscriberRes<UserBean>(rootView) {
                @Override
                public void onSuccess(UserBean userBean) {
                    // An empty Id leaves the stored values untouched, but the bean is still passed
                    // to view.model. The view must therefore check for itself whether login
                    // succeeded.
                    if (!StringUtil.isEmpty(userBean.Id)){
                        BaseApp.getModel().setId(userBean.Id);
                        BaseApp.getModel().setUserPhone(userBean.Mobile);
                        BaseApp.getModel().setPassword(password);
                    }
                    view.dismissDialog();
                    view.model(userBean);
                }

                @Override
                public void completeDialog() {
                    view.dismissDialog();
                    super.completeDialog();
                }
            }, phone, password);
        }
    }
}
