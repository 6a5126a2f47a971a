/*
 * Shows a bottom popup that displays an amount and the available balance and lets the user pick
 * balance, WeChat or Alipay payment. Callers set canBalance and balance through the chained
 * setters, then call init. init inflates the layout, fills the texts, preselects balance only when
 * canBalance is true, and wires the rows to setCheck. setCheck keeps the boxes exclusive and
 * records payType. The confirm button hands payType to the callback and closes the popup.
 */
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.wallet.WalletRechargeActivity;
import com.lm.component_base.util.DoubleClickUtils;
import com.lm.component_base.widget.CustomPopWindow;

/**
 * Description:支付弹窗
 */
public class PaymentPopup {

    /**
     * Read once in init for the default choice, and again on each balance-row tap to choose
     * between selecting and opening recharge.
     */
    private boolean canBalance;
    /**
     * Only shown as text. A null value is concatenated as "null".
     */
    private String balance;
    private CheckBox cbBalance;//余额选项
    private CheckBox cbWx;//微信选项
    private CheckBox cbAli;//支付宝选中
    //默认支付方式为余额支付
    private int payType = ConfigModel.PAY_TYPE_BALANCE;

    /**
     * Assigned at the end of init. The close and confirm lambdas read it only on click, when it is
     * already set.
     */
    private CustomPopWindow popWindow;

    /**
     * Setters return this for chaining and must run before init, which reads the fields.
     */
    public PaymentPopup setCanBalance(boolean canBalance) {
        this.canBalance = canBalance;
        return this;
    }

    public PaymentPopup setBalance(String balance) {
        this.balance = balance;
        return this;
    }

    /**
     * The money argument is only displayed. The callback receives no amount.
     */
    public void init(Context context, View jsbtn, String money, PaymentPopCall payCall) {
        View addView = LayoutInflater.from(context).inflate(R.layout.popup_payment, null);

        ImageView ivClose = addView.findViewById(R.id.iv_close);//关闭
        RelativeLayout rlBalance = addView.findViewById(R.id.rl_balance);//余额布局
        RelativeLayout rlWx = addView.findViewById(R.id.rl_wx);//微信布局
        RelativeLayout rlAli = addView.findViewById(R.id.rl_ali);//支付宝布局
        TextView tvOk = addView.findViewById(R.id.tv_ok);
        cbBalance = addView.findViewById(R.id.cb_balance);
        cbWx = addView.findViewById(R.id.cb_wx);
        cbAli = addView.findViewById(R.id.cb_ali);
        TextView tvMoney = addView.findViewById(R.id.tv_money);//支付金额
        tvMoney.setText("￥" + money);
        //可用余额
        TextView tvBalance = addView.findViewById(R.id.tv_balance);//可用余额
        String balanceHtml = "可用余额<font color='#FF6317'>" + balance + "</font>元";
        // The two-argument fromHtml exists from API 24. Older devices use the single-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvBalance.setText(Html.fromHtml(balanceHtml, Html.FROM_HTML_MODE_LEGACY));//修改后可用余额修改
        } else {
            tvBalance.setText(Html.fromHtml(balanceHtml));//修改后可用余额修改
        }

        //余额足则默认选中余额支付
        cbBalance.setChecked(canBalance);
        // With the balance short, no method is chosen (payType 0) until a row is tapped.
        payType = canBalance ? ConfigModel.PAY_TYPE_BALANCE : 0;

        //关闭
        ivClose.setOnClickListener(v -> {
            popWindow.dissmiss();
        });
        //余额选中
        rlBalance.setOnClickListener(v -> {
            //如果余额不足跳转到充值界面进行充值
            if (canBalance) {
                setCheck(1);
            } else {
                // Opens recharge without closing the popup. canBalance is not recomputed on
                // return, so the row keeps opening recharge.
                Intent intent = new Intent(context, WalletRechargeActivity.class);
                context.startActivity(intent);
            }
        });
        //微信选中
        rlWx.setOnClickListener(v -> {
            setCheck(2);
        });
        //支付宝选中
        rlAli.setOnClickListener(v -> {
            setCheck(3);
        });

        //确定
        tvOk.setOnClickListener(v -> {

            // Repeated fast taps are dropped before anything else, so a double tap cannot fire the
            // callback twice.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }

            // payType is 0 only when the balance was short and no row has been tapped yet. Confirm
            // then does nothing.
            if (payType == 0) {//没有这种方式
                return;
            }

            // The callback runs before the dismiss, so the popup is still showing while it runs.
            payCall.payment(payType);
            //关闭弹窗
            popWindow.dissmiss();
        });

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
    private void setCheck(int item) {
        // Row 1 maps to balance, 2 to WeChat and 3 to Alipay. The other boxes are cleared each
        // time, so at most one stays checked. Other values change nothing.
        switch (item) {
            case 1:
                cbBalance.setChecked(true);
                cbWx.setChecked(false);
                cbAli.setChecked(false);
                payType = ConfigModel.PAY_TYPE_BALANCE;
                break;
            case 2:
                cbBalance.setChecked(false);
                cbWx.setChecked(true);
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

    /**
     * Gets only the chosen method. The caller must already know the amount.
     */
    public interface PaymentPopCall {
        void payment(int payType);
    }
}
