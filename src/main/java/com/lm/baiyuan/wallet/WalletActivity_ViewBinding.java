/*
 * Looks up the eight views WalletActivity needs by id under a root view, stores them in its
 * fields, and then nulls all of them in unbind. Each lookup is required and checked against a
 * type. A layout that lacks any of these ids, or holds a view of another class, makes the
 * constructor throw instead of leaving a null field.
 */
package com.lm.baiyuan.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Binding against the decor view means the content layout must be set before this constructor
    // is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message raised when the view is absent or
    // has the wrong type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", LinearLayout.class);
    target.llMoneyDetails = Utils.findRequiredViewAsType(source, R.id.ll_money_details, "field 'llMoneyDetails'", LinearLayout.class);
    target.llJifenDetails = Utils.findRequiredViewAsType(source, R.id.ll_jifen_details, "field 'llJifenDetails'", LinearLayout.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_withdrawal = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal, "field 'tv_withdrawal'", LinearLayout.class);
    target.ll_tixian_details = Utils.findRequiredViewAsType(source, R.id.ll_tixian_details, "field 'll_tixian_details'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call clears the
    // reference before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvMoney = null;
    target.tvRecharge = null;
    target.llMoneyDetails = null;
    target.llJifenDetails = null;
    target.tv_jifen = null;
    target.tv_withdrawal = null;
    target.ll_tixian_details = null;
  }
}
