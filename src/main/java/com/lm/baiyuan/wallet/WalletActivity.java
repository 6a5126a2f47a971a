/*
 * Displays the wallet balance and points figure and routes the user to the related wallet screens.
 * initWidget wires the title bar and five clickable rows to activity launches. processLogic asks
 * the WalletModel singleton for the figures once and writes them into two text views when the
 * request succeeds. No presenter or contract view is created, so the data comes straight from the
 * model's callback.
 */
package com.lm.baiyuan.wallet;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.R;
import com.lm.baiyuan.mine.JiFenActivity;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wallet.entity.WalletEntity;
import com.lm.baiyuan.wallet.mvp.WalletModel;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.concurrent.TimeUnit;

/**
 * 钱包
 */
public class WalletActivity extends BaseMvpAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_recharge)
    LinearLayout tvRecharge;
    @BindView(R.id.ll_money_details)
    LinearLayout llMoneyDetails;
    @BindView(R.id.ll_jifen_details)
    LinearLayout llJifenDetails;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.tv_withdrawal)
    LinearLayout tv_withdrawal;
    @BindView(R.id.ll_tixian_details)
    LinearLayout ll_tixian_details;

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        // The right text action opens the recharge policy screen, and the left button closes this
        // one.
        titleBar.setListener((v, action, extra) -> {
            // 2: left button, 3: right button
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
            if (action == CommonTitleBar.ACTION_RIGHT_TEXT) {
                gotoActivity(RechargePolicyActivity.class);
            }
        });
        // Each row's clicks pass through throttleFirst, so within one second only the first tap
        // launches a screen, and rapid taps do not open duplicates. bindToLife ties each
        // subscription to this activity's lifecycle.
        RxView.clicks(llMoneyDetails).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife())
                .subscribe(o -> gotoActivity(WalletRechargeRecordActivity.class));
        RxView.clicks(llJifenDetails).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife())
                .subscribe(o -> gotoActivity(JiFenActivity.class));
        RxView.clicks(tvRecharge).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife())
                .subscribe(o -> gotoActivity(WalletRechargeActivity.class));
        RxView.clicks(tv_withdrawal).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife())
                .subscribe(o -> gotoActivity(WithdrawalActivity.class));
        RxView.clicks(ll_tixian_details).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife())
                .subscribe(o -> gotoActivity(PutForwadRecordListActivity.class));
    }

    @Override
    protected void processLogic() {
        // onError does nothing, so after a failed request both text views keep whatever text the
        // layout gave them.
        WalletModel.getInstance().getMoney(new SimpleCallBack<WalletEntity>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(WalletEntity t) {
                // The balance and points are shown exactly as the returned entity holds them, with
                // no formatting applied here.
                tvMoney.setText(t.getMoney());
                tv_jifen.setText(t.getIntegral());
            }
        });

    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.wallet_activity;
    }
}
