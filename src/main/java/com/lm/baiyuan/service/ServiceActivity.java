/*
 * Shows the service screen. The title bar's left button closes it, each of five tappable views
 * opens SettingPswActivity, and a fixed phone number is written into a text view. It uses no
 * presenter or view contract, and both factory methods return null.
 */
package com.lm.baiyuan.service;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.R;
import com.lm.baiyuan.setting.SettingPswActivity;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.concurrent.TimeUnit;

public class ServiceActivity extends BaseMvpAcitivity {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.ll_call_car)
    LinearLayout llCallCar;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_after_sale)
    LinearLayout llAfterSale;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_service_mobile)
    TextView tvServiceMobile;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_oline)
    ImageView ivOline;

    /**
     * Null is enough here because nothing on this screen calls a presenter.
     */
    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        // Only the left button closes the screen; other title bar actions are ignored.
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // throttleFirst passes the first click and drops further clicks for one second, so a quick
        // double tap opens one screen rather than two.
        RxView.clicks(llCallCar).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife()).subscribe(o -> gotoActivity(SettingPswActivity.class));
        RxView.clicks(llMoney).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife()).subscribe(o -> gotoActivity(SettingPswActivity.class));
        RxView.clicks(llAfterSale).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife()).subscribe(o -> gotoActivity(SettingPswActivity.class));
        RxView.clicks(llOther).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife()).subscribe(o -> gotoActivity(SettingPswActivity.class));
        RxView.clicks(ivOline).throttleFirst(1, TimeUnit.SECONDS).compose(bindToLife()).subscribe(o -> gotoActivity(SettingPswActivity.class));
        tvServiceMobile.setText("400-000-0000");
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    /**
     * Empty, since all setup happens in initWidget.
     */
    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.service_activity;
    }
}
