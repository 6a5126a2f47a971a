/*
 * Pairs the bank card list screen with its presenter: getCardList fetches the cards, and the list
 * comes back through getCardListSuccess.
 */
package com.lm.baiyuan.wallet.mvp.contract;

import com.lm.baiyuan.wallet.entity.BankCardListEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.List;

public interface BankCardListContract {

    interface View extends BaseContract.BaseView {

        void getCardListSuccess(List<BankCardListEntity> datas);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getCardList();
    }
}
