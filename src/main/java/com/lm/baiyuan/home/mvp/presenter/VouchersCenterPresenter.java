/*
 * Loads a paged voucher list for the voucher center and lets the user claim one. getData takes the
 * pull-to-refresh layout as well as the paging values, so it can stop that layout's refresh
 * indicator once a refresh request ends, whether it succeeded or failed. get makes the same claim
 * request as VouchersCanUsePresenter.
 */
package com.lm.baiyuan.home.mvp.presenter;

import com.lm.baiyuan.home.entity.VouchersCenterEntity;
import com.lm.baiyuan.home.mvp.OrderModel;
import com.lm.baiyuan.home.mvp.contract.VouchersCenterContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class VouchersCenterPresenter extends BasePresenter<VouchersCenterContract.VouchersCenterView> implements VouchersCenterContract.VouchersCenterPresenter {

    @Override
    public void getData(boolean isRefresh, SmartRefreshLayout refresh, int page, int limit) {
        // The first argument is always the fixed string "2"; only page and limit change between
        // calls.
        OrderModel.getInstance().vouchersCenter("2", page, limit, new SimpleCallBack<List<VouchersCenterEntity>>() {
            @Override
            public void onSuccess(List<VouchersCenterEntity> entities) {
                mView.setData(entities);
                // Only refresh loads stop the refresh indicator; refresh is never touched
                // otherwise, so it can be null when isRefresh is false but not when it is true.
                if (isRefresh) {
                    refresh.finishRefresh();
                }
            }

            @Override
            public void onError(ApiException e) {
                // The library's default error handling still runs before the indicator is stopped,
                // so a failed refresh does not leave it spinning.
                super.onError(e);
                if (isRefresh) {
                    refresh.finishRefresh();
                }
            }
        });
    }

    @Override
    public void get(String voucher_id) {
        OrderModel.getInstance().getVouchers(voucher_id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.getSuccess();
            }
        });
    }
}
