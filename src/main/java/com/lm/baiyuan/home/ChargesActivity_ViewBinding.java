/*
 * Connects ChargesActivity's seven @BindView fields to its views and clears them on unbind. The
 * single-argument constructor searches from the window's decor view, so the whole activity layout
 * is searched. Each lookup goes through findRequiredViewAsType and fails if the view is missing or
 * not of the expected type.
 */
package com.lm.baiyuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.stx.xhb.xbanner.XBanner;

public class ChargesActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; a null value marks the bindings as already cleared.
   */
  private ChargesActivity target;

  @UiThread
  public ChargesActivity_ViewBinding(ChargesActivity target) {
    // The decor view is the root of the activity window, so ids anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargesActivity_ViewBinding(ChargesActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound as XBanner, the type setBannerData relies on for loadImage and the page listener.
    target.bannerPager = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'bannerPager'", XBanner.class);
    target.rvAppointCar = Utils.findRequiredViewAsType(source, R.id.rv_appoint_car, "field 'rvAppointCar'", RecyclerView.class);
    target.rvNoAppointCar = Utils.findRequiredViewAsType(source, R.id.rv_no_appoint_car, "field 'rvNoAppointCar'", RecyclerView.class);
    target.rvExtraMoney = Utils.findRequiredViewAsType(source, R.id.rv_extra_money, "field 'rvExtraMoney'", RecyclerView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargesActivity target = this.target;
    // Unbinding twice throws instead of nulling the fields of an activity that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder no longer refers to
    // the activity.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops referring to its
    // views.
    target.ivBack = null;
    target.tvTitle = null;
    target.bannerPager = null;
    target.rvAppointCar = null;
    target.rvNoAppointCar = null;
    target.rvExtraMoney = null;
    target.tvBottom = null;
  }
}
