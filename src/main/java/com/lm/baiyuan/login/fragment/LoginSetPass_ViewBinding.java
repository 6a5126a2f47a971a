/*
 * Looks up the views of LoginSetPass inside a given root view and writes them into the fragment's
 * fields, then clears those fields on unbind.
 */
package com.lm.baiyuan.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;

public class LoginSetPass_ViewBinding implements Unbinder {
  private LoginSetPass target;

  @UiThread
  public LoginSetPass_ViewBinding(LoginSetPass target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, quoting the field name
    // in the message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPassword'", EditText.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    target.tvSkip = Utils.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.et_yaoqing = Utils.findRequiredViewAsType(source, R.id.et_yaoqing, "field 'et_yaoqing'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSetPass target = this.target;
    // target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields stop the fragment from keeping views of a torn-down layout.
    target.ivBack = null;
    target.etPassword = null;
    target.tvOk = null;
    target.tvSkip = null;
    target.et_yaoqing = null;
  }
}
