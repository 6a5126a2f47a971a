/*
 * Sends the password and its confirmation together in one LoginModel call. On success it tells the
 * view with an empty string and drops the response data. This class adds no error handling of its
 * own.
 */
package com.lm.baiyuan.setting.mvp.presenter;

import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.setting.mvp.contract.SettingPswContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;

public class SettingPswPresenter extends BasePresenter<SettingPswContract.View>implements SettingPswContract.presenter{
    @Override
    public void submit(String password,String confirm_password) {
        LoginModel.getInstance().setPassword(password, confirm_password,new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.submitSuccess("");
            }
        });

    }
}
