package com.lm.baiyuan.wallet.mvp.contract;

import com.lm.baiyuan.wallet.entity.PutForwardEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface PutForwardContract {

    interface View extends BaseContract.BaseView {

        void getInfoSuccess(PutForwardEntity entity);

        void putForwardSuccess();
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getInfo();

        /**
         * money and bankId are sent as given. putForwardSuccess is called only when the server
         * reports success.
         */
        void putForward(String money, String bankId);
    }
}
