/*
 * Shows where a driver is. The screen reads the driver's details and the shipping point from its
 * Intent, centres the map there, then polls the server for the driver's position and redraws the
 * markers each time. Polling starts only when a driver id was passed, and results are handled on
 * the main thread. The MapView gets each lifecycle call forwarded.
 */
package com.lm.baiyuan.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.lm.baiyuan.R;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.home.entity.AddressItemEntity;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.zhouyou.http.callback.CallClazzProxy;
import com.zhouyou.http.model.ApiResult;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 司机位置：订单详情传入司机信息和发货地经纬度，每隔一段时间向服务端取一次司机位置并标在地图上
 */
public class OrdersActivity extends BaseMvpAcitivity {
    /**
     * 刷新司机位置的间隔（秒）
     */
    private static final long POLL_SECONDS = 10;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.map)
    MapView mMap;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_driver_location)
    TextView tvDriverLocation;

    private AMap aMap;
    private int driverId;
    private String driverPhone;
    private String driverName;
    /**
     * 发货地，地址还没解析出来时为 null
     */
    private Double longitude, latitude;

    @Override
    public int getContentId() {
        return R.layout.activity_orders;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap's MapView must get onCreate with the saved state; the overrides below forward the
        // other lifecycle calls.
        mMap.onCreate(savedInstanceState);
    }

    @Override
    protected void initWidget() {
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        Intent intent = getIntent();
        // 0 is the default when no id was passed, and processLogic treats it as no driver.
        driverId = intent.getIntExtra("driverId", 0);
        driverName = intent.getStringExtra("driverName");
        driverPhone = intent.getStringExtra("driverPhone");
        // These are read as Serializable Doubles so a missing extra stays null instead of becoming
        // 0.0. The caller must put them as Double for this cast to succeed.
        longitude = (Double) intent.getSerializableExtra("longitude");
        latitude = (Double) intent.getSerializableExtra("latitude");
        tvDriverName.setText(driverName);
        tvCarNum.setText(intent.getStringExtra("carNumber"));
        tvPhone.setText(driverPhone);
        tvPhone.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(driverPhone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + driverPhone)));
            }
        });

        aMap = mMap.getMap();
        if (longitude != null && latitude != null) {
            // LatLng takes latitude first. Zoom 14 is used here and on every driver update.
            LatLng start = new LatLng(latitude, longitude);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(start, 14));
        }
    }

    /**
     * Ticks fire at once and then every POLL_SECONDS, giving requests at 0 s, 10 s, 20 s and so
     * on. flatMap doesn't wait for a reply, so a slow reply can overlap the next request, and
     * replies are shown in arrival order. The unchecked cast of the ConfigModel result is why
     * warnings are suppressed.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void processLogic() {
        // With no driver the screen shows a notice and never starts polling.
        if (driverId == 0) {
            tvDriverLocation.setText("暂无司机信息");
            return;
        }
        // 每次轮询各自出错不影响下一次
        Observable.interval(0, POLL_SECONDS, TimeUnit.SECONDS)
                .flatMap(tick -> Observable.wrap((ObservableSource<AddressItemEntity>) ConfigModel.getInstance()
                        .getDriverLocalObservable(driverId, new CallClazzProxy<ApiResult<AddressItemEntity>, AddressItemEntity>() {
                        }))
                        .onErrorResumeNext(Observable.empty()))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLife())
                .subscribe(driver -> showDriver((AddressItemEntity) driver));
    }

    private void showDriver(AddressItemEntity driver) {
        LatLng position = new LatLng(driver.getLatitude(), driver.getLongitude());
        // Without an address the label falls back to coordinates, longitude first with six
        // decimals, for example 113.264385, 23.129112.
        String where = TextUtils.isEmpty(driver.getAddress())
                ? String.format("%.6f, %.6f", driver.getLongitude(), driver.getLatitude()) : driver.getAddress();
        tvDriverLocation.setText("司机位置：" + where);

        // clear removes the previous driver marker along with the shipping marker, which is put
        // back only if its point is known. Each poll therefore leaves one driver marker.
        aMap.clear();
        if (longitude != null && latitude != null) {
            aMap.addMarker(new MarkerOptions().position(new LatLng(latitude, longitude)).title("发货地"));
        }
        // showInfoWindow opens the driver's bubble, and the camera then follows the driver, not
        // the shipping point.
        aMap.addMarker(new MarkerOptions().position(position).title(driverName).snippet(where)).showInfoWindow();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity is still intact.
        mMap.onDestroy();
        super.onDestroy();
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        // There is no presenter or view contract; this screen calls ConfigModel itself.
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }
}
