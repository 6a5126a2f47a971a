/*
 * Screen for setting a login password from one text field. The confirm button, throttled to one
 * click per two seconds, checks the input and passes it to SettingPswPresenter with an empty
 * second argument. On success the model's set-password flag becomes true and the screen closes.
 * SettingActivity's logout resets that flag to false.
 */
package com.lm.baiyuan.setting;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.lm.baiyuan.R;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.setting.mvp.contract.SettingPswContract;
import com.lm.baiyuan.setting.mvp.presenter.SettingPswPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.StringUtils;

import java.util.concurrent.TimeUnit;

public class SettingPswActivity extends BaseMvpAcitivity<SettingPswContract.View, SettingPswContract.presenter> implements SettingPswContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    /**
     * etPassword is bound to the view with id et_phone.
     */
    @BindView(R.id.et_phone)
    EditText etPassword;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    @Override
    public int getContentId() {
        return R.layout.setting_psw_activity;
    }


    @Override
    public SettingPswContract.presenter createPresenter() {
        return new SettingPswPresenter();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initWidget() {
        // action 2 is the title bar's left (back) button
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });


        // throttleFirst lets through only the first tap in each two-second window, so one tap
        // sends one request.
        RxView.clicks(tvOk)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(o -> {
                    // Input shorter than six characters stops here with a toast. Only input of six
                    // or more characters reaches the later checks.
                    if(etPassword.length()<6){
                        showToast("密码最少输入六位");
                    }else if(StringUtils.isEmpty(etPassword.getText().toString())){
                        showToast("请填写密码");
                    }else {
                        mPresenter.submit(etPassword.getText().toString(),"");
                    }

                });

    }

    @Override
    public void submitSuccess(String string) {
        App.model.setSetPass(true);
        finish();
    }

    @Override
    public SettingPswContract.View createView() {
        return this;
    }

    @Override
    protected void processLogic() {

    }
}
