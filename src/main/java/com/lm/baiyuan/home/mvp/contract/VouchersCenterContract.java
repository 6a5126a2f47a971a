/*
 * Pairs a voucher center view with a presenter that loads vouchers page by page and collects one
 * by id.
 */
package com.lm.baiyuan.home.mvp.contract;

import com.lm.baiyuan.home.entity.VouchersCenterEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface VouchersCenterContract {

    interface VouchersCenterView extends BaseContract.BaseView {

        void setData( List<VouchersCenterEntity> list);

        void getSuccess();
    }

    interface VouchersCenterPresenter extends BaseContract.BasePresenter<VouchersCenterView> {

        /**
         * Takes the refresh layout itself along with page, rows and isRefresh, so the paging state
         * stays with the caller.
         */
        void getData( boolean isRefresh,SmartRefreshLayout srl,int page, int rows);

        void get(String voucher_id);

    }

}
