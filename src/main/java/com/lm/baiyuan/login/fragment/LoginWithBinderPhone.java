/*
 * Collects the phone number to bind and requests a bind code for it. The number is stored on the
 * host, and the request goes through ConfigModel rather than the presenter. On success the host's
 * from value is set to FROMBIND before LoginVerificationCode is added, so that page sends a bind
 * request. The view callbacks are empty because this page makes no presenter calls.
 */
package com.lm.baiyuan.login.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.login.LoginActivity;
import com.lm.baiyuan.login.entity.LoginEntity;
import com.lm.baiyuan.login.mvp.contract.LoginContract;
import com.lm.baiyuan.login.mvp.presenter.LoginPresenter;
import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.Objects;

/**
 * 输入手机号
 */
public class LoginWithBinderPhone extends BaseMvpFragment<LoginContract.LoginView, LoginContract.LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    LoginActivity mLoginActivity;

    @Override
    protected void initWidget() {
        mLoginActivity = (LoginActivity) getActivity();
        // Back finishes the whole host activity; requireNonNull throws if the fragment is already
        // detached.
        ivBack.setOnClickListener(view -> Objects.requireNonNull(getActivity()).finish());
        tvGetCode.setOnClickListener(v -> {
            // Only emptiness is checked; number format is not.
            if (!TextUtils.isEmpty(etPhone.getText().toString())) {
                // Stored before the request, so the host keeps the number even when the request
                // fails.
                mLoginActivity.setPhone(etPhone.getText().toString());
                // Only onSuccess is overridden here.
                ConfigModel.getInstance().getCode(etPhone.getText().toString(), ConfigModel.CODE_TYPE_BIND_PHONE_NUM, new SimpleCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        //进入输入验证码页面
                        mLoginActivity.setFrom(LoginActivity.FROMBIND);
                        // The from value set just above makes the next page call bindPhone.
                        mLoginActivity.addFragment(new LoginVerificationCode());
                    }
                });
            } else {
                showToast("手机号不能为空");
            }
        });
    }


    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentId() {
        return R.layout.login_fragment_binder_phone;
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
    public void setData(LoginEntity result) {

    }

    @Override
    public void getCodeSuccess() {

    }

    @Override
    public void loginFail() {

    }



}
