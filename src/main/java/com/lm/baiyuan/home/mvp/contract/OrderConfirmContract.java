/*
 * Pairs an order confirmation view with a presenter covering confirmation, extra needs, points,
 * vouchers and payment. A confirmation reports the order number, amount, balance and the
 * canBalance flag through confirmResult, and onPay takes an orderSn of that kind. setWXPayResult
 * has an empty default, so a view that never receives that result need not implement it.
 */
package com.lm.baiyuan.home.mvp.contract;

import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.baiyuan.home.entity.IsSetPayPsdEntity;
import com.lm.baiyuan.home.entity.VouchersChooseEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface OrderConfirmContract {

    interface OrderConfirmView extends BaseContract.BaseView {

        void useSuccess(VouchersChooseEntity result);

        void refreshMoney(String money);

        void confirmResult(String orderSn, String money, String balance, boolean canBalance);

        void payResult(VerificationPayResult result);

        void IsSetPayPsd(IsSetPayPsdEntity entity);

        default void setWXPayResult(int code) {

        }

    }

    interface OrderConfirmPresenter extends BaseContract.BasePresenter<OrderConfirmView> {

        /**
         * peopleNum is the only numeric argument; the other amounts and choices travel as
         * strings.
         */
        void onConfirm(String contactMan, String couponId, String contactMobile, String note, int peopleNum, String integralMoney);

        void setTempId(String id);

        void addExtraNeed(String temporaryId, String needId);

        void onSelectJF(String temporaryId, String integralMoney);

        void onPay(String orderSn, int payType, String pwd);

        /**
         * The answer arrives through IsSetPayPsd on the view.
         */
        void onIsPayPsd();

    }

}
