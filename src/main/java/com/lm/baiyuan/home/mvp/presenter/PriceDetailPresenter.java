/*
 * Loads a price breakdown, either by temporary id through getData or by order number through
 * getOrderData, and passes the PriceDetailEntity unchanged to the view's setData. Only success is
 * handled, so a failed request leaves the view as it was.
 */
package com.lm.baiyuan.home.mvp.presenter;

import com.lm.baiyuan.home.entity.PriceDetailEntity;
import com.lm.baiyuan.home.mvp.OrderModel;
import com.lm.baiyuan.home.mvp.contract.HomePriceDetailContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;

public class PriceDetailPresenter extends BasePresenter<HomePriceDetailContract.PriceDetailView> implements HomePriceDetailContract.PriceDetailPresenter {
    @Override
    public void getData(String temp_id) {
        // temp_id is passed as given, with no check for null or empty.
        OrderModel.getInstance().getPriceDetail(temp_id, new SimpleCallBack<PriceDetailEntity>() {
            @Override
            public void onSuccess(PriceDetailEntity entity) {
                mView.setData(entity);
            }
        });

    }

    /**
     * Does the same as getData but calls getOrderPriceDetail. Both requests end in setData, so the
     * view cannot tell which request answered.
     */
    @Override
    public void getOrderData(String order_sn) {
        OrderModel.getInstance().getOrderPriceDetail(order_sn, new SimpleCallBack<PriceDetailEntity>() {
            @Override
            public void onSuccess(PriceDetailEntity entity) {
                mView.setData(entity);
            }
        });
    }
}
