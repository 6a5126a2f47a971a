/*
 * Binds the vouchers screen's title bar, list and refresh layout onto fields of
 * VouchersCenterActivity, and clears those fields again in unbind. The one-argument constructor
 * searches from the window's decor view, so it needs the activity's content view to be set before
 * it runs.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VouchersCenterActivity_ViewBinding implements Unbinder {
  private VouchersCenterActivity target;

  @UiThread
  public VouchersCenterActivity_ViewBinding(VouchersCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VouchersCenterActivity_ViewBinding(VouchersCenterActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class, and the quoted field name appears in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VouchersCenterActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.srl = null;
  }
}
