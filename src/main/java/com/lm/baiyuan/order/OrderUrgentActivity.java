/*
 * Urgent dispatch screen: the user picks an amount on a Ruler and a payment method, then pays for
 * the order named by orderSn. initWidget reads orderSn, preselects the balance option and wires
 * the row and submit clicks. processLogic asks the presenter for the ruler's range and the usable
 * balance, which arrive in getDataSuccess. Submit sends orderSn, payType and money; submitSuccess
 * shows the result and finishes. The wxPayResult flag, set on submit, makes onResume close the
 * screen whenever it resumes after a submit.
 */
package com.lm.baiyuan.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.R;
import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.baiyuan.order.entity.OrderUrgentEntity;
import com.lm.baiyuan.order.mvp.contract.OrderUrgentContract;
import com.lm.baiyuan.order.mvp.presenter.OrderUrgentPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wiget.Ruler;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.LogUtils;

import java.util.concurrent.TimeUnit;

/**
 * Describe:紧急派单
 */
public class OrderUrgentActivity extends BaseMvpAcitivity<OrderUrgentContract.View, OrderUrgentContract.presenter> implements OrderUrgentContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_balance)
    CheckBox cbBalance;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ruler)
    Ruler ruler;
    /**
     * Holds "1" for the cbWeixin row, "2" for cbAli and "3" for cbBalance, and is set only by
     * choiceMode.
     */
    private String payType = "";
    /**
     * Remains "" until the ruler listener fires, so a submit before that sends an empty amount.
     */
    private String money = "";
    private String orderSn = "";
    /**
     * Set to -1 before any submit and to 1 once submit is tapped; onResume checks it.
     */
    private int wxPayResult = -1;

    @Override
    public OrderUrgentPresenter createPresenter() {
        return new OrderUrgentPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getString returns null when the key is absent, so orderSn becomes null in
            // that case rather than staying "".
            orderSn = bundle.getString("orderSn");
        }
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // The balance is preselected, so payType is "3" before any tap.
        choiceMode(3);
        RxView.clicks(llWx).compose(bindToLife()).subscribe(o -> {
            choiceMode(1);
        });
        RxView.clicks(llAlipay).compose(bindToLife()).subscribe(o -> {
            choiceMode(2);
        });
        RxView.clicks(llBalance).compose(bindToLife()).subscribe(o -> {
            choiceMode(3);
        });
        // throttleFirst ignores further taps within one second of an accepted one. The flag is set
        // before the request so that a later resume closes the screen.
        RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife()).subscribe(o -> {
            wxPayResult = 1;
            mPresenter.submit(orderSn, payType, money);
        });
        ruler.setListener(position -> {
            // Converts the ruler position to text, for example 50 becomes "50".
            money = position + "";
        });
    }

    @Override
    protected void processLogic() {
        mPresenter.getData();
    }

    private void choiceMode(int mode) {
        // All three boxes are cleared first so exactly one ends checked. A mode other than 1 to 3
        // leaves none checked and payType unchanged.
        cbWeixin.setChecked(false);
        cbAli.setChecked(false);
        cbBalance.setChecked(false);
        switch (mode) {
            case 1:
                payType = "1";
                cbWeixin.setChecked(true);
                break;
            case 2:
                cbAli.setChecked(true);
                payType = "2";
                break;
            case 3:
                cbBalance.setChecked(true);
                payType = "3";
                break;
        }
    }

    @Override
    public void getDataSuccess(OrderUrgentEntity entity) {
        ruler.setting(entity.getMin(), entity.getMax(), entity.getStep());
        tvMoney.setText(entity.getCan_use_money());
    }

    @Override
    public void submitSuccess(VerificationPayResult entity) {
        LogUtils.e("entity", String.valueOf(entity));
        // null: paid from the balance, no external check needed
        if (entity == null || entity.getStatus() == 1) {
            mView.showSuccess("支付成功");
        } else {
            mView.showSuccess("支付失败");
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //提交后再回到这个页面时 直接结束 这个页面
        if (wxPayResult == 1) {
            finish();
        }
    }

    @Override
    public OrderUrgentContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.order_urgent_activity;
    }
}
