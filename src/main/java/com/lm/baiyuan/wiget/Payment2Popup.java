package com.lm.baiyuan.wiget;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.wallet.WalletRechargeActivity;
import com.lm.component_base.widget.CustomPopWindow;

/**
 * Description:支付弹窗
 */
public class Payment2Popup {

    private String balance;
    private boolean canBalance;//余额是否充足
    private CheckBox cbBalance;//余额选项
    private CheckBox cbWx;//微信选项
    private CheckBox cbAli;//支付宝选中
    //默认支付方式为余额支付
    private int payType = ConfigModel.PAY_TYPE_BALANCE;

    private CustomPopWindow popWindow;

    /**
     * This is the amount handed to payCall. It starts at totalMoney and drops by ksy while cbKsy is
     * checked.
     */
    private double money;

    /**
     * Call this before init. init parses balance with Double.valueOf, so a null value throws
     * NullPointerException and non-numeric text throws NumberFormatException.
     */
    public Payment2Popup setBalance(String balance) {
        this.balance = balance;
        return this;
    }

    /**
     * If hideBalance is true, the balance row is hidden and WeChat is preselected. jsbtn is the view the
     * popup is shown against. totalMoney must parse as a number, and ksy must as well once cbKsy is
     * checked.
     */
    public void init(Context context, Boolean hideBalance, View jsbtn, String totalMoney, String ksy, PaymentPopCall payCall) {
        View addView = LayoutInflater.from(context).inflate(R.layout.popup_payment2, null);

        ImageView ivClose = addView.findViewById(R.id.iv_close);//关闭
        RelativeLayout rlBalance = addView.findViewById(R.id.rl_balance);//余额布局
        RelativeLayout rlWx = addView.findViewById(R.id.rl_wx);//微信布局
        RelativeLayout rlAli = addView.findViewById(R.id.rl_ali);//支付宝布局
        TextView tvOk = addView.findViewById(R.id.tv_ok);//确定
        TextView tvKsy = addView.findViewById(R.id.tv_ksy);//可使用
        CheckBox cbKsy = addView.findViewById(R.id.checkbox);//可使用的
        cbBalance = addView.findViewById(R.id.cb_balance);
        cbWx = addView.findViewById(R.id.cb_wx);
        cbAli = addView.findViewById(R.id.cb_ali);

        TextView tvMoney = addView.findViewById(R.id.tv_money);//实际支付金额
        tvMoney.setText("￥" + totalMoney);//先赋初始值
        money = Double.valueOf(totalMoney);
        tvKsy.setText(ksy);

        //可用余额
        TextView tvBalance = addView.findViewById(R.id.tv_balance);//可用余额
        String balanceHtml = "可用余额<font color='#FF6317'>" + balance + "</font>元";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvBalance.setText(Html.fromHtml(balanceHtml, Html.FROM_HTML_MODE_LEGACY));//修改后可用余额修改
        } else {
            tvBalance.setText(Html.fromHtml(balanceHtml));//修改后可用余额修改
        }

        //余额足则默认选中余额支付
        if (Double.valueOf(balance) > Double.valueOf(totalMoney)) {
            // The comparison is strict, so a balance equal to the amount counts as not enough. For
            // example, a balance of "50" against totalMoney "50" gives false. The comparison uses
            // totalMoney, not the amount after ksy is taken off.
            canBalance = true;//余额可以支付
        } else {
            canBalance = false;//余额不可以支付
        }

        // With the balance short, no method is chosen (payType 0) until a row is tapped.
        cbBalance.setChecked(canBalance);//余额选项默认设定为是否足够
        payType = canBalance ? ConfigModel.PAY_TYPE_BALANCE : 0;

        //选中时从支付金额中扣除可使用的金额
        cbKsy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // For example, totalMoney "100" and ksy "20" give 80.0, shown as "￥80.0" because a
                    // double is concatenated.
                    money = Double.valueOf(totalMoney) - Double.valueOf(ksy);
                    tvMoney.setText("￥" + money);
                } else {
                    money = Double.valueOf(totalMoney);
                    tvMoney.setText("￥" + money);
                }
            }
        });

        //关闭
        ivClose.setOnClickListener(v -> {
            // popWindow is assigned at the end of init, before the popup is shown, so it is set by
            // the time any click can arrive.
            popWindow.dissmiss();
        });
        //余额选中
        if (hideBalance) {
            // With the balance row hidden, WeChat is selected and payType becomes 1.
            rlBalance.setVisibility(View.GONE);//不能使用余额
            setCheck(2, true);
        } else {
            rlBalance.setVisibility(View.VISIBLE);
            //余额不足跳转充值界面，充足则选中
            rlBalance.setOnClickListener(v -> {
                if (canBalance) {
                    // The second argument only matters for case 2, so false has no effect here.
                    setCheck(1, false);
                } else {
                    // canBalance is computed once in init and is not rechecked after returning
                    // from the recharge screen.
                    Intent intent = new Intent(context, WalletRechargeActivity.class);
                    context.startActivity(intent);
                }
            });
        }
        //微信选中
        rlWx.setOnClickListener(v -> {
            setCheck(2, true);
        });
        //支付宝选中
        rlAli.setOnClickListener(v -> {
            setCheck(3, false);
        });

        //确定
        tvOk.setOnClickListener(v -> {

            if (payType == 0) {//没有这种方式
                return;
            }

            // payType codes are 3 for balance, 1 for WeChat and 2 for Alipay. money may already be
            // reduced by ksy.
            payCall.payment(payType, money);
            //关闭弹窗
            popWindow.dissmiss();
        });

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        popWindow = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(addView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.3f)
                .setAnimationStyle(R.style.pop_center_anim)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(jsbtn, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 设置显示哪一项
     */
    private void setCheck(int item, boolean wxChecked) {
        // Keeps the three boxes mutually exclusive and maps row to payType: 1 gives 3, 2 gives 1,
        // 3 gives 2. wxChecked only sets the WeChat box in case 2. Any other item changes nothing.
        switch (item) {
            case 1:
                cbBalance.setChecked(true);
                cbWx.setChecked(false);
                cbAli.setChecked(false);
                payType = ConfigModel.PAY_TYPE_BALANCE;
                break;
            case 2:
                cbBalance.setChecked(false);
                cbWx.setChecked(wxChecked);
                cbAli.setChecked(false);
                payType = ConfigModel.PAY_TYPE_WX;
                break;
            case 3:
                cbBalance.setChecked(false);
                cbWx.setChecked(false);
                cbAli.setChecked(true);
                payType = ConfigModel.PAY_TYPE_ALI;
                break;
            default:
                break;
        }
    }

    public void setBalanceHide(boolean hide) {
    }

    public interface PaymentPopCall {
        void payment(int payType, double money);
    }
}
