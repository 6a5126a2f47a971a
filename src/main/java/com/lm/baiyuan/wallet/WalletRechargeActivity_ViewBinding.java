/*
 * Finds the eleven views WalletRechargeActivity declares by id under a root view, assigns them to
 * its fields, and clears them all in unbind. Every lookup is required and checked against a type.
 * A missing id, or a view of another class, therefore throws while binding instead of leaving a
 * null field.
 */
package com.lm.baiyuan.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class WalletRechargeActivity_ViewBinding implements Unbinder {
  private WalletRechargeActivity target;

  @UiThread
  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target) {
    // Defaults the root to the window's decor view, so the activity's content view must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletRechargeActivity_ViewBinding(WalletRechargeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.cbWeixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cbWeixin'", CheckBox.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    // Here tvRecharge is bound as a TextView, matching this activity's field type, while
    // WalletActivity binds the same id as a LinearLayout. Each binding follows its own activity's
    // layout.
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.cbDuigong = Utils.findRequiredViewAsType(source, R.id.cb_duigong, "field 'cbDuigong'", CheckBox.class);
    target.llDuigong = Utils.findRequiredViewAsType(source, R.id.ll_duigong, "field 'llDuigong'", LinearLayout.class);
    // The RecyclerView is only set here, so the activity's getAdapter can run only after this
    // constructor has finished.
    target.tv_money_num_recy = Utils.findRequiredViewAsType(source, R.id.tv_money_num_recy, "field 'tv_money_num_recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRechargeActivity target = this.target;
    // Guards against a second unbind: the target reference is nulled first, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cbWeixin = null;
    target.llWx = null;
    target.cbAli = null;
    target.llAlipay = null;
    target.tvRecharge = null;
    target.llAgreement = null;
    target.tvIntegral = null;
    target.cbDuigong = null;
    target.llDuigong = null;
    target.tv_money_num_recy = null;
  }
}
