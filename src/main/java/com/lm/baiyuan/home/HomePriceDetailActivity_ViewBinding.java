/*
 * Finds the five views of the price detail activity by id and stores them in its fields. It fails
 * at once if any id is missing or the view has the wrong type, and unbind clears the fields again.
 * The single-argument constructor uses the window's decor view as the root, so the content view
 * must be set before it runs.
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

public class HomePriceDetailActivity_ViewBinding implements Unbinder {
  private HomePriceDetailActivity target;

  @UiThread
  public HomePriceDetailActivity_ViewBinding(HomePriceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomePriceDetailActivity_ViewBinding(HomePriceDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMileage = Utils.findRequiredViewAsType(source, R.id.tv_mileage, "field 'tvMileage'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePriceDetailActivity target = this.target;
    // The first unbind sets target to null, so calling unbind again throws instead of touching the
    // fields of a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvPrice = null;
    target.tvMileage = null;
    target.tvDescription = null;
    target.rvList = null;
  }
}
