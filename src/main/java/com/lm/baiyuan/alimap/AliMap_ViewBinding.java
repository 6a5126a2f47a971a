/*
 * Connects the AliMap activity's map, text, search input, result list and back views to its fields
 * by resource id, and unbind later drops those references.
 */
package com.lm.baiyuan.alimap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.lm.baiyuan.R;

public class AliMap_ViewBinding implements Unbinder {
  private AliMap target;

  @UiThread
  public AliMap_ViewBinding(AliMap target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is searched for each id; the target is kept only so that unbind can reach it.
   */
  @UiThread
  public AliMap_ViewBinding(AliMap target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.mTvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.etSearchInput = Utils.findRequiredViewAsType(source, R.id.et_search_input, "field 'etSearchInput'", EditText.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, since the target is cleared before the fields; afterwards the
    // binding holds no activity and the activity holds none of these views.
    AliMap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMap = null;
    target.mTvConfirm = null;
    target.mTvEdit = null;
    target.tvCity = null;
    target.etSearchInput = null;
    target.rvSearchResult = null;
    target.ivBack = null;
  }
}
