package com.lm.baiyuan.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.AddressItemEntity;
import com.lm.baiyuan.home.entity.ConfirmOrderResult;
import com.lm.baiyuan.home.entity.OrderRequest;
import com.lm.baiyuan.home.entity.OrderResult;
import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.order.entity.OrderDetailEntity;
import com.lm.baiyuan.order.mvp.OrderModel;
import com.lm.baiyuan.pay.PaymentEntity;
import com.lm.baiyuan.wallet.entity.WalletEntity;
import com.lm.baiyuan.wallet.mvp.WalletModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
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
        System.clearProperty("freight.stepSeconds");
    }

    /** Books car carId as job 7 does (Order 1004, 1008) and pays it from the balance (1009) when pay. */
    private static String book(String carId, boolean pay) {
        OrderRequest r = new OrderRequest();
        r.setType_id("1");
        r.setCar_id(carId);
        r.setUse_type(1);
        r.setDistance(10000);
        AddressItemEntity a = new AddressItemEntity("", "北京市东城区天安门"), b = new AddressItemEntity("", "北京市朝阳区望京");
        a.setCity("北京市");
        a.setLatitude(39.90);
        a.setLongitude(116.40);
        b.setLatitude(39.99);
        b.setLongitude(116.40);
        r.setPoint(Arrays.asList(a, b));
        Answer<OrderResult> draft = new Answer<OrderResult>() { };
        com.lm.baiyuan.home.mvp.OrderModel.getInstance().order(r, "0", draft);
        String temp = ((OrderResult) draft.await()).getTemporary_id();
        Answer<ConfirmOrderResult> confirm = new Answer<ConfirmOrderResult>() { };
        com.lm.baiyuan.home.mvp.OrderModel.getInstance().confirmOrders(temp, "", "张三", "13900000000", "", "0", 1, confirm);
        String sn = ((ConfirmOrderResult) confirm.await()).getOrder_sn();
        if (pay) {
            Answer<PaymentEntity> paid = new Answer<PaymentEntity>() { };
            com.lm.baiyuan.home.mvp.OrderModel.getInstance().payment(sn, 3, "123456", paid);
            assertEquals(3, ((PaymentEntity) paid.await()).getPay_type());
        }
        return sn;
    }

    /** A new user with a pay password (Member 1036); the server gives a new user a starting balance. */
    private static void newUser(String mobile) {
        login(mobile);
        Answer<Object> set = new Answer<Object>() { };
        LoginModel.getInstance().setPayPassword("123456", set);
        assertTrue(set.await() instanceof String || !(set.got instanceof Exception));
    }

    /** Lets time pass: reads the order (Order 1013) steps times with no wait between steps. */
    private static OrderDetailEntity pass(String sn, int steps) {
        System.setProperty("freight.stepSeconds", "0");
        OrderDetailEntity d = null;
        for (int i = 0; i < steps; i++) {
            Answer<OrderDetailEntity> a = new Answer<OrderDetailEntity>() { };
            OrderModel.getInstance().orderDetail(sn, a);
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
        RecyclerView rv = list.fragments.get(i).getView().findViewById(R.id.rlv_record);
        await(() -> ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().size() == rows
                && rv.getChildCount() >= Math.min(rows, 1));
        return rv;
    }

    @Test
    public void listDetailAndCancelWithReason() {
        newUser("13700000001");
        String sn = book("1", true);
        assertEquals("295.00", balance());
        OrderRecordActivity list = Robolectric.buildActivity(OrderRecordActivity.class).setup().get();
        View row = tab(list, 0, 1).getChildAt(0);
        assertEquals(sn, text(row, R.id.tv_order_id));
        assertEquals("派单中", text(row, R.id.tv_order_state));
        assertEquals("205.00", text(row, R.id.tv_order_money));

        // copy of the order number
        row.findViewById(R.id.iv_copy).performClick();
        android.content.ClipboardManager cm = (android.content.ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals(sn, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(sn + " 已复制", ShadowToast.getTextOfLatestToast());

        // the row opens the detail by route; a paid order waiting for a driver can be cancelled
        row.performClick();
        OrderDetailActivity detail = open(OrderDetailActivity.class, null);
        TextView status = detail.findViewById(R.id.tv_status);
        await(() -> "取消订单".equals(status.getText().toString()));
        assertEquals("订单号：" + sn, text(detail.getWindow().getDecorView(), R.id.tv_order_num));
        status.performClick();
        com.lm.baiyuan.wiget.cancelpop.OrderCancelPopup popup = (com.lm.baiyuan.wiget.cancelpop.OrderCancelPopup)
                find(detail.getWindow().getDecorView(), com.lm.baiyuan.wiget.cancelpop.OrderCancelPopup.class);
        RecyclerView reasons = popup.findViewById(R.id.rv_list);
        await(() -> reasons.getChildCount() == 5);
        popup.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        assertTrue(!detail.isFinishing());
        reasons.getChildAt(1).performClick();
        popup.findViewById(R.id.tv_ok).performClick();
        await(detail::isFinishing);
        assertEquals("500.00", balance());

        // the cancelled tab opens the cancelled detail with its reason
        list = Robolectric.buildActivity(OrderRecordActivity.class).setup().get();
        row = tab(list, 2, 1).getChildAt(0);
        assertEquals("已取消", text(row, R.id.tv_order_state));
        row.performClick();
        OrderCanceledActivity canceled = open(OrderCanceledActivity.class, null);
        await(() -> text(canceled.getWindow().getDecorView(), R.id.tv_mark).length() > 0);
        assertEquals("司机迟迟不来", text(canceled.getWindow().getDecorView(), R.id.tv_mark));
        assertEquals("订单号：" + sn, text(canceled.getWindow().getDecorView(), R.id.tv_order_sn));
        tab(list, 0, 0);
    }

    /** Drags the ruler to x (none when x < 0) and lets it draw, as a finger and the screen would. */
    private static void drag(com.lm.baiyuan.wiget.Ruler ruler, float x) {
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            if (x >= 0) {
                ruler.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, 10, 0));
            }
        }
        ruler.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(1, ruler.getWidth()), Math.max(1, ruler.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void hurryUpTipByBalanceAndUnpaidAlipay() {
        newUser("13700000002");
        String sn = book("1", true);
        OrderRecordActivity list = Robolectric.buildActivity(OrderRecordActivity.class).setup().get();
        View row = tab(list, 0, 1).getChildAt(0);
        assertEquals("加急", text(row, R.id.tv_order_urgent));

        // Alipay answers unpaid: the server's check says so, the screen closes, the order is not hurried
        row.findViewById(R.id.tv_order_urgent).performClick();
        OrderUrgentActivity urgent = open(OrderUrgentActivity.class, list);
        await(() -> "295.00".equals(text(urgent.getWindow().getDecorView(), R.id.tv_money)));
        drag(urgent.findViewById(R.id.ruler), -1);
        urgent.findViewById(R.id.ll_alipay).performClick();
        urgent.findViewById(R.id.tv_submit).performClick();
        await(urgent::isFinishing);
        assertEquals(0, detail(sn).getMoney_list().stream().filter(m -> m.getTitle().equals("加急费")).count());

        // by balance, with the ruler moved to its fourth mark (5, 10, 15, 20 yuan)
        row.findViewById(R.id.tv_order_urgent).performClick();
        OrderUrgentActivity paid = open(OrderUrgentActivity.class, list);
        await(() -> "295.00".equals(text(paid.getWindow().getDecorView(), R.id.tv_money)));
        com.lm.baiyuan.wiget.Ruler ruler = paid.findViewById(R.id.ruler);
        drag(ruler, -1);
        drag(ruler, 10 + 3 * ((ruler.getWidth() - 55) / 19));
        paid.findViewById(R.id.tv_submit).performClick();
        await(paid::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("275.00", balance());
        assertEquals("225.00", detail(sn).getMoney());
        list = Robolectric.buildActivity(OrderRecordActivity.class).setup().get();
        row = tab(list, 0, 1).getChildAt(0);
        assertEquals("已加急", text(row, R.id.tv_order_urgent));
        assertEquals("加急中", text(row, R.id.tv_order_state));
    }
}
