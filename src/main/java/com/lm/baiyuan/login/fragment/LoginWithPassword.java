/*
 * Runs the password login page: it restores saved credentials, validates input and starts login,
 * and routes the other buttons. The remember box is kept in step with App.model; when it is on and
 * both stored values exist they fill the fields, and when it is off clearUser wipes them. Login
 * needs an 11-character phone starting with 1, a non-empty password and the cb box checked before
 * the presenter is called. setData then saves the credentials and opens MainActivity.
 */
package com.lm.baiyuan.login.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.R;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.home.MainActivity;
import com.lm.baiyuan.login.ForgotPassActivity;
import com.lm.baiyuan.login.LoginActivity;
import com.lm.baiyuan.login.entity.LoginEntity;
import com.lm.baiyuan.login.mvp.contract.LoginContract;
import com.lm.baiyuan.login.mvp.presenter.LoginPresenter;
import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.component_base.util.AppManager;

import java.util.Objects;

public class LoginWithPassword extends BaseMvpFragment<LoginContract.LoginView, LoginContract.LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.tv_forgot)
    TextView tvForgot;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_code)
    TextView tvLoginCode;
    @BindView(R.id.tv_login_wx)
    TextView tvLoginWx;
    /**
     * Host activity, cast in initWidget; finished after login and used to push the code-login
     * page.
     */
    private LoginActivity mLoginActivity;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.ll_agreement)
    LinearLayout mLlAgreement;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_agreement2)
    TextView mTvAgreement2;
    @BindView(R.id.tv_agreement4)
    TextView mTvAgreement4;
    @BindView(R.id.remember_cb)
    CheckBox rememberCb;

    @Override
    protected void initWidget() {
        mLoginActivity = (LoginActivity) getActivity();
        cb.setOnTouchListener(null);
        cb.setOnClickListener(null);
        // Restores the stored remember choice; the listener added in processLogic keeps App.model
        // in step afterwards.
        rememberCb.setChecked(App.model.getIsRemember());
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void processLogic() {
        rememberCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    App.model.setIsRemember(true);
                } else {
                    App.model.setIsRemember(false);
                }
            }
        });
        // If either stored value is null, nothing is filled and nothing is cleared.
        if (App.model.getIsRemember()) {
            if (App.model.getUsername() == null || App.model.getPassword() == null) {
                return;
            }
            etPhone.setText(App.model.getUsername());
            etPass.setText(App.model.getPassword());
        } else if (!App.model.getIsRemember()) {
            // When remember is off, the stored username and password are wiped along with the
            // fields.
            clearUser();
        }
    }

    /**
     * Writes empty strings, not null, so a later start with remember on passes the null check and
     * fills both fields with empty text.
     */
    public void clearUser() {
        App.getModel().setUsername("");
        App.getModel().setPassword("");
        etPhone.setText("");
        etPass.setText("");
    }

    @Override
    public int getContentId() {
        return R.layout.login_fragment_with_pass;
    }

    @Override
    public LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void setData(LoginEntity result) {
        // Reached after a successful login; a password was just used, so the account is marked as
        // having one.
        App.model.setSetPass(true);
        // Saved regardless of the remember box; with remember off, the next processLogic wipes it
        // again.
        App.model.setUsername(etPhone.getText().toString());
        // The password is kept only when the user asked to be remembered.
        App.model.setPassword(rememberCb.isChecked() ? etPass.getText().toString() : "");

        startActivity(new Intent(getContext(), MainActivity.class));
        mLoginActivity.finish();
    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void loginFail() {

    }

    @Override
    public LoginContract.LoginView createView() {
        return this;
    }

    @OnClick({R.id.tv_agreement, R.id.tv_agreement4, R.id.tv_agreement2, R.id.ll_agreement, R.id.tv_forgot, R.id.tv_login, R.id.tv_login_code, R.id.tv_login_wx, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_agreement:
                // Tapping the agreement row flips cb; the login case below will not proceed until
                // it is checked.
                cb.setChecked(!cb.isChecked());
                break;

            case R.id.tv_agreement2:
                // Both agreement links open the same routed web page, differing only in the url
                // read from App.model.
                ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                        .withString("url", App.model.getUser_treaty())
                        .navigation();
                break;
            case R.id.tv_agreement4:
                ARouter.getInstance().build("/goodsLaLa/webViewActivity")
                        .withString("url", App.model.getPrivacy_policy())
                        .navigation();
                break;
            case R.id.iv_back:
                // Back exits the whole app through AppManager, not just this activity.
                AppManager.getAppManager().exit();
                break;
            case R.id.tv_forgot:
                gotoActivity(ForgotPassActivity.class);
                break;
            case R.id.tv_login:
                String phone = etPhone.getText().toString();
                String pass = etPass.getText().toString();
                // The phone must be exactly 11 characters with a leading 1; e.g. a 10-character
                // entry or one starting with 2 fails, and characters after the first are not
                // checked.
                if (phone.length() == 11 && phone.startsWith("1")) {
                    if (TextUtils.isEmpty(pass)) {
                        showToast("请输入密码");
                        return;
                    }
                    // Checks run phone, then password, then agreement, so only the first problem
                    // is toasted.
                    if (!cb.isChecked()) {
                        showToast("请先阅读并同意用户协议以及隐私政策");
                        return;
                    }
                    // Empty second argument: a password login sends no code; success arrives in
                    // setData.
                    mPresenter.login(phone, "", pass);
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.tv_login_code:
                // requireNonNull fails fast if initWidget has not set the host.
                Objects.requireNonNull(mLoginActivity).addFragment(new LoginWithVerificationFragment());
                break;
            case R.id.tv_login_wx:
                // The wx login starts in the presenter with no input from this page.
                mPresenter.loginWX();
                break;
            default:
                break;
        }
    }
}
