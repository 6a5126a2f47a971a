/*
 * Wires the fragment's record RecyclerView through Butter Knife. The constructor finds rlv_record
 * in the source view and assigns it to the fragment, and unbind clears both the field and the
 * stored target.
 */
package com.lm.baiyuan.wallet.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;

public class WalletRechargeRecordFragment_ViewBinding implements Unbinder {
  private WalletRechargeRecordFragment target;

  @UiThread
  public WalletRechargeRecordFragment_ViewBinding(WalletRechargeRecordFragment target,
      View source) {
    this.target = target;

    // Throws if the view is missing or of another type; the quoted field name is used in that
    // error.
    target.rlvRecord = Utils.findRequiredViewAsType(source, R.id.rlv_record, "field 'rlvRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRechargeRecordFragment target = this.target;
    // target is nulled on the first unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvRecord = null;
  }
}
