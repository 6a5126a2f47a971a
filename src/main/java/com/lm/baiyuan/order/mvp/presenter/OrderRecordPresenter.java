/*
 * Connects the order list view to the order models. It loads pages of orders, sends the two
 * payment requests and appeals, and places an order again through the home module's OrderModel.
 * Each successful response goes unchanged to the matching view method, and failures keep
 * EasyHttp's default callback behaviour.
 */
package com.lm.baiyuan.order.mvp.presenter;

import com.lm.baiyuan.home.entity.OrderResult;
import com.lm.baiyuan.order.entity.OrderRecordEntity;
import com.lm.baiyuan.order.mvp.OrderModel;
import com.lm.baiyuan.order.mvp.OrderRecordZFBean;
import com.lm.baiyuan.order.mvp.contract.OrderRecordContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class OrderRecordPresenter extends BasePresenter<OrderRecordContract.View> implements OrderRecordContract.presenter {
    @Override
    public void getData(boolean isFresh, SmartRefreshLayout refreshLayout, String type, int page, int pageSize) {
        // On a refresh the spinner is stopped right away, before the request answers, so it stops
        // whatever the outcome. On other loads refreshLayout is never dereferenced.
        if (isFresh) {
            refreshLayout.finishRefresh(true);
        }
        OrderModel.getInstance().orderRecord(type, page, pageSize, new SimpleCallBack<List<OrderRecordEntity>>() {
            @Override
            public void onSuccess(List<OrderRecordEntity> orderRecords) {
                // The page is passed on as received; the view decides whether it replaces or
                // extends the shown list.
                mView.getDataSuccess(orderRecords);
            }
        });
    }

    @Override
    public void subAdd(String orderSn, String money, int payType, String useIntegral) {
        OrderModel.getInstance().subAdd(orderSn, money, payType, useIntegral, new SimpleCallBack<OrderRecordZFBean>() {
            @Override
            public void onSuccess(OrderRecordZFBean alipayBean) {
                mView.subAddSuccess(alipayBean);
            }
        });
    }

    @Override
    public void setSubCsAdd(String orderSn, String money, int payType, String useIntegral) {
        OrderModel.getInstance().setSubCsAdd(orderSn, money, payType, useIntegral, new SimpleCallBack<OrderRecordZFBean>() {
            @Override
            public void onSuccess(OrderRecordZFBean alipayBean) {
                mView.setSubCsAdd(alipayBean);
            }
        });
    }

    @Override
    public void setAppeal(String orderSn, String cause) {
        OrderModel.getInstance().setAppeal(orderSn, cause, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.setAppealSuccess();
            }
        });
    }

    @Override
    public void useNow(String order_sn) {
        // Uses the home module's OrderModel, a different class from this package's OrderModel,
        // which is why the name is fully qualified.
        com.lm.baiyuan.home.mvp.OrderModel.getInstance().againOrder(order_sn, new SimpleCallBack<OrderResult>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(OrderResult orderResult) {
                mView.getOrderResult(orderResult);
            }
        });
    }
}
