package com.lm.baiyuan.setting.mvp.contract;

import com.lm.baiyuan.mine.entity.MineEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for changing the pay password: submit with the old password and a code, request a code,
 * and load the user info.
 */
public interface ChangePayPsdContract {

    interface View extends BaseContract.BaseView {
        void changeSuccess(String data);
        void getCodeSuccess();
        void setUserInfo(MineEntity bean);
    }


    interface presenter extends BaseContract.BasePresenter<View> {
        void submit(String oldPassword, String password,String code);
        void getCode( String mobile, int type);
        void getData();
    }
}
