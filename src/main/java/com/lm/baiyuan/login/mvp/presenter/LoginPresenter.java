/*
 * Connects the login view to LoginModel, ConfigModel and the Umeng social SDK. For code, password,
 * WeChat and phone-binding logins, a successful reply is first copied into App.model (token, user
 * id and password flag), and only then is the view called with setData. LoginModel reads that
 * stored token for its later requests. A failed login request calls loginFail. The WeChat flow
 * first runs an OAuth authorization and only sends the server request once it completes.
 */
package com.lm.baiyuan.login.mvp.presenter;

import android.app.Activity;

import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.login.entity.LoginEntity;
import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.login.mvp.contract.LoginContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> implements LoginContract.LoginPresenter {

    @Override
    public void getCode(String phone, int type) {
        // On failure only a debug log is written and the view is not told. On success a toast text
        // is shown before getCodeSuccess.
        ConfigModel.getInstance().getCode(phone, type, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                LogUtils.d(e.toString());
            }

            @Override
            public void onSuccess(Object response) {
                mView.showSuccess("发送验证码成功");
                mView.getCodeSuccess();
            }
        });
    }

    @Override
    public void login(String mobile, String code, String password) {
        LoginModel.getInstance().loginWithCode(mobile, code, password, new SimpleCallBack<LoginEntity>() {
            @Override
            public void onError(ApiException e) {
                mView.loginFail();
            }

            @Override
            public void onSuccess(LoginEntity loginEntity) {
                // These values are stored before setData, so the view already finds the token in
                // App.model when it moves on.
                App.model.setAccess_token(loginEntity.getAccess_token());
                App.model.setUid(String.valueOf(loginEntity.getUser_id()));
                //判断是否已经设置登录密码，true已经设置，false 去设置
                App.model.setSetPass(loginEntity.getSet_pwd() == 1 ? true : false);
                // The password flag stored above is true only when set_pwd equals 1; for example,
                // 0 or 2 both store false.
                mView.setData(loginEntity);
            }
        });
    }

    @Override
    public void setPass(String pass, String invite_code) {
        LoginModel.getInstance().setPassword(pass, invite_code, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                mView.loginFail();
            }

            @Override
            public void onSuccess(Object o) {
                // This request returns no LoginEntity, so the view receives null.
                mView.setData(null);
            }
        });
    }

    @Override
    public void modifyPass(String newPass, String pass) {

    }

    @Override
    public void loginWX() {
        // Casts the view's context to Activity, so this view must be hosted by an Activity. The
        // authorization result arrives in the listener below.
        UMShareAPI.get(mView.getContext()).doOauthVerify((Activity) mView.getContext(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Only action 0 counts as success. Any other value shows a retry toast and sends
                // no server request.
                if (action == 0) {
                    // Reads the token and openid from the SDK's result map and hands them to
                    // LoginModel.loginWX; a missing key yields null.
                    String token = data.get("access_token");
                    String openId = data.get("openid");
                    LoginModel.getInstance().loginWX(token, openId, new SimpleCallBack<LoginEntity>() {
                        @Override
                        public void onError(ApiException e) {
                            mView.loginFail();
                        }

                        @Override
                        public void onSuccess(LoginEntity loginEntity) {
                            App.model.setAccess_token(loginEntity.getAccess_token());
                            App.model.setUid(String.valueOf(loginEntity.getUser_id()));
                            //判断是否已经设置登录密码，true已经设置，false 去设置
                            App.model.setSetPass(loginEntity.getSet_pwd() == 1 ? true : false);
                            // Only the WeChat path stores the mobile-binding flag, using the same
                            // rule as the password flag: 1 gives true.
                            App.model.setBandMobile(loginEntity.getBand_mobile() == 1 ? true : false);
                            mView.setData(loginEntity);
                        }
                    });
                } else {
                    mView.showToast("获取信息失败，请重试");
                }


            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // SDK failures and cancellations only show a toast; loginFail is not called for
                // them.
                mView.showToast("失败." + t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                mView.showToast("取消了");

            }
        });
    }

    /**
     * 绑定手机号
     */
    @Override
    public void bindPhone(String phone, String code, String temporaryId) {
        LoginModel.getInstance().bindPhoneCode(phone, code, temporaryId, new SimpleCallBack<LoginEntity>() {
            @Override
            public void onError(ApiException e) {
                mView.loginFail();
            }

            @Override
            public void onSuccess(LoginEntity loginEntity) {
                // Stores the same three values as login; the mobile-binding flag in App.model is
                // left unchanged.
                App.model.setAccess_token(loginEntity.getAccess_token());
                App.model.setUid(String.valueOf(loginEntity.getUser_id()));
                //判断是否已经设置登录密码，true已经设置，false 去设置
                App.model.setSetPass(loginEntity.getSet_pwd() == 1 ? true : false);
                mView.setData(loginEntity);
            }
        });
    }

}
