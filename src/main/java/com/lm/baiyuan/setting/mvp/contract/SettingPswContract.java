/*
 * Login-password setup contract: the presenter takes a password and its confirmation, and the view
 * is told through submitSuccess.
 */
package com.lm.baiyuan.setting.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface SettingPswContract {

    interface View extends BaseContract.BaseView {
        void submitSuccess(String data);
    }


    interface presenter extends BaseContract.BasePresenter<View> {
        void submit(String password, String confirm_password);
    }
}
