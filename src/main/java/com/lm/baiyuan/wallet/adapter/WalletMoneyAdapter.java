/*
 * Renders amount choices from MoneyBean items, outlining the one whose isstuar flag is set. For an
 * item whose isvisib flag is set, it shows an EditText in place of the amount and integral labels.
 * Text typed there is written into that item's money and passed to the WalletMoney_num listener
 * given to setWalletMoney_num. Amounts under 100 raise a toast. Each bound EditText keeps its
 * current watcher in its tag, so a later bind can swap it out.
 */
package com.lm.baiyuan.wallet.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.wallet.entity.MoneyBean;
import com.lm.component_base.util.utilcode.util.ToastUtils;

import java.util.List;

public class WalletMoneyAdapter extends BaseQuickAdapter<MoneyBean, BaseViewHolder> {
    /**
     * Used only to resolve the colors of the integral label.
     */
    private Context context;

    public WalletMoneyAdapter(@Nullable List<MoneyBean> data, Context context) {
        super(R.layout.wallet_money_num_recy_item, data);
        this.context = context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final MoneyBean item) {
        final TextView integral = helper.getView(R.id.money_recy_integral);
        final EditText tv_money_num = helper.getView(R.id.tv_money_num);
        TextView money = helper.getView(R.id.money_recy_money);
        money.setText(item.getMoney());


        integral.setText(item.getIntegral() );
        // isstuar picks the accent color with an orange outline; otherwise the row gets gray text
        // and a clear background.
        if (item.isIsstuar()) {
            integral.setTextColor(context.getResources().getColor(R.color.colorAccent));
            helper.getView(R.id.money_recy_linear).setBackgroundResource(R.drawable.shape_orange_kuang5);
        } else {
            integral.setTextColor(context.getResources().getColor(R.color.grgray));
            helper.getView(R.id.money_recy_linear).setBackgroundResource(R.drawable.shape_clear);
        }

        // Makes the label visible when integral is non-empty; the steps below can still hide it.
        if (!TextUtils.isEmpty(item.getIntegral())) {
            if (item.getIntegral().equals("")) {
                integral.setVisibility(View.GONE);
            } else {
                integral.setVisibility(View.VISIBLE);
            }
        }
        // isvisib turns the row into editing mode, leaving only the EditText on show.
        if (item.isIsvisib()) {
            tv_money_num.setVisibility(View.VISIBLE);

            integral.setVisibility(View.GONE);
            money.setVisibility(View.GONE);
        } else {
            tv_money_num.setVisibility(View.GONE);

            integral.setVisibility(View.VISIBLE);
            money.setVisibility(View.VISIBLE);
        }
        // Runs after the steps above, so it has the final say on the integral label; the custom
        // amount row always hides it, also once its label has been replaced by a typed amount.
        if (item.isIsvisib() || item.getMoney().equals("自定义金额")) {
            integral.setVisibility(View.GONE);
        } else {
            integral.setVisibility(View.VISIBLE);
        }
        // A recycled row drops the watcher of the item it showed before, so typing changes only
        // this item.
        if (tv_money_num.getTag() instanceof TextWatcher) {
            tv_money_num.removeTextChangedListener((TextWatcher) tv_money_num.getTag());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Runs on every keystroke: typing "1", "5", "0" toasts for "1" and "15" but
                    // not for "150". The text is still stored either way.
                    if (Double.parseDouble(s.toString()) < 100) {
                        ToastUtils.showShort("最少充值100元");
                    }
                }
                // The EditText already holds s here. Writing it into item.money is what replaces
                // the custom row's label with the typed amount.
                item.setMoney(tv_money_num.getText().toString());
                // setWalletMoney_num must have been called before the user types, since the
                // listener is used without a null check.
                walletMoney_num.setWalletMoney_num(tv_money_num.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        tv_money_num.addTextChangedListener(watcher);
        // Saved so the next convert on this view can remove exactly this watcher.
        tv_money_num.setTag(watcher);
    }

    public void setWalletMoney_num(WalletMoney_num walletMoney_num) {
        this.walletMoney_num = walletMoney_num;
    }

    /**
     * Callback that receives the raw text of the editable amount after each change.
     */
    public interface WalletMoney_num {
        void setWalletMoney_num(String walletMoney_num);
    }

    private WalletMoney_num walletMoney_num;
}
