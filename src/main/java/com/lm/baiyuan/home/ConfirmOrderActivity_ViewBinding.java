/*
 * Binds the confirm-order activity's layout views to its fields and sends clicks on five views to
 * one handler, onViewClicked. The constructor looks each view up by id under a source view, stores
 * it on the activity, and gives the five clickable ones a debouncing listener. It keeps those five
 * views itself so unbind can detach their listeners. unbind is meant to run once after
 * construction: it nulls the activity's fields and listeners, and a second call throws.
 */
package com.lm.baiyuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners it attached.
   */
  private View orderExpenseView;

  private View orderQzfView;

  private View startTimeLinearView;

  private View endTimeLinearView;

  private View tclxLinearView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // By default the views are looked up under the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // findRequiredView throws if the id is not found; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.order_expense, "field 'orderExpense' and method 'onViewClicked'");
    target.orderExpense = Utils.castView(view, R.id.order_expense, "field 'orderExpense'", TextView.class);
    orderExpenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_qzf, "field 'orderQzf' and method 'onViewClicked'");
    target.orderQzf = Utils.castView(view, R.id.order_qzf, "field 'orderQzf'", TextView.class);
    orderQzfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.confirm_order_startime = Utils.findRequiredViewAsType(source, R.id.confirm_order_startime, "field 'confirm_order_startime'", TextView.class);
    target.confirm_order_endtime = Utils.findRequiredViewAsType(source, R.id.confirm_order_endtime, "field 'confirm_order_endtime'", TextView.class);
    target.confirmNumDel = Utils.findRequiredViewAsType(source, R.id.confirm_num_del, "field 'confirmNumDel'", ImageView.class);
    target.confirmNumText = Utils.findRequiredViewAsType(source, R.id.confirm_num_text, "field 'confirmNumText'", TextView.class);
    target.confirmNumAdd = Utils.findRequiredViewAsType(source, R.id.confirm_num_add, "field 'confirmNumAdd'", ImageView.class);
    // These three rows get no field on the activity, only a click listener, so this class holds
    // the only reference to each.
    view = Utils.findRequiredView(source, R.id.confirm_order_startime_linear, "method 'onViewClicked'");
    startTimeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_order_endtime_linear, "method 'onViewClicked'");
    endTimeLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tclx_linear, "method 'onViewClicked'");
    tclxLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.orderExpense = null;
    target.orderQzf = null;
    target.confirm_order_startime = null;
    target.confirm_order_endtime = null;
    target.confirmNumDel = null;
    target.confirmNumText = null;
    target.confirmNumAdd = null;

    // Removing each listener drops the anonymous class's reference to the activity, so views that
    // outlive it no longer keep it reachable.
    orderExpenseView.setOnClickListener(null);
    orderExpenseView = null;
    orderQzfView.setOnClickListener(null);
    orderQzfView = null;
    startTimeLinearView.setOnClickListener(null);
    startTimeLinearView = null;
    endTimeLinearView.setOnClickListener(null);
    endTimeLinearView = null;
    tclxLinearView.setOnClickListener(null);
    tclxLinearView = null;
  }
}
