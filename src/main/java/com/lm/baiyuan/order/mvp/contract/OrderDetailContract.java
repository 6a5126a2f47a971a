/*
 * Pairs the order detail view with its presenter. getData loads one order, and the presenter
 * pushes its parts to the view through the separate setters. orderCancel reports success through
 * cancelResult.
 */
package com.lm.baiyuan.order.mvp.contract;

import com.lm.baiyuan.home.entity.AddressItemEntity;
import com.lm.baiyuan.order.entity.OrderDetailEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.List;

public interface OrderDetailContract {

    interface OrderDetailView extends BaseContract.BaseView {
        void setData(OrderDetailEntity item);

        void setExpressData(List<AddressItemEntity> point);

        void setDriversData(OrderDetailEntity.DriverBean driver);

        void setOrderMoneyData(List<OrderDetailEntity.MoneyListBean> moneyList);

        void setExtraDemand(String extra_demand, String money);

        /**
         * cancel and evaluate receive whether each action is allowed. OrderDetailPresenter calls
         * them only for particular order statuses, so a view must not rely on them being called.
         */
        void cancel(boolean enable);

        void setEvaluation(int star);

        void evaluate(boolean enable);

        void cancelResult();

        void setAddressData(List<AddressItemEntity> point, String order_sn);
    }

    interface OrderDetailPresenter extends BaseContract.BasePresenter<OrderDetailView> {
        void getData(String orderSn);

        void orderCancel(String order_sn, int cancle_id);
    }
}
