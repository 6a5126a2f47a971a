/*
 * Lets the user set a pay password after confirming a verification code sent to their phone. On
 * start it asks the presenter for user info, which comes back through setUserInfo and fills the
 * phone field. Tapping the code button sends that phone to the presenter, and getCodeSuccess
 * starts a countdown on the button. Confirm checks that code and password are non-empty before
 * submitting, and changeSuccess closes the screen.
 */
package com.lm.baiyuan.setting;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lm.baiyuan.R;
import com.lm.baiyuan.login.util.CountDownUtil;
import com.lm.baiyuan.mine.entity.MineEntity;
import com.lm.baiyuan.setting.mvp.contract.ChangePayPsdContract;
import com.lm.baiyuan.setting.mvp.presenter.ChangePayPsdPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

@Route(path = "/pay/changePayPsdActivity")
public class ChangePayPsdActivity extends BaseMvpAcitivity<ChangePayPsdContract.View, ChangePayPsdContract.presenter> implements ChangePayPsdContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_code)
    EditText tvCode;
    @BindView(R.id.tv_psd)
    EditText tvPsd;
    /**
     * Read from the phone text view at click time, so it holds whatever setUserInfo last put
     * there.
     */
    private String phone;
    /**
     * Held only so onDestroy can cancel the countdown started in getCodeSuccess.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void initWidget() {
        titleBar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        mPresenter.getData();
    }

    @Override
    protected void processLogic() {
        tvGetCode.setOnClickListener(view -> {
            phone = tvPhone.getText().toString();
            mPresenter.getCode(phone,5);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
    }

    @Override
    public ChangePayPsdContract.presenter createPresenter() {
        return new ChangePayPsdPresenter();
    }

    @Override
    public ChangePayPsdContract.View createView() {
        return this;
    }

    @Override
    public void changeSuccess(String msg) {
        finish();
    }

    @Override
    public void getCodeSuccess() {
        mCountDownTimer = CountDownUtil.getInstance().countDownTimer(tvGetCode,"获取验证码");
    }

    @Override
    public int getContentId() {
        return R.layout.activity_change_pay;
    }

    @Override
    public void setUserInfo(MineEntity bean) {
        // A null bean leaves the phone text unchanged.
        if (bean != null) {
            tvPhone.setText(bean.getMobile());
        }
    }

    @OnClick(R.id.tv_confirm_change)
    public void onClick() {
        // The code is checked first, so with both fields blank only the code message shows. Both
        // values are trimmed, so input of only spaces counts as empty.
        if (TextUtils.isEmpty(tvCode.getText().toString().trim())) {
            showToast("验证码不能为空");
        } else if (TextUtils.isEmpty(tvPsd.getText().toString().trim())) {
            showToast("支付密码不能为空");
        } else {
            mPresenter.submit(tvPhone.getText().toString().trim(),tvCode.getText().toString().trim(), tvPsd.getText().toString().trim());
        }
    }
}
