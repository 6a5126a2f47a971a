/*
 * Copies the order screen's title bar, map view and four driver text views into the activity's
 * fields by resource id, and clears them again on unbind. The one-argument constructor searches
 * the activity's decor view, while the two-argument one searches whatever root it is given. Each
 * lookup fails with the quoted field description when the id is missing or the view has another
 * type. unbind may run only once: target is nulled first, so a second call throws
 * IllegalStateException.
 */
package com.lm.baiyuan.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class OrdersActivity_ViewBinding implements Unbinder {
  private OrdersActivity target;

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDriverLocation = Utils.findRequiredViewAsType(source, R.id.tv_driver_location, "field 'tvDriverLocation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on the views. These direct assignments also
    // mean the fields in OrdersActivity cannot be private.
    target.titleBar = null;
    target.mMap = null;
    target.tvDriverName = null;
    target.tvCarNum = null;
    target.tvPhone = null;
    target.tvDriverLocation = null;
  }
}
