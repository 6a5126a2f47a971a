/*
 * Drives the login-password and pay-password screens end to end against the test server, then
 * proves each change by calling the models directly. Each helper wraps one model call in an Answer
 * and blocks on await(). As the casts show, await() yields either the entity or an ApiException.
 * The pay test depends on order: the pay password is set, then changed through the SMS-code
 * screen, and only then is an order placed so that the old and new passwords can both be tried on
 * it.
 */
package com.lm.baiyuan.setting;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.home.entity.AddressItemEntity;
import com.lm.baiyuan.home.entity.ConfirmOrderResult;
import com.lm.baiyuan.home.entity.IsSetPayPsdEntity;
import com.lm.baiyuan.home.entity.OrderRequest;
import com.lm.baiyuan.home.entity.OrderResult;
import com.lm.baiyuan.home.mvp.OrderModel;
import com.lm.baiyuan.login.entity.LoginEntity;
import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.pay.PaymentEntity;
import com.zhouyou.http.exception.ApiException;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.lm.baiyuan.setting.SettingJobTest.open;
import static com.lm.baiyuan.setting.SettingJobTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 16 and 17: the login password and the pay password. */
public class PasswordJobTest extends AppTest {

    /** Books a small truck between two points through the order model; returns the order number. */
    public static String placeOrder(String mobile) {
        // Two points in the same city, with coordinates. The order is made in two steps: a draft
        // whose temporary id is then confirmed with the given mobile. The confirmed order's number
        // is returned.
        AddressItemEntity from = new AddressItemEntity("杭州市", "西湖区文三路1号");
        from.setLatitude(30.27);
        from.setLongitude(120.13);
        AddressItemEntity to = new AddressItemEntity("杭州市", "滨江区江南大道2号");
        to.setLatitude(30.21);
        to.setLongitude(120.21);
        OrderRequest request = new OrderRequest();
        request.setType_id("1");
        request.setCar_id("1");
        request.setUse_type(1);
        request.setPoint(Arrays.asList(from, to));
        Answer<OrderResult> draft = new Answer<OrderResult>() { };
        OrderModel.getInstance().order(request, "", draft);
        Answer<ConfirmOrderResult> order = new Answer<ConfirmOrderResult>() { };
        OrderModel.getInstance().confirmOrders(((OrderResult) draft.await()).getTemporary_id(), "", "张三", mobile, "", "0", 0, order);
        return ((ConfirmOrderResult) order.await()).getOrder_sn();
    }

    /**
     * A password login whose result is either the LoginEntity or the exception the call failed
     * with, so callers can check either outcome.
     */
    private static Object login(String mobile, String password) {
        Answer<LoginEntity> a = new Answer<LoginEntity>() { };
        LoginModel.getInstance().loginWithCode(mobile, null, password, a);
        return a.await();
    }

    /**
     * Each call opens a fresh screen with no intent, types the text and presses OK, then returns
     * the screen so callers can check whether it finished.
     */
    private static SettingPswActivity setPassword(String text) {
        SettingPswActivity screen = open(SettingPswActivity.class, null);
        screen.etPassword.setText(text);
        screen.tvOk.performClick();
        return screen;
    }

    @Test
    public void loginPasswordChange() {
        String mobile = "13800001601";
        login(mobile);
        // Five characters are below the six-character minimum, so the screen stays open and only
        // the toast reports the problem.
        assertFalse(setPassword("12345").isFinishing());
        assertEquals("密码最少输入六位", ShadowToast.getTextOfLatestToast());
        await(setPassword("first123")::isFinishing);
        // Setting twice in a row checks that the second value replaces the first, which the two
        // logins below confirm.
        await(setPassword("second456")::isFinishing);
        assertTrue(App.model.getSetPass());
        assertEquals("账号或密码错误", ((ApiException) login(mobile, "first123")).getMessage());
        assertTrue(login(mobile, "second456") instanceof LoginEntity);
    }

    /**
     * Returns the server's flag as a string; the test reads "0" before a pay password is set and
     * "1" after.
     */
    private static String isSet() {
        Answer<IsSetPayPsdEntity> a = new Answer<IsSetPayPsdEntity>() { };
        OrderModel.getInstance().isPayPsd(a);
        return ((IsSetPayPsdEntity) a.await()).getIs_set_password();
    }

    private static Object pay(String sn, String password) {
        Answer<PaymentEntity> a = new Answer<PaymentEntity>() { };
        OrderModel.getInstance().payment(sn, 3, password, a);
        return a.await();
    }

    @Test
    public void payPasswordSetAndChange() {
        String mobile = "13800001701";
        login(mobile);
        assertEquals("0", isSet());

        // the six-box field sends only a full password
        SettingPayPsdActivity set = open(SettingPayPsdActivity.class, null);
        set.pwdPay.setText("12345");
        // The condition is already true, so this await is used only for whatever it does before
        // its first check; after that, the five-digit entry must still have left the flag at "0".
        await(() -> true);
        assertEquals("0", isSet());
        // Six digits fill every box, and the screen closes once the password is accepted.
        set.pwdPay.setText("123456");
        await(set::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", isSet());

        // change by SMS code, opened by its route; a wrong code is refused
        ARouter.getInstance().build("/pay/changePayPsdActivity").navigation();
        // The route started the activity, and its intent is taken from the started queue so the
        // screen is built as the router launched it.
        ChangePayPsdActivity change = open(ChangePayPsdActivity.class, started(ChangePayPsdActivity.class));
        await(() -> mobile.equals(change.tvPhone.getText().toString()));
        change.tvGetCode.performClick();
        await(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        change.tvPsd.setText("654321");
        // Picks a code that cannot match the sent one: if the sent code is "0000" it types "1111",
        // otherwise it types "0000".
        change.tvCode.setText(server.sentCode(mobile).equals("0000") ? "1111" : "0000");
        change.onClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // The real sent code now lets the change go through, and the screen finishes.
        change.tvCode.setText(server.sentCode(mobile));
        change.onClick();
        await(change::isFinishing);

        // An order is needed to try a payment; on it the old pay password is refused and the new
        // one pays.
        String sn = placeOrder(mobile);
        assertEquals("支付密码错误", ((ApiException) pay(sn, "123456")).getMessage());
        assertTrue(pay(sn, "654321") instanceof PaymentEntity);
    }
}
