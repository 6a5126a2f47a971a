/*
 * Serves the screen that lists the vouchers usable for one temporary order: getData loads them,
 * use applies one to that order, and get claims a voucher by id. Each request goes through
 * OrderModel, and only its success callback updates the view.
 */
package com.lm.baiyuan.home.mvp.presenter;

import com.lm.baiyuan.home.entity.VouchersCenterEntity;
import com.lm.baiyuan.home.entity.VouchersChooseEntity;
import com.lm.baiyuan.home.mvp.OrderModel;
import com.lm.baiyuan.home.mvp.contract.VouchersCanUseContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

public class VouchersCanUsePresenter extends BasePresenter<VouchersCanUseContract.VouchersCenterView> implements VouchersCanUseContract.VouchersCenterPresenter {
    @Override
    public void getData(String temp_id) {
        OrderModel.getInstance().vouchersCanUse(temp_id, new SimpleCallBack<List<VouchersCenterEntity>>() {
            @Override
            public void onSuccess(List<VouchersCenterEntity> entities) {
                // The list goes to the view as received, with no filtering or sorting here.
                mView.setData(entities);
            }
        });
    }

    @Override
    public void use(String temp_id, String voucher_id) {
        // The entity the view receives is the server's response to applying this voucher to
        // temp_id.
        OrderModel.getInstance().chooseVouchers(temp_id, voucher_id, new SimpleCallBack<VouchersChooseEntity>() {
            @Override
            public void onSuccess(VouchersChooseEntity entity) {
                mView.useSuccess(entity);
            }
        });
    }

    @Override
    public void get(String voucher_id) {
        // The response body is typed as Object and ignored; getSuccess only signals that the claim
        // succeeded.
        OrderModel.getInstance().getVouchers(voucher_id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.getSuccess();
            }
        });
    }
}
