/*
 * Robolectric tests that drive the logged-in home screen through its main jobs: loading home data,
 * picking a city, signing in daily, booking and paying a truck, keeping common routes, and
 * claiming coupons. The static helpers do the UI work. They find and type into views, click and
 * then drain the main looper, and lay views out at 1080x1920. They also take the next started
 * activity's intent, build that activity from it, and hand a finished child's result back to its
 * parent. Each test first sets the System properties it needs and logs in through the inherited
 * login. It waits on server replies with the inherited await and on Answer callbacks. Helpers such
 * as started consume the shadow application's queue of started intents, so the order of calls
 * matters.
 */
package com.lm.baiyuan.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.R;
import com.lm.baiyuan.alimap.AliMap;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.configmodel.entity.VerificationPayResult;
import com.lm.baiyuan.database.GreenDaoHelper;
import com.lm.baiyuan.database.HistoryBean;
import com.lm.baiyuan.home.entity.AddressManagementEntity;
import com.lm.baiyuan.home.entity.OrderResult;
import com.lm.baiyuan.home.entity.SignEntity;
import com.lm.baiyuan.home.mvp.OrderModel;
import com.lm.baiyuan.home.pop.VouchersPopUtil;
import com.lm.baiyuan.login.mvp.LoginModel;
import com.lm.baiyuan.order.entity.OrderDetailEntity;
import com.lm.baiyuan.order.entity.OrderRecordEntity;
import com.lm.baiyuan.setting.SettingActivity;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wallet.entity.WalletEntity;
import com.lm.baiyuan.wallet.mvp.WalletModel;
import com.lm.baiyuan.wiget.PaymentPopup;
import com.lm.baiyuan.wiget.SignInView2;
import com.lm.baiyuan.wiget.TimeUtils;
import com.zhouyou.http.EasyHttp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6-9: home, booking a truck, common routes, coupon centre; logged in, on the server replacement. */
public class HomeJobTest extends AppTest {

    /**
     * Grants storage, phone-state and both location permissions on the shadow application, so
     * permission checks pass without showing a prompt.
     */
    static void grantLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Throws if id is missing from root or the view is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The rows of the city picker that is showing, or null. */
    static ListView cityList(MainActivity a) {
        // Looks the picker up by its fragment tag. Its list is taken to be the second child of the
        // fragment's root view.
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CityPicker");
        return picker == null ? null : (ListView) ((ViewGroup) picker.getView()).getChildAt(1);
    }

    /**
     * Returns the first adapter position whose item equals name, or -1 when the list is null or
     * has no such item. For example, if "北京市" sits at position 1, it returns 1. Items are compared
     * with equals, so they must be the plain name strings.
     */
    static int row(ListView list, String name) {
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    /** The first EditText in v. */
    static EditText edit(View v) {
        // Searches depth first and returns the first EditText among the children, in child order.
        // A view that is not a ViewGroup skips the loop and returns itself if it is an EditText.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return v instanceof EditText ? (EditText) v : null;
    }

    /** The home and payment buttons ignore a tap within 500 ms (real time) of the last one. */
    static void waitOutDoubleTap() {
        // A real sleep is needed because the guard measures real time and does not follow the
        // Robolectric clock. 600 ms clears the 500 ms window with 100 ms to spare.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            // Turns an interrupt into a test failure instead of ignoring it.
            throw new AssertionError(e);
        }
    }

    /** Clicks v and lets its click handling (ButterKnife's re-enabling, posted work) run. */
    static void click(View v) {
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails here at once. Idling runs the tasks the handler posted.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text directly, with no key events, so only text-change listeners react.
     */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The row view of adapter position pos, laid out as on a 1080x1920 screen. */
    static View item(RecyclerView rv, int pos) {
        // The layout pass makes the RecyclerView bind holders. Without it,
        // findViewHolderForAdapterPosition returns null and itemView throws.
        layout(rv);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static void layout(View v) {
        // Exact specs give the same size whatever the view's parent is, so pages and rows exist
        // before they are looked up.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The next started activity of class cls (skipping others), created and shown. */
    static <T extends Activity> T open(Class<T> cls) {
        // Builds the activity from the intent it was really started with, so its extras match what
        // the app sent.
        Intent i = started(cls);
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /**
     * Pops intents off the shadow application's queue until one names cls. Skipped intents are
     * lost, so a later started call cannot find them.
     */
    static Intent started(Class<?> cls) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                return i;
            }
        }
        // Fails the test when no queued intent names cls.
        throw new AssertionError(cls.getSimpleName() + " was not started");
    }

    /** Hands child's result to parent, which started it with request. */
    static void answer(Activity parent, Intent request, Activity child) {
        // Requires the child to have called finish, so its result code and intent are final.
        assertTrue(child.isFinishing());
        // Delivers the child's result to the parent's onActivityResult under the request it was
        // started with. Idling then runs what the parent posts in response.
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps home row and picks its point on the map. */
    static void pickPoint(MainActivity main, int row, String keyword, LatLng at, String contact) {
        // Row 0 of rv_address is used for the start and row 1 for the end, as the tests call it.
        click(item(main.findViewById(R.id.rv_address), row));
        pick(main, keyword, at, contact);
    }

    /** Picks a point on the map that host has opened: by searching keyword, or by dragging the map to at. */
    static void pick(Activity host, String keyword, LatLng at, String contact) {
        // The map activity is built from the intent host sent, so that answer can route the result
        // back to host.
        Intent request = started(AliMap.class);
        AliMap map = Robolectric.buildActivity(AliMap.class, request).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (keyword != null) {
            type(map.getWindow().getDecorView(), R.id.et_search_input, keyword);
            RecyclerView results = map.findViewById(R.id.rv_search_result);
            // Item 1 is the one clicked, so the wait is for at least two rows.
            await(() -> results.getAdapter().getItemCount() > 1);
            click(item(results, 1));
        } else {
            ((MapView) map.findViewById(R.id.map)).getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(at, 14));
        }
        // Lets the work posted by the search click or the camera move finish before the point is
        // edited or confirmed.
        shadowOf(Looper.getMainLooper()).idle();
        // A contact opens the send-info screen. It fills the house number, the contact name and a
        // fixed phone number, then returns its result to the map before the map confirms.
        if (contact != null) {
            click(map.findViewById(R.id.tv_edit));
            Intent infoRequest = started(SendInfoActivity.class);
            SendInfoActivity info = Robolectric.buildActivity(SendInfoActivity.class, infoRequest).setup().get();
            View v = info.getWindow().getDecorView();
            type(v, R.id.et_house_num, "2号楼201");
            type(v, R.id.tv_contract, contact);
            type(v, R.id.tv_phone, "13900000000");
            click(v.findViewById(R.id.tv_ok));
            answer(map, infoRequest, info);
        }
        click(map.findViewById(R.id.tv_confirm));
        answer(host, request, map);
    }

    /** The device stands in Beijing, and may use the location. */
    static void located() {
        // Sets the latitude, longitude and city as System properties before login and before any
        // screen is built.
        System.setProperty("baiyuan.location.lat", "39.9087");
        System.setProperty("baiyuan.location.lon", "116.3975");
        System.setProperty("baiyuan.location.city", "北京市");
        grantLocation();
    }

    @Test
    public void homeShowsDataPicksCityAndSignsIn() {
        // Setting latestVersion to 2.0 before the home screen is built makes the update check show
        // its dialog. The property is cleared at the end of the test.
        located();
        System.setProperty("freight.latestVersion", "2.0");
        login("13800001101");
        // Loads the full city list before the home screen exists, so the picker has every city to
        // show.
        ConfigModel.getInstance().allCityList(RuntimeEnvironment.getApplication());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for all four home results together: booking time, car pages, the unread badge and
        // the masked phone number.
        await(() -> text(a.getWindow().getDecorView(), R.id.tv_yuyue).startsWith("可预约")
                && ((ViewPager) a.findViewById(R.id.banner_car)).getAdapter() != null
                && a.findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE
                && text(a.getWindow().getDecorView(), R.id.tv_login_now).equals("138****1101"));
        // the drawer header shows the invite code
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_content2).getVisibility());
        // The invite code must be one or more word characters after the label.
        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_content2).matches("邀请码：\\w+"));
        assertEquals("渣土", text(a.getWindow().getDecorView(), R.id.tv_category_spanner));
        // The car pager holds four car pages.
        assertEquals(4, ((ViewPager) a.findViewById(R.id.banner_car)).getAdapter().getCount());
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_unread));
        // the update check found version 2.0
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update != null && update.isShowing());
        update.dismiss();

        // city: located, hot and all cities
        a.findViewById(R.id.home_tab_adders).performClick();
        // The located city is expected at row 1 of the picker.
        await(() -> row(cityList(a), "北京市") == 1);
        ListView list = cityList(a);
        // Checks the order of the rows: "上海市" comes before "呼和浩特市".
        assertTrue(row(list, "上海市") > 0 && row(list, "呼和浩特市") > row(list, "上海市"));
        // A null view and id 0 are enough for the list's item-click listener to pick that row.
        list.performItemClick(null, row(list, "呼和浩特市"), 0);
        assertEquals("呼和浩特市", text(a.getWindow().getDecorView(), R.id.home_tab_adders));

        // drawer and daily sign-in
        a.findViewById(R.id.iv_back).performClick();
        // Lets the drawer open before its sign-in row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.ll_qiandao).performClick();
        // Waits until the latest dialog is the sign-in dialog, which holds tv_sign.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign) != null);
        Dialog sign = ShadowDialog.getLatestDialog();
        View root = sign.getWindow().getDecorView();
        assertEquals("点击签到", text(root, R.id.tv_sign));
        root.findViewById(R.id.tv_sign).performClick();
        await(() -> text(root, R.id.tv_sign).equals("已签到"));
        // An anonymous Answer subclass collects the callback's result. await blocks until the
        // result arrives and returns it.
        Answer<SignEntity> info = new Answer<SignEntity>() { };
        ConfigModel.getInstance().getSignInfo(info);
        // After the tap, the server reports sign-in status 2.
        assertEquals(2, ((SignEntity) info.await()).getSign_in_status());
        // signing twice a day is refused
        root.findViewById(R.id.tv_sign).performClick();
        // Signing a second time the same day is refused with a toast.
        await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        System.clearProperty("freight.latestVersion");
    }

    /** Confirms the order on the confirm screen and pays it in the payment popup's row with password. */
    static void confirmAndPay(OrderConfirmActivity confirm, int payRow, String password) {
        // Ticks the agreement box first and only then taps confirm. The popup is awaited by its
        // rl_ali row, which marks it as the payment popup.
        View v = confirm.getWindow().getDecorView();
        ((CheckBox) v.findViewById(R.id.cb_ok)).setChecked(true);
        click(v.findViewById(R.id.tv_ok));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_ali) != null);
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(pay.findViewById(payRow));
        // The row tap and the pay tap would fall in one 500 ms window, so the pay tap would be
        // ignored without this wait.
        waitOutDoubleTap();
        click(pay.findViewById(R.id.tv_ok));
        // The newest popup is now the password entry. The password is only typed, and the caller
        // awaits the outcome.
        PopupWindow pass = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        type(pass.getContentView(), R.id.pwd_pass_validation, password);
    }

    @Test
    public void bookingIsConfirmedAndPaidFromTheBalance() {
        located();
        // The balance property is set just around this login and cleared after it, so only this
        // account starts with 1000.
        System.setProperty("freight.signupBalance", "1000");
        login("13800001102");
        System.clearProperty("freight.signupBalance");
        Answer<Object> set = new Answer<Object>() { };
        // Sets the pay password, claims voucher "1" and signs in for points, waiting on each. The
        // confirm screen then finds all three ready.
        LoginModel.getInstance().setPayPassword("123456", set);
        set.await();
        Answer<Object> claim = new Answer<Object>() { };
        OrderModel.getInstance().getVouchers("1", claim);
        claim.await();
        Answer<Object> sign = new Answer<Object>() { };
        ConfigModel.getInstance().Sign(sign);
        sign.await();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = main.getWindow().getDecorView();
        await(() -> ((ViewPager) main.findViewById(R.id.banner_car)).getAdapter() != null
                && text(home, R.id.tv_category_spanner).equals("渣土"));
        // car types: the next arrow selects the second car, whose detail opens from its page
        ViewPager cars = main.findViewById(R.id.banner_car);
        // Lays out the home screen so the pager attaches its fragments and their views exist
        // before they are clicked.
        layout(home);
        // Tapping the next arrow on page 0 moves the pager to page 1.
        click(((BannerCarFragment) ((HomePagerAdapter) cars.getAdapter()).getItem(0)).getView().findViewById(R.id.iv_car_next));
        assertEquals(1, cars.getCurrentItem());
        layout(home);
        click(((BannerCarFragment) ((HomePagerAdapter) cars.getAdapter()).getItem(1)).getView().findViewById(R.id.banner_car_lin));
        HomeCarDetailActivity car = open(HomeCarDetailActivity.class);
        await(() -> text(car.getWindow().getDecorView(), R.id.tv_content).startsWith("中型自卸车"));
        // The start point is chosen by searching, with contact "张三". The end row is still empty.
        pickPoint(main, 0, "天安门", null, "张三");
        // no end point yet
        click(home.findViewById(R.id.tv_use_now));
        assertEquals("请选择收发货地址！", ShadowToast.getTextOfLatestToast());
        // The end point is chosen by moving the map north to latitude 39.99.
        pickPoint(main, 1, null, new LatLng(39.99, 116.3975), null);
        // The search keyword is the first row of the local history store.
        List<HistoryBean> history = new GreenDaoHelper(main).initDao().getHistoryBeanDao().loadAll();
        assertEquals("天安门", history.get(0).getHistory());
        RecyclerView rows = main.findViewById(R.id.rv_address);
        assertEquals("天安门", text(item(rows, 0), R.id.tv_start_area));
        // reserved for tomorrow 9:30 on the time picker
        click(home.findViewById(R.id.rl_reserve));
        // The time sheet is the first child of the decor view's last child. Its second child holds
        // the three wheels: day, hour and minute.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ((ViewGroup) home).getChildAt(((ViewGroup) home).getChildCount() - 1)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) sheet.getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(1);
        ((NumberPicker) wheels.getChildAt(1)).setValue(9);
        ((NumberPicker) wheels.getChildAt(2)).setValue(3);
        // The sheet's confirm button is the second child of its header row.
        click(((ViewGroup) sheet.getChildAt(0)).getChildAt(1));
        // Waits until the confirm screen's intent has been queued.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        OrderConfirmActivity confirm = open(OrderConfirmActivity.class);
        View v = confirm.getWindow().getDecorView();
        assertEquals(TimeUtils.getDateAfterDays(1) + "9:30", text(v, R.id.et_house_num));
        assertEquals("13800001102", text(v, R.id.tv_phone));
        // The one usable voucher is the one claimed before the screen opened.
        assertEquals("1张可用", text(v, R.id.tv_vouchers));
        String price = text(v, R.id.tv_price);
        // the price detail's total is the confirm screen's price
        click(v.findViewById(R.id.tv_price_detail));
        assertEquals(price, text(open(HomePriceDetailActivity.class).getWindow().getDecorView(), R.id.tv_price));

        // extra need: 需要搬运 (50 yuan)
        click(v.findViewById(R.id.tv_extra));
        // Opens the extra-need screen from its own intent, so its result reaches confirm under
        // extraRequest.
        Intent extraRequest = started(OrderExtraNeedActivity.class);
        OrderExtraNeedActivity extra = Robolectric.buildActivity(OrderExtraNeedActivity.class, extraRequest).setup().get();
        RecyclerView needs = extra.findViewById(R.id.rv_list);
        // Four needs are listed. Row 0 is "需要搬运".
        await(() -> needs.getAdapter().getItemCount() == 4);
        click(item(needs, 0));
        click(extra.findViewById(R.id.tv_ok));
        answer(confirm, extraRequest, extra);
        // 9.04 km: start price 260 (5 km) and 5 km at 7 yuan, plus 50
        assertEquals("￥295.00", price);
        // Waits as well for no HTTP calls to be running, so the price cannot change after the
        // check.
        await(() -> text(v, R.id.tv_price).equals("￥345.00")
                && EasyHttp.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals("￥345.00", text(v, R.id.tv_price));
        assertEquals("需要搬运", text(v, R.id.tv_extra));

        // price detail, with the extra need in its total
        click(v.findViewById(R.id.tv_price_detail));
        HomePriceDetailActivity detail = open(HomePriceDetailActivity.class);
        // The detail is read only once its mileage line has loaded.
        await(() -> text(detail.getWindow().getDecorView(), R.id.tv_mileage).startsWith("总里程"));
        assertEquals("￥345.00", text(detail.getWindow().getDecorView(), R.id.tv_price));

        // coupon: points and a coupon cannot both be used
        click(v.findViewById(R.id.tv_vouchers));
        Intent couponRequest = started(VouchersCanUseActivity.class);
        VouchersCanUseActivity coupons = Robolectric.buildActivity(VouchersCanUseActivity.class, couponRequest).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rv_list);
        await(() -> list.getAdapter().getItemCount() > 0);
        click(item(list, 0).findViewById(R.id.tv_use));
        // The coupon screen finishes itself after a coupon is used, and answer requires that.
        await(coupons::isFinishing);
        answer(confirm, couponRequest, coupons);
        // The coupon takes 10 off. The points box is then refused with a toast while the coupon is
        // in use.
        assertEquals("-￥10.00", text(v, R.id.tv_vouchers));
        ((CheckBox) v.findViewById(R.id.checkbox)).setChecked(true);
        assertEquals("积分与代金券不能共同使用", ShadowToast.getTextOfLatestToast());

        // 345 − 10 = 335. This field shows one decimal place, while the server keeps 335.00.
        assertEquals("￥335.0", text(v, R.id.tv_price));
        confirmAndPay(confirm, R.id.rl_balance, "123456");
        await(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // After payment the app starts the home screen. Taking its intent here clears the queue
        // for what follows.
        started(MainActivity.class);
        // the server holds the paid order at its own price, paid from the balance
        Answer<List<OrderRecordEntity>> orders = new Answer<List<OrderRecordEntity>>() { };
        com.lm.baiyuan.order.mvp.OrderModel.getInstance().orderRecord("1", 1, 10, orders);
        OrderRecordEntity order = ((List<OrderRecordEntity>) orders.await()).get(0);
        // The server keeps the paid price, 335.00, and the balance drops from 1000 to 665.00.
        assertEquals("335.00", order.getMoney());
        Answer<WalletEntity> wallet = new Answer<WalletEntity>() { };
        WalletModel.getInstance().getMoney(wallet);
        assertEquals("665.00", ((WalletEntity) wallet.await()).getMoney());
        Answer<OrderDetailEntity> shown = new Answer<OrderDetailEntity>() { };
        com.lm.baiyuan.order.mvp.OrderModel.getInstance().orderDetail(order.getOrder_sn(), shown);
        // The first stop of the order keeps the contact typed on the send-info screen.
        assertEquals("张三", ((OrderDetailEntity) shown.await()).getPoint().get(0).getContact_man());

        // the same trip again: a wrong pay password leaves it unpaid; Alipay and WeChat answer unpaid
        confirmAndPay(again(order.getOrder_sn()), R.id.rl_balance, "654321");
        await(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        OrderConfirmActivity withPoints = again(order.getOrder_sn());
        ((CheckBox) withPoints.findViewById(R.id.checkbox)).setChecked(true);
        // With points ticked and no coupon, the price falls to 294.95.
        await(() -> text(withPoints.getWindow().getDecorView(), R.id.tv_price).equals("￥294.95"));
        confirmAndPay(withPoints, R.id.rl_ali, "000000");
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Takes the home-screen intent started after the Alipay attempt, so the queue stays clear.
        started(MainActivity.class);
        confirmAndPay(again(order.getOrder_sn()), R.id.rl_wx, "000000");
        // The WeChat attempt stores its order number on App.model. Verifying that order returns
        // status 0.
        await(() -> !TextUtils.isEmpty(App.model.getOrderSn()));
        Answer<VerificationPayResult> check = new Answer<VerificationPayResult>() { };
        ConfigModel.getInstance().verificationPayResult(App.model.getOrderSn(), 1, check);
        assertEquals(0, ((VerificationPayResult) check.await()).getStatus());
    }

    @Test
    public void carPagesAndStopRowsFollowTheirLists() {
        located();
        login("13800001105");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        View home = c.get().getWindow().getDecorView();
        ViewPager cars = c.get().findViewById(R.id.banner_car);
        // Waits for the car pages and the booking time, so the pager is fully set up.
        await(() -> cars.getAdapter() != null && text(home, R.id.tv_yuyue).startsWith("可预约"));
        // the first car's page is let go on the last car and built again on the way back
        Fragment first = ((HomePagerAdapter) cars.getAdapter()).getItem(0);
        layout(home);
        // Jumping straight to the last of four pages moves page 0 outside the pager's kept pages,
        // so its fragment is removed.
        cars.setCurrentItem(3, false);
        layout(home);
        assertFalse(first.isAdded());
        // Returning to page 0 adds its fragment again. The up arrow is hidden on the first car.
        cars.setCurrentItem(0, false);
        layout(home);
        assertEquals(View.INVISIBLE, first.getView().findViewById(R.id.iv_car_up).getVisibility());
        click(first.getView().findViewById(R.id.banner_car_lin));
        started(HomeCarDetailActivity.class);

        // two stops added, the middle one deleted: the end stop offers no delete
        RecyclerView rows = c.get().findViewById(R.id.rv_address);
        // Two adds give four rows: start, two stops and end.
        click(home.findViewById(R.id.tv_add_address));
        click(home.findViewById(R.id.tv_add_address));
        assertEquals(View.VISIBLE, item(rows, 2).findViewById(R.id.tv_delete).getVisibility());
        // Deleting the stop at row 2 leaves three rows. The end stop then sits at row 2 and has no
        // delete button.
        click(item(rows, 2).findViewById(R.id.tv_delete));
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, item(rows, 2).findViewById(R.id.tv_delete).getVisibility());

        // recreated as after a rotation, the car page still opens its car
        c.recreate();
        View again = c.get().getWindow().getDecorView();
        await(() -> ((ViewPager) again.findViewById(R.id.banner_car)).getAdapter() != null);
        layout(again);
        click(again.findViewById(R.id.banner_car_lin));
        // The rebuilt first page still opens the car with id "1".
        assertEquals("1", started(HomeCarDetailActivity.class).getStringExtra("id"));

        // a closed home screen leaves no page on the event bus
        Fragment dump = c.get().getSupportFragmentManager().findFragmentById(R.id.home_page);
        c.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(first) || EventBus.getDefault().isRegistered(dump));

        // pages whose list is replaced are built anew
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        pager.setId(R.id.banner_car);
        host.setContentView(pager);
        List<Fragment> pages = new ArrayList<>(Arrays.asList(new Fragment(), new Fragment()));
        pager.setAdapter(new HomePagerAdapter(host.getSupportFragmentManager(), Arrays.asList("甲", "乙"), pages));
        layout(pager);
        Fragment fresh = new Fragment();
        // Page 0 is replaced in the same list the adapter holds. After notifyDataSetChanged, the
        // new fragment must be added.
        pages.set(0, fresh);
        pager.getAdapter().notifyDataSetChanged();
        layout(pager);
        assertTrue(fresh.isAdded());
    }

    @Test
    public void confirmScreenWithoutAnOrderIgnoresThePriceDetail() {
        // Built with no intent extras, the confirm screen has no order data, so tapping price
        // detail starts nothing.
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class).setup().get();
        click(confirm.findViewById(R.id.tv_price_detail));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void voucherPopupIsNotShownOnAClosedScreen() {
        login("13800001106");
        ActivityController<VouchersCenterActivity> c = Robolectric.buildActivity(VouchersCenterActivity.class).setup();
        // The popup's data request is started before the screen is destroyed. The reply arrives on
        // a closed screen, and the last popup must not be showing.
        VouchersPopUtil.getInstance().init(c.get(), c.get().findViewById(R.id.rv_list));
        c.pause().stop().destroy();
        await(() -> EasyHttp.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shown == null || !shown.isShowing());
    }

    /** The confirm screen of order_sn's trip booked again. */
    static OrderConfirmActivity again(String orderSn) {
        // The server rebooks the trip. Its OrderResult goes into the "data" extra of a fresh
        // confirm intent.
        Answer<OrderResult> again = new Answer<OrderResult>() { };
        OrderModel.getInstance().againOrder(orderSn, again);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderConfirmActivity.class);
        i.putExtra("data", (OrderResult) again.await());
        return Robolectric.buildActivity(OrderConfirmActivity.class, i).setup().get();
    }

    @Test
    public void commonRouteIsAddedAndFillsABooking() {
        located();
        login("13800001103");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_address_management));
        // The route list is opened from settings, and its title bar's right text is the add
        // button.
        AddressManagementActivity routes = open(AddressManagementActivity.class);
        RecyclerView list = routes.findViewById(R.id.rv_address_management);
        View add = ((CommonTitleBar) routes.findViewById(R.id.title_bar)).getRightTextView();
        // a route without a label is not saved
        click(add);
        pick(routes, "天安门", null, null);
        pick(routes, null, new LatLng(39.99, 116.3975), null);
        AlertDialog label = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with an empty label shows a toast, and the route is not saved.
        click(label.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("请输入标签", ShadowToast.getTextOfLatestToast());
        click(add);
        pick(routes, "天安门", null, null);
        pick(routes, null, new LatLng(39.99, 116.3975), null);
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        // edit finds the label field wherever it sits inside the dialog's view tree.
        edit(second.getWindow().getDecorView()).setText("公司到工地");
        click(second.getButton(AlertDialog.BUTTON_POSITIVE));
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("公司到工地", text(item(list, 0), R.id.tv_label));
        Answer<AddressManagementEntity> stored = new Answer<AddressManagementEntity>() { };
        OrderModel.getInstance().getAddressList(stored);
        AddressManagementEntity.CommonRoute route = ((AddressManagementEntity) stored.await()).getList().get(0);
        // The start is stored as "lat,lon" with six decimals.
        assertEquals("39.908700,116.397500", route.getStart());
        // using it fills the booking's start and end
        click(item(list, 0));
        // Tapping the route starts the home screen with its points filled in.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = open(MainActivity.class);
        RecyclerView rows = main.findViewById(R.id.rv_address);
        assertEquals("39.908700,116.397500", text(item(rows, 0), R.id.tv_start_address));
        assertEquals("39.990000,116.397500", text(item(rows, 1), R.id.tv_start_address));
        // booked now as it stands: 9.04 km with the first car, start price 180 (5 km) and 5 km at 5 yuan
        await(() -> ((ViewPager) main.findViewById(R.id.banner_car)).getAdapter() != null
                && text(main.getWindow().getDecorView(), R.id.tv_category_spanner).equals("渣土"));
        // The home button ignores a tap within 500 ms of the last one.
        waitOutDoubleTap();
        click(main.findViewById(R.id.tv_use_now));
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("￥205.00", text(open(OrderConfirmActivity.class).getWindow().getDecorView(), R.id.tv_price));
    }

    @Test
    public void couponCentreListsAndClaims() {
        login("13800001104");
        VouchersCenterActivity centre = Robolectric.buildActivity(VouchersCenterActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.rv_list);
        // At least three coupons must be listed. The first costs ￥10.00 and is still unclaimed.
        await(() -> list.getAdapter().getItemCount() >= 3);
        assertEquals("￥10.00元", text(item(list, 0), R.id.tv_money));
        assertEquals("立即领取", text(item(list, 0), R.id.tv_use));
        // a second tap before the list is reloaded claims nothing more
        View claim = item(list, 0).findViewById(R.id.tv_use);
        // Two taps in a row without idling send two claim requests before the list reloads.
        claim.performClick();
        claim.performClick();
        // the two replies may come back in either order
        await(() -> ShadowToast.showedToast("您已领取过该优惠券")
                && text(item(list, 0), R.id.tv_use).equals("去使用"));
        // The second coupon is unaffected by claims on the first.
        assertEquals("立即领取", text(item(list, 1), R.id.tv_use));
    }

    @Test
    public void paymentPopupWithTooLittleBalanceWaitsForAMethod() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> paid = new ArrayList<>();
        // The balance (10.00) is below the price (50.00) and balance payment is turned off. paid
        // collects every method the popup reports.
        new PaymentPopup().setCanBalance(false).setBalance("10.00").init(host, host.getWindow().getDecorView(), "50.00", paid::add);
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Waits 500 ms after the popup opens, since the OK button ignores quicker taps.
        waitOutDoubleTap();
        click(pay.findViewById(R.id.tv_ok));
        // Tapping OK before choosing a method reports nothing.
        assertEquals(Arrays.asList(), paid);
        click(pay.findViewById(R.id.rl_wx));
        waitOutDoubleTap();
        // After WeChat is chosen, OK reports method 1.
        click(pay.findViewById(R.id.tv_ok));
        assertEquals(Arrays.asList(1), paid);
    }

    @Test
    public void signInLineIsCentredBelowTheTopPadding() {
        SignInView2 view = new SignInView2(RuntimeEnvironment.getApplication());
        // Top padding of 100 on a 300 px view leaves 200 px of content. Its middle is at 100 + 100
        // = 200.
        view.setPadding(0, 100, 0, 0);
        view.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 600, 300);
        List<Float> lines = new ArrayList<>();
        // The canvas subclass records only the startY of each drawLine call and draws nothing.
        view.draw(new Canvas(Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                // startY is recorded, and the check expects two horizontal lines, both at y = 200.
                lines.add(startY);
            }
        });
        // the line and its selected part sit in the middle of the 200 px below the padding
        assertEquals(Arrays.asList(200f, 200f), lines);
    }
}
