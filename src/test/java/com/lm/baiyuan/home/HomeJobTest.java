package com.lm.baiyuan.home;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lm.baiyuan.AppTest;
import com.lm.baiyuan.R;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.home.entity.SignEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeJobTest extends AppTest {

    static void grantLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The city picker's rows, and a click on the row that reads name. */
    static ListView cityList(MainActivity a) {
        DialogFragment picker = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("CityPicker");
        return picker == null ? null : (ListView) ((android.view.ViewGroup) picker.getView()).getChildAt(1);
    }

    static int row(ListView list, String name) {
        for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void homeShowsDataPicksCityAndSignsIn() {
        System.setProperty("baiyuan.location.lat", "39.9087");
        System.setProperty("baiyuan.location.lon", "116.3975");
        System.setProperty("baiyuan.location.city", "北京市");
        System.setProperty("freight.latestVersion", "2.0");
        grantLocation();
        login("13800001101");
        ConfigModel.getInstance().allCityList(RuntimeEnvironment.getApplication());
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> text(a.getWindow().getDecorView(), R.id.tv_yuyue).startsWith("可预约")
                && ((ViewPager) a.findViewById(R.id.banner_car)).getAdapter() != null
                && a.findViewById(R.id.tv_unread).getVisibility() == View.VISIBLE
                && text(a.getWindow().getDecorView(), R.id.tv_login_now).equals("138****1101"));
        assertEquals("渣土", text(a.getWindow().getDecorView(), R.id.tv_category_spanner));
        assertEquals(4, ((ViewPager) a.findViewById(R.id.banner_car)).getAdapter().getCount());
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_unread));
        // the update check found version 2.0
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update != null && update.isShowing());
        update.dismiss();

        // city: located, hot and all cities
        a.findViewById(R.id.home_tab_adders).performClick();
        await(() -> row(cityList(a), "北京市") == 1);
        ListView list = cityList(a);
        assertTrue(row(list, "上海市") > 0 && row(list, "呼和浩特市") > row(list, "上海市"));
        list.performItemClick(null, row(list, "呼和浩特市"), 0);
        assertEquals("呼和浩特市", text(a.getWindow().getDecorView(), R.id.home_tab_adders));

        // drawer and daily sign-in
        a.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.ll_qiandao).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_sign) != null);
        Dialog sign = ShadowDialog.getLatestDialog();
        View root = sign.getWindow().getDecorView();
        assertEquals("点击签到", text(root, R.id.tv_sign));
        root.findViewById(R.id.tv_sign).performClick();
        await(() -> text(root, R.id.tv_sign).equals("已签到"));
        Answer<SignEntity> info = new Answer<SignEntity>() { };
        ConfigModel.getInstance().getSignInfo(info);
        assertEquals(2, ((SignEntity) info.await()).getSign_in_status());
        // signing twice a day is refused
        root.findViewById(R.id.tv_sign).performClick();
        await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
