/*
 * Binds the fragment's single RecyclerView field from the given root view and clears it on unbind.
 * It throws if the id is missing or if unbind runs twice.
 */
package com.lm.baiyuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;

public class LeaseFragment_ViewBinding implements Unbinder {
  private LeaseFragment target;

  @UiThread
  public LeaseFragment_ViewBinding(LeaseFragment target, View source) {
    this.target = target;

    target.leaseRecy = Utils.findRequiredViewAsType(source, R.id.lease_recy, "field 'leaseRecy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leaseRecy = null;
  }
}
