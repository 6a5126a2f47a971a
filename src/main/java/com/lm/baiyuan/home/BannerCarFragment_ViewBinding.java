/*
 * Connects BannerCarFragment's @BindView fields to views in a given root, and clears them again.
 * The constructor looks up each id with findRequiredViewAsType, which fails if a view is missing
 * or has the wrong type. unbind nulls the same seven fields and can run only once per binder.
 */
package com.lm.baiyuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;

public class BannerCarFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which clears it so a second unbind can be detected.
   */
  private BannerCarFragment target;

  @UiThread
  public BannerCarFragment_ViewBinding(BannerCarFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error message if the id is absent or not an
    // ImageView.
    target.ivCarUp = Utils.findRequiredViewAsType(source, R.id.iv_car_up, "field 'ivCarUp'", ImageView.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'ivCar'", ImageView.class);
    target.ivCarNext = Utils.findRequiredViewAsType(source, R.id.iv_car_next, "field 'ivCarNext'", ImageView.class);
    target.tvCarWeight = Utils.findRequiredViewAsType(source, R.id.tv_car_weight, "field 'tvCarWeight'", TextView.class);
    target.tvCarSize = Utils.findRequiredViewAsType(source, R.id.tv_car_size, "field 'tvCarSize'", TextView.class);
    target.tvVolume = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'tvVolume'", TextView.class);
    // The row container whose click listener, set in processLogic, opens the detail screen.
    target.bannerCarLin = Utils.findRequiredViewAsType(source, R.id.banner_car_lin, "field 'bannerCarLin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerCarFragment target = this.target;
    // A second call fails fast instead of silently nulling fields of a fragment that may have been
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binder no longer refers to the fragment
    // afterwards.
    this.target = null;

    // Nulling the view fields lets the fragment drop its references to the destroyed view
    // hierarchy.
    target.ivCarUp = null;
    target.ivCar = null;
    target.ivCarNext = null;
    target.tvCarWeight = null;
    target.tvCarSize = null;
    target.tvVolume = null;
    target.bannerCarLin = null;
  }
}
