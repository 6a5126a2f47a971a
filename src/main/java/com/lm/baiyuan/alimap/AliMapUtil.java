/*
 * Both constructors build and configure the location client the same way, register this class as
 * its listener and start it only after RxPermissions reports that all five permissions were
 * granted. onLocationChanged serves both modes: when a map is held it moves the camera and stores
 * the city in App.model, and when a callback is held it hands over the raw location. The context
 * is cast to Activity for RxPermissions, so any other Context throws.
 */
package com.lm.baiyuan.alimap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.callback.MapCallback;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Requests permissions and runs a high-accuracy location that stops after the first answer, a fix
 * or a failure (or a refused permission). The fix goes to a callback or moves the map camera,
 * depending on the constructor used.
 */
public class AliMapUtil implements AMapLocationListener {

  /**
   * Created per instance and destroyed after the first answer, or at once if permission is
   * refused.
   */
  private AMapLocationClient mlocationClient;
  /**
   * Null when built with a map.
   */
  private MapCallback mCallback;
  private RxPermissions mRxPermissions;
  /**
   * Null when built with a callback.
   */
  private AMap aMap;
  private MyLocationStyle myLocationStyle;

  /**
   * Callback mode: the result arrives through mCallback.callback.
   */
  @SuppressLint("CheckResult") public AliMapUtil(Context context, MapCallback callback) {
    this.mRxPermissions = new RxPermissions((Activity) context);
    this.mCallback = callback;
    mlocationClient = new AMapLocationClient(context);
    if (aMap != null) aMap.setMyLocationEnabled(false);
    //初始化定位参数
    AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    //设置定位监听
    mlocationClient.setLocationListener(this);
    //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    //设置定位间隔,单位毫秒,默认为2000ms，最低1000ms。
    mLocationOption.setInterval(2000);
    //设置定位参数
    mlocationClient.setLocationOption(mLocationOption);

    // A refused permission destroys the client before it ever starts.
    mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
      if (aBoolean){
        mlocationClient.startLocation();
      }else {
        mlocationClient.onDestroy();
        ToastUtils.showShort("授权失败");
      }
    });
  }

  /**
   * 地图初始化
   */
  @SuppressLint("CheckResult")
  public AliMapUtil(Context context, AMap map) {
    // Map mode: turns off the map's own location layer so that only onLocationChanged moves the
    // camera.
    mRxPermissions = new RxPermissions((Activity) context);
    this.aMap = map;
    mlocationClient = new AMapLocationClient(context);
    if (map != null) {
      map.setMyLocationEnabled(false);
    }
    //初始化定位参数
    AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
    //设置定位监听
    mlocationClient.setLocationListener(this);
    //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    //设置定位间隔,单位毫秒,默认为2000ms，最低1000ms。
    mLocationOption.setInterval(2000);
    //设置定位参数
    mlocationClient.setLocationOption(mLocationOption);
    mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
      if (aBoolean){
        mlocationClient.startLocation();
      }else {
        mlocationClient.onDestroy();
        ToastUtils.showShort("授权失败");
      }
    });
  }

  /**
   * A null location is ignored.
   */
  @Override public void onLocationChanged(AMapLocation location) {
    if (location != null) {
      if (location.getErrorCode() == 0) {
        final String locationType = "当前定位结果来源 : " + location.getLocationType() + "\n";
        final String latitude = "纬度 :" + location.getLatitude() + "\n";
        final String longitude = "经度 :" + location.getLongitude() + "\n";
        final String accuracy = "精度信息 :" + location.getAccuracy() + "\n";
        final String address = "地址 :" + location.getCity() + "\n";
        // The client is destroyed after the first answer, a fix or a failure, so the 2000 ms
        // interval never comes into play and at most one failure toast shows.
        mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
        if (aMap != null) {
          LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
          aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
          // The stored city becomes the search city for POI queries in AliMap.
          App.model.setCity(location.getCity());
        }
        if (mCallback != null) {
          // The callback receives the AMapLocation as delivered.
          mCallback.callback(location);
        }
      } else {
        // Error path: the client is destroyed, a toast shows, and the error code and info are
        // logged.
        mlocationClient.onDestroy();
        ToastUtils.showShort("定位失败");
        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
        Log.e("AmapError", "location Error, ErrCode:"
                + location.getErrorCode() + ", errInfo:"
                + location.getErrorInfo());
      }
    }
  }
}
