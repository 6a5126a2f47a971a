/*
 * Shows one order's details and lets the user act on it. On every resume it asks the presenter to
 * load the order by order_id, and the presenter answers through the view callbacks below, which
 * fill three lists, the driver card, the extra demand and total, and the status button. The three
 * adapters are created in processLogic, and the list callbacks call them directly, so they must
 * exist before the presenter replies. Driver fields and geocoded coordinates cached by these
 * callbacks are read later by the click handlers that phone the driver, open OrdersActivity and
 * open the price detail screen.
 */
package com.lm.baiyuan.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.HomePriceDetailActivity;
import com.lm.baiyuan.home.entity.AddressItemEntity;
import com.lm.baiyuan.order.adapter.OrderDetailExpressAdapter;
import com.lm.baiyuan.order.adapter.OrderMoneyDetailAdapter;
import com.lm.baiyuan.order.entity.OrderDetailEntity;
import com.lm.baiyuan.order.mvp.contract.OrderDetailContract;
import com.lm.baiyuan.order.mvp.presenter.OrderDetailPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.baiyuan.wiget.cancelpop.OrderCancelPopup;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.lxj.xpopup.XPopup;
import com.umeng.message.PushAgent;
import com.willy.ratingbar.ScaleRatingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen by this path, and the "order_id" extra it carries ends up in order_id
 * through the Autowired injection.
 */
@Route(path = "/order/orderDetailActivity")
public class OrderDetailActivity extends BaseMvpAcitivity<OrderDetailContract.OrderDetailView, OrderDetailContract.OrderDetailPresenter>
        implements OrderDetailContract.OrderDetailView {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_express)
    ImageView ivExpress;
    @BindView(R.id.rv_express_detail)
    RecyclerView rvExpressDetail;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.tv_price_detail)
    TextView tvPriceDetail;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ratingBar)
    ScaleRatingBar ratingBar;
    @BindView(R.id.tv_rating_status)
    TextView tvRatingStatus;
    @BindView(R.id.tv_extra_demand)
    TextView tvExtraDemand;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    /**
     * Cached from setData and sent to the evaluation screen only in the view-evaluation branch of
     * evaluate; it stays 0 until setData receives a non-null entity.
     */
    private int star;
    private int can_evaluate;
    /**
     * Stays 0 until setDriversData runs; the tracking click sends whatever value is current at
     * click time.
     */
    private int driverId = 0;
    private String driverPhone, mCarNumber, mDriverName;
    private OrderDetailExpressAdapter mExpressAdapter, mAddressAdapter;
    private OrderMoneyDetailAdapter mMoneyDetailAdapter;
    /**
     * These are boxed, so they stay null until a geocode of the first address succeeds. Because
     * Double is Serializable, putExtra stores them as Serializable extras, and a null is passed
     * through as null.
     */
    private Double latitude, longitude;

    /**
     * Used to load the order, to cancel it, for both evaluation routes and as "temp_id" for the
     * price detail screen.
     */
    @Autowired
    public String order_id;

    @Override
    protected void initWidget() {
        // Any title bar action closes the screen.
        titleBar.setListener((view, action, extra) -> finish());
        PushAgent.getInstance(this).onAppStart();
        // The rating bar only displays the stored score here; setEvaluation fills it in.
        ratingBar.setClickable(false);

        // CALL_PHONE is requested at runtime on each click, and the number is dialled with
        // ACTION_CALL only if permission is granted. setDriversData hides this layout when the
        // driver has no mobile number.
        findViewById(R.id.layout_phone).setOnClickListener(v ->
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse("tel:" + driverPhone));
                        startActivity(intent);
                    }
                })
        );

        // Passes the cached driver details and the geocoded coordinates of the first address to
        // the tracking screen. If geocoding has not finished, the coordinates go in as null.
        ivExpress.setOnClickListener(v -> {
            Intent intent = new Intent(this, OrdersActivity.class);
            intent.putExtra("driverId", driverId);
            intent.putExtra("carNumber", mCarNumber);
            intent.putExtra("driverPhone", driverPhone);
            intent.putExtra("driverName", mDriverName);
            intent.putExtra("longitude", longitude);
            intent.putExtra("latitude", latitude);
            startActivity(intent);
        });

        tvPriceDetail.setOnClickListener(v -> {
            Intent intent = new Intent(this, HomePriceDetailActivity.class);
            // The price detail screen receives the order id under the key "temp_id", and
            // FROM_ORDER_DETAIL tells it which screen opened it.
            intent.putExtra("temp_id", order_id);
            intent.putExtra("from", HomePriceDetailActivity.FROM_ORDER_DETAIL);
            startActivity(intent);
        });
    }

    @Override
    protected void processLogic() {
        // Creates the list adapters that setExpressData, setAddressData and setOrderMoneyData
        // depend on.
        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is reloaded on every resume, so the screen refreshes after the user comes
        // back, for example from evaluating. Each resume sends a new request.
        mPresenter.getData(order_id);
    }

    private void initAdapter() {
        rvExpressDetail.setLayoutManager(new LinearLayoutManager(getContext()));
        // The express list and the address list use the same adapter class. The type constant
        // passed here chooses how each list is shown.
        mExpressAdapter = new OrderDetailExpressAdapter(new ArrayList<>(), OrderDetailExpressAdapter.EXPRESS_TYPE);
        rvExpressDetail.setAdapter(mExpressAdapter);

        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        mAddressAdapter = new OrderDetailExpressAdapter(new ArrayList<>(), OrderDetailExpressAdapter.ADDRESS_TYPE);
        rvAddress.setAdapter(mAddressAdapter);

        rvMoney.setLayoutManager(new LinearLayoutManager(getContext()));
        mMoneyDetailAdapter = new OrderMoneyDetailAdapter(new ArrayList<>());
        rvMoney.setAdapter(mMoneyDetailAdapter);
    }

    @Override
    public OrderDetailContract.OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public int getContentId() {
        return R.layout.order_detail_activity;
    }

    @Override
    public OrderDetailContract.OrderDetailView createView() {
        return this;
    }

    @Override
    public void setData(OrderDetailEntity entity) {
        // A null entity leaves star and can_evaluate at their previous values.
        if (entity != null) {
            star = entity.getStar();
            can_evaluate = entity.getCan_evaluate();
        }

    }

    @Override
    public void setExpressData(List<AddressItemEntity> expressListBeans) {
        mExpressAdapter.setNewData(expressListBeans);
    }

    @Override
    public void setAddressData(List<AddressItemEntity> points, String order_number) {
        // The points list must hold at least one entry. Only the first point's address is
        // geocoded, and it becomes the location sent to the tracking screen.
        mAddressAdapter.setNewData(points);
        tvOrderNum.setText("订单号：" + order_number);
        if (points.get(0).getAddress() != null) {
            getLatlon(points.get(0).getAddress());
        }
    }

    /**
     * The lookup runs asynchronously. latitude and longitude change only later, inside the
     * listener, and keep their old values until then or if the lookup fails.
     */
    private void getLatlon(String name) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // Only rCode 1000 is handled. Any other code leaves the coordinates unchanged and
                // logs nothing.
                if (rCode == 1000) {
                    if (result != null && result.getGeocodeAddressList() != null
                            && result.getGeocodeAddressList().size() > 0) {
                        // When several matches come back, only the first one is used.
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        latitude = address.getLatLonPoint().getLatitude();
                        longitude = address.getLatLonPoint().getLongitude();
                        String adcode = address.getAdcode();
                        Log.e("lgq地理编码", adcode + "");
                        Log.e("lgq纬度latitude", latitude + "" + "lgq经度longititude" + longitude + "");
                    } else {
                        Log.e("address_fail", "地址名出错");
                    }
                }
            }
        });
        // The address is trimmed before the query is built. "29" is passed unchanged as the city
        // argument.
        GeocodeQuery query = new GeocodeQuery(name.trim()/*地址*/, "29"/*城市*/);
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    @Override
    public void setDriversData(OrderDetailEntity.DriverBean driver) {
        // A null or empty mobile disables the tracking image and hides the phone row. This means
        // both actions depend on the driver having a number.
        if (TextUtils.isEmpty(driver.getMobile())) {
            ivExpress.setEnabled(false);
            findViewById(R.id.layout_phone).setVisibility(View.GONE);
        } else {
            ivExpress.setEnabled(true);
            findViewById(R.id.layout_phone).setVisibility(View.VISIBLE);
        }
        ImageLoaderHelper.getInstance().load(getContext(), driver.getAvatar(), ivAvatar);
        tvTitle.setText(driver.getNick_name());
        tvCarNum.setText(driver.getCar_number());
        // Cached for the phone and tracking click handlers, which read these fields when clicked,
        // not when bound.
        driverPhone = driver.getMobile();
        driverId = driver.getId();
        mCarNumber = driver.getCar_number();
        mDriverName = driver.getNick_name();
    }

    @Override
    public void setExtraDemand(String extra_demand, String totalMoney) {
        tvExtraDemand.setText(extra_demand);
        tvTotalMoney.setText(totalMoney);
    }

    /**
     * The rating views are hidden whether status is true or false, and setEvaluation can show them
     * again if it runs afterwards. When status is false, tvStatus keeps its current text and
     * listener. Whichever of cancel or evaluate runs last decides what tvStatus does.
     */
    @Override
    public void cancel(boolean status) {
        ratingBar.setVisibility(View.GONE);
        tvRatingStatus.setVisibility(View.GONE);
        if (status) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("取消订单");
            tvStatus.setOnClickListener(v -> {
                // The reason chosen in the popup goes to the presenter along with order_id. A
                // successful cancel comes back through cancelResult, which closes the screen.
                OrderCancelPopup popup = new OrderCancelPopup(getContext()).setCallback(priInfo ->
                        mPresenter.orderCancel(order_id, priInfo));
                new XPopup.Builder(getContext()).asCustom(popup).show();
            });
        }
    }

    @Override
    public void evaluate(boolean status) {
        // Both branches show tvStatus and open the same evaluation route. true opens it as
        // editable, and false opens it read-only with the cached star. star is read when the user
        // clicks, so a later setData still takes effect.
        if (status) {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("去评价");
            tvStatus.setOnClickListener(v ->
                    ARouter.getInstance().build("/order/evaluationActivity")
                            .withString("order_id", order_id)
                            .withBoolean("can_evaluate", status)
                            .navigation());
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText("查看评价");
            tvStatus.setOnClickListener(v ->
                    ARouter.getInstance().build("/order/evaluationActivity")
                            .withString("order_id", order_id)
                            .withInt("star", star)
                            .withBoolean("can_evaluate", status)
                            .navigation());
        }
    }

    @Override
    public void setEvaluation(int star) {
        // A star of 0 or less leaves the rating views as they were, which is hidden if cancel
        // already ran.
        if (star > 0) {
            ratingBar.setVisibility(View.VISIBLE);
            tvRatingStatus.setVisibility(View.VISIBLE);
            ratingBar.setRating(star);
        }
    }

    @Override
    public void setOrderMoneyData(List<OrderDetailEntity.MoneyListBean> moneyListBeans) {
        mMoneyDetailAdapter.setNewData(moneyListBeans);
    }

    @Override
    public void cancelResult() {
        // Called after a successful cancel and closes the detail screen.
        finish();
    }
}
