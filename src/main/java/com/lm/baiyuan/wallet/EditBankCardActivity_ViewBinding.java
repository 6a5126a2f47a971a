/*
 * Binds EditBankCardActivity's title bar, three input fields, submit view and container layout to
 * its fields, and clears them on unbind. Lookups run in the window decor view or in a given view.
 * Each throws if the id is missing or the view's type does not match the field.
 */
package com.lm.baiyuan.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class EditBankCardActivity_ViewBinding implements Unbinder {
  private EditBankCardActivity target;

  @UiThread
  public EditBankCardActivity_ViewBinding(EditBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditBankCardActivity_ViewBinding(EditBankCardActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", EditText.class);
    // The tv_bank_name view is bound as an EditText, so the layout must declare an EditText there
    // or this lookup throws.
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'etBankName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBankCardActivity target = this.target;
    // Guards against unbinding twice; the state check runs before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etCardName = null;
    target.etBankName = null;
    target.etCardNum = null;
    target.tvSubmit = null;
    target.llLayout = null;
  }
}
