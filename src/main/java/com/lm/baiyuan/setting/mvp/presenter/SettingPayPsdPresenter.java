/*
 * Sends a new pay password through LoginModel and reports success to the view with an empty
 * string, without the response data.
 */
package com.lm.baiyuan.setting.mvp.presenter;

import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.setting.mvp.contract.SettingPayPsdContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class SettingPayPsdPresenter extends BasePresenter<SettingPayPsdContract.View>implements SettingPayPsdContract.presenter{
    @Override
    public void submit(String password) {
        LoginModel.getInstance().setPayPassword(password, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                mView.submitSuccess("");
            }

            // This override only calls the superclass, so errors are handled exactly as
            // SimpleCallBack does by default.
            @Override
            public void onError(ApiException e) {

                super.onError(e);
            }
        });

    }
}
