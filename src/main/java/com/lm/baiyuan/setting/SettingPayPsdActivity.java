/*
 * Screen for entering a payment password on a PwdEditText. It brings up the keyboard shortly after
 * setup. As soon as the entered text reaches the field's full length, it hands the password to
 * SettingPayPsdPresenter and hides the keyboard. The presenter reports back through submitSuccess,
 * which closes the screen.
 */
package com.lm.baiyuan.setting;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.setting.mvp.contract.SettingPayPsdContract;
import com.lm.baiyuan.setting.mvp.presenter.SettingPayPsdPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wiget.PwdEditText;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;

public class SettingPayPsdActivity extends BaseMvpAcitivity<SettingPayPsdContract.View, SettingPayPsdContract.presenter> implements SettingPayPsdContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.pwd_pay)
    PwdEditText pwdPay;

    @Override
    public int getContentId() {
        return R.layout.activity_setting_pay;
    }

    @Override
    protected void initWidget() {
        // action 2 is the title bar's left (back) button
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                // The keyboard is hidden before finish so it is not left open after the screen
                // closes.
                hideInput();
                finish();
            }
        });

        // The keyboard request waits 500 ms, so it is made after the screen has been set up and
        // shown.
        pwdPay.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(pwdPay,  InputMethodManager.SHOW_FORCED);
            }
        },500);




        pwdPay.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String strPassword) {
                // Submission fires only when the length equals pwdPay.getTextLength(). For
                // example, if that returns 6, the sixth character submits and shorter input does
                // nothing.
                if(strPassword.length() == pwdPay.getTextLength()){
                  mPresenter.submit(strPassword);
                    hideInput();
                }
            }
        });

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public SettingPayPsdContract.presenter createPresenter() {
        return new SettingPayPsdPresenter();
    }

    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the window has no decor view yet; in that case there is no
        // window token and nothing is hidden.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    @Override
    public void submitSuccess(String string) {
        finish();
    }

    @Override
    public SettingPayPsdContract.View createView() {
        return this;
    }
}
