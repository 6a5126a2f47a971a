/*
 * Pay-password setup contract: the presenter takes one password, and the view gets submitSuccess
 * when it is accepted.
 */
package com.lm.baiyuan.setting.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface SettingPayPsdContract {

    interface View extends BaseContract.BaseView {
        void submitSuccess(String data);
    }


    interface presenter extends BaseContract.BasePresenter<View> {
        void submit(String password);
    }
}
