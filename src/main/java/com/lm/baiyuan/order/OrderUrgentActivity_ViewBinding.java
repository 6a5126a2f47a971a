/*
 * Looks up the OrderUrgentActivity's ten view fields by id under a root view, including the
 * payment rows, their checkboxes, the submit view and the ruler. No listeners are attached here;
 * the activity wires its own clicks. unbind nulls the same ten fields and clears its target, so
 * only the first call succeeds and a second throws IllegalStateException.
 */
package com.lm.baiyuan.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wiget.Ruler;

public class OrderUrgentActivity_ViewBinding implements Unbinder {
  private OrderUrgentActivity target;

  @UiThread
  public OrderUrgentActivity_ViewBinding(OrderUrgentActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderUrgentActivity_ViewBinding(OrderUrgentActivity target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing or the found view has another type, and the quoted
    // text names the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.cbBalance = Utils.findRequiredViewAsType(source, R.id.cb_balance, "field 'cbBalance'", CheckBox.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.cbWeixin = Utils.findRequiredViewAsType(source, R.id.cb_weixin, "field 'cbWeixin'", CheckBox.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.cbAli = Utils.findRequiredViewAsType(source, R.id.cb_ali, "field 'cbAli'", CheckBox.class);
    target.llAlipay = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'llAlipay'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ruler = Utils.findRequiredViewAsType(source, R.id.ruler, "field 'ruler'", Ruler.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderUrgentActivity target = this.target;
    // Reading target into a local first lets the fields be nulled after this.target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them in the activity
    // fails.
    target.titleBar = null;
    target.tvMoney = null;
    target.cbBalance = null;
    target.llBalance = null;
    target.cbWeixin = null;
    target.llWx = null;
    target.cbAli = null;
    target.llAlipay = null;
    target.tvSubmit = null;
    target.ruler = null;
  }
}
