/*
 * Pay-password change presenter that turns each view request into a model call and passes only the
 * success results back to the view. submit sends the mobile number, code and new password. getCode
 * asks for a verification code and logs any error without telling the view. getData asks for user
 * info only when an access token is present. With no token it makes no request and gives no
 * callback.
 */
package com.lm.baiyuan.setting.mvp.presenter;

import android.text.TextUtils;

import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.mine.entity.MineEntity;
import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.setting.mvp.contract.ChangePayPsdContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class ChangePayPsdPresenter extends BasePresenter<ChangePayPsdContract.View>implements ChangePayPsdContract.presenter{
    @Override
    public void submit(String mobile, String code,String password) {
        LoginModel.getInstance().changePayPassword(mobile,code,password, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                // The server's response data is dropped. The view always receives an empty string.
                mView.changeSuccess("");
            }

        });

    }


    @Override
    public void getCode(String mobile, int type) {
        ConfigModel.getInstance().getCode(mobile, type, new SimpleCallBack<Object>() {
            @Override
            public void onError(ApiException e) {
                // The error goes only to the debug log, so the view gets no callback for a failed
                // code request.
                LogUtils.d(e.toString());
            }

            @Override
            public void onSuccess(Object bean) {
                mView.showSuccess("发送验证码成功");
                mView.getCodeSuccess();
            }
        });
    }

    @Override
    public void getData() {
        // When the token is null or empty, the view never receives setUserInfo.
        if (!TextUtils.isEmpty(App.model.getAccess_token())){
            MineModel.getInstance().getUserInfo(new SimpleCallBack<MineEntity>() {

                @Override
                public void onSuccess(MineEntity bean) {
                    mView.setUserInfo(bean);
                }
            });
        }
    }
}
