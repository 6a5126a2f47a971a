/*
 * Binds BankCardListActivity's title bar and card list to its fields, and clears them again on
 * unbind. The one-argument constructor searches the activity's window decor view; the other
 * searches any view it is given. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.lm.baiyuan.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class BankCardListActivity_ViewBinding implements Unbinder {
  private BankCardListActivity target;

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardListActivity_ViewBinding(BankCardListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rlvBankCard = Utils.findRequiredViewAsType(source, R.id.rlv_bank_card, "field 'rlvBankCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardListActivity target = this.target;
    // A second unbind throws. Because target is nulled first, only the first call clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rlvBankCard = null;
  }
}
