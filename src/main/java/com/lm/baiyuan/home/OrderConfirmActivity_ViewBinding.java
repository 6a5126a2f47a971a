/*
 * Binds each annotated view field of OrderConfirmActivity to its view in the layout and clears
 * them again in unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one accepts any root view. Each lookup fails with an error naming the field when
 * the id is missing or the view has another type, so the layout and the field types must stay in
 * step. unbind can run only once per binding.
 */
package com.lm.baiyuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private OrderConfirmActivity target;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    // Each @BindView field in the activity has one line here and a matching null assignment in
    // unbind; a new field needs both.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.etHouseNum = Utils.findRequiredViewAsType(source, R.id.et_house_num, "field 'etHouseNum'", TextView.class);
    target.tvContract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tvContract'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvContractBook = Utils.findRequiredViewAsType(source, R.id.tv_contract_book, "field 'tvContractBook'", TextView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tvExtra'", TextView.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    target.etInputMark = Utils.findRequiredViewAsType(source, R.id.et_input_mark, "field 'etInputMark'", EditText.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.cbOk = Utils.findRequiredViewAsType(source, R.id.cb_ok, "field 'cbOk'", CheckBox.class);
    target.tvReadService = Utils.findRequiredViewAsType(source, R.id.tv_read_service, "field 'tvReadService'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
    // vLine is bound as a plain View, so no type check applies to it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvPriceDetail = Utils.findRequiredViewAsType(source, R.id.tv_price_detail, "field 'tvPriceDetail'", TextView.class);
    target.tvVouchers = Utils.findRequiredViewAsType(source, R.id.tv_vouchers, "field 'tvVouchers'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.tv_ksy = Utils.findRequiredViewAsType(source, R.id.tv_ksy, "field 'tv_ksy'", TextView.class);
    target.ll_jifen = Utils.findRequiredViewAsType(source, R.id.ll_jifen, "field 'll_jifen'", LinearLayout.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radio_button_1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radio_button_2, "field 'radioButton2'", RadioButton.class);
    target.tvRclear = Utils.findRequiredViewAsType(source, R.id.tv_rclear, "field 'tvRclear'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. Afterward every bound field in the activity is
   * null, so no listener that touches these views may run after it.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etHouseNum = null;
    target.tvContract = null;
    target.tvPhone = null;
    target.tvContractBook = null;
    target.tvExtra = null;
    target.tvMark = null;
    target.etInputMark = null;
    target.tvHint = null;
    target.cbOk = null;
    target.tvReadService = null;
    target.tvPrice = null;
    target.tvOk = null;
    target.vLine = null;
    target.tvPriceDetail = null;
    target.tvVouchers = null;
    target.tvTag = null;
    target.tvPriceOld = null;
    target.radioGroup = null;
    target.checkbox = null;
    target.tv_ksy = null;
    target.ll_jifen = null;
    target.radioButton1 = null;
    target.radioButton2 = null;
    target.tvRclear = null;
  }
}
