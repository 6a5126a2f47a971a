/*
 * Loads the urgent-order options and pays the urgent fee, then branches on the pay type the server
 * returned. For WeChat pay it stores the order number in App.model and starts the WeChat helper,
 * with no view call here. For Alipay it starts the Alipay helper and, once that calls back, asks
 * ConfigModel to verify the payment before reporting submitSuccess. For balance payment it reports
 * success at once.
 */
package com.lm.baiyuan.order.mvp.presenter;

import android.app.Activity;

import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.baiyuan.order.entity.OrderUrgentEntity;
import com.lm.baiyuan.order.mvp.OrderModel;
import com.lm.baiyuan.order.mvp.contract.OrderUrgentContract;
import com.lm.baiyuan.pay.PaymentEntity;
import com.lm.baiyuan.pay.alipay.AliPayHelper;
import com.lm.baiyuan.pay.wxpay.WxPayHelper;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;

public class OrderUrgentPresenter extends BasePresenter<OrderUrgentContract.View> implements OrderUrgentContract.presenter {

    @Override
    public void getData() {
        OrderModel.getInstance().urgent(new SimpleCallBack<OrderUrgentEntity>() {
            @Override
            public void onSuccess(OrderUrgentEntity data) {
                mView.getDataSuccess(data);
            }
        });
    }

    @Override
    public void submit(String orderSn, String pay_type, String money) {
        OrderModel.getInstance().urgentSubmit(orderSn, pay_type, money, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity paymentEntity) {
                // A pay type matching none of the three ConfigModel constants leads to no view
                // call.
                switch (paymentEntity.getPay_type()) {
                    case ConfigModel.PAY_TYPE_WX:
                        // The order number is kept in App.model before starting WeChat pay. This
                        // branch itself neither verifies the payment nor calls submitSuccess.
                        App.model.setOrderSn(paymentEntity.getOrder_sn());
                        WxPayHelper.getInstance().pay(mView.getContext(), paymentEntity.getWx());
                        break;
                    case ConfigModel.PAY_TYPE_ALI:
                        // The view's context is cast to Activity, so the view must be hosted by
                        // one. The helper's result is not inspected: verification runs on every
                        // callback, and its response decides what submitSuccess receives.
                        AliPayHelper.getInstance().pay((Activity) mView.getContext(), paymentEntity.getAlipay(), result -> {
                            ConfigModel.getInstance().verificationPayResult(paymentEntity.getOrder_sn(), paymentEntity.getPay_type(), new SimpleCallBack<VerificationPayResult>() {
                                @Override
                                public void onSuccess(VerificationPayResult verificationPayResult) {
                                    mView.submitSuccess(verificationPayResult);
                                }
                            });
                        });
                        break;
                    case ConfigModel.PAY_TYPE_BALANCE:
                        mView.showToast("支付成功");
                        // Balance payment is finished once the submit call succeeds, so null is
                        // passed where the Alipay branch passes a verification result.
                        mView.submitSuccess(null);
                        break;
                }
            }
        });
    }
}
