/*
 * Copies the title bar, tab layout and view pager of WalletRechargeRecordActivity from its layout
 * into the activity's fields, and clears those fields again on unbind.
 */
package com.lm.baiyuan.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class WalletRechargeRecordActivity_ViewBinding implements Unbinder {
  private WalletRechargeRecordActivity target;

  @UiThread
  public WalletRechargeRecordActivity_ViewBinding(WalletRechargeRecordActivity target) {
    // The window's decor view is the root that gets searched, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletRechargeRecordActivity_ViewBinding(WalletRechargeRecordActivity target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the given class, and the quoted field
    // name appears in the error thrown if the view is absent or of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletRechargeRecordActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.xTablayout = null;
    target.viewPager = null;
  }
}
