/*
 * Binds ShareActivity's ten annotated fields, among them the WebView, the RecyclerView and the
 * invitation row, to their views by id, and releases them on unbind. The one-argument constructor
 * searches the activity's decor view, and the other takes any root view. The adapter field is left
 * alone because it has no view binding.
 */
package com.lm.baiyuan.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class ShareActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by the first unbind.
   */
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    // Lookups throw if an id is missing from the layout or its view is of another class, so layout
    // changes must keep these ids and types.
    target.shareButShare = Utils.findRequiredViewAsType(source, R.id.share_but_share, "field 'shareButShare'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.shareFriends = Utils.findRequiredViewAsType(source, R.id.share_friends, "field 'shareFriends'", TextView.class);
    target.shareIntegral = Utils.findRequiredViewAsType(source, R.id.share_integral, "field 'shareIntegral'", TextView.class);
    target.shareMoney = Utils.findRequiredViewAsType(source, R.id.share_money, "field 'shareMoney'", TextView.class);
    target.shareNewPeople = Utils.findRequiredViewAsType(source, R.id.share_new_people, "field 'shareNewPeople'", TextView.class);
    target.shareExplain = Utils.findRequiredViewAsType(source, R.id.share_explain, "field 'shareExplain'", WebView.class);
    target.shareIntegralBalance = Utils.findRequiredViewAsType(source, R.id.share_integral_balance, "field 'shareIntegralBalance'", TextView.class);
    target.share_invitation_linear = Utils.findRequiredViewAsType(source, R.id.share_invitation_linear, "field 'share_invitation_linear'", LinearLayout.class);
    target.share_recy = Utils.findRequiredViewAsType(source, R.id.share_recy, "field 'share_recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // Clearing target first makes any later unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to its views, so its WebView and list fields
    // must not be used afterwards.
    target.shareButShare = null;
    target.titleBar = null;
    target.shareFriends = null;
    target.shareIntegral = null;
    target.shareMoney = null;
    target.shareNewPeople = null;
    target.shareExplain = null;
    target.shareIntegralBalance = null;
    target.share_invitation_linear = null;
    target.share_recy = null;
  }
}
