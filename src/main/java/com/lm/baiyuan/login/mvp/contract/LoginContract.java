/*
 * Declares the view and presenter pairs for two screens: LoginView with LoginPresenter, and
 * ForgetAndModifyView with ForgetAndModifyPresenter. Each presenter reports results by calling
 * methods on its view. For example, getCode ends in getCodeSuccess and modify ends in stepModify.
 */
package com.lm.baiyuan.login.mvp.contract;

import com.lm.baiyuan.login.entity.LoginEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface LoginContract extends BaseContract {
    interface LoginView extends BaseView {
        void getCodeSuccess();

        void loginFail();

        /**
         * Called with the LoginEntity from a login or phone binding, and with null after setPass
         * succeeds, so implementations must accept null.
         */
        void setData(LoginEntity entity);
    }

    interface LoginPresenter extends BasePresenter<LoginView> {
        void getCode(String mobile, int type);

        void login(String mobile, String code, String pass);

        void setPass(String password, String invite_code);

        void modifyPass(String newPass, String pass);

        void loginWX();

        void bindPhone(String phone, String code, String temporaryId);
    }

    interface ForgetAndModifyView extends BaseView {
        void getCodeSuccess();

        void stepVerification();

        void stepModify();
    }

    interface ForgetAndModifyPresenter extends BasePresenter<ForgetAndModifyView> {

        void getCode(String phone, int type);

        void verification(String phone, String code);

        void modify(String phone, String code, String pass, String rePass);
    }
}
