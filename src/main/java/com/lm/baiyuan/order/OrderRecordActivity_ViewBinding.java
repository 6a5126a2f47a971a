/*
 * Looks up the title bar, tab layout and view pager by id under the given root and stores them in
 * OrderRecordActivity's fields. unbind nulls those three fields and clears its target, so a second
 * unbind throws IllegalStateException.
 */
package com.lm.baiyuan.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class OrderRecordActivity_ViewBinding implements Unbinder {
  private OrderRecordActivity target;

  @UiThread
  public OrderRecordActivity_ViewBinding(OrderRecordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRecordActivity_ViewBinding(OrderRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the expected type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRecordActivity target = this.target;
    // Guards against a second unbind; target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.xTablayout = null;
    target.viewPager = null;
  }
}
