/*
 * Fills the OrderEvaluationActivity's view fields by looking each one up by id under a root view,
 * and attaches two callbacks. A debounced click on the confirm view calls onClick, and a text
 * watcher on the remark editor passes each finished edit to editTextDetailChange. unbind undoes
 * this work: it nulls the same seventeen fields, detaches the click listener and removes the
 * watcher. The views that carry listeners are kept in fields so that unbind can detach exactly
 * what the constructor attached. Because unbind clears the target, a second call throws
 * IllegalStateException.
 */
package com.lm.baiyuan.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.baiyuan.R;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wiget.EditTextWithScrollView;
import com.lm.component_base.widget.RoundImageView.RoundImageView;
import com.willy.ratingbar.ScaleRatingBar;

public class OrderEvaluationActivity_ViewBinding implements Unbinder {
  private OrderEvaluationActivity target;

  /**
   * Holds the confirm view itself so that unbind can still clear its click listener after the
   * activity's tvOk field has been nulled.
   */
  private View tvOkView;

  private View edReMarkView;

  /**
   * The same watcher instance must be kept, because removeTextChangedListener only removes the
   * identical object that was added.
   */
  private TextWatcher edReMarkTextWatcher;

  @UiThread
  public OrderEvaluationActivity_ViewBinding(OrderEvaluationActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set, or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluationActivity_ViewBinding(final OrderEvaluationActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted string
    // names the field in that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", ScaleRatingBar.class);
    target.tvDistant = Utils.findRequiredViewAsType(source, R.id.tv_distant, "field 'tvDistant'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Looked up as a plain View first so that one reference can receive the listener and be stored
    // for unbind, and only then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onClick'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // The debouncing listener drops clicks that follow too closely on an accepted one, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.linOk = Utils.findRequiredViewAsType(source, R.id.lin_ok, "field 'linOk'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.id_editor_detail, "field 'edReMark' and method 'editTextDetailChange'");
    target.edReMark = Utils.castView(view, R.id.id_editor_detail, "field 'edReMark'", EditTextWithScrollView.class);
    edReMarkView = view;
    // Only afterTextChanged forwards anything, and the other two callbacks are no-ops.
    edReMarkTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Passes the live Editable, so the activity sees the whole current text after every
        // change.
        target.editTextDetailChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(edReMarkTextWatcher);
    target.linImageUrl = Utils.findRequiredViewAsType(source, R.id.lin_url, "field 'linImageUrl'", RelativeLayout.class);
    target.IvPhoto = Utils.findRequiredViewAsType(source, R.id.riv_photo, "field 'IvPhoto'", RoundImageView.class);
    target.IvImageUrl = Utils.findRequiredViewAsType(source, R.id.iv_image_url, "field 'IvImageUrl'", ImageView.class);
    target.idEditorDetailFontCount = Utils.findRequiredViewAsType(source, R.id.id_editor_detail_font_count, "field 'idEditorDetailFontCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.ivAvatar = null;
    target.tvDriverName = null;
    target.tvCarNum = null;
    target.tvOrderNum = null;
    target.tvStart = null;
    target.ratingBar = null;
    target.tvDistant = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tvOk = null;
    target.linOk = null;
    target.edReMark = null;
    target.linImageUrl = null;
    target.IvPhoto = null;
    target.IvImageUrl = null;
    target.idEditorDetailFontCount = null;

    // Detaching the listener stops a later click from calling into the released activity.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    ((TextView) edReMarkView).removeTextChangedListener(edReMarkTextWatcher);
    edReMarkTextWatcher = null;
    edReMarkView = null;
  }
}
