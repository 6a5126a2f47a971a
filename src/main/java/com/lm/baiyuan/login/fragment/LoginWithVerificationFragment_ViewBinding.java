/*
 * Looks up the seven views of the code login fragment and stores them in its fields; unbind nulls
 * them again. No listeners are set here, because the fragment attaches its own in initWidget.
 */
package com.lm.baiyuan.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;

public class LoginWithVerificationFragment_ViewBinding implements Unbinder {
  private LoginWithVerificationFragment target;

  @UiThread
  public LoginWithVerificationFragment_ViewBinding(LoginWithVerificationFragment target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.mTvAgreement2 = Utils.findRequiredViewAsType(source, R.id.tv_agreement2, "field 'mTvAgreement2'", TextView.class);
    target.mTvAgreement4 = Utils.findRequiredViewAsType(source, R.id.tv_agreement4, "field 'mTvAgreement4'", TextView.class);
    target.tvLoginPass = Utils.findRequiredViewAsType(source, R.id.tv_login_pass, "field 'tvLoginPass'", TextView.class);
    target.tvLoginWx = Utils.findRequiredViewAsType(source, R.id.tv_login_wx, "field 'tvLoginWx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWithVerificationFragment target = this.target;
    // unbind can run once; a second call throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared; the lambdas set in initWidget stay on the views.
    target.etPhone = null;
    target.tvGetCode = null;
    target.cb = null;
    target.mTvAgreement2 = null;
    target.mTvAgreement4 = null;
    target.tvLoginPass = null;
    target.tvLoginWx = null;
  }
}
