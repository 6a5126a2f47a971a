/*
 * Binds DuiDongActivity's title bar to its field and clears it on unbind. The lookup is by id in
 * the window decor view, or in a given view, and it throws if the view is missing or is not a
 * CommonTitleBar.
 */
package com.lm.baiyuan.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class DuiDongActivity_ViewBinding implements Unbinder {
  private DuiDongActivity target;

  @UiThread
  public DuiDongActivity_ViewBinding(DuiDongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DuiDongActivity_ViewBinding(DuiDongActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DuiDongActivity target = this.target;
    // Nulling target before clearing makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
