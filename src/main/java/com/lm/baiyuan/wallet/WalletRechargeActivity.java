/*
 * Runs the wallet recharge screen, where the user picks a payment mode and an amount tile, then
 * presses the recharge button. That button either submits the amount to the presenter or opens
 * DuiDongActivity. choiceMode keeps the mode in payType and in step with three checkboxes. The
 * selected amount lives in flags on the adapter's MoneyBean items. Filling in the custom last tile
 * calls back for points, and the presenter answers through setIntegral or setIntegralFail. After a
 * mode-1 submit, wxPayResult makes the next onResume close the page.
 */
package com.lm.baiyuan.wallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.R;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.entity.IntegralEntity;
import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wallet.adapter.WalletMoneyAdapter;
import com.lm.baiyuan.wallet.entity.MoneyBean;
import com.lm.baiyuan.wallet.mvp.contract.WalletRechargeContract;
import com.lm.baiyuan.wallet.mvp.presenter.WalletRechargePresenter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.lm.component_base.util.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 钱包充值
 *
 */
public class WalletRechargeActivity extends BaseMvpAcitivity<WalletRechargeContract.View, WalletRechargeContract.presenter> implements WalletRechargeContract.View {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.cb_ali)
    CheckBox cbAli;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.cb_duigong)
    CheckBox cbDuigong;
    @BindView(R.id.ll_duigong)
    LinearLayout llDuigong;
    @BindView(R.id.tv_money_num_recy)
    RecyclerView tv_money_num_recy;
    /**
     * Holds "1", "2" or "3" as set by choiceMode. It starts empty, but initWidget sets "2" before
     * any click can arrive.
     */
    private String payType = "";

    WalletMoneyAdapter adapter;

    /**
     * Creates the adapter lazily on the first call and wires the three-column grid, the click
     * listener and the amount callback once. Later calls return the same instance. The first call
     * needs tv_money_num_recy already bound.
     */
    public WalletMoneyAdapter getAdapter() {
        if (adapter == null) {
            adapter = new WalletMoneyAdapter(null, WalletRechargeActivity.this);

            tv_money_num_recy.setLayoutManager(new GridLayoutManager(this, 3));

            tv_money_num_recy.setNestedScrollingEnabled(false);
            tv_money_num_recy.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Single-selection pass: the tapped item gets the flag the recharge button
                    // reads, and every other item loses it along with its visibility flag. Tapping
                    // the last (custom) tile sets its visibility flag. Tapping any other tile
                    // resets the last tile's text to the placeholder and clears the points text.
                    // For example, tapping position 1 of six marks only item 1 and restores item
                    // 5's label.
                    for (int i = 0; i < getAdapter().getData().size(); i++) {
                        if (position == i) {
                            if (position == getAdapter().getData().size() - 1) {
                                getAdapter().getData().get(i).setIsvisib(true);
                            } else {
                                getAdapter().getData().get(getAdapter().getData().size() - 1).setMoney("自定义金额");
                                tvIntegral.setText("");
                                getAdapter().getData().get(i).setIsvisib(false);
                            }
                            getAdapter().getData().get(i).setIsstuar(true);
                        } else {
                            getAdapter().getData().get(i).setIsvisib(false);
                            getAdapter().getData().get(i).setIsstuar(false);
                        }
                    }
                    getAdapter().notifyDataSetChanged();
                }
            });
            adapter.setWalletMoney_num(new WalletMoneyAdapter.WalletMoney_num() {
                @Override
                public void setWalletMoney_num(String money) {
                    // Asks the presenter for the points that match an amount reported by the
                    // adapter, always passing 1 as the second argument.
                    mPresenter.getIntegral(money,1);
                }
            });
        }
        return adapter;
    }

    /**
     * Set to 1 when a WeChat recharge is sent; onResume then closes the page.
     */
    private int wxPayResult = -1;

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            // 2: left button
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Preselects mode 2, so payType already holds "2" before the user touches anything.
        choiceMode(2);
        // A row and its checkbox select the same mode, so either tap leaves identical state.
        RxView.clicks(llWx).compose(bindToLife()).subscribe(o -> {
            choiceMode(1);
        });
        RxView.clicks(llAlipay).compose(bindToLife()).subscribe(o -> choiceMode(2));
        RxView.clicks(llDuigong).compose(bindToLife()).subscribe(o -> choiceMode(3));
        RxView.clicks(cbWeixin).compose(bindToLife()).subscribe(o -> {
            choiceMode(1);
        });
        RxView.clicks(cbAli).compose(bindToLife()).subscribe(o -> choiceMode(2));
        RxView.clicks(cbDuigong).compose(bindToLife()).subscribe(o -> choiceMode(3));


        RxView.clicks(tvRecharge).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife()).subscribe(o -> {
            // Modes 1 and 2 go through the presenter. Any other value, which here can only be "3",
            // opens DuiDongActivity without checking an amount.
            if ("1".equals(payType) || "2".equals(payType)) {
                String moneyStr = "";
                for (int i = 0; i < getAdapter().getData().size(); i++) {
                    if (getAdapter().getData().get(i).isIsstuar()) {
                        moneyStr = getAdapter().getData().get(i).getMoney();
                    }
                }
                // The placeholder text means no custom amount was entered, so nothing is sent.
                if (moneyStr.equals("自定义金额")) {
                    showToast("请输入自定义金额");
                    return;
                }
                // Amounts below 100 are refused. For example, a custom 99.5 stops here with the
                // minimum toast, while 100 passes.
                if (Double.parseDouble(moneyStr) < 100) {
                    ToastUtils.showShort("最少充值100元");
                    return;
                }
                if ("1".equals(payType)) {
                    // Set before submitting, so that the next resume of this page after a mode-1
                    // submit closes it.
                    wxPayResult = 1;
                }
                mPresenter.submit(moneyStr, payType);
            } else {
                startActivity(new Intent(WalletRechargeActivity.this, DuiDongActivity.class));
            }

        });
        // Opens the routed web view with the recharge note URL, read from App.model at click time.
        RxView.clicks(llAgreement).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife()).subscribe(o -> ARouter.getInstance()
                .build("/goodsLaLa/webViewActivity")
                .withString("url", App.model.getRecharge_note())
                .navigation());
        // Five fixed amounts plus a final placeholder tile. The click handler treats the last
        // position as the custom tile, so the placeholder must stay last.
        List<MoneyBean> list = new ArrayList<>();
        list.add(new MoneyBean("2000", "送900积分", true));
        list.add(new MoneyBean("5000", "送2250积分", false));
        list.add(new MoneyBean("10000", "送5000积分", false));
        list.add(new MoneyBean("20000", "送11000积分", false));
        list.add(new MoneyBean("50000", "送30000积分", false));
        list.add(new MoneyBean("自定义金额", "", false));
        getAdapter().setNewData(list);
    }


    @Override
    public WalletRechargeContract.presenter createPresenter() {
        return new WalletRechargePresenter();
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public WalletRechargeContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.wallet_recharge_activity;
    }

    //选择支付模式
    private void choiceMode(int type) {
        // Stores the mode as text, so 3 becomes "3", the form the recharge button compares
        // against.
        payType = "" + type;
        Log.d("aaaaaa", payType);
        // Checks exactly the box for the mode and unchecks the other two. A type outside 1 to 3
        // changes payType but leaves the boxes as they were.
        if (type == 1) {
            cbWeixin.setChecked(true);
            cbAli.setChecked(false);
            cbDuigong.setChecked(false);
        } else if (type == 2) {
            cbWeixin.setChecked(false);
            cbAli.setChecked(true);
            cbDuigong.setChecked(false);
        } else if (type == 3) {
            cbWeixin.setChecked(false);
            cbAli.setChecked(false);
            cbDuigong.setChecked(true);
        }
    }


    /**
     * 显示支付结果并关闭页面
     *
     * @param entity
     */

    @Override
    public void submitSuccess(VerificationPayResult entity) {
        LogUtils.e("entity", entity.toString());
        // Status 1 is reported as success and any other status as failure. In both cases the page
        // closes afterwards.
        if (entity.getStatus() == 1) {
            mView.showSuccess("支付成功");
        } else {
            mView.showSuccess("支付失败");
        }
        finish();
    }

    @Override
    public void setIntegral(IntegralEntity entity) {
        tvIntegral.setText(entity.getIntegral_str());
    }

    @Override
    public void setIntegralFail() {
        tvIntegral.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fires on any resume after a mode-1 submit, for example on returning from another screen,
        // and closes the page.
        if (wxPayResult == 1) {
            finish();
        }
    }
}
