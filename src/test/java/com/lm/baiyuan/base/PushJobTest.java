/*
 * Drives the app's notification-click handling end to end against the test server. tap() builds a
 * push message like the one the SDK receives and gives it to the push agent's click handler. It
 * then returns the intent that started the target screen. The test logs in, places an order and
 * reads the user's newest notice, then opens each screen by a tap and waits for the server's data
 * to fill it.
 */
package com.lm.baiyuan.base;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.R;
import com.lm.baiyuan.notice.NoticeDetailActivity;
import com.lm.baiyuan.notice.entity.NoticeEntity;
import com.lm.baiyuan.notice.mvp.NoticeModel;
import com.lm.baiyuan.order.OrderDetailActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.lm.baiyuan.setting.PasswordJobTest.placeOrder;
import static com.lm.baiyuan.setting.SettingJobTest.open;
import static com.lm.baiyuan.setting.SettingJobTest.started;
import static org.junit.Assert.assertEquals;

/** Job 20: a tapped push message opens the notice or the order it names. */
public class PushJobTest extends AppTest {

    /** A tap on a notification: the push's JSON as the SDK receives it, handed to App's handler. */
    private static Intent tap(String type, String data, Class<?> opens) throws JSONException {
        Application app = RuntimeEnvironment.getApplication();
        // jump_type picks the target, 1 for a notice and 2 for an order, and jump_data carries the
        // notice id or the order number.
        UMessage message = new UMessage(new JSONObject().put("msg_id", "m" + type).put("display_type", "notification")
                .put("body", new JSONObject().put("title", "title").put("text", "text").put("after_open", "go_app"))
                .put("extra", new JSONObject().put("jump_type", type).put("jump_data", data)));
        // Marks the message as clicked rather than dismissed.
        message.clickOrDismiss = true;
        PushAgent.getInstance(app).getNotificationClickHandler().handleMessage(app, message);
        return started(opens);
    }

    @Test
    public void pushOpensNoticeOrOrder() throws JSONException {
        String mobile = "13800002001";
        login(mobile);
        String sn = placeOrder(mobile);
        Answer<List<NoticeEntity>> notices = new Answer<List<NoticeEntity>>() { };
        NoticeModel.getInstance().getNoticeList(1, 10, notices);
        // Takes the first entry of page 1 (10 per page), so the newly registered user must already
        // have a notice.
        String id = ((List<NoticeEntity>) notices.await()).get(0).getId();

        NoticeDetailActivity notice = open(NoticeDetailActivity.class, tap("1", id, NoticeDetailActivity.class));
        TextView title = notice.findViewById(R.id.tv_title);
        await(() -> "欢迎注册".equals(title.getText().toString()));

        OrderDetailActivity order = open(OrderDetailActivity.class, tap("2", sn, OrderDetailActivity.class));
        TextView number = order.findViewById(R.id.tv_order_num);
        await(() -> ("订单号：" + sn).equals(number.getText().toString()));

        // a notice that is not the user's is refused
        open(NoticeDetailActivity.class, tap("1", "1", NoticeDetailActivity.class));
        // Notice id 1 is not this user's, so the server refuses it and the screen shows the
        // refusal as a toast.
        await(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
