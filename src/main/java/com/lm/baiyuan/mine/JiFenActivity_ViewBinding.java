/*
 * Binds JiFenActivity's three annotated view fields to views looked up by id, and clears them
 * again in unbind. The one-argument constructor searches the activity's decor view, so it only
 * works once the content view has been set.
 */
package com.lm.baiyuan.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JiFenActivity_ViewBinding implements Unbinder {
  private JiFenActivity target;

  @UiThread
  public JiFenActivity_ViewBinding(JiFenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JiFenActivity_ViewBinding(JiFenActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. The error message names
    // the field.
    target.rlvJifenRecord = Utils.findRequiredViewAsType(source, R.id.rlv_jifen_record, "field 'rlvJifenRecord'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JiFenActivity target = this.target;
    // A second unbind() throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvJifenRecord = null;
    target.titleBar = null;
    target.srlRefresh = null;
  }
}
