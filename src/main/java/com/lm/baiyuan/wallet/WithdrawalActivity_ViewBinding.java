/*
 * Copies the nine views WithdrawalActivity uses, from the title bar to the root layout, out of its
 * layout into the activity's fields, and nulls them on unbind.
 */
package com.lm.baiyuan.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // Searches from the window's decor view, so the activity's content view has to be in place
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target, View source) {
    this.target = target;

    // Each required lookup finds the view by id under source and checks its type, and it throws
    // with the quoted field name when the view is missing, so these ids must exist in
    // activity_withdrawal.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoneyLabel = Utils.findRequiredViewAsType(source, R.id.tv_money_label, "field 'tvMoneyLabel'", TextView.class);
    target.etTakeMoney = Utils.findRequiredViewAsType(source, R.id.et_take_money, "field 'etTakeMoney'", EditText.class);
    target.tvTakeAll = Utils.findRequiredViewAsType(source, R.id.tv_take_all, "field 'tvTakeAll'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.llChooseCard = Utils.findRequiredViewAsType(source, R.id.ll_choose_card, "field 'llChooseCard'", LinearLayout.class);
    target.tvPutForward = Utils.findRequiredViewAsType(source, R.id.tv_put_forward, "field 'tvPutForward'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Unbinding twice is an error, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind; code that runs
    // later, such as the Rx click handlers, would find them null.
    target.titleBar = null;
    target.tvMoney = null;
    target.tvMoneyLabel = null;
    target.etTakeMoney = null;
    target.tvTakeAll = null;
    target.tvBankCard = null;
    target.llChooseCard = null;
    target.tvPutForward = null;
    target.llLayout = null;
  }
}
