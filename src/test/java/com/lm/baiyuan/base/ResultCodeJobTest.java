package com.lm.baiyuan.base;

import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.login.LoginActivity;
import com.lm.baiyuan.notice.NoticeActivity;
import com.lm.baiyuan.notice.entity.UnreadQuantityEntity;
import com.lm.baiyuan.notice.mvp.NoticeModel;
import com.lm.component_base.util.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.lm.baiyuan.setting.SettingJobTest.open;
import static com.lm.baiyuan.setting.SettingJobTest.started;
import static org.junit.Assert.assertEquals;

/** Job 21: what every screen does with the server's result codes. */
public class ResultCodeJobTest extends AppTest {

    private static String toastAfter(Runnable call) {
        int before = ShadowToast.shownToastCount();
        call.run();
        await(() -> ShadowToast.shownToastCount() > before);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void resultCodes() {
        login("13800002101");
        // 0 with a message and no data shows the message; with data it shows nothing
        assertEquals("验证码已发送", toastAfter(() -> ConfigModel.getInstance().getCode("13800002102", 1, new Answer<Object>() { })));
        int shown = ShadowToast.shownToastCount();
        Answer<UnreadQuantityEntity> unread = new Answer<UnreadQuantityEntity>() { };
        NoticeModel.getInstance().getUnreadNotice(unread);
        unread.await();
        assertEquals(shown, ShadowToast.shownToastCount());

        // 2222: the server's reason
        assertEquals("请输入正确的手机号", toastAfter(() -> ConfigModel.getInstance().getCode("1380000", 1, new Answer<Object>() { })));

        // 4444: the server fails inside
        server.setDown(true);
        assertEquals("服务器走丢了……", toastAfter(() -> open(NoticeActivity.class, null)));
        server.setDown(false);

        // 1111: a token the server does not know ends the session and opens login
        App.model.setAccess_token("0123456789abcdef0123456789abcdef");
        assertEquals("登录已失效，请重新登录", toastAfter(() -> open(NoticeActivity.class, null)));
        assertEquals("", SPUtils.getInstance("base").getString("access_token"));
        assertEquals("", SPUtils.getInstance("base").getString("uid"));
        assertEquals("login", started(LoginActivity.class).getStringExtra("type"));
    }
}
