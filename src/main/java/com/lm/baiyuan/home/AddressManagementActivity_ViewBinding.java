/*
 * Assigns the route screen's title bar and route list by id; each lookup fails loudly if the
 * layout lacks the view or gives another type. unbind clears both fields.
 */
package com.lm.baiyuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class AddressManagementActivity_ViewBinding implements Unbinder {
  private AddressManagementActivity target;

  @UiThread
  public AddressManagementActivity_ViewBinding(AddressManagementActivity target) {
    // Uses the decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagementActivity_ViewBinding(AddressManagementActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.rvAddressManagement = Utils.findRequiredViewAsType(source, R.id.rv_address_management, "field 'rvAddressManagement'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and clearing the target before the fields are nulled makes a repeated unbind throw
    // rather than run twice.
    AddressManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.rvAddressManagement = null;
  }
}
