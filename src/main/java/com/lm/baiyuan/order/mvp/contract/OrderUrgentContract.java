/*
 * Pairs the urgent-fee view with its presenter. getData loads the urgent options, and submit pays
 * the fee, ending in submitSuccess with a verification result or null.
 */
package com.lm.baiyuan.order.mvp.contract;

import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.baiyuan.order.entity.OrderUrgentEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface OrderUrgentContract {

    interface View extends BaseContract.BaseView {
        void getDataSuccess(OrderUrgentEntity data);

        void submitSuccess(VerificationPayResult verificationPayResult);
    }

    interface presenter extends BaseContract.BasePresenter<View> {
        void getData();

        void submit(String orderSn, String pay_type, String money);
    }
}
