/*
 * Saves and loads one bank card through MineModel. addOrEditBankCard sends the form fields, then
 * shows a toast and tells the view on success. setInfodata fetches the stored card for an id and
 * hands it to the view to fill the form.
 */
package com.lm.baiyuan.wallet.mvp.presenter;

import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.wallet.entity.BankDataBean;
import com.lm.baiyuan.wallet.mvp.contract.EditBankCardContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class EditBankCardPresenter extends BasePresenter<EditBankCardContract.View> implements EditBankCardContract.Presenter {

    @Override
    public void addOrEditBankCard(String bank_user_name, String bank_name, String card_nums, String bank_id) {
        MineModel.getInstance().addOrEditBankCard(bank_user_name, bank_name, card_nums, bank_id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // A non-null bank_id marks an edit and null marks a new card. This choice only
                // picks the toast text, the edited or the added message; the presenter makes the
                // same model call either way.
                if (bank_id != null) {
                    ToastUtils.showShort("银行卡编辑成功");
                } else {
                    ToastUtils.showShort("银行卡添加成功");
                }
                // The view is told after the toast, and only on success.
                mView.addOrEditBankCardSuccess();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void setInfodata(String bankId) {
        MineModel.getInstance().setEditBankCard(bankId, new SimpleCallBack<BankDataBean>() {
            @Override
            public void onSuccess(BankDataBean bankDataBean) {
                mView.setInfoData(bankDataBean);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }


}
