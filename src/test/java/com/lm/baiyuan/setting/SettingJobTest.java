/*
 * Walks from the welcome and home screens into the settings screen and checks each entry it opens,
 * using Robolectric to build activities and read the intents they start. Two helpers are shared
 * with the other job tests. started() consumes the application's queue of started activities until
 * one matches, and open() builds and sets up an activity from such an intent. Because started()
 * consumes intents as it searches and drops any that do not match, the checks must read the queue
 * in the same order as the clicks that fill it.
 */
package com.lm.baiyuan.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.R;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.base.WelcomeActivity;
import com.lm.baiyuan.home.AddressManagementActivity;
import com.lm.baiyuan.home.ChargesActivity;
import com.lm.baiyuan.home.MainActivity;
import com.lm.baiyuan.login.LoginActivity;
import com.lm.baiyuan.notice.entity.UnreadQuantityEntity;
import com.lm.baiyuan.notice.mvp.NoticeModel;
import com.lm.baiyuan.wiget.WebViewActivity;
import com.umeng.message.PushAgent;
import com.zhouyou.http.exception.ApiException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 15: the settings screen and what it opens, from the home screen's drawer. */
public class SettingJobTest extends AppTest {

    /** The next started activity of class or action name (others started meanwhile are skipped). */
    public static Intent started(String name) {
        // Reads the shadow application's queue one intent at a time; each intent that does not
        // match is removed and lost, so a later search cannot find it.
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // && binds tighter than ||, so this matches an intent whose action equals the name, or
            // one with a component whose class name equals it. An intent with no component and a
            // different action is skipped.
            if (name.equals(i.getAction()) || i.getComponent() != null && i.getComponent().getClassName().equals(name)) {
                return i;
            }
        }
        // Reached when the queue runs empty without a match.
        throw new AssertionError(name + " not started");
    }

    /**
     * Matches by the class's full name, which is the value the component check compares.
     */
    public static Intent started(Class<?> c) {
        return started(c.getName());
    }

    /**
     * setup() takes the activity through create, start and resume; a null intent is passed
     * straight on to Robolectric.
     */
    public static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void settingsScreen() {
        // The token is kept so it can be put back after logout, to show that the server rejects
        // it.
        String token = login("13800001501").getAccess_token();
        // Set before the welcome screen runs; the home screen's version check is expected to offer
        // this version.
        System.setProperty("freight.latestVersion", "1.1.0");
        open(WelcomeActivity.class, null);
        // Waits for the welcome screen's config to reach the model, which is where the web-page
        // addresses checked below come from.
        await(() -> App.model.getAbout_us() != null);
        // The fee-standard screen later uses this city, which gives the expected title and four
        // rows.
        App.model.setCity("杭州市");

        // the home screen checks the version: the server has a newer one, offered for download
        MainActivity main = open(MainActivity.class, null);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Cleared as soon as the dialog is up, so the property does not stay set for the rest of
        // the run.
        System.clearProperty("freight.latestVersion");
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(offer).getTitle().toString().contains("1.1.0"));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> true);
        // The download button opens a view intent on the apk path under the server's base URL,
        // named after the offered version.
        assertEquals(server.getBaseUrl() + "files/app-1.1.0.apk", started(Intent.ACTION_VIEW).getDataString());

        main.findViewById(R.id.ll_service).performClick();
        assertEquals(server.getBaseUrl() + "page/customer_center", started(WebViewActivity.class).getStringExtra("url"));
        await(() -> true);
        main.findViewById(R.id.ll_setting).performClick();
        // Built from the intent the drawer item started, so the screen sees the same extras.
        SettingActivity s = open(SettingActivity.class, started(SettingActivity.class));

        // push sound: stored in the model and handed to the push agent (2 = silent), which writes
        // it to its message provider on a background thread
        assertTrue(s.cbSetSound.isChecked());
        s.cbSetSound.performClick();
        assertFalse(App.model.getPushVoice());
        await(() -> PushAgent.getInstance(s).getNotificationPlaySound() == 2);
        s.cbSetSound.performClick();
        await(() -> PushAgent.getInstance(s).getNotificationPlaySound() == 1);

        // web pages at the configured addresses
        s.llAgreement.performClick();
        WebViewActivity web = open(WebViewActivity.class, started(WebViewActivity.class));
        assertEquals(server.getBaseUrl() + "page/treaty_user", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        s.llAgreement1.performClick();
        // Unlike the other pages, the privacy link uses the address held in the model rather than
        // a fixed server page.
        assertEquals(App.model.getPrivacy_policy(), started(WebViewActivity.class).getStringExtra("url"));
        s.llAbout.performClick();
        assertEquals(server.getBaseUrl() + "page/about_us", started(WebViewActivity.class).getStringExtra("url"));
        s.llAddressManagement.performClick();
        started(AddressManagementActivity.class);

        // fee standard of the model's city; a city without service is refused
        s.llStandard.performClick();
        ChargesActivity charges = open(ChargesActivity.class, started(ChargesActivity.class));
        await(() -> ((RecyclerView) charges.findViewById(R.id.rv_extra_money)).getAdapter() != null);
        assertEquals("收费标准-杭州市", ((TextView) charges.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(4, ((RecyclerView) charges.findViewById(R.id.rv_extra_money)).getAdapter().getItemCount());
        // A separate charges screen given a city through its extra; that city has no service, so
        // only the toast appears.
        open(ChargesActivity.class, new Intent().putExtra("city", "拉萨市"));
        await(() -> "该城市暂未开通服务".equals(ShadowToast.getTextOfLatestToast()));

        // logout: back to login without a token, and the server no longer knows the old one
        s.tvLogout.performClick();
        await(() -> App.model.getAccess_token().isEmpty());
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
        started(LoginActivity.class);
        // The old token is restored by hand so the next call sends it; the expected error code
        // 1111 is what the server returns for that token.
        App.model.setAccess_token(token);
        Answer<UnreadQuantityEntity> unread = new Answer<UnreadQuantityEntity>() { };
        NoticeModel.getInstance().getUnreadNotice(unread);
        assertEquals(1111, ((ApiException) unread.await()).getCode());
    }
}
