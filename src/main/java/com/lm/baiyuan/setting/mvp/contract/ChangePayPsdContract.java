package com.lm.baiyuan.setting.mvp.contract;

import com.lm.baiyuan.mine.entity.MineEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

/**
 * Contract for changing the pay password: submit with the mobile, a code and the new password, request a code,
 * and load the user info.
 */
public interface ChangePayPsdContract {

    interface View extends BaseContract.BaseView {
        void changeSuccess(String data);
        void getCodeSuccess();
        void setUserInfo(MineEntity bean);
    }


    interface presenter extends BaseContract.BasePresenter<View> {
        void submit(String mobile, String code,String password);
        void getCode( String mobile, int type);
        void getData();
    }
}
