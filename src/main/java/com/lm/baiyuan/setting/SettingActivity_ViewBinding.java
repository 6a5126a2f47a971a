/*
 * Binds SettingActivity's annotated view fields to their layout views and releases them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any root it is given; both fill the same eleven fields. unbind nulls each field it set
 * and may run only once.
 */
package com.lm.baiyuan.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted field name
    // appears only in the error thrown when the view is missing or of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.cbSetSound = Utils.findRequiredViewAsType(source, R.id.cb_set_sound, "field 'cbSetSound'", CheckBox.class);
    target.llSetPsw = Utils.findRequiredViewAsType(source, R.id.ll_set_psw, "field 'llSetPsw'", LinearLayout.class);
    target.llSetPayPsd = Utils.findRequiredViewAsType(source, R.id.ll_set_pay_psd, "field 'llSetPayPsd'", LinearLayout.class);
    target.llSetPay = Utils.findRequiredViewAsType(source, R.id.ll_set_pay, "field 'llSetPay'", LinearLayout.class);
    target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
    target.llAgreement1 = Utils.findRequiredViewAsType(source, R.id.ll_agreement1, "field 'llAgreement1'", LinearLayout.class);
    target.llStandard = Utils.findRequiredViewAsType(source, R.id.ll_standard, "field 'llStandard'", LinearLayout.class);
    target.llAbout = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'llAbout'", LinearLayout.class);
    target.llAddressManagement = Utils.findRequiredViewAsType(source, R.id.ll_address_management, "field 'llAddressManagement'", LinearLayout.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the fields stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second call throws IllegalStateException because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.titleBar = null;
    target.cbSetSound = null;
    target.llSetPsw = null;
    target.llSetPayPsd = null;
    target.llSetPay = null;
    target.llAgreement = null;
    target.llAgreement1 = null;
    target.llStandard = null;
    target.llAbout = null;
    target.llAddressManagement = null;
    target.tvLogout = null;
  }
}
