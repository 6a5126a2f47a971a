/*
 * Splash screen that sends a fresh install to GuideActivity, and otherwise runs a three-second
 * countdown before routing to the login or main screen depending on whether an access token is
 * stored. Alongside this, processLogic fires the global configuration and full city list requests
 * through ConfigModel, whose results land in App.model and the city database. The countdown timer
 * is shared by its own callbacks, the skip click and onDestroy, and each of those cancels it so it
 * cannot fire after the user skips or the screen is gone.
 */
package com.lm.baiyuan.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.R;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.configmodel.entity.ConfigurationEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.zhouyou.http.callback.SimpleCallBack;

public class WelcomeActivity extends CoreActivity {

    /**
     * Created only on the returning-user path; it stays null when the guide is opened instead.
     */
    private CountDownTimer mCountDownTimer;
    @BindView(R.id.textView)
    TextView textView;

    private boolean isFirstIn = false;
    /**
     * Starts true and is cleared on the first initWidget call, so the guide-or-countdown choice
     * runs once per instance.
     */
    private boolean isFirst = true;

    @Override
    public int getContentId() {
        return R.layout.activity_welcome;
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    protected void initWidget() {
        SharedPreferences preferences = getSharedPreferences("app_param", Context.MODE_PRIVATE);
        // The flag defaults to true when it was never stored, so a fresh install opens GuideActivity;
        // its last page stores false, and later starts take the countdown path.
        isFirstIn = preferences.getBoolean("isFirstIn", true);

        if (isFirst) {
            isFirst = false;
            if (isFirstIn) {
                Intent intent = new Intent(this, GuideActivity.class);
                startActivity(intent);
                finish();
            } else {
                // Runs 3000 ms in total with a tick every 1000 ms; onTick only resets the label,
                // and onFinish performs the same navigation as tapping it.
                mCountDownTimer = new CountDownTimer(3 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        textView.setText("跳过");
                    }

                    @Override
                    public void onFinish() {
                        textView.setText("跳过");
                        gotoActivity();
                    }
                }.start();
            }
        }
    }

    @Override
    protected void processLogic() {
        initConfiguration();
        // The application context is passed so the asynchronous database write does not keep this
        // activity alive after it finishes.
        ConfigModel.getInstance().allCityList(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because the first-install path finishes without creating the
        // timer.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @OnClick(R.id.textView)
    public void onClick() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // The timer is cancelled before navigating so its onFinish cannot start a second
        // navigation later.
        gotoActivity();
    }

    public void gotoActivity() {
        mCountDownTimer.cancel();
        // TextUtils.isEmpty is true for both null and "", and either means no stored session, so
        // the login route is opened; any other token opens the main screen.
        if (TextUtils.isEmpty(App.model.getAccess_token())) {
            ARouter.getInstance().build("/login/loginActivity").navigation();
        } else {
            ARouter.getInstance().build("/goodsLaLa/mainActivity").navigation();
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    private void initConfiguration() {
        // Only onSuccess is overridden here; on success each field of the entity is copied into
        // the shared App.model for other screens to read.
        ConfigModel.getInstance().configuration(new SimpleCallBack<ConfigurationEntity>() {
            @Override
            public void onSuccess(ConfigurationEntity configurationEntity) {
                App.model.setTel(configurationEntity.getTel());
                App.model.setUser_treaty(configurationEntity.getTreaty_user());
                App.model.setPrivacy_policy(configurationEntity.getPrivacy_policy_user());
                App.model.setConsign_agreement(configurationEntity.getConsign_agreement());
                App.model.setAbout_us(configurationEntity.getAbout_us());
                App.model.setServer_terms(configurationEntity.getServer_terms());
                App.model.setCustomer_center(configurationEntity.getCustomer_center());
                App.model.setSafe_note(configurationEntity.getSafe_note());
                App.model.setRecharge_note(configurationEntity.getRecharge_note());
            }
        });
    }
}
