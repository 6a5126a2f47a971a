/*
 * Withdrawal screen that shows the wallet balance, lets the user pick a bank card in a bottom
 * popup, and submits a withdrawal through PutForwardPresenter. The presenter's getInfo result
 * lands in getInfoSuccess, which stores the entity in bean and preselects its first card into
 * cardId. The take-all button, the popup list and changeCard all read from bean, and the submit
 * click sends cardId with the typed amount. After a successful submit, and on every onResume, the
 * info is fetched again, so the card selection falls back to the first card each time.
 */
package com.lm.baiyuan.wallet;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wallet.adapter.PopChooseCardAdapter;
import com.lm.baiyuan.wallet.entity.PutForwardEntity;
import com.lm.baiyuan.wallet.mvp.contract.PutForwardContract;
import com.lm.baiyuan.wallet.mvp.presenter.PutForwardPresenter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.lm.component_base.widget.CustomPopWindow;
import com.lm.component_base.widget.SuperDividerItemDecoration;

import java.util.concurrent.TimeUnit;

/**
 * 提现页面
 */
public class WithdrawalActivity extends BaseMvpAcitivity<PutForwardContract.View, PutForwardContract.Presenter> implements PutForwardContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_money_label)
    TextView tvMoneyLabel;
    @BindView(R.id.et_take_money)
    EditText etTakeMoney;
    @BindView(R.id.tv_take_all)
    TextView tvTakeAll;
    @BindView(R.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R.id.ll_choose_card)
    LinearLayout llChooseCard;
    @BindView(R.id.tv_put_forward)
    TextView tvPutForward;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * The latest entity from getInfo; the popup adapter is given its bank list directly.
     */
    private PutForwardEntity bean;
    /**
     * Id of the card the withdrawal goes to; an empty string means no card is chosen and blocks
     * submission.
     */
    private String cardId = "";


    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            switch (action) {
                // 返回
                case CommonTitleBar.ACTION_LEFT_BUTTON:
                    finish();
                    break;
                // 右侧按钮：银行卡列表
                case CommonTitleBar.ACTION_RIGHT_TEXT:
                    gotoActivity(BankCardListActivity.class);
                    break;
            }
        });

        // throttleFirst lets the first tap through and drops further taps for two seconds, so
        // repeated taps cannot fire repeatedly; the other two buttons use the same pattern.
        RxView.clicks(tvTakeAll).throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Object>bindToLife())
                .subscribe(o -> {
                    if (bean != null) {
                        etTakeMoney.setText(bean.getMoney());
                    }
                });

        RxView.clicks(tvPutForward).throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Object>bindToLife())
                .subscribe(o -> {
                    // The card check comes before the amount check, so with neither filled in only
                    // the card prompt is shown.
                    if (StringUtils.isEmpty(cardId)) {
                        showToast("请选择银行卡");
                        return;
                    }

                    if (StringUtils.isEmpty(etTakeMoney.getText().toString())) {
                        showToast("请填写提现金额");
                        return;
                    }

                    // Only the trimmed amount is sent, while the emptiness check above tests the
                    // untrimmed text.
                    mPresenter.putForward(etTakeMoney.getText().toString().trim(), cardId);
                });

        RxView.clicks(llChooseCard).throttleFirst(2, TimeUnit.SECONDS)
                .compose(this.<Object>bindToLife())
                .subscribe(o -> {
                    initCardPop();
                });
    }

    @Override
    protected void processLogic() {
        // Gives bean a value before the first getInfo result arrives.
        bean = new PutForwardEntity();
        // getInfo is also requested in onResume, so the data is fetched both here and on each
        // resume.
        mPresenter.getInfo();
    }

    @Override
    public PutForwardContract.Presenter createPresenter() {
        return new PutForwardPresenter();
    }

    @Override
    public PutForwardContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_withdrawal;
    }


    @Override
    public void getInfoSuccess(PutForwardEntity bean) {
        this.bean = bean;
        tvMoney.setText(this.bean.getMoney());
        // With no cards, cardId is cleared and the user is asked to add a card.
        if (this.bean.getBank_info().size() == 0) {
            tvBankCard.setText("请添加银行卡");
            cardId = "";
        } else {
            // The first card is selected by default and shown with its full number, unlike
            // changeCard, which masks the middle digits.
            tvBankCard.setText(this.bean.getBank_info().get(0).getBank_name() + this.bean.getBank_info().get(0).getCard_nums());
            cardId = this.bean.getBank_info().get(0).getId();
            // Marking the first card as default and checked lets the popup list show it as
            // selected on first open.
            this.bean.getBank_info().get(0).setIs_def(1);
            this.bean.getBank_info().get(0).setChecked(true);

        }
    }

    @Override
    public void putForwardSuccess() {
        showToast("提现申请已提交，请等待打款");
        // Fetching again refreshes the balance and resets the selection to the first card.
        mPresenter.getInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-fetching on resume picks up cards added or edited on the bank card screens opened
        // from this activity.
        mPresenter.getInfo();
    }

    /**
     * Popup state is built lazily by initCardPop and then reused; only popWindow is rebuilt on
     * each open.
     */
    CustomPopWindow popWindow;
    View contentView;
    RecyclerView rlv;
    PopChooseCardAdapter popChooseCardAdapter;
    TextView tvType;
    TextView tvAdd;

    private void initCardPop() {
        // The first open inflates the popup and wires its adapter; later opens only refresh its
        // contents with the current bean's list.
        if (contentView == null) {
            //初始化PopWindow
            contentView = LayoutInflater.from(this).inflate(R.layout.pop_choose_bank_card, null);
            rlv = contentView.findViewById(R.id.rlv_card_list);
            tvType = contentView.findViewById(R.id.tv_type);
            tvAdd = contentView.findViewById(R.id.tv_add);

            tvAdd.setOnClickListener(
                    (v) -> {
                        gotoActivity(EditBankCardActivity.class);
                    }
            );
            changeState();
            rlv.setLayoutManager(new LinearLayoutManager(mActivity));
            // The adapter is given bean's current bank list, so after a refresh the else branch
            // must pass the new list through setNewData.
            popChooseCardAdapter = new PopChooseCardAdapter(bean.getBank_info());

            rlv.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(mActivity).setDividerColor(R.color.colorF7F7F7).setOrientation(RecyclerView.VERTICAL).setIsShowLastDivide(true)));
            rlv.setAdapter(popChooseCardAdapter);

            popChooseCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap marks the tapped card as default, updates the adapter's selection,
                    // copies the card into cardId and the label, then closes the popup.
                    bean.getBank_info().get(position).setIs_def(1);
                    popChooseCardAdapter.changeState(position);
                    changeCard(position);
                    popWindow.dissmiss();
                }
            });

        } else {
            // 刷新popWindow 显示内容和adapter数据
            changeState();
            popChooseCardAdapter.setNewData(bean.getBank_info());
        }

        //创建并显示popWindow
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.pop_bottom_anim)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(llLayout, Gravity.BOTTOM, 0, 0);
    }

    private void changeCard(int position) {
        String cardNum = bean.getBank_info().get(position).getCard_nums();
        cardId = bean.getBank_info().get(position).getId();
        // The middle of the number is masked: for "1234567890123456", subSequence(4, 12) is
        // "56789012", and replacing it yields "1234******3456".
        tvBankCard.setText(bean.getBank_info().get(position).getBank_name() + cardNum.replace(cardNum.subSequence(4, cardNum.length() - 4), "******"));
    }

    private void changeState() {
        tvType.setText("选择到账银行卡");
        // With at least one card, the list heading shows and the add-card link hides; with none,
        // it is the other way round.
        tvType.setVisibility(bean.getBank_info().size() > 0 ? View.VISIBLE : View.GONE);
        tvAdd.setVisibility(bean.getBank_info().size() > 0 ? View.GONE : View.VISIBLE);
    }

}
