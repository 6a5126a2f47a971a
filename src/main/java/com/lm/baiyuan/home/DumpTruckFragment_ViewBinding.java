/*
 * Connects a DumpTruckFragment to the views of its layout. The constructor finds fifteen views by
 * id under source, casts each one to its field type and stores it on the fragment. Five of these
 * views also get a debouncing click listener, and each listener forwards the click to the
 * fragment's single onViewClicked method. Those five views are also kept in fields of this class,
 * so that unbind can remove their listeners later. Only one unbind is allowed: it nulls the
 * fragment's fields and detaches the listeners, and a second call throws.
 */
package com.lm.baiyuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lm.baiyuan.R;

public class DumpTruckFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets this to null, and that is how a repeated
   * unbind is detected.
   */
  private DumpTruckFragment target;

  /**
   * Holds the tv_use_now view so unbind can remove its listener. The other four view fields do the
   * same for tv_category_spanner, tv_add_address, tv_cancel and rl_reserve.
   */
  private View view2131231911;

  private View view2131231709;

  private View view2131231504;

  private View view2131231764;

  private View view2131231528;

  @UiThread
  public DumpTruckFragment_ViewBinding(final DumpTruckFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It is fetched untyped so that the same reference can be cast
    // into the fragment field and also kept for listener removal.
    View view;
    // If the id is missing under source, findRequiredViewAsType throws an exception that names the
    // field. The layout must therefore contain every id used here.
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", SlidingTabLayout.class);
    target.bannerCar = Utils.findRequiredViewAsType(source, R.id.banner_car, "field 'bannerCar'", ViewPager.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_category_spanner, "field 'tvCategorySpanner' and method 'onViewClicked'");
    target.tvCategorySpanner = Utils.castView(view, R.id.tv_category_spanner, "field 'tvCategorySpanner'", TextView.class);
    view2131231709 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after one it has just handled,
    // so a quick double tap reaches onViewClicked only once. All five listeners call the same
    // method, which has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    view2131231504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYuyue = Utils.findRequiredViewAsType(source, R.id.tv_yuyue, "field 'tvYuyue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131231764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llYu = Utils.findRequiredViewAsType(source, R.id.ll_yu, "field 'llYu'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_use_now, "field 'tvUseNow' and method 'onViewClicked'");
    target.tvUseNow = Utils.castView(view, R.id.tv_use_now, "field 'tvUseNow'", TextView.class);
    view2131231911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReservation = Utils.findRequiredViewAsType(source, R.id.ll_reservation, "field 'llReservation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_reserve, "field 'rlReserve' and method 'onViewClicked'");
    target.rlReserve = Utils.castView(view, R.id.rl_reserve, "field 'rlReserve'", RelativeLayout.class);
    view2131231528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // drawerLayout is looked up as a LinearLayout. The view under that id must be a LinearLayout
    // or a subclass of it, or the cast fails here.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", LinearLayout.class);
    target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
    target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be nulled
    // through it below.
    DumpTruckFragment target = this.target;
    // A repeated call ends up here because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTab = null;
    target.bannerCar = null;
    target.tvGoodsName = null;
    target.tvCategorySpanner = null;
    target.rvAddress = null;
    target.tvAddAddress = null;
    target.tvYuyue = null;
    target.tvCancel = null;
    target.llYu = null;
    target.tvUseNow = null;
    target.llReservation = null;
    target.rlReserve = null;
    target.drawerLayout = null;
    target.cb1 = null;
    target.cb2 = null;

    // Each listener is removed as well as the stored view being dropped. The anonymous listeners
    // capture the fragment, so removing them stops the views from keeping the fragment reachable.
    view2131231709.setOnClickListener(null);
    view2131231709 = null;
    view2131231504.setOnClickListener(null);
    view2131231504 = null;
    view2131231764.setOnClickListener(null);
    view2131231764 = null;
    view2131231911.setOnClickListener(null);
    view2131231911 = null;
    view2131231528.setOnClickListener(null);
    view2131231528 = null;
  }
}
