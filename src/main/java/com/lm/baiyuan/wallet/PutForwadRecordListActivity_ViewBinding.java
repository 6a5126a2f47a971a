/*
 * Binds PutForwadRecordListActivity's title bar and record list to its fields and clears them on
 * unbind. Lookups run in the window decor view or in a given view. Each throws if the id is
 * missing or the view is not of the field's type.
 */
package com.lm.baiyuan.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class PutForwadRecordListActivity_ViewBinding implements Unbinder {
  private PutForwadRecordListActivity target;

  @UiThread
  public PutForwadRecordListActivity_ViewBinding(PutForwadRecordListActivity target) {
    // Binding through the decor view needs the content view already set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PutForwadRecordListActivity_ViewBinding(PutForwadRecordListActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.rlvBankCard = Utils.findRequiredViewAsType(source, R.id.rlv_bank_card, "field 'rlvBankCard'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PutForwadRecordListActivity target = this.target;
    // A second unbind throws. target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.rlvBankCard = null;
  }
}
