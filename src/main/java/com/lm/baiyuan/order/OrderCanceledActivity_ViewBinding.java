/*
 * Binds the cancelled-order activity's view fields by id and clears them again. The constructor
 * looks up each id under the given root view and assigns it to the matching field. unbind drops
 * the link to the activity and sets every bound field back to null.
 */
package com.lm.baiyuan.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class OrderCanceledActivity_ViewBinding implements Unbinder {
  private OrderCanceledActivity target;

  @UiThread
  public OrderCanceledActivity_ViewBinding(OrderCanceledActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCanceledActivity_ViewBinding(OrderCanceledActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
    // missing or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.rlCarType = Utils.findRequiredViewAsType(source, R.id.rl_car_type, "field 'rlCarType'", RelativeLayout.class);
    // Looked up as a plain View, so no type check is made.
    target.vLine2 = Utils.findRequiredView(source, R.id.v_line2, "field 'vLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCanceledActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvTime = null;
    target.tvOrderSn = null;
    target.rvList = null;
    target.tvCarType = null;
    target.tvMark = null;
    target.rlCarType = null;
    target.vLine2 = null;
  }
}
