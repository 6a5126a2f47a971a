/*
 * Fills the activity's title bar, content text and banner fields from its layout, and clears them
 * on unbind. The one-argument constructor searches the window's decor view, so the content view
 * must already be set.
 */
package com.lm.baiyuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.stx.xhb.xbanner.XBanner;

public class HomeCarDetailActivity_ViewBinding implements Unbinder {
  private HomeCarDetailActivity target;

  @UiThread
  public HomeCarDetailActivity_ViewBinding(HomeCarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeCarDetailActivity_ViewBinding(HomeCarDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCarDetailActivity target = this.target;
    // target is null only after an earlier unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvContent = null;
    target.banner = null;
  }
}
