/*
 * Binds SettingPayPsdActivity's title bar and password field by id, searching the decor view or a
 * given root, and nulls them on unbind.
 */
package com.lm.baiyuan.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wiget.PwdEditText;

public class SettingPayPsdActivity_ViewBinding implements Unbinder {
  private SettingPayPsdActivity target;

  @UiThread
  public SettingPayPsdActivity_ViewBinding(SettingPayPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPsdActivity_ViewBinding(SettingPayPsdActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    // The view with id pwd_pay must be a PwdEditText, or this lookup throws.
    target.pwdPay = Utils.findRequiredViewAsType(source, R.id.pwd_pay, "field 'pwdPay'", PwdEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPayPsdActivity target = this.target;
    // target serves as the bound flag: once it is null, further unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.pwdPay = null;
  }
}
