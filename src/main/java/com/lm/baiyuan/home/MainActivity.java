/*
 * Runs the home screen: one tab hosting a DumpTruckFragment, a start-side drawer with the profile
 * header and menu entries, a city picker, and a sign-in dialog. The class is the
 * MainContract.MainView for a MainPresenter created in createPresenter. initWidget requests hot
 * cities and an update check once, and onResume requests data on every return. Results arrive
 * through the view callbacks it overrides, such as setUnreadQuantity, setUserInfo, setHotCity,
 * signInfoSuccess and qianDao. Taps reach onViewClicked through MainActivity_ViewBinding. showSign
 * and qianDao share the tv_sure field, and city picks and new intents are announced to the rest of
 * the app on EventBus.
 */
package com.lm.baiyuan.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.lm.baiyuan.EvenBean;
import com.lm.baiyuan.R;
import com.lm.baiyuan.alimap.AliMapUtil;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.home.entity.SignEntity;
import com.lm.baiyuan.home.entity.TabEntity;
import com.lm.baiyuan.home.mvp.contract.MainContract;
import com.lm.baiyuan.home.mvp.presenter.MainPresenter;
import com.lm.baiyuan.login.LoginActivity;
import com.lm.baiyuan.mine.MineActivity;
import com.lm.baiyuan.mine.entity.MineEntity;
import com.lm.baiyuan.notice.NoticeActivity;
import com.lm.baiyuan.order.OrderRecordActivity;
import com.lm.baiyuan.setting.SettingActivity;
import com.lm.baiyuan.setting.ShareActivity;
import com.lm.baiyuan.wallet.WalletActivity;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lm.component_base.util.AppManager;
import com.lm.component_base.util.utilcode.util.StringUtils;
import com.lm.component_base.widget.CircleImageView.CircleImageView;
import com.umeng.message.PushAgent;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Registered with ARouter under this path, so other screens can open it by path instead of by
 * class.
 */
@Route(path = "/goodsLaLa/mainActivity")
public class MainActivity extends BaseMvpAcitivity<MainContract.MainView, MainContract.MainPresenter>
        implements MainContract.MainView {
    /**
     * setTabView reads the titles and icon ids as parallel arrays by index, so mTitles and
     * mIconSelectIds must stay the same length.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"自卸车"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private int[] mIconSelectIds = {
            R.drawable.icon_home_car1};
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.home_tab_adders)
    TextView homeTabAdders;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.home_tab)
    CommonTabLayout homeTab;
    @BindView(R.id.home_page)
    FrameLayout homePage;
    @BindView(R.id.iv_profile_back)
    ImageView ivProfileBack;
    @BindView(R.id.iv_profile_head)
    CircleImageView ivProfileHead;
    @BindView(R.id.tv_login_now)
    TextView tvLoginNow;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.ll_order_list)
    TextView llOrderList;
    @BindView(R.id.ll_qiandao)
    TextView llQiandao;
    @BindView(R.id.ll_wallet)
    TextView llWallet;
    @BindView(R.id.ll_vouchers)
    TextView llVouchers;
    @BindView(R.id.ll_yaoqing)
    TextView llYaoqing;
    @BindView(R.id.ll_service)
    TextView llService;
    @BindView(R.id.ll_setting)
    TextView llSetting;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    /**
     * Starts empty and is replaced by setHotCity, so a picker opened before the presenter answers
     * gets an empty hot list.
     */
    private List<HotCity> mHotCities = new ArrayList<>();
    public static final int FROM_ADDRESS = 0x01;
    /**
     * Holds the last picked city name and starts at the literal default; only onPick changes it.
     */
    String cityName = "南昌";
    /**
     * Set only in showSign's onShowing and written again by qianDao, so it has no value until the
     * dialog has been shown once.
     */
    TextView tv_sure;

    @Override
    public int getContentId() {
        // Registers this activity with AppManager as a side effect of supplying the layout id.
        AppManager.getAppManager().addActivity(this);
        return R.layout.activity_main;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void initWidget() {

        // Reports app start to the Umeng push agent before the tabs are built or any request is
        // made.
        PushAgent.getInstance(this).onAppStart();
        setTabView();
        // Hot cities and the update check are requested once per creation, unlike getData, which
        // runs on every resume.
        mPresenter.getHotCity();
        mPresenter.checkUpdate(this, getSupportFragmentManager());
    }

    public void setTabView() {
        // With the single title, this adds one TabEntity whose selected and unselected icons are
        // both icon_home_car1.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i],
                    mIconSelectIds[i]));
        }
        // The fragment list pairs with mTabEntities by index, and setTabData shows the selected
        // fragment inside the home_page container.
        fragments.add(new DumpTruckFragment());
        homeTab.setTabData(mTabEntities, this, R.id.home_page, fragments);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is refreshed on each resume, guarded so that nothing is requested while no
        // presenter is attached.
        if (mPresenter != null) {
            mPresenter.getData();
            Log.d("MainActivity1", "onResume");
        }
        // With a token present, push binding is repeated on every resume, and the callback ignores
        // the result.
        if (!StringUtils.isEmpty(App.getModel().getAccess_token())) {
            ConfigModel.getInstance().bindPush(new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object o) {

                }
            });
        }

        // Closing the drawer here means that returning from a screen opened from the drawer lands
        // on the home page.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }
        // Without a token the header falls back to the default avatar and login prompt and hides
        // the invite line; with a token, setUserInfo fills these views instead.
        if (TextUtils.isEmpty(App.getModel().getAccess_token())) {
            ivProfileHead.setImageResource(R.drawable.profile_icon_head);
            tvLoginNow.setText("立即登录");
            tvContent1.setText("享专项服务");
            tvContent2.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public MainContract.MainView createView() {
        return this;
    }

    @Override
    public MainContract.MainPresenter createPresenter() {
        return new MainPresenter();
    }

    /**
     * Serves as the single handler for every id listed, and the binding class forwards each view's
     * debounced click here; ids without a case, such as drawerLayout, do nothing.
     */
    @OnClick({R.id.iv_back, R.id.home_tab_adders, R.id.iv_notice, R.id.tv_login_now, R.id.iv_profile_head, R.id.iv_profile_back, R.id.ll_qiandao, R.id.ll_order_list, R.id.ll_wallet, R.id.ll_vouchers, R.id.ll_yaoqing, R.id.ll_service, R.id.ll_setting, R.id.drawerLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.home_tab_adders:
                // Shows the picker with the current hot-city list, and the listener covers
                // picking, a locate request and cancelling.
                CityPicker.from(this)
                        .enableAnimation(true)
                        .setHotCities(mHotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // The event carries the tag "cityName" and 0, not the name itself,
                                // so receivers must get the new city some other way.
                                homeTabAdders.setText(data.getName());
                                cityName = data.getName();
                                EventBus.getDefault().post(new EvenBean("cityName", 0));

                            }

                            // Locating is delegated to AliMapUtil, whose callback reports back to
                            // the picker a LocatedCity with only the city name filled.
                            @Override
                            public void onLocate() {
                                // 132: located successfully
                                new AliMapUtil(getContext(), location -> CityPicker.from(mActivity)
                                        .locateComplete(new LocatedCity(location.getCity(), "", ""), LocateState.SUCCESS));
                            }

                            @Override
                            public void onCancel() {
                                showToast("取消选择");
                            }
                        })
                        .show();
                break;
            case R.id.iv_notice:
                startActivity(new Intent(this, NoticeActivity.class));
                break;
            case R.id.tv_login_now:
                // The login screen opens only when the stored token equals the empty string, and
                // otherwise the tap has no effect.
                if (App.getModel().getAccess_token().equals("")) {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.iv_profile_head:
                gotoActivity(MineActivity.class);
                break;
            case R.id.iv_profile_back:
                drawerLayout.closeDrawer(Gravity.START);
                break;
            case R.id.ll_qiandao:
                mPresenter.signInfo();
                break;
            case R.id.ll_order_list:
                gotoActivity(OrderRecordActivity.class);
                break;
            case R.id.ll_wallet:
                gotoActivity(WalletActivity.class);
                break;
            case R.id.ll_vouchers:
                gotoActivity(VouchersCenterActivity.class);
                break;
            case R.id.ll_yaoqing:
                gotoActivity(ShareActivity.class);
                break;
            case R.id.ll_service:
                // Customer service opens as the routed web view, with the app model's customer
                // center address under the key "url".
                ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                        .withString("url", App.getModel().getCustomer_center())
                        .navigation();
                break;
            case R.id.ll_setting:
                gotoActivity(SettingActivity.class);

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Back on key-down exits the whole app through AppManager and consumes the event. Every
        // other key returns false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // 退出应用
            AppManager.getAppManager().exit();
            return true;
        }
        return false;
    }

    @Override
    public void setUnreadQuantity(int quantity) {
        // The badge is hidden for 0 or negative counts, so 5 shows "5" and 150 shows "99+".
        if (quantity <= 0) {
            tvUnread.setVisibility(View.GONE);
        } else {
            tvUnread.setVisibility(View.VISIBLE);
            if (quantity > 99) {
                tvUnread.setText("99+");
            } else {
                tvUnread.setText(String.valueOf(quantity));
            }
        }
    }

    @Override
    public void setUserInfo(MineEntity entity) {
        ImageLoaderHelper.getInstance().load(getContext(), entity.getAvatar(), ivProfileHead);
        // The masking keeps characters 0 to 2 and everything from index 7 on, so 12345678901
        // becomes 123****8901. The mobile must therefore have at least 7 characters.
        String defaultMobile = "****";
        // mask the 4 digits after the first 3
        String mobile = entity.getMobile().substring(0, 3) + defaultMobile + entity.getMobile().substring(7);
        tvContent1.setText(entity.getVip_name());
        tvLoginNow.setText(mobile);
        // The invite line is only ever shown here, and hiding it again is left to onResume when
        // the token is empty.
        if (!TextUtils.isEmpty(entity.getInvite_code())) {
            tvContent2.setVisibility(View.VISIBLE);
            tvContent2.setText("邀请码：" + entity.getInvite_code());
        }
    }

    @Override
    public void signInfoSuccess(SignEntity entity) {
        showSign(entity);
    }

    /**
     * Called after a successful sign, it relabels the button that showSign stored in tv_sure.
     */
    @Override
    public void qianDao(Object o) {
        tv_sure.setText("已签到");
    }

    /**
     * Stores the presenter's list by reference, and the next picker opening uses it.
     */
    @Override
    public void setHotCity(List<HotCity> mHotCities) {
        this.mHotCities = mHotCities;
    }

    /**
     * Builds a centred pop_qiandao dialog that closes on an outside tap or back. onShowing fills
     * the points text and the button label, tv_sign sends the sign request, and tv_close dismisses
     * the dialog.
     */
    public void showSign(SignEntity entity) {
        AnyLayer.with(this)
                .contentView(R.layout.pop_qiandao)
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        TextView tv_jifen = anyLayer.getView(R.id.tv_jifen);
                        tv_jifen.setText(entity.getSign_in_str());
                        tv_sure = anyLayer.getView(R.id.tv_sign);
                        // Status 1 shows the tap-to-sign label, and any other value shows the
                        // signed label.
                        if (entity.getSign_in_status() == 1) {
                            tv_sure.setText("点击签到");
                        } else {
                            tv_sure.setText("已签到");
                        }

                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                }).onClick(R.id.tv_sign, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // The dialog stays open, and its label changes only when qianDao is called
                        // back.
                        mPresenter.sign();

                    }
                }).onClick(R.id.tv_close, new LayerManager.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                    }
                })
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance receives a new intent, this posts an EvenBean tagged "intent";
        // the intent itself is neither stored nor passed on.
        EventBus.getDefault().post(new EvenBean("intent", 0));
    }
}
