/*
 * Runs a wallet recharge from order to verified result. submit asks WalletModel for a payment
 * order and hands it to WxPayHelper or AliPayHelper based on payType. On the AliPayHelper path,
 * once the payment callback returns, ConfigModel verifies the order and the view receives the
 * verified result. getIntegral looks up the integral for an amount and tags the reply with the
 * caller's money and type before showing it.
 */
package com.lm.baiyuan.wallet.mvp.presenter;

import android.app.Activity;
import android.util.Log;

import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.configmodel.entity.IntegralEntity;
import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.baiyuan.pay.PaymentEntity;
import com.lm.baiyuan.pay.alipay.AliPayHelper;
import com.lm.baiyuan.pay.alipay.PayResult;
import com.lm.baiyuan.pay.wxpay.WxPayHelper;
import com.lm.baiyuan.wallet.mvp.WalletModel;
import com.lm.baiyuan.wallet.mvp.contract.WalletRechargeContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class WalletRechargePresenter extends BasePresenter<WalletRechargeContract.View> implements WalletRechargeContract.presenter {

    @Override
    public void submit(String money, String payType) {
        // This callback has no onError override, so a failed order request gets SimpleCallBack's
        // default handling and the view is not told.
        WalletModel.getInstance().recharge(money, payType, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity entity) {
                // payType "1" goes to WxPayHelper and "2" to AliPayHelper; any other value does
                // nothing once the order exists. For "1", the order number is stored on App.model
                // before payment starts, and this presenter does not verify that path itself. For
                // "2", the view's context is cast to Activity, so it must be one.
                if (payType.equals("1")) {
                    App.model.setOrderSn(entity.getOrder_sn());
                    WxPayHelper.getInstance().pay(mView.getContext(), entity.getWx());
                } else if (payType.equals("2"))
                    AliPayHelper.getInstance().pay((Activity) mView.getContext(), entity.getAlipay(), (PayResult result) ->
                            ConfigModel.getInstance().verificationPayResult(entity.getOrder_sn(), entity.getPay_type(), new SimpleCallBack<VerificationPayResult>() {
                                @Override
                                public void onSuccess(VerificationPayResult data) {
                                    // On the AliPayHelper path, verification uses the order number
                                    // and pay type from the order reply. Exceptions thrown while
                                    // handing the result to the view are caught and only logged
                                    // under "debug", so they do not leave the callback.
                                    try {
                                        mView.submitSuccess(data);
                                    } catch (Exception e) {
                                        Log.d("debug", "pay" + e.getMessage());
                                    }
                                }
                            }));
            }
        });
    }


    @Override
    public void getIntegral(String money, final int type) {
        WalletModel.getInstance().getIntegral(money, new SimpleCallBack<IntegralEntity>() {
            @Override
            public void onSuccess(IntegralEntity entity) {
                entity.setType(type);
                entity.setMoney(money);
                mView.setIntegral(entity);
            }

            @Override
            public void onError(ApiException e) {
                // super.onError keeps SimpleCallBack's default error handling, and setIntegralFail
                // is called after it.
                super.onError(e);
                mView.setIntegralFail();
            }


        });
    }
}
