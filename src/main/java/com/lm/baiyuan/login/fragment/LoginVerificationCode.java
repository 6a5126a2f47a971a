/*
 * Shows where the code was sent, runs a 60-second resend countdown, and submits the code once four
 * characters are entered. The call made depends on the host's from value: a login sends the phone
 * and code, while a bind sends the phone, code and temporary id. Results come back through
 * setData, which routes by set_pwd, or loginFail, which re-arms submission. getCodeSuccess
 * restarts the countdown after a resend.
 */
package com.lm.baiyuan.login.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.home.MainActivity;
import com.lm.baiyuan.login.LoginActivity;
import com.lm.baiyuan.login.entity.LoginEntity;
import com.lm.baiyuan.login.mvp.contract.LoginContract;
import com.lm.baiyuan.login.mvp.presenter.LoginPresenter;
import com.lm.baiyuan.wiget.VerificationCodeView;
import com.lm.component_base.base.mvp.BaseMvpFragment;

public class LoginVerificationCode extends BaseMvpFragment<LoginContract.LoginView, LoginContract.LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_send_to_phone)
    TextView tvSendToPhone;
    @BindView(R.id.verification)
    VerificationCodeView verification;
    @BindView(R.id.tv_send_after)
    TextView tvSendAfter;
    LoginActivity mLoginActivity;


    private CountDownTimer mCountDownTimer;
    /**
     * Cleared on the first four-character entry and set again only by loginFail, so one code is
     * submitted once.
     */
    private boolean once = true;


    @Override
    protected void initWidget() {
        mLoginActivity = (LoginActivity) getActivity();
        ivBack.setOnClickListener(view -> {
            mLoginActivity.finish();
        });
        // The phone must already be stored on the host by the page that added this fragment.
        tvSendToPhone.setText("验证码已发送至" + mLoginActivity.getPhone());
        //重新计时六十秒
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can come after the fragment leaves its activity; the check skips view
                // updates then.
                if (getActivity() != null) {
                    // Integer division truncates, e.g. 42300 ms left shows 42.
                    tvSendAfter.setText(millisUntilFinished / 1000 + "秒后重试");
                    tvSendAfter.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                tvSendAfter.setText("点击重试");
                tvSendAfter.setEnabled(true);
                // The listener stays attached; each onTick disables the view, so after a restart
                // taps do nothing until the next onFinish.
                tvSendAfter.setOnClickListener(view -> {
                    mPresenter.getCode(mLoginActivity.getPhone(), ConfigModel.CODE_TYPE_VERIFICATION);
                });
            }

        };
        //获取验证码之后开始重新计时
        mCountDownTimer.start();
    }

    @Override
    protected void initEventAndData() {
        verification.setOnInputListener(new VerificationCodeView.OnInputListener() {
            @Override
            public void onInput() {

            }

            @Override
            public void onComplete(String content) {
                // A completion fired twice for the same code sends only one request.
                if (content.length() == 4 && once) {
                    once = false;
                    //记得防止重复调用 ！！！
                    mLoginActivity.setCode(content);
                    // With any other from value nothing is sent, yet once stays false.
                    if (mLoginActivity.getFrom() == LoginActivity.FROMLOGIN) {
                        // Empty third argument: a code login carries no password.
                        mPresenter.login(mLoginActivity.getPhone(), content, "");
                    } else if (mLoginActivity.getFrom() == LoginActivity.FROMBIND) {
                        mPresenter.bindPhone(mLoginActivity.getPhone(), content, mLoginActivity.getTemporary_id());
                    }
                }
            }
        });
    }

    @Override
    public int getContentId() {
        return R.layout.login_fragment_verification_code;
    }

    @Override
    public LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views after the fragment is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }


    @Override
    public void setData(LoginEntity result) {
        // set_pwd 1 goes straight to MainActivity and closes the host; any other value stacks
        // LoginSetPass.
        if (result.getSet_pwd() != 1) {
            mLoginActivity.addFragment(new LoginSetPass());
        } else {
            showToast("登陆成功");
            startActivity(new Intent(getContext(), MainActivity.class));
            mLoginActivity.finish();
        }
    }

    /**
     * Called after a resend succeeds; restarts the countdown that onFinish ended.
     */
    @Override
    public void getCodeSuccess() {
        //获取验证码之后开始重新计时
        mCountDownTimer.start();
    }

    @Override
    public void loginFail() {
        // Lets the user correct the code and complete it again.
        once = true;
    }


    @Override
    public LoginContract.LoginView createView() {
        return this;
    }

    @Override
    protected void processLogic() {

    }
}
