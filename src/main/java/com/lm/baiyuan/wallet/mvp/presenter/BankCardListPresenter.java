/*
 * Loads the user's bank cards through MineModel.myBankCard and forwards the returned list to the
 * view unchanged.
 */
package com.lm.baiyuan.wallet.mvp.presenter;

import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.wallet.entity.BankCardListEntity;
import com.lm.baiyuan.wallet.mvp.contract.BankCardListContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class BankCardListPresenter extends BasePresenter<BankCardListContract.View> implements BankCardListContract.Presenter {


    @Override
    public void getCardList() {
        MineModel.getInstance().myBankCard(new SimpleCallBack<List<BankCardListEntity>>() {
            @Override
            public void onSuccess(List<BankCardListEntity> bankDataBeans) {
                // The list goes to the view as received, with no filtering or sorting here.
                mView.getCardListSuccess(bankDataBeans);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
