/*
 * Links the recharge record screen and its presenter: getData requests one page of records
 * filtered by type, delivered as a list to getDataSuccess.
 */
package com.lm.baiyuan.wallet.mvp.contract;

import com.lm.baiyuan.wallet.entity.WalletRechargeRecordEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.List;

public interface WalletRechargeRecordContract {

    interface View extends BaseContract.BaseView {

        void getDataSuccess(List<WalletRechargeRecordEntity> entity);
    }

    interface presenter extends BaseContract.BasePresenter<View> {
        void getData(String type, int page, int pageSize);
    }
}
