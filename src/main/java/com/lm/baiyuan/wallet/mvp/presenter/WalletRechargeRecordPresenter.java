/*
 * Fetches one page of recharge records through WalletModel.rechargeRecord and passes the list
 * unchanged to the view's getDataSuccess.
 */
package com.lm.baiyuan.wallet.mvp.presenter;

import com.lm.baiyuan.wallet.entity.WalletRechargeRecordEntity;
import com.lm.baiyuan.wallet.mvp.WalletModel;
import com.lm.baiyuan.wallet.mvp.contract.WalletRechargeRecordContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class WalletRechargeRecordPresenter extends BasePresenter<WalletRechargeRecordContract.View> implements WalletRechargeRecordContract.presenter {

    @Override
    public void getData(String type, int page, int pageSize) {
        // type, page and pageSize pass straight through; no paging state is kept here, so the
        // caller decides which page comes next.
        WalletModel.getInstance().rechargeRecord(type, page, pageSize, new SimpleCallBack<List<WalletRechargeRecordEntity>>() {
            @Override
            public void onSuccess(List<WalletRechargeRecordEntity> entity) {
                mView.getDataSuccess(entity);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


}
