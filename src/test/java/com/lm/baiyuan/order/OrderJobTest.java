/*
 * Exercises the order flow against the server. Orders are booked and paid through the booking
 * model, and time moves on only when pass() reads an order's detail with freight.stepSeconds at 0;
 * otherwise the property stays at 3600. The record list, detail, cancel, hurry-up, fee, appeal,
 * evaluation and re-order screens are then driven under Robolectric. Server tests start from a new
 * user whose balance is 500.00, and a paid booking leaves 295.00, so each order costs 205.00 and
 * money checks are plain subtractions. The last four tests build the fee popup, the Ruler and the
 * row adapter on their own, without a server.
 */
package com.lm.baiyuan.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.HomePriceDetailActivity;
import com.lm.baiyuan.home.OrderConfirmActivity;
import com.lm.baiyuan.home.entity.AddressItemEntity;
import com.lm.baiyuan.home.entity.ConfirmOrderResult;
import com.lm.baiyuan.home.entity.OrderRequest;
import com.lm.baiyuan.home.entity.OrderResult;
import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.order.adapter.OrderRecordAdapter;
import com.lm.baiyuan.order.entity.EvaluationInfoEntity;
import com.lm.baiyuan.order.entity.OrderDetailEntity;
import com.lm.baiyuan.order.entity.OrderRecordEntity;
import com.lm.baiyuan.order.mvp.OrderModel;
import com.lm.baiyuan.pay.PaymentEntity;
import com.lm.baiyuan.wallet.entity.WalletEntity;
import com.lm.baiyuan.wallet.mvp.WalletModel;
import com.lm.baiyuan.wiget.Payment2Popup;
import com.lm.baiyuan.wiget.Ruler;
import com.lm.baiyuan.wiget.cancelpop.OrderCancelPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderJobTest extends AppTest {

    @Before
    public void holdTheClock() {
        // Orders move one step per read once this many seconds have passed; tests move them on purpose.
        System.setProperty("freight.stepSeconds", "3600");
    }

    @After
    public void resetClock() {
        // Cleared so the setting does not carry into other test classes in the same JVM.
        System.clearProperty("freight.stepSeconds");
    }

    /** Books a small truck for 16 tons (loading runs 2 minutes over) as job 7 does (Order 1004, 1008),
     *  paid from the balance (1009) when pay. */
    private static String book(boolean pay) {
        OrderRequest r = new OrderRequest();
        r.setType_id("1");
        r.setCar_id("1");
        r.setUse_type(1);
        // A distance of 10000, shown as 10.0 km on the price detail.
        r.setDistance(10000);
        r.setWeight("16");
        // Two points on one longitude, 0.09 degrees of latitude apart; only the first carries a
        // city.
        AddressItemEntity a = new AddressItemEntity("", "北京市东城区天安门"), b = new AddressItemEntity("", "北京市朝阳区望京");
        a.setCity("北京市");
        a.setLatitude(39.90);
        a.setLongitude(116.40);
        b.setLatitude(39.99);
        b.setLongitude(116.40);
        r.setPoint(Arrays.asList(a, b));
        com.lm.baiyuan.home.mvp.OrderModel booking = com.lm.baiyuan.home.mvp.OrderModel.getInstance();
        Answer<OrderResult> draft = new Answer<OrderResult>() { };
        // A draft first: order() returns a temporary id, which confirmOrders turns into a real
        // order number.
        booking.order(r, "0", draft);
        String temp = ((OrderResult) draft.await()).getTemporary_id();
        Answer<ConfirmOrderResult> confirm = new Answer<ConfirmOrderResult>() { };
        booking.confirmOrders(temp, "", "张三", "13900000000", "", "0", 1, confirm);
        // The order_sn identifies the order in every later call and on every screen.
        String sn = ((ConfirmOrderResult) confirm.await()).getOrder_sn();
        if (pay) {
            Answer<PaymentEntity> paid = new Answer<PaymentEntity>() { };
            // Pay type 3 with the pay password newUser sets; the server echoes the type back.
            booking.payment(sn, 3, "123456", paid);
            assertEquals(3, ((PaymentEntity) paid.await()).getPay_type());
        }
        return sn;
    }

    /** A new user with a pay password (Member 1036); the server gives a new user a starting balance. */
    private static void newUser(String mobile) {
        login(mobile);
        Answer<Object> set = new Answer<Object>() { };
        // 123456 is the password book() sends when paying.
        LoginModel.getInstance().setPayPassword("123456", set);
        assertTrue(!(set.await() instanceof Exception));
    }

    /** Lets time pass: reads the order (Order 1013) steps times with no wait between steps. */
    private static OrderDetailEntity pass(String sn, int steps) {
        // At 0, each read below moves the order one step: pass(sn, 1) brings a driver, and
        // pass(sn, 5) ends at status 7, done.
        System.setProperty("freight.stepSeconds", "0");
        OrderDetailEntity d = null;
        for (int i = 0; i < steps; i++) {
            Answer<OrderDetailEntity> a = new Answer<OrderDetailEntity>() { };
            OrderModel.getInstance().orderDetail(sn, a);
            // Only the last read is returned; with steps at 0 the result is null.
            d = (OrderDetailEntity) a.await();
        }
        System.setProperty("freight.stepSeconds", "3600");
        return d;
    }

    private static OrderDetailEntity detail(String sn) {
        Answer<OrderDetailEntity> a = new Answer<OrderDetailEntity>() { };
        OrderModel.getInstance().orderDetail(sn, a);
        return (OrderDetailEntity) a.await();
    }

    private static String balance() {
        Answer<WalletEntity> a = new Answer<WalletEntity>() { };
        WalletModel.getInstance().getMoney(a);
        return ((WalletEntity) a.await()).getMoney();
    }

    /** The activity that an ARouter navigation or a startActivity just asked for, created and resumed. */
    private static <T extends Activity> T open(Class<T> type, Activity from) {
        // With from null the start is taken from the application's queue, where ARouter navigation
        // lands; otherwise it comes from that activity's own queue.
        Intent i = from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(type, i).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View find(View root, Class<?> type) {
        // Depth-first with the parent checked before its children; returns the first match or
        // null.
        if (type.isInstance(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The list of tab i (0 in progress, 1 done, 2 cancelled, 3 under appeal), waiting for rows to show. */
    private static RecyclerView tab(OrderRecordActivity list, int i, int rows) {
        // fragments is indexed in tab order, and each tab fragment has its own rlv_record.
        RecyclerView rv = list.fragments.get(i).getView().findViewById(R.id.rlv_record);
        // Math.min(rows, 1) asks for a laid-out row unless rows is 0, so an emptied tab passes as
        // soon as its data is empty.
        await(() -> ((BaseQuickAdapter) rv.getAdapter()).getData().size() == rows
                && rv.getChildCount() >= Math.min(rows, 1));
        return rv;
    }

    /** Lets the main looper's clock run on, so delayed work (the end of a refresh) is done. */
    private static void later() {
        // Two seconds of looper time; no real time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The row at pos, scrolled into view. */
    private static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        // A holder exists only once the row is laid out, so the wait covers that pass; scrolling
        // to the footer also fetches the next page.
        await(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void listDetailAndCancelWithReason() {
        newUser("13700000001");
        String sn = book(true);
        // 500.00 minus the 205.00 order.
        assertEquals("295.00", balance());
        OrderRecordActivity list = Robolectric.buildActivity(OrderRecordActivity.class).setup().get();
        View row = tab(list, 0, 1).getChildAt(0);
        assertEquals(sn, text(row, R.id.tv_order_id));
        assertEquals("派单中", text(row, R.id.tv_order_state));
        assertEquals("205.00", text(row, R.id.tv_order_money));

        // copy of the order number
        row.findViewById(R.id.iv_copy).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the order number on the clipboard and confirms it with a toast.
        assertEquals(sn, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(sn + " 已复制", ShadowToast.getTextOfLatestToast());

        // the row opens the detail by route; a paid order waiting for a driver can be cancelled
        row.performClick();
        OrderDetailActivity detail = open(OrderDetailActivity.class, null);
        TextView status = detail.findViewById(R.id.tv_status);
        // The wait covers the detail load; the button offers cancelling for this paid order that
        // is still waiting for a driver.
        await(() -> "取消订单".equals(status.getText().toString()));
        assertEquals("订单号：" + sn, text(detail.getWindow().getDecorView(), R.id.tv_order_num));
        status.performClick();
        OrderCancelPopup popup = (OrderCancelPopup)
                find(detail.getWindow().getDecorView(), OrderCancelPopup.class);
        RecyclerView reasons = popup.findViewById(R.id.rv_list);
        // The five reasons come from the server; the wait covers that request.
        await(() -> reasons.getChildCount() == 5);
        popup.findViewById(R.id.tv_ok).performClick();
        // Without a reason the popup refuses, and the detail stays open.
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertTrue(!detail.isFinishing());
        // The second reason, which the cancelled detail shows later.
        reasons.getChildAt(1).performClick();
        popup.findViewById(R.id.tv_ok).performClick();
        await(detail::isFinishing);
        // Cancelling refunds the 205.00, back to 500.00.
        assertEquals("500.00", balance());
        // a pull on the list that is still open reloads it without the cancelled order
        later();
        pull(list.fragments.get(0).getView().findViewById(R.id.srl_layout));
        tab(list, 0, 0);

        // ten more cancelled (unpaid) orders: the cancelled tab pages by 10
        for (int i = 0; i < 10; i++) {
            Answer<Object> gone = new Answer<Object>() { };
            // Reason 5 for each; these orders are newer, so the order cancelled in the popup above
            // ends up eleventh, on page 2.
            OrderModel.getInstance().orderCancel(book(false), 5, gone);
            gone.await();
        }
        // A fresh list reloads every tab from the server.
        list = Robolectric.buildActivity(OrderRecordActivity.class).setup().get();
        RecyclerView cancelled = tab(list, 2, 10);
        // Position 10 is the footer of a ten-row page, and showing it fetches page 2.
        row(cancelled, 10);
        tab(list, 2, 11);

        // the cancelled tab opens the cancelled detail with its reason
        row = row(cancelled, 10);
        assertEquals("已取消", text(row, R.id.tv_order_state));
        row.performClick();
        OrderCanceledActivity canceled = open(OrderCanceledActivity.class, null);
        await(() -> text(canceled.getWindow().getDecorView(), R.id.tv_mark).length() > 0);
        // The oldest cancelled order was cancelled in the popup, so it shows the second reason
        // from there.
        assertEquals("司机迟迟不来", text(canceled.getWindow().getDecorView(), R.id.tv_mark));
        assertEquals("订单号：" + sn, text(canceled.getWindow().getDecorView(), R.id.tv_order_sn));
        // The new list's in-progress tab is empty too.
        tab(list, 0, 0);
    }

    /** A finger pulling v down from its top. */
    private static void pull(View v) {
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y position: down at 5, moves to 300 and 800, then up at
        // 800, all at x 10 and one timestamp, making a 795-pixel pull.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 5}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 800}, {MotionEvent.ACTION_UP, 800}};
        for (int[] m : moves) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 10, m[1], 0));
        }
    }

    /** Drags the ruler to x (none when x < 0) and lets it draw, as a finger and the screen would. */
    private static void drag(Ruler ruler, float x) {
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // With x < 0 the touch is skipped but the ruler still draws, which lets it settle its
            // first frame before any choice.
            if (x >= 0) {
                ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10, 0));
            }
        }
        // Each side is at least 1 because createBitmap rejects a zero size, which an unmeasured
        // ruler would have.
        ruler.draw(new Canvas(Bitmap.createBitmap(
                Math.max(1, ruler.getWidth()), Math.max(1, ruler.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void hurryUpTipByBalanceAndUnpaidAlipay() {
        newUser("13700000002");
        String sn = book(true);
        OrderRecordActivity list = Robolectric.buildActivity(OrderRecordActivity.class).setup().get();
        View row = tab(list, 0, 1).getChildAt(0);
        // A paid order that is waiting offers a hurry-up.
        assertEquals("加急", text(row, R.id.tv_order_urgent));

        // Alipay answers unpaid: the server's check says so, the screen closes, the order is not hurried
        row.findViewById(R.id.tv_order_urgent).performClick();
        OrderUrgentActivity urgent = open(OrderUrgentActivity.class, list);
        // 295.00 is the balance left after the booking.
        await(() -> "295.00".equals(text(urgent.getWindow().getDecorView(), R.id.tv_money)));
        drag(urgent.findViewById(R.id.ruler), -1);
        urgent.findViewById(R.id.ll_alipay).performClick();
        urgent.findViewById(R.id.tv_submit).performClick();
        await(urgent::isFinishing);
        // When Alipay does not pay, no hurry-up fee line appears in the order's money list.
        assertEquals(0, detail(sn).getMoney_list().stream().filter(m -> m.getTitle().equals("加急费")).count());

        // by balance, with the ruler moved to its fourth mark (5, 10, 15, 20 yuan)
        row.findViewById(R.id.tv_order_urgent).performClick();
        OrderUrgentActivity paid = open(OrderUrgentActivity.class, list);
        await(() -> "295.00".equals(text(paid.getWindow().getDecorView(), R.id.tv_money)));
        Ruler ruler = paid.findViewById(R.id.ruler);
        drag(ruler, -1);
        // The test takes marks to be (width - 55) / 19 pixels apart from x = 10 and taps the
        // fourth (index 3); with a width of 500 that is 10 + 3 * 23 = 79, worked in ints before
        // the float conversion.
        drag(ruler, 10 + 3 * ((ruler.getWidth() - 55) / 19));
        paid.findViewById(R.id.tv_submit).performClick();
        await(paid::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 295.00 minus a 20.00 tip.
        assertEquals("275.00", balance());
        // The order total grows by the tip: 205.00 + 20.00.
        assertEquals("225.00", detail(sn).getMoney());
        list = Robolectric.buildActivity(OrderRecordActivity.class).setup().get();
        row = tab(list, 0, 1).getChildAt(0);
        assertEquals("已加急", text(row, R.id.tv_order_urgent));
        // A fresh list shows the hurried state from the server.
        assertEquals("加急中", text(row, R.id.tv_order_state));
    }

    @Test
    public void driverCallTrackingAndPriceDetail() {
        newUser("13700000003");
        String sn = book(true);
        // ARouter starts through the application, so the intent is popped from the application's
        // queue.
        ARouter.getInstance().build("/order/orderDetailActivity").withString("order_id", sn).navigation();
        ActivityController<OrderDetailActivity> waiting =
                Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        await(() -> "取消订单".equals(text(waiting.get().getWindow().getDecorView(), R.id.tv_status)));
        // no driver yet: nobody to call or follow
        assertEquals(View.GONE, waiting.get().findViewById(R.id.layout_phone).getVisibility());
        // Tracking stays disabled while no driver is set.
        assertTrue(!waiting.get().findViewById(R.id.iv_express).isEnabled());
        // a driver takes it while the screen is open: back on it, the driver can be followed
        OrderDetailEntity.DriverBean driver = pass(sn, 1).getDriver();
        // pause then resume makes the open screen reload the order.
        waiting.pause().resume();
        await(() -> driver.getNick_name().equals(text(waiting.get().getWindow().getDecorView(), R.id.tv_title)));
        assertTrue(waiting.get().findViewById(R.id.iv_express).isEnabled());
        // Destroyed so the next navigation is checked on a fresh detail.
        waiting.pause().stop().destroy();

        ARouter.getInstance().build("/order/orderDetailActivity").withString("order_id", sn).navigation();
        OrderDetailActivity detail = open(OrderDetailActivity.class, null);
        View root = detail.getWindow().getDecorView();
        await(() -> driver.getNick_name().equals(text(root, R.id.tv_title)));
        assertEquals(driver.getCar_number(), text(root, R.id.tv_car_num));
        // Once a driver has the order, the status button is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.tv_status).getVisibility());
        RecyclerView steps = detail.findViewById(R.id.rv_express_detail);
        // The first tracking row is the driver's acceptance.
        assertTrue(((TextView) steps.getChildAt(0).findViewById(R.id.tv_text)).getText().toString().startsWith("司机已接单"));

        // the call button dials the driver once the phone permission is granted
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        root.findViewById(R.id.layout_phone).performClick();
        // peek does not consume, so the intent waits for the next line to pop it.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent call = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes straight out as ACTION_CALL to the driver's number.
        assertEquals("tel:" + driver.getMobile(), call.getDataString());

        // tracking asks the server where the driver is (Utils 1008)
        root.findViewById(R.id.iv_express).performClick();
        Intent track = shadowOf(detail).getNextStartedActivity();
        ActivityController<OrdersActivity> map = Robolectric.buildActivity(OrdersActivity.class, track).setup();
        await(() -> text(map.get().getWindow().getDecorView(), R.id.tv_driver_location).startsWith("司机位置："));
        assertEquals("司机位置：装货地附近", text(map.get().getWindow().getDecorView(), R.id.tv_driver_location));
        assertEquals(driver.getMobile(), text(map.get().getWindow().getDecorView(), R.id.tv_phone));
        map.pause().stop().destroy();

        // price detail of the order (Order 1015)
        root.findViewById(R.id.tv_price_detail).performClick();
        HomePriceDetailActivity price = open(HomePriceDetailActivity.class, detail);
        await(() -> "205.00".equals(text(price.getWindow().getDecorView(), R.id.tv_price)));
        // The booked distance of 10000 shows as 10.0 km.
        assertEquals("总里程10.0公里", text(price.getWindow().getDecorView(), R.id.tv_mileage));
    }

    /** Pays through Payment2Popup from the balance; fee is the row's button that opens the fee dialog. */
    private static void payFee(View row, int fee) {
        row.findViewById(fee).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // The fee dialog's first confirm button must be visible; confirming it opens
        // Payment2Popup, whose OK then pays.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_confirm1).getVisibility());
        d.findViewById(R.id.tv_confirm1).performClick();
        PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pay.getContentView().findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void extraAndTimeoutFeesAndAppeal() {
        newUser("13700000004");
        // Two paid orders: 500.00 - 2 * 205.00 = 90.00.
        String a = book(true), b = book(true);
        pass(a, 5);
        assertEquals("7", pass(b, 5).getStatus());
        assertEquals("90.00", balance());
        ActivityController<OrderRecordActivity> screen =
                Robolectric.buildActivity(OrderRecordActivity.class).setup();
        OrderRecordActivity list = screen.get();
        // Both orders sit in the done tab, with the newer one, B, at position 0.
        RecyclerView done = tab(list, 1, 2);
        View rowA = row(done, 1);
        assertEquals(a, text(rowA, R.id.tv_order_id));
        assertEquals("已完成", text(rowA, R.id.tv_order_state));
        // the road was 13 km, 3 more than booked; loading took 2 minutes over the free time
        assertEquals("15.00", text(rowA, R.id.tv_order_zj_money));
        assertEquals("2.00", text(rowA, R.id.tv_order_cs_money));
        assertEquals("去支付", text(rowA, R.id.tv_pay));

        // Pays the extra-distance fee; afterwards the button offers viewing instead of paying.
        payFee(rowA, R.id.tv_pay);
        await(() -> "去查看".equals(text(row(done, 1), R.id.tv_pay)));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // 90.00 - 15.00.
        assertEquals("75.00", balance());
        payFee(row(done, 1), R.id.tv_cs_pay);
        // Once the timeout fee is paid its section hides; 75.00 - 2.00 = 73.00.
        await(() -> View.GONE == row(done, 1).findViewById(R.id.ll_chaoshi).getVisibility());
        assertEquals("73.00", balance());

        // an appeal against B's timeout fee; an empty one is refused by the server
        View rowB = row(done, 0);
        rowB.findViewById(R.id.lin_appeal).performClick();
        // Confirms with an empty body; the refusal toast follows the server's reply, hence the
        // wait.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_appeal_confirm).performClick();
        await(() -> "请输入申诉原因".equals(ShadowToast.getTextOfLatestToast()));
        rowB.findViewById(R.id.lin_appeal).performClick();
        Dialog appeal = ShadowDialog.getLatestDialog();
        later();
        ((TextView) appeal.findViewById(R.id.edit_appeal_body)).setText("装货是司机来晚了");
        appeal.findViewById(R.id.tv_appeal_confirm).performClick();
        // Once the appeal is in, B leaves the done tab, leaving one row.
        tab(list, 1, 1);
        later();
        // back on the screen, the abnormal orders tab holds B
        screen.pause().resume();
        RecyclerView odd = tab(list, 3, 1);
        assertEquals(b, text(odd.getChildAt(0), R.id.tv_order_id));
        assertEquals("异常订单", text(odd.getChildAt(0), R.id.tv_order_state));
    }

    @Test
    public void evaluationWithPhotoAndReorder() throws Exception {
        newUser("13700000005");
        String sn = book(true);
        // Five steps finish the order, so it can be rated.
        pass(sn, 5);
        ARouter.getInstance().build("/order/orderDetailActivity").withString("order_id", sn).navigation();
        ActivityController<OrderDetailActivity> screen =
                Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        OrderDetailActivity detail = screen.get();
        TextView status = detail.findViewById(R.id.tv_status);
        // A done, unrated order offers evaluation and hides the stars.
        await(() -> "去评价".equals(status.getText().toString()));
        assertEquals(View.GONE, detail.findViewById(R.id.ratingBar).getVisibility());
        status.performClick();
        OrderEvaluationActivity eval = open(OrderEvaluationActivity.class, null);
        View root = eval.getWindow().getDecorView();
        await(() -> sn.equals(text(root, R.id.tv_order_num)));
        // The evaluation shows the 13.0 km actually driven, not the 10.0 km booked.
        assertEquals("13.0公里", text(root, R.id.tv_distant));

        // a remark without a photo is not sent
        ((TextView) root.findViewById(R.id.id_editor_detail)).setText("司机准时，装卸仔细");
        // The counter shows the remark's 9 characters against a limit of 50.
        assertEquals("9/50", text(root, R.id.id_editor_detail_font_count));
        root.findViewById(R.id.tv_ok).performClick();
        assertEquals("请上传评价图片", ShadowToast.getTextOfLatestToast());

        // a photo from the gallery is uploaded, then the stars, remark and photo are sent
        File photo = File.createTempFile("truck", ".png");
        // Only the first four bytes follow the PNG signature; the saved address is later checked
        // for its .png ending alone.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        System.setProperty("baiyuan.gallery", photo.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // (a picked photo whose upload failed is not sent either)
        System.setProperty("baiyuan.uploadUrl", "http://127.0.0.1:1/upload");
        root.findViewById(R.id.lin_url).performClick();
        await(() -> "系统异常请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        System.clearProperty("baiyuan.uploadUrl");
        // A failed upload leaves no photo, so the submission is refused again.
        root.findViewById(R.id.tv_ok).performClick();
        assertEquals("请上传评价图片", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100);
        root.findViewById(R.id.lin_url).performClick();
        // The private path field is filled once an upload succeeds; reflection lets the test wait
        // on it.
        Field path = OrderEvaluationActivity.class.getDeclaredField("path");
        path.setAccessible(true);
        await(() -> {
            try {
                return !"".equals(path.get(eval));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        ((RatingBar) root.findViewById(R.id.ratingBar)).setRating(4);
        // Sends the stars, the remark and the photo together.
        root.findViewById(R.id.tv_ok).performClick();
        await(eval::isFinishing);
        // Cleared so later tests do not pick this file.
        System.clearProperty("baiyuan.gallery");
        Answer<EvaluationInfoEntity> info = new Answer<EvaluationInfoEntity>() { };
        OrderModel.getInstance().getEvaluationInfo(sn, info);
        EvaluationInfoEntity saved = (EvaluationInfoEntity) info.await();
        assertEquals("司机准时，装卸仔细", saved.getComment_remark());
        assertTrue(saved.getComment_url().endsWith(".png"));
        // The order detail carries the 4 stars.
        assertEquals(4, detail(sn).getStar());

        // back on the detail, the evaluation can only be looked at
        screen.pause().resume();
        // Back on the detail, the button only offers viewing, and the saved stars are shown.
        await(() -> "查看评价".equals(((TextView) detail.findViewById(R.id.tv_status)).getText().toString()));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ratingBar).getVisibility());
        assertEquals(4, ((RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0);

        // re-order from the done tab: a new draft of the same trip goes to the confirm screen
        OrderRecordActivity list = Robolectric.buildActivity(OrderRecordActivity.class).setup().get();
        View row = row(tab(list, 1, 1), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_another_list).getVisibility());
        row.findViewById(R.id.tv_another_list).performClick();
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirm screen receives a new draft of the same trip: the same 205.00 with a new
        // temporary id.
        OrderResult again = confirm.getParcelableExtra("data");
        assertEquals("205.00", again.getMoney());
        assertTrue(!again.getTemporary_id().isEmpty());
    }

    @Test
    public void feePopupWithTooLittleBalanceWaitsForAMethod() {
        // A bare Activity is enough to host the popup.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> paid = new ArrayList<>();
        // A balance of 10.00 against a 50.00 fee; the listener records each pay type it receives.
        new Payment2Popup().setBalance("10.00").init(host, false, host.getWindow().getDecorView(), "50.00", "0",
                (payType, money) -> paid.add(payType));
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // With too little balance, the balance box starts unticked.
        assertFalse(((CheckBox) pay.findViewById(R.id.cb_balance)).isChecked());
        pay.findViewById(R.id.tv_ok).performClick();
        // With no method chosen, OK pays nothing.
        assertEquals(Arrays.asList(), paid);
        pay.findViewById(R.id.rl_ali).performClick();
        pay.findViewById(R.id.tv_ok).performClick();
        // Alipay reports pay type 2.
        assertEquals(Arrays.asList(2), paid);
    }

    @Test
    public void hurryUpRulerStartsAtItsLowestTip() {
        Ruler ruler = new Ruler(RuntimeEnvironment.getApplication());
        ruler.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        // Measured and laid out at 500 by 200 so that drawing has a size.
        ruler.layout(0, 0, 500, 200);
        drag(ruler, -1);
        int[] tip = {-1};
        ruler.setListener(value -> tip[0] = value);
        // tips of 100 to 200 yuan in steps of 10, set after the first frame
        ruler.setting(100, 200, 10);
        drag(ruler, -1);
        // After the next frame the listener reports the lowest tip, 100.
        assertEquals(100, tip[0]);
    }

    private static OrderRecordEntity order(String status, String timeout) {
        // A bare order with only the fields the row's buttons read; the urgent and appeal flags
        // are both 0.
        OrderRecordEntity e = new OrderRecordEntity();
        e.setStatus(status);
        e.setIs_urgent("0");
        e.setIs_apped("0");
        e.setIs_time_out(timeout);
        return e;
    }

    /** One row view bound to an order and then to others, as the list recycles it. */
    @Test
    public void recycledOrderRowShowsOnlyItsOwnButtons() {
        OrderRecordAdapter adapter = new OrderRecordAdapter(Arrays.asList(
                order("3", "1"), order("3", "3"), order("2", "0")));
        // One holder bound to each order in turn, as when a recycled row is reused.
        BaseViewHolder holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.bindViewHolder(holder, 0);
        // Status 3 with is_time_out 1 shows both the appeal and the re-order button.
        assertEquals(View.VISIBLE, holder.getView(R.id.lin_appeal).getVisibility());
        assertEquals(View.VISIBLE, holder.getView(R.id.tv_another_list).getVisibility());
        // the timeout fee paid: no more appeal
        adapter.bindViewHolder(holder, 1);
        // Rebinding with is_time_out 3 must hide the appeal the previous bind showed.
        assertEquals(View.GONE, holder.getView(R.id.lin_appeal).getVisibility());
        // an order on its way cannot be re-ordered
        adapter.bindViewHolder(holder, 2);
        // Status 2 hides re-order, even though the row showed it before.
        assertEquals(View.GONE, holder.getView(R.id.tv_another_list).getVisibility());
    }
}
