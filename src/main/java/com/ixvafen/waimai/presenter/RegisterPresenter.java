/*
 * Validates the registration form, submits phone, verification code and password to the register
 * endpoint, and closes the screen on success.
 */
package com.ixvafen.waimai.presenter;

import android.view.View;

import com.ixvafen.waimai.base.BasePresenter;
import com.ixvafen.waimai.network.HttpUtils;
import com.ixvafen.waimai.network.SubscriberRes;
import com.ixvafen.waimai.utils.StringUtil;
import com.ixvafen.waimai.utils.TextUtil;
import com.ixvafen.waimai.utils.ToolsUtils;
import com.ixvafen.waimai.view.StateView;

public class RegisterPresenter extends BasePresenter<StateView> {

    /**
     * The checks run in this order: phone empty, phone format, password empty, code empty. Only
     * the first failure is shown via view.snb. Unlike login, no dialog is opened here. On success
     * a toast appears and view.finishActivity closes the screen.
     */
    public void Register(View rootView, String phone, String code, String password) {
        if (StringUtil.isEmpty(phone)) {
            view.snb("手机号不能为空！");
        } else if (!TextUtil.isMobile(phone)) {
            view.snb("手机号格式无效！");
        } else if (StringUtil.isEmpty(password)) {
            view.snb("密码不能为空！");
        } else if (StringUtil.isEmpty(code)) {
            view.snb("验证码不能为空！");
        } else {
            HttpUtils.Register(new SubscriberRes<String>(rootView) {
                @Override
                public void onSuccess(String data) {
                    ToolsUtils.toast(view.getContext(), "注册成功");
                    view.finishActivity();
                }

                @Override
                public void completeDialog() {
                    super.completeDialog();
                }
            }, phone, code, password);
        }
    }
}
