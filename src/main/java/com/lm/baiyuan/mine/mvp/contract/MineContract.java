/*
 * Pairs a profile screen view with its presenter. The presenter loads the user's MineEntity and
 * uploads a new avatar or sex, and each success comes back through its own view callback.
 */
package com.lm.baiyuan.mine.mvp.contract;

import com.lm.baiyuan.mine.entity.MineEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MineContract {
    interface View extends BaseContract.BaseView {
     void getDataSuccess(MineEntity mineEntity);
     void uploadIconSuccess(String head);
     void uploadSexSuccess(String sex);
    }

    interface presenter extends BaseContract.BasePresenter<View> {
        void getData();
        void uploadIcon(String path);
        void uploadSex(String sex);
    }

}
