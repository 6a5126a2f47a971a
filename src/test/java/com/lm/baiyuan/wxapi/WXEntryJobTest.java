/*
 * Drives the app's two WeChat callback activities under Robolectric. The plain entry activity must
 * finish as soon as it is set up. The pay entry activity is sent payment responses built the way
 * the WeChat SDK builds them, in three cases on one logged-in account: a recharge the server calls
 * unpaid, an order the server holds as paid, and a cancel made in WeChat. Each case is judged by
 * the latest toast, and the server-checked cases first store their order number in App.model.
 */
package com.lm.baiyuan.wxapi;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.home.MainActivity;
import com.lm.baiyuan.home.mvp.OrderModel;
import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.pay.PaymentEntity;
import com.lm.baiyuan.wallet.mvp.WalletModel;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.lm.baiyuan.setting.PasswordJobTest.placeOrder;
import static com.lm.baiyuan.setting.SettingJobTest.open;
import static com.lm.baiyuan.setting.SettingJobTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 22: the activities WeChat answers to. */
public class WXEntryJobTest extends AppTest {

    /** WeChat's answer to a payment request, sent the way WeChat sends it; the screen it opens. */
    private static Activity wechatPays(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes errCode and the other response fields under the SDK's own keys, so the
        // receiving activity can rebuild a PayResp from its intent.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?";
        args.bundle = bundle;
        // Under Robolectric, send only records the start of WXPayEntryActivity; the SettingJobTest
        // helpers started and open turn that recorded start into a running screen.
        MMessageActV2.send(app, args);
        return open(WXPayEntryActivity.class, started(WXPayEntryActivity.class));
    }

    @Test
    public void weChatCallbacks() {
        // WXEntryActivity is built with no WeChat intent at all and must already be finishing once
        // setup returns.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());

        String mobile = "13800002201";
        login(mobile);
        // a recharge handed to WeChat: WeChat says done, the server says unpaid
        Answer<PaymentEntity> recharge = new Answer<PaymentEntity>() { };
        WalletModel.getInstance().recharge("100", "1", recharge);
        // The recharge's order number is stored before WeChat answers, so errCode 0 alone is not
        // enough: the outcome follows the server's view of this order.
        App.model.setOrderSn(((PaymentEntity) recharge.await()).getOrder_sn());
        Activity unpaid = wechatPays(0);
        // The server check does not finish during setup, so the test waits for the screen to
        // finish before reading the toast.
        await(unpaid::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        started(MainActivity.class);

        // an order the server holds as paid
        String sn = placeOrder(mobile);
        Answer<Object> set = new Answer<Object>() { };
        LoginModel.getInstance().setPayPassword("123456", set);
        set.await();
        Answer<PaymentEntity> pay = new Answer<PaymentEntity>() { };
        // The order is settled through the app's own payment call, using the pay password set just
        // before, so the later server check finds it paid.
        OrderModel.getInstance().payment(sn, 3, "123456", pay);
        pay.await();
        App.model.setOrderSn(sn);
        await(wechatPays(0)::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        // cancelled in WeChat (-2): no check with the server
        assertTrue(wechatPays(-2).isFinishing());
        assertEquals("微信支付失败", ShadowToast.getTextOfLatestToast());
    }
}
