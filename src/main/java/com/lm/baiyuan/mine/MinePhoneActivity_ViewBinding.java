/*
 * ButterKnife binding for MinePhoneActivity. The constructor looks up the five views by id and
 * writes them into the activity's @BindView fields. unbind sets those fields back to null and can
 * succeed only once per binding.
 */
package com.lm.baiyuan.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class MinePhoneActivity_ViewBinding implements Unbinder {
  private MinePhoneActivity target;

  @UiThread
  public MinePhoneActivity_ViewBinding(MinePhoneActivity target) {
    // Searches the whole window through the decor view, so the content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MinePhoneActivity_ViewBinding(MinePhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, and names the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MinePhoneActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the activity
    // afterward.
    this.target = null;

    target.titleBar = null;
    target.tvSubmit = null;
    target.tvPhone = null;
    target.tvCode = null;
    target.tvGetCode = null;
  }
}
