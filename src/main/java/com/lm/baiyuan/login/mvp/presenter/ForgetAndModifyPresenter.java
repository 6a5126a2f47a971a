/*
 * Drives the password reset screen in three calls. It asks ConfigModel to send a code, then calls
 * the two LoginModel.forgetVerification overloads in turn. On each success it tells the view to
 * advance: getCodeSuccess, stepVerification, then stepModify. Every onError here is empty, so the
 * view receives no call when a request fails.
 */
package com.lm.baiyuan.login.mvp.presenter;

import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.login.mvp.contract.LoginContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class ForgetAndModifyPresenter extends BasePresenter<LoginContract.ForgetAndModifyView> implements LoginContract.ForgetAndModifyPresenter {

    @Override
    public void getCode(String phone, int type) {
        ConfigModel.getInstance().getCode(phone, type, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(Object response) {
                mView.getCodeSuccess();
            }
        });
    }

    @Override
    public void verification(String phone, String code) {
        // Uses the two-argument overload, which sends only the mobile number and captcha.
        LoginModel.getInstance().forgetVerification(phone, code, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(Object object) {
                mView.stepVerification();
            }
        });
    }

    @Override
    public void modify(String phone, String code, String pass, String rePass) {
        // The same phone and code must be passed again, because this overload sends them along
        // with both passwords.
        LoginModel.getInstance().forgetVerification(phone, code, pass, rePass, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(Object object) {
                mView.stepModify();
            }
        });
    }
}
