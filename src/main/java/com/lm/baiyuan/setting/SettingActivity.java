/*
 * Settings screen that sends the user to the password, payment-password, address, fees and
 * web-page screens, keeps the push-sound switch in step with the app-wide model, and signs out.
 * All wiring happens in initWidget: each row's clicks are throttled and mapped to one destination,
 * and the check box writes straight into App's model. Sign-out goes through LoginModel and, on
 * success, wipes the model and opens the login screen. No presenter or view contract is created,
 * so the screen works with App's model and LoginModel directly.
 */
package com.lm.baiyuan.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;
import com.lm.baiyuan.R;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.home.AddressManagementActivity;
import com.lm.baiyuan.home.ChargesActivity;
import com.lm.baiyuan.login.LoginActivity;
import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.AppManager;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SettingActivity extends BaseMvpAcitivity {


    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.cb_set_sound)
    CheckBox cbSetSound;
    @BindView(R.id.ll_set_psw)
    LinearLayout llSetPsw;
    @BindView(R.id.ll_set_pay_psd)
    LinearLayout llSetPayPsd;
    @BindView(R.id.ll_set_pay)
    LinearLayout llSetPay;
    @BindView(R.id.ll_agreement)
    LinearLayout llAgreement;
    @BindView(R.id.ll_agreement1)
    LinearLayout llAgreement1;
    @BindView(R.id.ll_standard)
    LinearLayout llStandard;
    @BindView(R.id.ll_about)
    LinearLayout llAbout;
    @BindView(R.id.ll_address_management)
    LinearLayout llAddressManagement;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    @Override
    public int getContentId() {
        // Besides naming the layout, this registers the screen with AppManager on every call;
        // logout takes it out again.
        AppManager.getAppManager().addActivity(this);
        return R.layout.setting_activity;
    }

    /**
     * CheckResult is suppressed because the Disposable returned by each subscribe below is not
     * kept.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void initWidget() {
        // action 2 is the title bar's left (back) button
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });

        // The box is set from the stored value before subscribing. checkedChanges emits the
        // current state as soon as it is subscribed, so the consumer's first call writes back the
        // stored value and not a default.
        cbSetSound.setChecked(App.getModel().getPushVoice());
        RxCompoundButton.checkedChanges(cbSetSound)
                .compose(bindToLife())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // The choice goes into the model before App.setPushVoice(), which takes no
                        // argument, is called.
                        App.getModel().setPushVoice(aBoolean);
                        App.getInstance().setPushVoice();
                    }
                });

        // Each row passes only the first click in any one-second window, so a quick double tap
        // opens one screen, not two. Every row below follows the same pattern.
        RxView.clicks(llSetPsw)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> gotoActivity(SettingPswActivity.class));

        RxView.clicks(llSetPayPsd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> gotoActivity(SettingPayPsdActivity.class));

        RxView.clicks(llSetPay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> gotoActivity(ChangePayPsdActivity.class));

        // The agreement, second agreement and about rows all open the same routed web view. They
        // differ only in the model getter that fills the "url" extra.
        RxView.clicks(llAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> ARouter.getInstance().build("/goodsLaLa/webViewActivity").withString("url", App.model.getUser_treaty()).navigation());

        RxView.clicks(llAgreement1)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> ARouter.getInstance().build("/goodsLaLa/webViewActivity").withString("url", App.model.getPrivacy_policy()).navigation());

        RxView.clicks(llStandard)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    // The fees screen receives the model's current city as the "city" extra.
                    Intent intent = new Intent(this, ChargesActivity.class);
                    intent.putExtra("city", App.model.getCity());
                    startActivity(intent);
                });

        RxView.clicks(llAddressManagement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> startActivity(new Intent(this, AddressManagementActivity.class)));

        RxView.clicks(llAbout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> ARouter.getInstance().build("/goodsLaLa/webViewActivity").withString("url", App.model.getAbout_us()).navigation());

        // Logout is throttled like the rows, so one tap in any one-second window sends one
        // sign-out request.
        RxView.clicks(tvLogout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> logout());
    }

    private void logout() {
        // On success the stored user data is cleared, the set-password flag goes back to false,
        // and the login screen opens. On error the screen, if still open, goes back into AppManager,
        // which it leaves below.
        LoginModel.getInstance().loginOut(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                App.model.clear();
                App.getModel().clear();
                App.model.setSetPass(false);
                gotoActivity(LoginActivity.class);
            }

            @Override
            public void onError(ApiException e) {
                if (!isFinishing()) {
                    AppManager.getAppManager().addActivity(SettingActivity.this);
                }
            }
        });
        // Removal runs right after the request is sent, not in a callback, so the screen is out of
        // AppManager while the request is in flight.
        AppManager.getAppManager().removeActivity(this);
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
