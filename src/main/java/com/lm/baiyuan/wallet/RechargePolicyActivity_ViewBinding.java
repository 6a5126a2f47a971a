/*
 * Attaches the title bar view to RechargePolicyActivity.titleBar and detaches it again in unbind.
 * The target field doubles as a guard, so the binding can be cleared only once.
 */
package com.lm.baiyuan.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class RechargePolicyActivity_ViewBinding implements Unbinder {
  private RechargePolicyActivity target;

  @UiThread
  public RechargePolicyActivity_ViewBinding(RechargePolicyActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before this constructor runs, or the required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargePolicyActivity_ViewBinding(RechargePolicyActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargePolicyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
