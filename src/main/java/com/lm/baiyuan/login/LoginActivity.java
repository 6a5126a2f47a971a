/*
 * Hosts the login screens as fragments inside one container, starting with the verification-code
 * login fragment. addFragment switches fragments by hiding the current one, then showing or adding
 * the new one. The activity also holds phone, password, code, entry source and a temporary id,
 * each with plain accessors. The back key closes the whole app, and activity results go to the
 * UMShareAPI social SDK.
 */
package com.lm.baiyuan.login;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lm.baiyuan.R;
import com.lm.baiyuan.login.fragment.LoginWithVerificationFragment;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.AppManager;
import com.umeng.socialize.UMShareAPI;

@Route(path = "/login/loginActivity")
public class LoginActivity extends BaseMvpAcitivity {

    @Override
    public int getContentId() {
        // This registers the activity with AppManager each time the layout id is requested, so
        // that exit() can later close it.
        AppManager.getAppManager().addActivity(this);
        return R.layout.login_activity;
    }
    private Fragment mCurrentFragment;
    @Override
    protected void processLogic() {

    }

    @BindView(R.id.container) FrameLayout container;
    private String phone;
    private String pass;
    private String code;
    // 从哪里进入 0绑定 1登录
    private int from=1;
    public static final int FROMBIND=0;
    public static final int FROMLOGIN=1;

    @Autowired
    public String type;

    @Override
    protected void initWidget() {
        // The first fragment is added while mCurrentFragment is still null, so nothing is hidden.
        addFragment(new LoginWithVerificationFragment());
    }

    public void addFragment(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // A fragment that is already added is only shown again, so its view state is kept instead
        // of being added a second time.
        if (fragment.isAdded()) {
            if (mCurrentFragment != null) {
                fragmentTransaction.hide(mCurrentFragment).show(fragment);
            } else {
                fragmentTransaction.show(fragment);
            }
        } else {
            if (mCurrentFragment != null) {
                fragmentTransaction.hide(mCurrentFragment).add(R.id.container, fragment);
            } else {
                fragmentTransaction.add(R.id.container, fragment);
            }
        }
        // The new fragment becomes current before the commit, so the next call hides it.
        this.mCurrentFragment = fragment;
        // State loss is allowed, so the switch does not throw if it runs after the activity state
        // was saved.
        fragmentTransaction.commitAllowingStateLoss();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of the back key is caught; it ends every activity AppManager tracks, not
        // just this one.
        if(keyCode ==KeyEvent.KEYCODE_BACK&&event.getAction() == KeyEvent.ACTION_DOWN){
            AppManager.getAppManager().exit();
            return true;
        }
        // Other keys return false without reaching super, so they are reported as not handled.
        return false;
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        // With no presenter or view, this activity uses only the base activity's layout and widget
        // hooks.
        return null;
    }
    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also forwarded to the social SDK, so third-party login flows started from
        // the hosted fragments can finish.
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getTemporary_id() {
        return temporary_id;
    }

    public void setTemporary_id(String temporary_id) {
        this.temporary_id = temporary_id;
    }

    private String temporary_id;
}
