/*
 * Links the wallet recharge screen and its presenter. submit starts a payment and ends in
 * submitSuccess with the verified result. getIntegral looks up the integral for an amount and
 * answers through setIntegral or setIntegralFail.
 */
package com.lm.baiyuan.wallet.mvp.contract;

import com.lm.baiyuan.configmodel.entity.IntegralEntity;
import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface WalletRechargeContract {

    interface View extends BaseContract.BaseView {

        void submitSuccess(VerificationPayResult result);

        void setIntegral(IntegralEntity entity);

        void setIntegralFail();
    }

    interface presenter extends BaseContract.BasePresenter<View> {
        void submit(String money, String payType);

        void getIntegral(String money, int type);
    }
}
