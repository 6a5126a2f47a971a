/*
 * Ties the bank card form to its presenter: setInfodata loads a stored card into setInfoData, and
 * addOrEditBankCard saves the form and answers through addOrEditBankCardSuccess.
 */
package com.lm.baiyuan.wallet.mvp.contract;

import com.lm.baiyuan.wallet.entity.BankDataBean;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface EditBankCardContract {
    interface View extends BaseContract.BaseView {

        void addOrEditBankCardSuccess();

        void setInfoData(BankDataBean dataBean);
    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        /**
         * A null bank_id means a new card; a non-null one marks an edit.
         */
        void addOrEditBankCard(String bank_user_name, String bank_name, String card_nums, String bank_id);

        void setInfodata(String bankId);

    }

}
