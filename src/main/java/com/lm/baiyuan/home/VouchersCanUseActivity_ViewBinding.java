/*
 * Wires VouchersCanUseActivity's title bar and rv_list RecyclerView into its fields, and on unbind
 * sets them back to null.
 */
package com.lm.baiyuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class VouchersCanUseActivity_ViewBinding implements Unbinder {
  private VouchersCanUseActivity target;

  @UiThread
  public VouchersCanUseActivity_ViewBinding(VouchersCanUseActivity target) {
    // Searching from the decor view needs setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VouchersCanUseActivity_ViewBinding(VouchersCanUseActivity target, View source) {
    // The target is stored only so unbind can clear the same activity later.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Once the target is cleared, the binding rejects another unbind with IllegalStateException.
    VouchersCanUseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
  }
}
