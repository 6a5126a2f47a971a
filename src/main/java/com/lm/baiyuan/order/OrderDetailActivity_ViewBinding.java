/*
 * Binds each annotated view field of OrderDetailActivity to its view, looked up by id. The
 * one-argument constructor uses the activity's decor view as the root. Each lookup is required, so
 * a missing id or a view of the wrong class throws while the activity is binding, instead of
 * leaving a null field. unbind reverses the binding by clearing every field it set, and it can run
 * only once per binder.
 */
package com.lm.baiyuan.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.willy.ratingbar.ScaleRatingBar;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the whole window's decor view as the search root, so every id must exist in the layout
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // The description string goes into the exception message when the view is missing or is not a
    // CommonTitleBar. The same holds for each lookup below.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivExpress = Utils.findRequiredViewAsType(source, R.id.iv_express, "field 'ivExpress'", ImageView.class);
    target.rvExpressDetail = Utils.findRequiredViewAsType(source, R.id.rv_express_detail, "field 'rvExpressDetail'", RecyclerView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.iv_call, "field 'ivCall'", ImageView.class);
    target.rvMoney = Utils.findRequiredViewAsType(source, R.id.rv_money, "field 'rvMoney'", RecyclerView.class);
    target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", ScaleRatingBar.class);
    target.tvRatingStatus = Utils.findRequiredViewAsType(source, R.id.tv_rating_status, "field 'tvRatingStatus'", TextView.class);
    target.tvExtraDemand = Utils.findRequiredViewAsType(source, R.id.tv_extra_demand, "field 'tvExtraDemand'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Dropping the target reference first means a second unbind throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the views together with the binder. After this, the
    // activity must not touch these fields.
    target.titleBar = null;
    target.ivExpress = null;
    target.rvExpressDetail = null;
    target.tvOrderNum = null;
    target.rvAddress = null;
    target.ivAvatar = null;
    target.tvTitle = null;
    target.tvCarNum = null;
    target.ivCall = null;
    target.rvMoney = null;
    target.tvPriceDetail = null;
    target.tvStatus = null;
    target.ratingBar = null;
    target.tvRatingStatus = null;
    target.tvExtraDemand = null;
    target.tvTotalMoney = null;
  }
}
