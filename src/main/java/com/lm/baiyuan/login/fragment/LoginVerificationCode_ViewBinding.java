/*
 * Looks up the views of LoginVerificationCode inside a given root view and writes them into its
 * fields, then clears those fields on unbind.
 */
package com.lm.baiyuan.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.wiget.VerificationCodeView;

public class LoginVerificationCode_ViewBinding implements Unbinder {
  private LoginVerificationCode target;

  @UiThread
  public LoginVerificationCode_ViewBinding(LoginVerificationCode target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSendToPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_to_phone, "field 'tvSendToPhone'", TextView.class);
    // The view under this id must be a VerificationCodeView, or the lookup throws with the quoted
    // field name.
    target.verification = Utils.findRequiredViewAsType(source, R.id.verification, "field 'verification'", VerificationCodeView.class);
    target.tvSendAfter = Utils.findRequiredViewAsType(source, R.id.tv_send_after, "field 'tvSendAfter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginVerificationCode target = this.target;
    // A second unbind fails here because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's hold on the torn-down layout's views.
    target.ivBack = null;
    target.tvSendToPhone = null;
    target.verification = null;
    target.tvSendAfter = null;
  }
}
