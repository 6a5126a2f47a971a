package com.lm.baiyuan.home.mvp.contract;

import com.lm.baiyuan.home.entity.PriceDetailEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface HomePriceDetailContract {


    interface PriceDetailView extends BaseContract.BaseView {

        void setData(PriceDetailEntity entity);
    }

    /**
     * getData and getOrderData both take an order id, and the view has only setData to receive
     * results.
     */
    interface PriceDetailPresenter extends BaseContract.BasePresenter<PriceDetailView> {

        void getData(String orderId);

        void getOrderData(String orderId);

    }

}
