/*
 * Contract for changing the phone number: getCode asks for a verification code for a phone, and
 * submit then sends the phone with that code, each with its own success callback.
 */
package com.lm.baiyuan.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MinePhoneContract {
    interface View extends BaseContract.BaseView {
     void submitSuccess(String phone);
     void getCodeSuccess();
    }

    interface presenter extends BaseContract.BasePresenter<View> {
        void submit(String phone,String code);
        void getCode(String phone);
    }

}
