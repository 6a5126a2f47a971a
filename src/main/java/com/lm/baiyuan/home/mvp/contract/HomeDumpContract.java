/*
 * Pairs the home view with a presenter that loads home data, order counts and vehicle types, and
 * submits an order. Each presenter method has one matching view callback: getData to setData,
 * getOrder to setOrder, getAppointCarType to setCarBanner, and useNow to getOrderResult.
 */
package com.lm.baiyuan.home.mvp.contract;

import com.lm.baiyuan.home.entity.AppointCarTypeEntity;
import com.lm.baiyuan.home.entity.MainEntity;
import com.lm.baiyuan.home.entity.OrderNumEntity;
import com.lm.baiyuan.home.entity.OrderRequest;
import com.lm.baiyuan.home.entity.OrderResult;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.List;

public interface HomeDumpContract {


    interface HomeDumpView extends BaseContract.BaseView {

        void setData(MainEntity result);

        void setOrder(OrderNumEntity result);

        void setCarBanner(List<AppointCarTypeEntity> result);

        void getOrderResult(OrderResult result);

    }

    interface HomeDumpPresenter extends BaseContract.BasePresenter<HomeDumpView> {

        void getData();

        void getOrder();

        /**
         * All five filters are strings and are passed to the model in this order.
         */
        void getAppointCarType(String city, String load, String length, String width, String height);

        /**
         * routePlanning is passed on to the order request unchanged, alongside orderRequest.
         */
        void useNow(OrderRequest orderRequest, String routePlanning);

    }

}
