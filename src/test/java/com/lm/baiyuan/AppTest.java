package com.lm.baiyuan;

import android.os.Looper;

import com.lm.baiyuan.base.App;
import com.lm.baiyuan.base.BaseSharedPreference;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.login.entity.LoginEntity;
import com.lm.baiyuan.login.mvp.LoginModel;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.FreightServer;

import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the server replacement on a free port of 127.0.0.1, and helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static FreightServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = FreightServer.start(0);
        System.setProperty("baiyuan.baseUrl", server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void declarePushServicesUnbindable() {
        PushHost.declarePushServicesUnbindable(RuntimeEnvironment.getApplication());
    }

    /**
     * BaseSharedPreference keeps its preferences in a singleton made from the first Application;
     * every test starts a new Application, so the singleton is dropped after each test.
     */
    @After
    public void dropPreferences() throws Exception {
        Field sp = BaseSharedPreference.class.getDeclaredField("sp");
        sp.setAccessible(true);
        sp.set(null, null);
    }

    /** Runs the main looper (and lets the HTTP threads work) until done holds, or fails after 10 s. */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A callback that keeps its answer: the value on success, the ApiException on error. */
    protected static class Answer<T> extends SimpleCallBack<T> {
        public Object got;

        @Override
        public void onSuccess(T t) {
            got = t == null ? "null" : t;
        }

        @Override
        public void onError(ApiException e) {
            got = e;
        }

        /** Waits for the answer; use an anonymous subclass (new Answer<X>() {}) so X is known. */
        public Object await() {
            AppTest.await(() -> got != null);
            return got;
        }
    }

    /** Signs mobile in by SMS code through the app's models, as LoginPresenter stores the session. */
    protected static LoginEntity login(String mobile) {
        Answer<Object> code = new Answer<Object>() { };
        ConfigModel.getInstance().getCode(mobile, 1, code);
        code.await();
        Answer<LoginEntity> login = new Answer<LoginEntity>() { };
        LoginModel.getInstance().loginWithCode(mobile, server.sentCode(mobile), null, login);
        LoginEntity entity = (LoginEntity) login.await();
        App.model.setAccess_token(entity.getAccess_token());
        App.model.setUid(String.valueOf(entity.getUser_id()));
        return entity;
    }
}
