/*
 * Connects the activity's four @BindView fields to views in its layout, and clears them again. The
 * constructor looks up each id and casts it to the field's type. unbind sets the fields back to
 * null and releases the activity reference.
 */
package com.lm.baiyuan.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;

public class Share_QRcodeActivity_ViewBinding implements Unbinder {
  private Share_QRcodeActivity target;

  @UiThread
  public Share_QRcodeActivity_ViewBinding(Share_QRcodeActivity target) {
    // With no root view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Share_QRcodeActivity_ViewBinding(Share_QRcodeActivity target, View source) {
    this.target = target;

    // Lookup fails at once if an id is missing from the layout or holds a view of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.shareQrCode = Utils.findRequiredViewAsType(source, R.id.share_qr_code, "field 'shareQrCode'", TextView.class);
    target.shareQrImage = Utils.findRequiredViewAsType(source, R.id.share_qr_image, "field 'shareQrImage'", ImageView.class);
    target.shareQrBc = Utils.findRequiredViewAsType(source, R.id.share_qr_bc, "field 'shareQrBc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Share_QRcodeActivity target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.shareQrCode = null;
    target.shareQrImage = null;
    target.shareQrBc = null;
  }
}
