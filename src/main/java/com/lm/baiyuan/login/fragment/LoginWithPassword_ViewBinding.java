/*
 * Wires the password login fragment to its layout. The constructor looks up fifteen views, stores
 * each in a fragment field and gives nine of them a debounced click listener that forwards to the
 * fragment's onClick. unbind reverses this by nulling the fields and detaching each listener. The
 * binding keeps its own reference to every clicked view because the fragment's fields are cleared
 * first.
 */
package com.lm.baiyuan.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;

public class LoginWithPassword_ViewBinding implements Unbinder {
  private LoginWithPassword target;

  /**
   * Each clicked view is kept so unbind() can detach its listener.
   */
  private View view2131558603;

  /**
   * Holds the tv_forgot view.
   */
  private View view2131558798;

  /**
   * Holds the tv_login view.
   */
  private View view2131558799;

  /**
   * Holds the tv_login_code view.
   */
  private View view2131558800;

  /**
   * Holds the tv_login_wx view.
   */
  private View view2131558724;

  /**
   * Holds the ll_agreement view.
   */
  private View view2131558801;

  /**
   * Holds the tv_agreement view.
   */
  private View view2131558802;

  /**
   * Holds the tv_agreement2 view.
   */
  private View view2131558721;

  /**
   * Holds the tv_agreement4 view.
   */
  private View view2131558722;

  /**
   * Takes the root view to search. Every lookup is required, so a layout that lacks one of these
   * ids, or holds one of the wrong class, throws here instead of leaving a null field.
   */
  @UiThread
  public LoginWithPassword_ViewBinding(final LoginWithPassword target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView: the untyped view is kept for the listener and the typed one
    // goes to the field. The description string names both in any error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131558603 = view;
    // All nine views share onClick, which tells them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are only looked up and cast; they need no saved reference
    // because unbind has no listener to detach from them.
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot, "field 'tvForgot' and method 'onClick'");
    target.tvForgot = Utils.castView(view, R.id.tv_forgot, "field 'tvForgot'", TextView.class);
    view2131558798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The debounce drops a second tap on tv_login that arrives before the first is handled, so a
    // quick double tap reaches onClick once.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view2131558799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'tvLoginCode' and method 'onClick'");
    target.tvLoginCode = Utils.castView(view, R.id.tv_login_code, "field 'tvLoginCode'", TextView.class);
    view2131558800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_wx, "field 'tvLoginWx' and method 'onClick'");
    target.tvLoginWx = Utils.castView(view, R.id.tv_login_wx, "field 'tvLoginWx'", TextView.class);
    view2131558724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cb gets no listener here, and neither does rememberCb below; the fragment reads their
    // checked state itself.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_agreement, "field 'mLlAgreement' and method 'onClick'");
    target.mLlAgreement = Utils.castView(view, R.id.ll_agreement, "field 'mLlAgreement'", LinearLayout.class);
    view2131558801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131558802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "field 'mTvAgreement2' and method 'onClick'");
    target.mTvAgreement2 = Utils.castView(view, R.id.tv_agreement2, "field 'mTvAgreement2'", TextView.class);
    view2131558721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement4, "field 'mTvAgreement4' and method 'onClick'");
    target.mTvAgreement4 = Utils.castView(view, R.id.tv_agreement4, "field 'mTvAgreement4'", TextView.class);
    view2131558722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rememberCb = Utils.findRequiredViewAsType(source, R.id.remember_cb, "field 'rememberCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginWithPassword target = this.target;
    // unbind can run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, since this.target was nulled above.
    target.ivBack = null;
    target.ivPhone = null;
    target.etPhone = null;
    target.ivPass = null;
    target.etPass = null;
    target.tvForgot = null;
    target.tvLogin = null;
    target.tvLoginCode = null;
    target.tvLoginWx = null;
    target.cb = null;
    target.mLlAgreement = null;
    target.tvAgreement = null;
    target.mTvAgreement2 = null;
    target.mTvAgreement4 = null;
    target.rememberCb = null;

    // Each saved view loses its listener. The listeners capture target, so leaving them would keep
    // the fragment reachable from its views.
    view2131558603.setOnClickListener(null);
    view2131558603 = null;
    view2131558798.setOnClickListener(null);
    view2131558798 = null;
    view2131558799.setOnClickListener(null);
    view2131558799 = null;
    view2131558800.setOnClickListener(null);
    view2131558800 = null;
    view2131558724.setOnClickListener(null);
    view2131558724 = null;
    view2131558801.setOnClickListener(null);
    view2131558801 = null;
    view2131558802.setOnClickListener(null);
    view2131558802 = null;
    view2131558721.setOnClickListener(null);
    view2131558721 = null;
    view2131558722.setOnClickListener(null);
    view2131558722 = null;
  }
}
