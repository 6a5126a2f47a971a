/*
 * Finds the title bar, list and OK button by resource id under a root view and assigns them to the
 * activity's fields, then nulls those fields on unbind. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.lm.baiyuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class OrderExtraNeedActivity_ViewBinding implements Unbinder {
  private OrderExtraNeedActivity target;

  @UiThread
  public OrderExtraNeedActivity_ViewBinding(OrderExtraNeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderExtraNeedActivity_ViewBinding(OrderExtraNeedActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderExtraNeedActivity target = this.target;
    // unbind can succeed only once, because target is cleared here and a second call finds it null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvList = null;
    target.tvOk = null;
  }
}
