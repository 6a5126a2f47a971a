/*
 * Runs the order confirmation screen: each method sends one request through the OrderModel or
 * ConfigModel singleton, and only its success callback reports back, through the view in mView.
 * setTempId has to be called before onConfirm and onSelectJF, because both send the stored tempId;
 * onSelectJF sends it instead of its own temp_id argument. The usual path is onConfirm, which
 * yields an order number and the amounts, then onPay with that number. No callback here overrides
 * onError, so failed requests never reach the view from this class.
 */
package com.lm.baiyuan.home.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.baiyuan.home.entity.ConfirmOrderResult;
import com.lm.baiyuan.home.entity.IsSetPayPsdEntity;
import com.lm.baiyuan.home.entity.OrderAddExtraNeedEntity;
import com.lm.baiyuan.home.entity.VouchersChooseEntity;
import com.lm.baiyuan.home.mvp.OrderModel;
import com.lm.baiyuan.home.mvp.contract.OrderConfirmContract;
import com.lm.baiyuan.pay.PaymentEntity;
import com.lm.baiyuan.pay.alipay.AliPayHelper;
import com.lm.baiyuan.pay.wxpay.WxPayHelper;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;

import java.math.BigDecimal;

public class OrderConfirmPresenter extends BasePresenter<OrderConfirmContract.OrderConfirmView> implements OrderConfirmContract.OrderConfirmPresenter {
    /**
     * 预约单的temp_id
     */
    private String tempId;

    @Override
    public void setTempId(String tempId) {
        this.tempId = tempId;
    }

    @Override
    public void addExtraNeed(String temporaryId, String needId) {
        OrderModel.getInstance().addExtraNeed(temporaryId, needId, new SimpleCallBack<OrderAddExtraNeedEntity>() {
            @Override
            public void onSuccess(OrderAddExtraNeedEntity entity) {
                // The view gets only the recalculated total from the response; the rest of the
                // entity is dropped.
                mView.refreshMoney(entity.getMoney());
            }
        });
    }

    @Override
    public void onConfirm(String contactMan, String couponId, String contactMobile, String note, int peopleNum, String integralMoney) {
        // Only contactMan and contactMobile are required. couponId, note and integralMoney are passed
        // through unchecked.
        if (TextUtils.isEmpty(contactMan) || TextUtils.isEmpty(contactMobile)) {
            mView.showToast("请填写订单联系信息");
            return;
        }
        // The model takes the arguments in a different order from this method's parameters, with
        // peopleNum last before the callback, so check positions when editing this call.
        OrderModel.getInstance().confirmOrders(tempId, couponId, contactMan, contactMobile, note, integralMoney, peopleNum, new SimpleCallBack<ConfirmOrderResult>() {
            @Override
            public void onSuccess(ConfirmOrderResult result) {
                if (result != null) {
                    try {
                        // Both amounts arrive as strings; a null or non-numeric value throws here,
                        // the empty catch swallows it, and the view then hears nothing about the
                        // confirmation.
                        BigDecimal order_money = new BigDecimal(result.getMoney());
                        BigDecimal user_money = new BigDecimal(result.getUser_money());
                        // BigDecimal.compareTo ignores scale: for money "100" and user_money
                        // "150.00" the flag is true, but for "100.00" and "100" it is 0 and the
                        // flag is false, so a balance exactly equal to the total does not count.
                        mView.confirmResult(result.getOrder_sn(), result.getMoney(), result.getUser_money(), user_money.compareTo(order_money) > 0);
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    @Override
    public void onPay(String order_sn, int pay_type, String order_pwd) {
        OrderModel.getInstance().payment(order_sn, pay_type, order_pwd, new SimpleCallBack<PaymentEntity>() {
            @Override
            public void onSuccess(PaymentEntity entity) {
                // The branch follows the pay type in the server response, not the pay_type
                // argument; a type matching none of the three cases does nothing.
                switch (entity.getPay_type()) {
                    case ConfigModel.PAY_TYPE_WX://微信支付
                        // The order number is stored on App.model before WeChat is launched; this
                        // presenter never receives the WeChat result.
                        mView.setWXPayResult(1);
                        App.model.setOrderSn(entity.getOrder_sn());
                        WxPayHelper.getInstance().pay(mView.getContext(), entity.getWx());
                        break;
                    case ConfigModel.PAY_TYPE_ALI://支付宝支付
                        // This requires the view's context to be an Activity. The Alipay payResult
                        // is ignored: the server is asked to verify the order, and its answer is
                        // what reaches payResult.
                        AliPayHelper.getInstance().pay((Activity) mView.getContext(), entity.getAlipay(), payResult -> {
                            ConfigModel.getInstance().verificationPayResult(entity.getOrder_sn(), entity.getPay_type(), new SimpleCallBack<VerificationPayResult>() {
                                @Override
                                public void onSuccess(VerificationPayResult result) {
                                    mView.payResult(result);
                                }
                            });
                        });
                        break;
                    case ConfigModel.PAY_TYPE_BALANCE://直接提示支付成功并显示支付结果
                        // A balance payment has no third-party step, so success is shown straight
                        // away and payResult gets null, which the view must accept.
                        mView.showToast("支付成功");
                        mView.payResult(null);
                        break;
                }
            }
        });
    }

    @Override
    public void onSelectJF(String temp_id, String integralMoney) {
        // String concatenation turns a null integralMoney into the text "null" rather than
        // failing.
        OrderModel.getInstance().confirmrJF(tempId, integralMoney + "", new SimpleCallBack<VouchersChooseEntity>() {
            @Override
            public void onSuccess(VouchersChooseEntity entity) {
                mView.useSuccess(entity);
            }
        });
    }

    @Override
    public void onIsPayPsd() {
        OrderModel.getInstance().isPayPsd(new SimpleCallBack<IsSetPayPsdEntity>() {

            @Override
            public void onSuccess(IsSetPayPsdEntity entity) {
                mView.IsSetPayPsd(entity);
            }

        });
    }
}
