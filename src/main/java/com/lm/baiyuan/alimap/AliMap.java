/*
 * Lets the user pick a shipping or receiving point on an AMap map and returns it to the caller.
 * Each time the camera stops, its centre is reverse-geocoded, and the callback fills the address
 * fields and draws a titled marker. Text typed in the search box runs a POI search in the city
 * held by App.model. Tapping a result moves the camera, which starts a new geocode, and saves the
 * typed keyword to a GreenDao history table shown as chips above the results. The map drives
 * location through activate/deactivate, and confirm copies the stored fields into the entity
 * passed in the intent.
 */
package com.lm.baiyuan.alimap;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.lm.baiyuan.R;
import com.lm.baiyuan.base.App;
import com.lm.baiyuan.database.GreenDaoHelper;
import com.lm.baiyuan.database.HistoryBean;
import com.lm.baiyuan.database.HistoryBeanDao;
import com.lm.baiyuan.home.SendInfoActivity;
import com.lm.baiyuan.home.adapter.MapSearchHistoryAdapter;
import com.lm.baiyuan.home.entity.AddressItemEntity;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.lm.component_base.util.utilcode.util.LogUtils;
import com.lm.component_base.util.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * description : 高德地图.
 */
public class AliMap extends BaseMvpAcitivity implements AMap.OnMapClickListener,
    AMap.OnCameraChangeListener,
    AMap.InfoWindowAdapter,
    PoiSearch.OnPoiSearchListener,
    LocationSource, AMapLocationListener {

  /**
   * Filled only by a successful reverse geocode and null until then; item is the short place name
   * used as the marker title and passed to SendInfoActivity.
   */
  private String city, province, district, item;
  /**
   * Taken from the geocode query point, so they match the camera target that started that lookup.
   */
  private double lon, lat;
  //地理信息服务
  private GeocodeSearch geocoderSearch;
  /**
   * Full formatted address from the last successful reverse geocode; sent to SendInfoActivity and
   * stored on confirm.
   */
  private String addressName;
  @BindView(R.id.map) MapView mMap;
  @BindView(R.id.tv_confirm) TextView mTvConfirm;
  @BindView(R.id.tv_edit) TextView mTvEdit;
  @BindView(R.id.tv_city) TextView tvCity;
  @BindView(R.id.et_search_input) EditText etSearchInput;
  @BindView(R.id.rv_search_result) RecyclerView rvSearchResult;
  @BindView(R.id.iv_back) ImageView ivBack;
  /**
   * Intent extra "from"; only the value 1 makes the confirm button return a result.
   */
  private int from;
  int id;
  /**
   * Intent extra "item": 0 picks the shipping labels and any other value picks the receiving
   * labels; forwarded to SendInfoActivity as "sel_item".
   */
  private int selItem;
  private MapSearchAdapter mSearchAdapter;
  private PoiSearch mPoiSearch;
  /**
   * Latest POI query; onPoiSearched compares results against it, so answers to older searches are
   * dropped.
   */
  private PoiSearch.Query mQuery;
  // 声明AMapLocationClient类对象
  private AMapLocationClient client;
  // 声明监听对象
  private OnLocationChangedListener mlistener;
  /**
   * Entity from the intent extra "data"; SendInfoActivity's result replaces it, and confirm fills
   * it and returns it.
   */
  private AddressItemEntity mItemEntity;
  /**
   * Last text from the search box; insertDB saves this rather than the name of the tapped result.
   */
  private String keyword;

  private AMap aMap;
  private MarkerOptions markerOption;
  private Marker marker;
  /**
   * Camera target of the last finished move; the geocode callback places the marker here.
   */
  private LatLng latLng;
  private MapSearchHistoryAdapter mHistoryAdapter;
  String history = "";
  HistoryBean historyBean;
  GreenDaoHelper helper;
  HistoryBeanDao mHistoryBeanDao;
  /**
   * Cached history, reversed by updateList; its size picks the insertDB branch.
   */
  private List<HistoryBean> mHistoryEntities;

  private String house = "";      //门牌号
  private String contact = "";    //联系人
  private String phone = "";      //联系电话

  @Override public int getContentId() {
    return R.layout.alimap;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // MapView needs its own lifecycle calls; this one and the forwards below keep it in step with
    // the activity.
    mMap.onCreate(savedInstanceState);
  }

  /**
   * mHistoryBeanDao is used by updateList, insertDB and deleteAllDB, so this must run before any
   * of them.
   */
  private void initDbHelp() {
    helper = new GreenDaoHelper(this);
    mHistoryBeanDao = helper.initDao().getHistoryBeanDao();
  }

  @Override protected void initWidget() {
    initDbHelp();
    ivBack.setOnClickListener(view -> finish());
    tvCity.setOnClickListener(view -> {
    });
    // Without a map view, the geocoder and search box listeners are never set up.
    if (mMap == null) return;
    aMap = mMap.getMap();
    // Together with setMyLocationEnabled(true) below, this makes the map call activate and
    // deactivate on this class.
    aMap.setLocationSource(this);
    //选择在地图上定位
    UiSettings uiSettings = aMap.getUiSettings();
    uiSettings.setZoomControlsEnabled(false);//缩放按钮
    uiSettings.setMyLocationButtonEnabled(true);//定位按钮
    aMap.setOnMapClickListener(this);//点击地图
    aMap.setOnCameraChangeListener(this);//地图移动
    aMap.setInfoWindowAdapter(this);
    aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
    MyLocationStyle locationStyle = new MyLocationStyle();
    // Hides the default location dot, so only the marker from addMarkersToMap marks a point.
    locationStyle.showMyLocation(false);
    locationStyle.myLocationIcon(null);
    aMap.setMyLocationStyle(locationStyle);
    geocoderSearch = new GeocodeSearch(this);
    //设置监听
    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
      @Override public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int resultCode) {
        // Only result code 1000 carries an address; a failed lookup leaves the last one as it was.
        if (resultCode != 1000 || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
          return;
        }
        addressName = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        RegeocodeQuery query = regeocodeResult.getRegeocodeQuery();
        LatLonPoint point = query.getPoint();
        province = regeocodeAddress.getProvince();
        city = regeocodeAddress.getCity();
        district = regeocodeAddress.getDistrict();
        // lon/lat come from the query point rather than the latLng field, which a later camera
        // move may already have changed.
        lon = point.getLongitude();
        lat = point.getLatitude();
        // The text after the township name becomes the short place name. For example, "City A,
        // Town B, Road C 1" split on "Town B" gives item ", Road C 1". If the township does not
        // occur, is empty, or nothing follows it, the township itself is used.
        String[] split = addressName.split(regeocodeAddress.getTownship());
        if (split.length >= 2 && !TextUtils.isEmpty(regeocodeAddress.getTownship())) {
          item = split[1];
        } else {
          item = regeocodeAddress.getTownship();
        }
        // For example, city "City A" and township "Town B" give the snippet "City ATown B" under
        // the short place name as title.
        addMarkersToMap(latLng, item,
            regeocodeAddress.getCity() + regeocodeAddress.getTownship());//调用addMarkersToMap方法
      }

      @Override public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
      }
    });
    // Drops input that is exactly one space or one newline.
    setEditTextInputSpace(etSearchInput);
    etSearchInput.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Any edit shows the result list, even before a search answers.
        rvSearchResult.setVisibility(View.VISIBLE);
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable editable) {
        keyword = editable.toString();
        // Each edit starts a fresh search; replacing mQuery makes answers to earlier keystrokes
        // stale.
        startedSearch(editable.toString());
      }
    });
  }

  /**
   * Builds a query for the first page of 10 results in App.model's city and replaces both mQuery
   * and mPoiSearch; the answer arrives later in onPoiSearched.
   */
  private void startedSearch(String word) {
    mQuery = new PoiSearch.Query(word, "", App.model.getCity());// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示城市区号或者城市名
    mQuery.setPageSize(10);                                               // 设置每页返回多少条数据
    mQuery.setPageNum(0);                                                 // 设置查第一页

    mPoiSearch = new PoiSearch(getContext(), mQuery);
    mPoiSearch.setOnPoiSearchListener(this);
    mPoiSearch.searchPOIAsyn();
  }

  @Override protected void processLogic() {
    from = getIntent().getIntExtra("from", 0);
    selItem = getIntent().getIntExtra("item", 0);
    mItemEntity = getIntent().getParcelableExtra("data");
    // The editor's result comes back in onActivityResult with request code 0 and replaces
    // mItemEntity.
    mTvEdit.setOnClickListener(v -> {
      Intent intent = new Intent(this, SendInfoActivity.class);
      intent.putExtra("address", addressName);
      intent.putExtra("item", item);
      intent.putExtra("sel_item", selItem);
      intent.putExtra("data", mItemEntity);
      startActivityForResult(intent, 0);
    });
    // 0 means shipping point; any other value means receiving point.
    if (selItem == 0) {
      mTvConfirm.setText("确认发货点");
      mTvEdit.setText("按此编辑发货人详细信息(选填)");
    } else {
      mTvConfirm.setText("确认收货点");
      mTvEdit.setText("按此编辑收货人详细信息(选填)");
    }
    // The fields are written into the entity before the null check, so it is changed even when the
    // toast shows.
    mTvConfirm.setOnClickListener(view -> {
      if (from == 1) {
        mItemEntity.setPro(province);
        mItemEntity.setCity(city);
        mItemEntity.setArea(district);
        mItemEntity.setAddress(addressName);
        mItemEntity.setLocal(item);
        mItemEntity.setLongitude(lon);
        mItemEntity.setLatitude(lat);
        // All three are null only when no reverse geocode has succeeded yet.
        if (province == null && city == null && district == null) {
          showToast("请选择地址");
        } else {
          Intent intent = new Intent();
          intent.putExtra("data", mItemEntity);
          setResult(RESULT_OK, intent);
          finish();
        }
      }
    });

    mSearchAdapter = new MapSearchAdapter(new ArrayList<>());
    rvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
    rvSearchResult.setAdapter(mSearchAdapter);
    rvSearchResult.setVisibility(View.GONE);

    // getHeadHistory also creates mHistoryAdapter, which the item click handler below needs.
    mSearchAdapter.addHeaderView(getHeadHistory());
    mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
      // Moving the camera ends in onCameraChangeFinish, which geocodes the POI's point and updates
      // the address fields and marker.
      PoiItem poiItem = (PoiItem) adapter.getData().get(position);
      LatLonPoint point = poiItem.getLatLonPoint();
      LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
      aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
      rvSearchResult.setVisibility(View.GONE);
      // Saves the keyword, reloads the table, then hands the new list to the chips.
      insertDB();
      updateList();
      mHistoryAdapter.setNewData(mHistoryEntities);
    });

    // Tapping the box reruns the search for its current text and shows the list.
    etSearchInput.setOnClickListener(view -> {//查询
      rvSearchResult.setVisibility(View.VISIBLE);
      startedSearch(etSearchInput.getText().toString());
    });
  }

  @Override protected void onResume() {
    super.onResume();
    if (mMap != null) {
      mMap.onResume();
    }
  }

  @Override protected void onPause() {
    super.onPause();
    if (mMap != null) {
      mMap.onPause();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (mMap != null) {
      mMap.onDestroy();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (mMap != null) {
      mMap.onSaveInstanceState(outState);
    }
  }

  @Override public void onCameraChange(CameraPosition cameraPosition) {
    LogUtils.d("地图移动中");
  }

  /**
   * clear removes the previous marker; the new lookup covers 200 m around the target and answers
   * in onRegeocodeSearched.
   */
  @Override public void onCameraChangeFinish(CameraPosition cameraPosition) {
    aMap.clear();//清楚选择的地图上的标注，保持地图的干净
    latLng = cameraPosition.target;
    LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
    RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);//第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
    geocoderSearch.getFromLocationAsyn(query);//设置异步逆地理编码请求
  }

  /**
   * Only an answer with code 1000 for the current mQuery and at least one POI replaces the list;
   * errors, stale answers and empty pages leave the old list.
   */
  @Override public void onPoiSearched(PoiResult poiResult, int resultCode) {
    if (resultCode == 1000) {
      if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
        if (poiResult.getQuery().equals(mQuery)) {    // 是否是同一条
          List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
          if (poiItems.size() <= 0) {
            return;
          }
          rvSearchResult.setVisibility(View.VISIBLE);
          mSearchAdapter.setNewData(poiResult.getPois());
        }
      }
    }
  }

  @Override public void onPoiItemSearched(PoiItem poiItem, int i) {
  }

  /**
   * Returning null here makes the SDK use its default frame filled by getInfoContents.
   */
  @Override
  public View getInfoWindow(Marker marker) {
    return null;
  }

  @Override
  public View getInfoContents(Marker marker) {
    // A new view is inflated for each request and filled from the marker's title and snippet.
    View infoContent = LayoutInflater.from(this).inflate(R.layout.map_info_window, null);
    render(marker, infoContent);
    return infoContent;
  }

  public void render(Marker marker, View view) {
    TextView tvTitle = view.findViewById(R.id.tv_mark_title);
    TextView tvContent = view.findViewById(R.id.tv_mark_content);
    tvTitle.setText(marker.getTitle());
    tvContent.setText(marker.getSnippet());
  }

  @Override
  public void onMapClick(LatLng latLng) {

  }

  /**
   * Decodes the icon on each call and opens the info window at once, so the new address shows
   * without a tap.
   */
  private void addMarkersToMap(LatLng latLng, String title, String snippet) {
    Bitmap bMap = BitmapFactory.decodeResource(getResources(), R.drawable.location_marker, null);
    //构造markerOption,用于在map上添加marker
    markerOption = new MarkerOptions()
        .icon(BitmapDescriptorFactory.fromBitmap(bMap))//改变图标
        .position(latLng)//设置地址
        .title(title)//标题内容
        .snippet(snippet)//文本内容
        .draggable(true);//允许拖拽
    marker = aMap.addMarker(markerOption);
    marker.showInfoWindow();
  }

  /**
   * Only RESULT_OK with request code 0 is handled, so confirm returns the entity edited in
   * SendInfoActivity.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case 0:
        if (data != null) {
          mItemEntity = data.getParcelableExtra("data");
        }
        break;
    }
  }

  //搜索历史V
  private View getHeadHistory() {
    // Builds the header holding the history chips, at most 5 per row, from the table loaded by
    // updateList.
    View view = LayoutInflater.from(this).inflate(R.layout.view_map_search_result_history, null);
    RecyclerView rvHistory = view.findViewById(R.id.rv_history);
    TextView tvClear = view.findViewById(R.id.tv_clear);
    // Deletes all rows and empties the chips without reloading.
    tvClear.setOnClickListener(v -> {
      deleteAllDB();
      mHistoryAdapter.setNewData(new ArrayList<>());
    });

    updateList();

    mHistoryAdapter = new MapSearchHistoryAdapter(mHistoryEntities);
    mHistoryAdapter.openLoadAnimation();
    rvHistory.setLayoutManager(ChipsLayoutManager.newBuilder(this).setMaxViewsInRow(5).build());
    rvHistory.setAdapter(mHistoryAdapter);
    mHistoryAdapter.setOnItemClickListener((adapter, view1, position) -> {
      HistoryBean bean = (HistoryBean) adapter.getData().get(position);
      // setText below fires the TextWatcher, which searches again and sets keyword; that newer
      // query replaces mQuery, so this first search's answer is dropped.
      startedSearch(bean.getHistory());
      etSearchInput.setText(bean.getHistory());
    });
    mHistoryAdapter.notifyDataSetChanged();
    return view;
  };

  /**
   * Returning "" rejects the inserted text and null keeps it. Only a single space or newline is
   * blocked, so pasted text containing spaces passes. setFilters replaces any filters the field
   * had.
   */
  public static void setEditTextInputSpace(EditText editText) {
    InputFilter filter = new InputFilter() {

      @Override
      public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
          int dend) {

        if (source.toString().equals(" ") ||
            source.toString().contentEquals("\n")) return "";
        return null;
      }
    };

    editText.setFilters(new InputFilter[] { filter });
  }

  /**
   * Runs only while activated. The client is destroyed after the first fix; the camera animates to
   * zoom 14, and the city stored in App.model becomes the city for later POI searches. On failure
   * it only logs and the client keeps running.
   */
  @Override public void onLocationChanged(AMapLocation aMapLocation) {
    if (mlistener != null) {
      if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
        client.onDestroy();
        if (aMap != null) {
          LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
          aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
          App.model.setCity(aMapLocation.getCity());
        }
        mlistener.onLocationChanged(aMapLocation);// 显示系统小蓝点
      } else {
        Log.e("定位结果", "定位失败");
      }
    }
  }

  @SuppressLint("CheckResult") @Override
  public void activate(LocationSource.OnLocationChangedListener listener) {
    mlistener = listener;
    client = new AMapLocationClient(this);
    // 设置定位监听
    client.setLocationListener(this);
    AMapLocationClientOption mLocationOption;
    // 初始化AMapLocationClientOption对象
    mLocationOption = new AMapLocationClientOption();
    // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    client.setLocationOption(mLocationOption);
    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
      if (aBoolean){
        client.startLocation();
      }else {
        ToastUtils.showShort("授权失败");
      }
    });
  }

  /**
   * Nulling client lets the next activate build a new one.
   */
  @Override public void deactivate() {
    mlistener = null;
    if (client != null) {
      client.stopLocation();//停止定位后，本地定位服务并不会被销毁
      client.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
      client = null;
    }
  }

  /**
   * Reloads every row and reverses the order the query returned; the adapter sees the list only
   * after setNewData.
   */
  private void updateList() {
    // TODO: 搜索词排序
    mHistoryEntities = mHistoryBeanDao.queryBuilder().list();
    Collections.reverse(mHistoryEntities);
  }

  /**
   * 增
   */
  private void insertDB() {
    // The check uses the cached list, not the table. With rows a, b and c and keyword d, the first
    // row a is deleted and d inserted, leaving b, c, d. With keyword b, a and b are deleted and b
    // inserted, leaving c, b. Any exception is only logged.
    try {
      if (mHistoryEntities.size() < 3) {
        List<HistoryBean> list = mHistoryBeanDao.queryBuilder()
            .where(HistoryBeanDao.Properties.History.eq(keyword))
            .build().list();
        mHistoryBeanDao.deleteInTx(list);
        if (!keyword.equals("")) {
          mHistoryBeanDao.insert(new HistoryBean(null, keyword
          ));
        }
        Log.e("插入数据成功", "message:" + keyword);
      } else {//有3条数据时，插入新的一条就删除第一条，最新数据放在最后
        HistoryBean firstItem = mHistoryBeanDao.queryBuilder().list().get(0);
        mHistoryBeanDao.delete(firstItem);
        List<HistoryBean> list = mHistoryBeanDao.queryBuilder()
            .where(HistoryBeanDao.Properties.History.eq(keyword))
            .build().list();
        mHistoryBeanDao.deleteInTx(list);
        if (!keyword.equals("")) {
          mHistoryBeanDao.insert(new HistoryBean(null, keyword
          ));
        }
      }
      updateList();
    } catch (Exception e) {
      Log.d("插入失败",e.getMessage()+"");
    }
  }

  /**
   * Empties the table and the cached list; any exception is only logged.
   */
  private void deleteAllDB() {
    try {
      mHistoryBeanDao.deleteAll();
      mHistoryEntities.clear();
    } catch (Exception e) {
      Log.e("exception-----delete", history + "message:" + e.getMessage());
    }
  }

  /**
   * No presenter or view is supplied to the base class.
   */
  @Override public BaseContract.BasePresenter createPresenter() {
    return null;
  }

  @Override public BaseContract.BaseView createView() {
    return null;
  }
}
