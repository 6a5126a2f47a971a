/*
 * Binds ChangePayPsdActivity's fields to layout views by id and routes clicks on the confirm view
 * to its onClick(). The clicked view is kept in a field so unbind() can remove the listener it
 * set. unbind() clears the target first and throws if called again.
 */
package com.lm.baiyuan.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class ChangePayPsdActivity_ViewBinding implements Unbinder {
  private ChangePayPsdActivity target;

  /**
   * Keeps the view that received the click listener, because the activity has no field for it.
   */
  private View view2131297031;

  @UiThread
  public ChangePayPsdActivity_ViewBinding(ChangePayPsdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePayPsdActivity_ViewBinding(final ChangePayPsdActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", EditText.class);
    target.tvPsd = Utils.findRequiredViewAsType(source, R.id.tv_psd, "field 'tvPsd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_change, "method 'onClick'");
    view2131297031 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has handled the
    // previous one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePayPsdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvGetCode = null;
    target.tvPhone = null;
    target.tvCode = null;
    target.tvPsd = null;

    // Removing the listener drops its reference to the activity through target.
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
  }
}
