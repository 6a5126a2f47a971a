/*
 * Wires MainActivity's @BindView fields to views in its layout and routes clicks on the listed ids
 * to onViewClicked. The constructor looks up each id in the source view and casts the result into
 * the matching target field. For clickable ids it also keeps the view in a private field and
 * attaches a listener that forwards to target.onViewClicked. unbind undoes both steps and may run
 * only once per binding.
 */
package com.lm.baiyuan.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.lm.baiyuan.R;
import com.lm.component_base.widget.CircleImageView.CircleImageView;

/**
 * Keeps the target plus one field per clickable view, so that unbind can detach exactly the
 * listeners it attached.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a second unbind then finds null and throws.
   */
  private MainActivity target;

  /**
   * Holds the iv_back view, and each field below likewise holds one clicked view, set in the
   * constructor and cleared in unbind.
   */
  private View view2131296554;

  private View view2131296517;

  private View view2131296576;

  private View view2131296583;

  private View view2131296584;

  private View view2131297072;

  private View view2131296649;

  private View view2131296653;

  private View view2131296671;

  private View view2131296670;

  private View view2131296674;

  private View view2131296658;

  private View view2131296662;

  private View view2131296459;

  /**
   * Binds against the window's decor view, so the layout must already be set or the required
   * lookups fail.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is absent or the view is not of the expected type, and
   * the quoted text names the field or method in the error.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it is found, cast into the target field, kept for unbind,
    // then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296554 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, a lookup and cast in one step, and get
    // no stored field.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    // Tapping the city label reaches onViewClicked, which opens the city picker.
    view = Utils.findRequiredView(source, R.id.home_tab_adders, "field 'homeTabAdders' and method 'onViewClicked'");
    target.homeTabAdders = Utils.castView(view, R.id.home_tab_adders, "field 'homeTabAdders'", TextView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'onViewClicked'");
    target.ivNotice = Utils.castView(view, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unread badge, the tab layout and the page container are only bound and receive no
    // listener.
    target.tvUnread = Utils.findRequiredViewAsType(source, R.id.tv_unread, "field 'tvUnread'", TextView.class);
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.home_tab, "field 'homeTab'", CommonTabLayout.class);
    target.homePage = Utils.findRequiredViewAsType(source, R.id.home_page, "field 'homePage'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_profile_back, "field 'ivProfileBack' and method 'onViewClicked'");
    target.ivProfileBack = Utils.castView(view, R.id.iv_profile_back, "field 'ivProfileBack'", ImageView.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_profile_head, "field 'ivProfileHead' and method 'onViewClicked'");
    target.ivProfileHead = Utils.castView(view, R.id.iv_profile_head, "field 'ivProfileHead'", CircleImageView.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login label is a clickable TextView, and its click opens login only when the token is
    // empty.
    view = Utils.findRequiredView(source, R.id.tv_login_now, "field 'tvLoginNow' and method 'onViewClicked'");
    target.tvLoginNow = Utils.castView(view, R.id.tv_login_now, "field 'tvLoginNow'", TextView.class);
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    // Each of the drawer menu entries below follows the same find, cast, keep and listen pattern.
    view = Utils.findRequiredView(source, R.id.ll_order_list, "field 'llOrderList' and method 'onViewClicked'");
    target.llOrderList = Utils.castView(view, R.id.ll_order_list, "field 'llOrderList'", TextView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qiandao, "field 'llQiandao' and method 'onViewClicked'");
    target.llQiandao = Utils.castView(view, R.id.ll_qiandao, "field 'llQiandao'", TextView.class);
    view2131296653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", TextView.class);
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vouchers, "field 'llVouchers' and method 'onViewClicked'");
    target.llVouchers = Utils.castView(view, R.id.ll_vouchers, "field 'llVouchers'", TextView.class);
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'llYaoqing' and method 'onViewClicked'");
    target.llYaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'llYaoqing'", TextView.class);
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", TextView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "field 'llSetting' and method 'onViewClicked'");
    target.llSetting = Utils.castView(view, R.id.ll_setting, "field 'llSetting'", TextView.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer layout is bound as clickable as well, although onViewClicked has no case for its
    // id.
    view = Utils.findRequiredView(source, R.id.drawerLayout, "field 'drawerLayout' and method 'onViewClicked'");
    target.drawerLayout = Utils.castView(view, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulling every field drops the activity's references to its views, and removing listeners drops
   * the views' references back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated call fails at the null check
    // before touching any view.
    this.target = null;

    // Every field bound in the constructor is nulled here, whether clickable or not.
    target.ivBack = null;
    target.ivLogo = null;
    target.homeTabAdders = null;
    target.ivNotice = null;
    target.tvUnread = null;
    target.homeTab = null;
    target.homePage = null;
    target.ivProfileBack = null;
    target.ivProfileHead = null;
    target.tvLoginNow = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.llOrderList = null;
    target.llQiandao = null;
    target.llWallet = null;
    target.llVouchers = null;
    target.llYaoqing = null;
    target.llService = null;
    target.llSetting = null;
    target.drawerLayout = null;

    // Each stored view first loses its listener, then the field itself is cleared, following the
    // order of binding through to the drawer layout.
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296653.setOnClickListener(null);
    view2131296653 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
  }
}
