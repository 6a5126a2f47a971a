/*
 * Adds a bank card, or edits one when the list screen passes a card under "bank". For an edit, the
 * passed card's id goes to the presenter, which answers through setInfoData by filling the three
 * fields and storing the server id. Submit is throttled and requires name, bank and card number in
 * that order before calling addOrEditBankCard with that id. On success, addOrEditBankCardSuccess
 * finishes the screen.
 */
package com.lm.baiyuan.wallet;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wallet.entity.BankCardListEntity;
import com.lm.baiyuan.wallet.entity.BankDataBean;
import com.lm.baiyuan.wallet.mvp.contract.EditBankCardContract;
import com.lm.baiyuan.wallet.mvp.presenter.EditBankCardPresenter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.StringUtils;

import java.util.concurrent.TimeUnit;

public class EditBankCardActivity extends BaseMvpAcitivity<EditBankCardContract.View, EditBankCardContract.Presenter> implements EditBankCardContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.tv_bank_name)
    EditText etBankName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Server id of the card being edited. Only setInfoData sets it, so it stays null while adding.
     */
    private String id;

    @Override
    protected void initWidget() {
        // When an extra is present, only the card's id is used, to fetch full details. The form is
        // filled later by setInfoData, not from bank_info.
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            bank_info= (BankCardListEntity) bundle.getSerializable("bank");
            mPresenter.setInfodata(bank_info.getId());
        }
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // This check runs after the extras have been read, so the title reflects whether a card
        // was passed.
        if (bank_info == null) {
            titleBar.getCenterTextView().setText("添加银行卡");

        } else {
            titleBar.getCenterTextView().setText("编辑银行卡");

        }
        // throttleFirst keeps only the first tap in each two-second window, so quick repeat taps
        // send one request.
        RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    // The first empty field shows its toast and stops the submit; the later fields
                    // are not checked.
                    if(StringUtils.isEmpty(etCardName.getText().toString())){
                        showToast("请输入姓名");
                        return;
                    }
                    if(StringUtils.isEmpty(etBankName.getText().toString())){
                        showToast("请输入银行");
                        return;
                    }
                    if(StringUtils.isEmpty(etCardNum.getText().toString())){
                        showToast("请输入卡号");
                        return;
                    }
                    // id is null when adding, and also when editing if setInfoData has not arrived
                    // yet.
                    mPresenter.addOrEditBankCard(etCardName.getText().toString(),etBankName.getText().toString(),etCardNum.getText().toString(),id);
                });

    }

    /**
     * Card passed in from the list screen. A non-null value marks edit mode.
     */
    BankCardListEntity bank_info;

    @Override
    public EditBankCardContract.Presenter createPresenter() {
        return new EditBankCardPresenter();
    }

    @Override
    public void addOrEditBankCardSuccess() {
        // Finishing returns to BankCardListActivity, whose onResume reloads the list.
        finish();
    }

    @Override
    public void setInfoData(BankDataBean dataBean) {
        // Fills the form from the fetched details, replacing anything already typed.
        etCardName.setText(dataBean.getBank_user_name());
        etBankName.setText(dataBean.getBank_name());
        etCardNum.setText(dataBean.getCard_nums());
        id=dataBean.getId();
    }

    @Override
    public EditBankCardContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_edit_bank_card;
    }

    @Override
    protected void processLogic() {

    }
}
