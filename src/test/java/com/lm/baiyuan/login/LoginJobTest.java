/*
 * Drives the login screens end to end under Robolectric. Before each test a splash run loads the
 * configuration. A test then opens LoginActivity, finds the fragment currently shown in its
 * container, types and taps on that fragment's views, and waits for the next fragment, a toast or
 * a started activity. Server-side results such as wallet, profile and password sign-in are checked
 * by calling the app's models directly through Answer. open() must run before top(), v(), click()
 * or type(), since they all read the activity field it sets.
 */
package com.lm.baiyuan.login;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.R;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.base.WelcomeActivity;
import com.lm.baiyuan.home.MainActivity;
import com.lm.baiyuan.login.entity.LoginEntity;
import com.lm.baiyuan.login.fragment.LoginSetPass;
import com.lm.baiyuan.login.fragment.LoginVerificationCode;
import com.lm.baiyuan.login.fragment.LoginWithBinderPhone;
import com.lm.baiyuan.login.fragment.LoginWithPassword;
import com.lm.baiyuan.login.fragment.LoginWithVerificationFragment;
import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.mine.entity.MineEntity;
import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.wallet.entity.WalletEntity;
import com.lm.baiyuan.wallet.mvp.WalletModel;
import com.lm.baiyuan.wiget.WebViewActivity;
import com.zhouyou.http.exception.ApiException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2-5: SMS-code login and registration, password login, WeChat login and binding, forgotten password. */
public class LoginJobTest extends AppTest {

    /**
     * Set by open(); every view helper goes through it, so a test that touches a view before
     * calling open() fails.
     */
    private LoginActivity activity;

    /** The app keeps its preferences in a static holder that outlives a test's application. */
    @Before
    public void splash() {
        App.model.clear();
        // the app starts at the splash: it fetches the configuration and hears the server's messages
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The configuration has arrived once the terms link is non-empty; the terms-link test
        // later compares the web screen's url with this value.
        await(() -> !App.model.getUser_treaty().isEmpty());
        // The splash starts its own next screen; dropping that intent keeps next() from returning
        // it instead of a start the test caused.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private LoginActivity open() {
        // setup() runs create, start and resume, so the first fragment is attached by the time
        // this returns.
        return activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The fragment the login screen shows now. */
    private Fragment top() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a visible fragment in the login container counts; hidden ones in the same
            // container are skipped.
            if (f.getId() == R.id.container && !f.isHidden()) {
                return f;
            }
        }
        // Returns null when nothing is shown yet; awaitTop keeps waiting on that, while v() would
        // fail on it.
        return null;
    }

    private void awaitTop(Class<?> c) {
        // isInstance(null) is false, so this also waits while no fragment is shown.
        await(() -> c.isInstance(top()));
    }

    private <T extends View> T v(int id) {
        // Searches only the shown fragment, so an id used on several fragments resolves to the one
        // on screen.
        return top().getView().findViewById(id);
    }

    /** A tap; the looper then runs, as between a user's taps (ButterKnife lets one click through at a time). */
    private void click(int id) {
        v(id).performClick();
        // Runs the main thread's posted work, so a toast or fragment change caused by the tap can
        // be checked straight after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) {
        this.<EditText>v(id).setText(text);
    }

    private void typeCode(String code) {
        ((EditText) this.<ViewGroup>v(R.id.verification).getChildAt(1)).setText(code);
    }

    private static Intent next() {
        // A one-slot array lets the lambda keep the intent it pops; getNextStartedActivity removes
        // it from Robolectric's queue, so successive calls return successive starts.
        Intent[] got = new Intent[1];
        await(() -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return got[0];
    }

    private static void awaitToast(String text) {
        // Used for toasts that follow a server reply rather than the tap itself.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Object loginByPassword(String mobile, String password) {
        Answer<LoginEntity> a = new Answer<LoginEntity>() { };
        // A null code with a password makes this a password sign-in; the result is a LoginEntity
        // on success or, as the reset test shows, an ApiException carrying the server's message.
        LoginModel.getInstance().loginWithCode(mobile, null, password, a);
        return a.await();
    }

    /** A registered user with this password; then nobody is signed in. */
    private static void registered(String mobile, String password) {
        login(mobile);
        Answer<Object> a = new Answer<Object>() { };
        // setPassword takes no number, so it acts on the session login() just made; the empty
        // string is the invite code.
        LoginModel.getInstance().setPassword(password, "", a);
        assertFalse(a.await() instanceof ApiException);
        // Clearing the holder signs out, so the test then meets the login screen as a stranger.
        App.model.clear();
    }

    @Test
    public void smsCodeRegistersThenSetsPasswordWithInviteCode() {
        // The first user exists only to supply an invite code for the second; clearing afterwards
        // signs out before the screen opens.
        login("13700000001");
        Answer<MineEntity> me = new Answer<MineEntity>() { };
        MineModel.getInstance().getUserInfo(me);
        String invite = ((MineEntity) me.await()).getInvite_code();
        App.model.clear();

        open();
        // Ten digits: the number check refuses it before any code is requested.
        type(R.id.et_phone, "1370000000");
        click(R.id.tv_get_code);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "13700000002");
        // The terms box must be ticked as well before a code is sent.
        this.<CheckBox>v(R.id.cb).setChecked(true);
        click(R.id.tv_get_code);
        awaitTop(LoginVerificationCode.class);
        String code = server.sentCode("13700000002");
        // Picks a code that cannot match: "0000", unless the server sent exactly that, in which
        // case "1111".
        typeCode(code.equals("0000") ? "1111" : "0000");
        awaitToast("验证码错误");
        assertTrue(App.model.getAccess_token().isEmpty());
        // Entering the code is what submits it in these tests, with no tap, so the box is emptied
        // between the wrong and the right attempt.
        typeCode("");
        typeCode(code);
        // a new user: signed in, then asked for a password
        awaitTop(LoginSetPass.class);
        assertFalse(App.model.getAccess_token().isEmpty());
        // Kept to prove at the end that the password set below belongs to this same account.
        String uid = App.model.getUid();

        // On the set-password fragment the password box reuses the et_phone id.
        type(R.id.et_phone, "secret1");
        type(R.id.et_yaoqing, invite);
        click(R.id.tv_ok);
        // already signed in: on to the home screen
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        // The login screen closes itself once it has started the home screen.
        assertTrue(activity.isFinishing());
        Answer<WalletEntity> wallet = new Answer<WalletEntity>() { };
        WalletModel.getInstance().getMoney(wallet);
        assertEquals("510.00", ((WalletEntity) wallet.await()).getMoney()); // 500.00 for signing up, 10.00 for the invite
        // Signing in with the new password returns the uid recorded right after the code sign-in.
        assertEquals(uid, ((LoginEntity) loginByPassword("13700000002", "secret1")).getUser_id());
    }

    @Test
    public void passwordLoginWithTermsLinks() {
        registered("13700000003", "pass123");
        open();
        click(R.id.tv_login_pass);
        awaitTop(LoginWithPassword.class);
        // Each terms link starts WebViewActivity with the configured address in its "url" extra;
        // next() pops each start in turn.
        click(R.id.tv_agreement2);
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(App.model.getUser_treaty(), web.getStringExtra("url"));
        click(R.id.tv_agreement4);
        assertEquals(App.model.getPrivacy_policy(), next().getStringExtra("url"));

        type(R.id.et_phone, "13700000003");
        // A wrong password comes first, to show it is refused and leaves no token.
        type(R.id.et_pass, "pass124");
        click(R.id.remember_cb);
        click(R.id.tv_login);
        // The agreement check runs before anything goes to the server.
        assertEquals("请先阅读并同意用户协议以及隐私政策", ShadowToast.getTextOfLatestToast());
        click(R.id.ll_agreement);
        click(R.id.tv_login);
        awaitToast("账号或密码错误");
        assertTrue(App.model.getAccess_token().isEmpty());
        type(R.id.et_pass, "pass123");
        click(R.id.tv_login);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(App.model.getAccess_token().isEmpty());
        assertTrue(activity.isFinishing());
        // remember-me was unticked, so the password is not kept
        assertEquals("", App.model.getPassword());
    }

    @Test
    public void weChatLoginFailsWithoutWeChatAndBindingSignsIn() {
        open();
        click(R.id.tv_login_wx);
        // The WeChat button obeys the same agreement check as the login button.
        assertEquals("请先阅读并同意用户协议以及隐私政策", ShadowToast.getTextOfLatestToast());
        this.<CheckBox>v(R.id.cb).setChecked(true);
        click(R.id.tv_login_wx);
        awaitToast("失败.未安装微信 (WeChat is not installed)");
        assertTrue(App.model.getAccess_token().isEmpty());

        // as far as the app's code takes it: a WeChat account the server knows but no phone is bound to
        Answer<LoginEntity> wx = new Answer<LoginEntity>() { };
        // Calls the model as the WeChat step would after authorisation; the server answers with an
        // account whose band_mobile is 0.
        LoginModel.getInstance().loginWX("wx-token", "openid-1", wx);
        LoginEntity pending = (LoginEntity) wx.await();
        assertEquals(0, pending.getBand_mobile());
        ((LoginWithVerificationFragment) top()).setData(pending);
        // setData with band_mobile 0 makes the code fragment give way to the phone-binding
        // fragment.
        awaitTop(LoginWithBinderPhone.class);
        click(R.id.tv_get_code);
        // An empty number gets its own toast, separate from the malformed-number one.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone, "13700000004");
        click(R.id.tv_get_code);
        awaitTop(LoginVerificationCode.class);
        // a wrong code is refused, and the right one can still be typed
        String code = server.sentCode("13700000004");
        typeCode(code.equals("0000") ? "1111" : "0000");
        awaitToast("验证码错误");
        typeCode("");
        typeCode(code);
        awaitTop(LoginSetPass.class);
        // A correct code signs in and then asks for a password, as for a new user.
        assertFalse(App.model.getAccess_token().isEmpty());

        // A fresh Answer for the second call; the same openid now returns band_mobile 1 and the
        // uid signed in above.
        LoginModel.getInstance().loginWX("wx-token", "openid-1", wx = new Answer<LoginEntity>() { });
        LoginEntity bound = (LoginEntity) wx.await();
        assertEquals(1, bound.getBand_mobile());
        assertEquals(App.model.getUid(), bound.getUser_id());
    }

    @Test
    public void forgottenPasswordIsReset() {
        registered("13700000005", "old123");
        open();
        click(R.id.tv_login_pass);
        awaitTop(LoginWithPassword.class);
        click(R.id.tv_forgot);
        Intent intent = next();
        assertEquals(ForgotPassActivity.class.getName(), intent.getComponent().getClassName());
        // The reset screen is a separate activity, so it is built from the popped intent rather
        // than found in the container.
        ForgotPassActivity forgot = Robolectric.buildActivity(ForgotPassActivity.class, intent).setup().get();

        ((EditText) forgot.findViewById(R.id.et_phone)).setText("13700000005");
        // These taps skip the looper idling that click() does; the awaits below cover the server
        // round trips.
        forgot.findViewById(R.id.tv_get_code).performClick();
        // The code is readable only after the request has reached the server, hence the wait.
        await(() -> server.sentCode("13700000005") != null);
        ((EditText) forgot.findViewById(R.id.et_code)).setText(server.sentCode("13700000005"));
        forgot.findViewById(R.id.tv_next).performClick();
        // The password fields appear only after the code is accepted.
        await(() -> forgot.findViewById(R.id.rl_pass).getVisibility() == View.VISIBLE);
        ((EditText) forgot.findViewById(R.id.et_pass)).setText("new456");
        ((EditText) forgot.findViewById(R.id.et_confirm_pass)).setText("new45");
        // The confirm box holds five characters, so the length rule refuses the form before it is
        // sent.
        forgot.findViewById(R.id.tv_ok).performClick();
        assertEquals("新密码最少输入六位", ShadowToast.getTextOfLatestToast());
        ((EditText) forgot.findViewById(R.id.et_confirm_pass)).setText("new456");
        forgot.findViewById(R.id.tv_ok).performClick();
        await(forgot::isFinishing);

        // The old password now fails with the server's wrong-password message, while the new one
        // signs in.
        assertEquals("账号或密码错误", ((ApiException) loginByPassword("13700000005", "old123")).getMessage());
        assertTrue(loginByPassword("13700000005", "new456") instanceof LoginEntity);
    }
}
