/*
 * Drives the home view. Each method asks the shared OrderModel for one thing and hands the parsed
 * reply to its matching view callback. getAppointCarType and useNow also override onError and log
 * the failure instead of reaching the view, while getData and getOrder handle success only.
 */
package com.lm.baiyuan.home.mvp.presenter;

import android.util.Log;

import com.lm.baiyuan.home.entity.AppointCarTypeEntity;
import com.lm.baiyuan.home.entity.MainEntity;
import com.lm.baiyuan.home.entity.OrderNumEntity;
import com.lm.baiyuan.home.entity.OrderRequest;
import com.lm.baiyuan.home.entity.OrderResult;
import com.lm.baiyuan.home.mvp.OrderModel;
import com.lm.baiyuan.home.mvp.contract.HomeDumpContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class HomeDumpPresenter extends BasePresenter<HomeDumpContract.HomeDumpView> implements HomeDumpContract.HomeDumpPresenter {


    @Override
    public void getData() {
        OrderModel.getInstance().getHomeData(new SimpleCallBack<MainEntity>() {
            @Override
            public void onSuccess(MainEntity t) {
                mView.setData(t);
            }
        });
    }
    @Override
    public void getOrder() {
        OrderModel.getInstance().getOrderData(new SimpleCallBack<OrderNumEntity>() {
            @Override
            public void onSuccess(OrderNumEntity entity) {
                mView.setOrder(entity);
            }
        });

    }

    @Override
    public void getAppointCarType(String city, String load, String length, String width, String height) {
        // The five filters are forwarded unchanged, and the model turns them into the request.
        OrderModel.getInstance().getAppointCarType(city, load, length, width, height, new SimpleCallBack<List<AppointCarTypeEntity>>() {
            @Override
            public void onError(ApiException e) {
                // Any exception thrown while building or writing the log message is caught and
                // dropped, so onError never throws back into the HTTP callback.
                try {
                    Log.d("getAppointCarType",""+e);
                }catch (Exception ex){
                    ex.getMessage();
                }

            }
            @Override
            public void onSuccess(List<AppointCarTypeEntity> entity) {
                // Exceptions from the view's setCarBanner are caught and dropped here rather than
                // propagated into the callback chain.
                try {
                    mView.setCarBanner(entity);
                }catch (Exception ex){
                    ex.getMessage();
                }

            }
        });
    }

    @Override
    public void useNow(OrderRequest orderRequest, String routePlanning) {
      // routePlanning travels beside the request object rather than inside it.
      OrderModel.getInstance().order(orderRequest,routePlanning,new SimpleCallBack<OrderResult>() {
            @Override
            public void onError(ApiException e) {
                // Only the error message is logged, and the view gets no callback on failure.
                Log.d("bebug",e.getMessage());
            }

            @Override
            public void onSuccess(OrderResult entity) {
                // The view is notified before the log line, so an exception thrown by the view
                // skips the log.
                mView.getOrderResult(entity);
                Log.d("bebug","success");
            }
        });
    }
}
