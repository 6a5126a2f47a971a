/*
 * Looks up the views of LoginWithBinderPhone inside a given root view and writes them into its
 * fields, then clears them on unbind.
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

public class LoginWithBinderPhone_ViewBinding implements Unbinder {
  private LoginWithBinderPhone target;

  @UiThread
  public LoginWithBinderPhone_ViewBinding(LoginWithBinderPhone target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWithBinderPhone target = this.target;
    // The first unbind nulls target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled fields drop the fragment's hold on views of the torn-down layout.
    target.ivBack = null;
    target.ivPhone = null;
    target.etPhone = null;
    target.tvGetCode = null;
  }
}
