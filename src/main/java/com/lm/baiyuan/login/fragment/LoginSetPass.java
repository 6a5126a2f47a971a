/*
 * Lets a user who has just logged in choose a password and enter an invite code, or skip.
 * Confirming with a non-empty password raises the set-password flag in App.model and sends both
 * values through the presenter. A success lands in setData, which opens MainActivity and finishes
 * LoginActivity, and a failure lands in loginFail, which lowers the flag again. Skipping lowers
 * the flag and opens MainActivity with no request.
 */
package com.lm.baiyuan.login.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.home.MainActivity;
import com.lm.baiyuan.login.LoginActivity;
import com.lm.baiyuan.login.entity.LoginEntity;
import com.lm.baiyuan.login.mvp.contract.LoginContract;
import com.lm.baiyuan.login.mvp.presenter.LoginPresenter;
import com.lm.component_base.base.mvp.BaseMvpFragment;

public class LoginSetPass extends BaseMvpFragment<LoginContract.LoginView, LoginContract.LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPassword;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.et_yaoqing)
    EditText et_yaoqing;
    private LoginActivity mLoginActivity;

    @Override
    protected void initWidget() {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // LoginActivity.
        mLoginActivity = (LoginActivity) getActivity();

    }

    @Override
    protected void processLogic() {
        tvOk.setOnClickListener(view -> {
            String password = etPassword.getText().toString();
            String invite = et_yaoqing.getText().toString();
            // Only emptiness is checked; the invite code may be empty and is passed on unchanged.
            if (!TextUtils.isEmpty(password)) {
                //走到这步，已经登录成功了
                App.model.setSetPass(true);
                // The flag is already true while this request is in flight.
                mPresenter.setPass(password, invite);
            } else {
                showToast("请输入密码");
            }
        });

    }

    @Override
    protected void initEventAndData() {
        tvSkip.setOnClickListener(view -> {
            //走到这步，已经登录成功了
            App.model.setSetPass(false);
            startActivity(new Intent(getContext(), MainActivity.class));
            mLoginActivity.finish();

        });
    }

    @Override
    public int getContentId() {
        return R.layout.login_fragment_setpass;
    }

    @Override
    public LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void setData(LoginEntity result) {
        // The entity's contents are ignored; reaching here means the request succeeded.
        startActivity(new Intent(getContext(), MainActivity.class));
        mLoginActivity.finish();
    }

    @Override
    public LoginContract.LoginView createView() {
        return this;
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void loginFail() {
        // The password was not set after all.
        App.model.setSetPass(false);
    }


}
