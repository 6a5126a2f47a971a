/*
 * Runs the splash screen against the test server through each of its exits. On a first run it
 * loads configuration and cities and goes through the guide to login. A later run without a token
 * waits out a three-second countdown and ends at login. With a token, a tap on skip opens home. A
 * third test checks that a destroyed splash no longer hears the RxBus exit event, while session
 * expiry still opens login. nextStarted polls the application for the next started activity and
 * drives the main looper meanwhile.
 */
package com.lm.baiyuan.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.MainActivity;
import com.lm.baiyuan.login.LoginActivity;
import com.lm.baiyuan.notice.entity.UnreadQuantityEntity;
import com.lm.baiyuan.notice.mvp.NoticeModel;
import com.lm.component_base.base.rx.RxBus;
import com.lm.component_base.event.Event;
import com.zaaach.citypicker.db.DBManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.lm.baiyuan.setting.SettingJobTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: splash, guide on first run, then login or home by the stored token. */
public class WelcomeJobTest extends AppTest {

    /** The app keeps its preferences in a static holder that outlives a test's application. */
    @Before
    public void loggedOut() {
        // Clearing it makes each test start logged out, whatever an earlier test stored.
        App.model.clear();
    }

    private static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] got = new Intent[1];
        await(() -> (got[0] = shadowOf(app).getNextStartedActivity()) != null);
        return got[0];
    }

    @Test
    public void firstRunShowsGuideThenLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // configuration and all cities fetched from the server
        await(() -> !App.model.getUser_treaty().isEmpty() && !new DBManager(welcome).getAllCities().isEmpty());
        // The privacy-policy link comes from the configuration just fetched.
        assertTrue(App.model.getPrivacy_policy().endsWith("privacy_policy_user"));
        Intent guide = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpage);
        assertEquals(3, pager.getAdapter().getCount());
        // false jumps without a scroll animation; idling the main looper then lets the pager
        // create and lay out the fragment for page 2.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        View enter = null;
        // Each guide fragment carries its page in the index argument. The first page's button must
        // stay hidden, and the last page's button is kept to be clicked.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            View b = f.getView().findViewById(R.id.btn_guide);
            if (f.getArguments().getInt("index") == 0) {
                assertEquals(View.GONE, b.getVisibility());
            } else if (f.getArguments().getInt("index") == 2) {
                enter = b;
            }
        }
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The guide clears the first-run flag, which defaults to true when absent, so the next
        // start skips the guide.
        assertFalse(activity.getSharedPreferences("app_param", Context.MODE_PRIVATE).getBoolean("isFirstIn", true));

        // the next start takes the countdown: no token, so login after three seconds
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Nothing starts at once because the countdown is still running.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
        // Advancing the paused main-looper clock by three seconds fires the end of the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void skipWithTokenOpensHome() {
        // commit writes synchronously, so the flag is in place before the splash reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_param", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIn", false).commit();
        login("13900000001");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The view with id textView acts as the skip control.
        welcome.findViewById(R.id.textView).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void closedSplashLeavesNoListenerBehind() {
        RuntimeEnvironment.getApplication().getSharedPreferences("app_param", Context.MODE_PRIVATE)
                .edit().putBoolean("isFirstIn", false).commit();
        login("13900000002");
        ActivityController<WelcomeActivity> splash = Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Destroying the splash must drop its RxBus subscription.
        splash.pause().stop().destroy();
        // an exit event no longer reaches the closed splash
        RxBus.getInstance().post(new Event.ExitEvent(true));
        shadowOf(Looper.getMainLooper()).idle();
        // Had the subscription survived, the exit event would have finished the splash.
        assertFalse(splash.get().isFinishing());
        // the app's own listener is back: an expired session opens login through its route
        App.model.setAccess_token("0123456789abcdef0123456789abcdef");
        Answer<UnreadQuantityEntity> unread = new Answer<UnreadQuantityEntity>() { };
        NoticeModel.getInstance().getUnreadNotice(unread);
        unread.await();
        assertEquals("login", started(LoginActivity.class).getStringExtra("type"));
    }
}
