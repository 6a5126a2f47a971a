/*
 * Lets the user change their bound phone number: they type a number, request a verification code,
 * type the code and submit. initWidget wires every interaction as Rx streams tied to the screen's
 * lifecycle through bindToLife. The get-code stream validates the number, asks the presenter for a
 * code and runs a 60-second countdown on the button. The submit stream checks both fields and
 * hands them to the presenter. The presenter reports back through getCodeSuccess, which only shows
 * a toast, and submitSuccess, which also closes the screen.
 */
package com.lm.baiyuan.mine;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lm.baiyuan.R;
import com.lm.baiyuan.mine.mvp.contract.MinePhoneContract;
import com.lm.baiyuan.mine.mvp.presenter.MinePhonePresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.util.utilcode.util.RegexUtils;
import com.lm.component_base.util.utilcode.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MinePhoneActivity extends BaseMvpAcitivity<MinePhoneContract.View, MinePhoneContract.presenter> implements MinePhoneContract.View {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_code)
    EditText tvCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    /**
     * Gives the MVP base class this activity as its view, so presenter results arrive at
     * submitSuccess and getCodeSuccess below.
     */
    @Override
    public MinePhoneContract.View createView() {
        return this;
    }

    @Override
    public MinePhoneContract.presenter createPresenter() {
        return new MinePhonePresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.mine_phone_activity;
    }


    @Override
    protected void processLogic() {

    }

    @SuppressLint("CheckResult")
    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            // 2: left button of the title bar
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                MinePhoneActivity.this.finish();
            }

        });

        // Click stream for the get-code button. It validates the number, starts the request, then
        // replaces each accepted click with a countdown stream.
        RxView.clicks(tvGetCode)
                .compose(bindToLife())
                .flatMap(v -> {
                    // The number is trimmed here but not in the submit handler, so surrounding
                    // spaces pass this check but are still sent on submit.
                    String phone = tvPhone.getText().toString().trim();
                    if (!RegexUtils.isMobileExact(phone)) {
                        showToast("请输入正确的手机号");
                        // Returning an empty stream drops the click, so no countdown starts and
                        // the button stays enabled.
                        return Observable.empty();
                    }
                    // The countdown starts right after this call and does not wait for the
                    // request's result.
                    mPresenter.getCode(phone);
                    return Observable.just(true);
                }).flatMap(v -> {
            // Disabling the button before the countdown stops further clicks from starting a
            // second overlapping timer.
            RxView.enabled(tvGetCode).accept(false);
            RxTextView.text(tvGetCode).accept("重新发送(60)s");
            // interval emits 0 to 59 on the io scheduler and take(60) ends it. The map turns these
            // into 59 down to 0; for example, tick 0 becomes 60 - 1 = 59. With no initial delay,
            // 59 replaces the "(60)" label at once.
            return Observable
                    .interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                    .take(60)
                    .compose(bindToLife())
                    .map(aLong -> 60 - (aLong + 1));
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Zero is the last value the countdown emits, so this branch alone re-enables
                    // the button and restores its label. observeOn above keeps these view updates
                    // on the main thread.
                    if (aLong == 0) {
                        RxView.enabled(tvGetCode).accept(true);
                        RxTextView.text(tvGetCode).accept("获取验证码");
                    } else {
                        RxTextView.text(tvGetCode).accept("重新发送(" + aLong + ")s");
                    }
                });

        // throttleFirst keeps only the first tap in each 2-second window, so quick repeated taps
        // do not send duplicate submits.
        RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .compose(bindToLife())
                .subscribe(unit -> {
                    // Only emptiness is checked here; the number's format is not validated again
                    // on submit.
                    if (StringUtils.isEmpty(tvPhone.getText().toString()) ||
                            StringUtils.isEmpty(tvCode.getText().toString())) {
                        showToast("请填写信息完整后再提交");
                    } else {
                        mPresenter.submit(tvPhone.getText().toString(), tvCode.getText().toString());
                    }
                });


    }

    @Override
    public void submitSuccess(String s) {
        // Called from the presenter after a successful submit. It shows a toast and closes the
        // screen; the response string s is not used.
        showToast("修改成功");
        finish();
    }

    @Override
    public void getCodeSuccess() {
        showToast("验证码发送成功");
    }
}
