/*
 * Pairs a voucher view with a presenter that lists the vouchers for a temp_id, applies one to it,
 * or collects one by voucher_id. Replies arrive through setData, useSuccess and getSuccess
 * respectively.
 */
package com.lm.baiyuan.home.mvp.contract;

import com.lm.baiyuan.home.entity.VouchersCenterEntity;
import com.lm.baiyuan.home.entity.VouchersChooseEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.List;

public interface VouchersCanUseContract {

    interface VouchersCenterView extends BaseContract.BaseView {

        void setData( List<VouchersCenterEntity> list);

        void useSuccess(VouchersChooseEntity chooseEntity);

       void getSuccess();
    }

    interface VouchersCenterPresenter extends BaseContract.BasePresenter<VouchersCenterView> {

        void getData(String temp_id);

        void use(String temp_id,String voucher_id);

        void get(String voucher_id);

    }

}
