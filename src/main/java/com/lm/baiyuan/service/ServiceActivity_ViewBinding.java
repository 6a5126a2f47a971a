/*
 * Binds the view fields of ServiceActivity to views in its layout by id, and clears them again.
 * The one-argument constructor searches the activity's decor view, while the two-argument one
 * takes the root to search and assigns each field in turn. unbind() clears the stored target
 * first, then nulls every field, so it can run only once.
 */
package com.lm.baiyuan.service;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceActivity_ViewBinding(ServiceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type, so a layout change that breaks a binding shows up here at
    // startup.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.llCallCar = Utils.findRequiredViewAsType(source, R.id.ll_call_car, "field 'llCallCar'", LinearLayout.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.llAfterSale = Utils.findRequiredViewAsType(source, R.id.ll_after_sale, "field 'llAfterSale'", LinearLayout.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'llOther'", LinearLayout.class);
    target.tvServiceMobile = Utils.findRequiredViewAsType(source, R.id.tv_service_mobile, "field 'tvServiceMobile'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivOline = Utils.findRequiredViewAsType(source, R.id.iv_oline, "field 'ivOline'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llCallCar = null;
    target.llMoney = null;
    target.llAfterSale = null;
    target.llOther = null;
    target.tvServiceMobile = null;
    target.llTop = null;
    target.ivOline = null;
  }
}
