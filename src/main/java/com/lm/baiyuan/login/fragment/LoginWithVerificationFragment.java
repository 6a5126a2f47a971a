/*
 * Runs the first login screen. It checks the phone number and agreement box, asks the presenter
 * for a code and on success pushes the code entry screen onto the hosting LoginActivity. That
 * activity also receives the phone, the login source and, for WeChat, the temporary id, so later
 * fragments can read them from it. WeChat login results arrive through setData.
 */
package com.lm.baiyuan.login.fragment;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.R;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.home.MainActivity;
import com.lm.baiyuan.login.LoginActivity;
import com.lm.baiyuan.login.entity.LoginEntity;
import com.lm.baiyuan.login.mvp.contract.LoginContract;
import com.lm.baiyuan.login.mvp.presenter.LoginPresenter;
import com.lm.component_base.base.mvp.BaseMvpFragment;

/**
 * 验证码登录（登录页第一屏）：输入手机号获取验证码，或切换到密码登录、微信登录
 */
public class LoginWithVerificationFragment extends BaseMvpFragment<LoginContract.LoginView, LoginContract.LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_agreement2)
    TextView mTvAgreement2;
    @BindView(R.id.tv_agreement4)
    TextView mTvAgreement4;
    @BindView(R.id.tv_login_pass)
    TextView tvLoginPass;
    @BindView(R.id.tv_login_wx)
    TextView tvLoginWx;
    private LoginActivity mLoginActivity;

    @Override
    protected void initWidget() {
        // The host must be LoginActivity; any other host fails this cast.
        mLoginActivity = (LoginActivity) getActivity();
        tvGetCode.setOnClickListener(view -> {
            String phone = etPhone.getText().toString();
            // Only an 11-character string starting with 1 passes. For example, 13800000000 passes,
            // while 1380000000 (10 characters) and 23800000000 are rejected before any request.
            if (phone.length() != 11 || !phone.startsWith("1")) {
                showToast("请输入正确的手机号码");
                return;
            }
            if (!cb.isChecked()) {
                showToast("请先阅读并同意用户协议以及隐私政策");
                return;
            }
            // The phone is stored before the request so the code screen added in getCodeSuccess
            // can read it.
            mLoginActivity.setPhone(phone);
            //1 登录验证码，发送成功后进入输入验证码页面
            mPresenter.getCode(phone, ConfigModel.CODE_TYPE_VERIFICATION);
        });
        // Switching to password login isn't gated by this agreement box; that screen binds its own
        // cb.
        tvLoginPass.setOnClickListener(view -> mLoginActivity.addFragment(new LoginWithPassword()));
        tvLoginWx.setOnClickListener(view -> {
            if (!cb.isChecked()) {
                showToast("请先阅读并同意用户协议以及隐私政策");
                return;
            }
            mPresenter.loginWX();
        });
        // Both links open the web view route with a url taken from App.model.
        mTvAgreement2.setOnClickListener(view -> ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                .withString("url", App.model.getUser_treaty())
                .navigation());
        mTvAgreement4.setOnClickListener(view -> ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                .withString("url", App.model.getPrivacy_policy())
                .navigation());
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.fragment_login_with_verification;
    }

    @Override
    public LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public LoginContract.LoginView createView() {
        return this;
    }

    @Override
    public void getCodeSuccess() {
        // The source is set before the fragment is added, so the activity already holds FROMLOGIN
        // when the code screen starts.
        mLoginActivity.setFrom(LoginActivity.FROMLOGIN);
        mLoginActivity.addFragment(new LoginVerificationCode());
    }

    /**
     * 微信登录的结果：未绑定手机号先去绑定，否则同验证码登录
     */
    @Override
    public void setData(LoginEntity result) {
        // Checks run in order. band_mobile 0 goes to phone binding even when set_pwd is also 0.
        // band_mobile 1 with set_pwd 0 goes to LoginSetPass. Only when both are 1 does
        // MainActivity open and the login screen finish.
        if (result.getBand_mobile() != 1) {
            mLoginActivity.setTemporary_id(result.getTemporary_id());
            mLoginActivity.addFragment(new LoginWithBinderPhone());
        } else if (result.getSet_pwd() != 1) {
            mLoginActivity.addFragment(new LoginSetPass());
        } else {
            showToast("登陆成功");
            startActivity(new Intent(getContext(), MainActivity.class));
            mLoginActivity.finish();
        }
    }

    @Override
    public void loginFail() {

    }
}
