/*
 * Runs a two-step password reset on one screen: first phone number and SMS code, then the new
 * password entered twice. initWidget hides the password step and sets an optional title from the
 * intent. processLogic wires the buttons to the presenter's getCode, verification and modify
 * calls. The view callbacks are getCodeSuccess, which starts a countdown on the code button,
 * stepVerification, which swaps to the password step, and stepModify, which closes the screen.
 * phone and code are saved at verification and reused by modify, so the steps must run in that
 * order.
 */
package com.lm.baiyuan.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.login.mvp.contract.LoginContract;
import com.lm.baiyuan.login.mvp.presenter.ForgetAndModifyPresenter;
import com.lm.baiyuan.login.util.CountDownUtil;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ForgotPassActivity extends BaseMvpAcitivity<LoginContract.ForgetAndModifyView, LoginContract.ForgetAndModifyPresenter> implements LoginContract.ForgetAndModifyView {

    @Override
    protected void initWidget() {
        rlPass.setVisibility(View.GONE);
        rlConfirmPass.setVisibility(View.GONE);
        tvOk.setVisibility(View.GONE);
        // A null title keeps whatever text the title bar's layout already has.
        String title=getIntent().getStringExtra("title");
        if(title!=null){
            titleBar.getCenterTextView().setText(title);
        }
    }
    @Override
    protected void processLogic() {
        titleBar.setListener((view, action, extra) -> finish());
        tvGetCode.setOnClickListener(view -> {
            phone=etPhone.getText().toString().trim();
            // The number must be exactly 11 digits: a 1, then a digit from 3 to 9, then nine more.
            // For example, 13812345678 passes and 12812345678 is rejected.
            if (phone.matches("[1][3456789]\\d{9}")) {
                mPresenter.getCode(phone,ConfigModel.CODE_TYPE_FORGET_OR_MODIFY);
            }else {
                showToast("请输入正确的手机号码");
            }
        });
        tvNext.setOnClickListener(view -> {
             String inputCode=etCode.getText().toString();
             // The phone field is checked for emptiness only; its format is not checked again at
             // this step.
             if (TextUtils.isEmpty(etPhone.getText().toString()) || TextUtils.isEmpty(inputCode)){
                 showToast("请先输入验证码");
             }else {
                 // The verified phone and code are kept so the modify request can send them along
                 // with the new password.
                 phone=etPhone.getText().toString().trim();
                 code=inputCode;
                 mPresenter.verification(phone,code);
             }
        });
        tvOk.setOnClickListener(view -> {
            String password=etPass.getText().toString();
            String confirmPassword=etConfirmPass.getText().toString();
            // Both entries must be at least six characters before the equality check, so "abc" and
            // "abc" are still rejected.
            if (password.length()<6|confirmPassword.length()<6){
                showToast("新密码最少输入六位");
                return;
            }
            if (TextUtils.isEmpty(password)){
                showToast("请输入新密码");
                return;
            }
            if (!password.equals(confirmPassword)){
                showToast("两次输入密码不一致");
                return;
            }else {
                newPass=password;
                this.confirmPass=confirmPassword;
                // phone and code come from the last tap on the next button, not from the fields as
                // they are now.
                mPresenter.modify(phone,code,newPass,confirmPass);
            }
        });
    }

    @BindView(R.id.iv_phone) ImageView ivPhone;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.rl_phone) RelativeLayout rlPhone;
    @BindView(R.id.iv_code) ImageView ivCode;
    @BindView(R.id.et_code) EditText etCode;
    @BindView(R.id.tv_get_code) TextView tvGetCode;
    @BindView(R.id.rl_code) RelativeLayout rlCode;
    @BindView(R.id.iv_pass) ImageView ivPass;
    @BindView(R.id.et_pass) EditText etPass;
    @BindView(R.id.rl_pass) RelativeLayout rlPass;
    @BindView(R.id.iv_confirm_pass) ImageView ivConfirmPass;
    @BindView(R.id.et_confirm_pass) EditText etConfirmPass;
    @BindView(R.id.rl_confirm_pass) RelativeLayout rlConfirmPass;
    @BindView(R.id.tv_next) TextView tvNext;
    @BindView(R.id.tv_ok) TextView tvOk;
    @BindView(R.id.title_bar) CommonTitleBar titleBar;

    /**
     * Kept so onDestroy can cancel the countdown once the screen is gone.
     */
    private CountDownTimer mCountDownTimer;

    private String phone;
    private String code;
    private String newPass;
    private String confirmPass;

    @Override
    public int getContentId() {
        return R.layout.activity_forgot_pass;
    }

    /**
     * 进入第二步输入新密码
     */
    private void switchLayout() {
        rlPass.setVisibility(View.VISIBLE);
        rlConfirmPass.setVisibility(View.VISIBLE);
        tvOk.setVisibility(View.VISIBLE);
        rlPhone.setVisibility(View.GONE);
        rlCode.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
    }
    @Override
    public LoginContract.ForgetAndModifyPresenter createPresenter() {
        return new ForgetAndModifyPresenter();
    }

    @Override
    public LoginContract.ForgetAndModifyView createView() {
        return this;
    }
    @Override
    public void stepVerification() {
        switchLayout();
    }
    @Override
    public void stepModify() {
        finish();
    }
    @Override
    public void getCodeSuccess() {
        // The countdown runs on tvGetCode and restores the label "获取验证码" when it ends.
        mCountDownTimer=CountDownUtil.getInstance().countDownTimer(tvGetCode,"获取验证码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
    }

    /**
     * Checks length first, so strings not 11 characters long are rejected without compiling the
     * pattern. The pattern then allows only listed prefixes, such as 13x, 147, or 17 followed by 0
     * to 8.
     */
    public static boolean isChinaPhoneLegal(String phone) throws PatternSyntaxException {
        if (phone == null) {
            return false;
        }
        String regExp = "^((13[0-9])|(15[0-35-9])|(18[0235-9])|(17[0-8])|(147))\\d{8}$";
        if (phone.length() != 11) {
            return false;
        } else {
            Pattern p = Pattern.compile(regExp);
            Matcher m = p.matcher(phone);
            return m.matches();
        }
    }
}
