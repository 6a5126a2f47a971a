/*
 * Binds MineNickNameActivity's title bar, submit button and nickname input by id, and nulls them
 * in unbind. The one-argument constructor looks them up under the activity's decor view.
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

public class MineNickNameActivity_ViewBinding implements Unbinder {
  private MineNickNameActivity target;

  @UiThread
  public MineNickNameActivity_ViewBinding(MineNickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineNickNameActivity_ViewBinding(MineNickNameActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // tvNickname must be an EditText in the layout; otherwise the lookup throws with the field
    // name in its message.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineNickNameActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvSubmit = null;
    target.tvNickname = null;
  }
}
