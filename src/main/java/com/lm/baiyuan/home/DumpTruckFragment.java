/*
 * Collects the details of a dump-truck order and submits it, either for immediate use or for a
 * time chosen in a picker. initWidget registers for EventBus and reads a preset route from the
 * host intent. processLogic then asks the presenter for goods categories and car types, wires the
 * route checkboxes and builds the address list. The presenter's replies (setData, setCarBanner)
 * fill typeId, carId and the request. Address picks come back through onActivityResult and rebuild
 * mItemEntities. useNow validates everything, measures the distance and passes the shared
 * mOrderRequest to the presenter, whose result opens the confirm screen; each onResume also checks
 * for unpaid extra fees and may show a blocking dialog.
 */
package com.lm.baiyuan.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.tablayout.SlidingTabLayout;
import com.lm.baiyuan.EvenBean;
import com.lm.baiyuan.R;
import com.lm.baiyuan.alimap.AliMap;
import com.lm.baiyuan.alimap.DistanceUtil;
import com.lm.baiyuan.home.adapter.AddressAdapter;
import com.lm.baiyuan.home.entity.AddressItemEntity;
import com.lm.baiyuan.home.entity.AppointCarTypeEntity;
import com.lm.baiyuan.home.entity.MainEntity;
import com.lm.baiyuan.home.entity.OrderNumEntity;
import com.lm.baiyuan.home.entity.OrderRequest;
import com.lm.baiyuan.home.entity.OrderResult;
import com.lm.baiyuan.home.mvp.contract.HomeDumpContract;
import com.lm.baiyuan.home.mvp.presenter.HomeDumpPresenter;
import com.lm.baiyuan.order.OrderRecordActivity;
import com.lm.baiyuan.wiget.TimeUtils;
import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.component_base.util.DoubleClickUtils;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * The fragment is its own MVP view (createView returns this), so presenter replies arrive on the
 * overridden view methods below.
 */
public class DumpTruckFragment extends BaseMvpFragment<HomeDumpContract.HomeDumpView, HomeDumpContract.HomeDumpPresenter> implements HomeDumpContract.HomeDumpView {
    @BindView(R.id.banner_car)
    ViewPager bannerCar;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.drawerLayout)
    LinearLayout drawerLayout;
    @BindView(R.id.tv_yuyue)
    TextView tvYuyue;
    @BindView(R.id.tv_use_now)
    TextView tvUseNow;
    @BindView(R.id.ll_reservation)
    LinearLayout llReservation;
    @BindView(R.id.ll_yu)
    LinearLayout llYu;
    @BindView(R.id.rl_reserve)
    RelativeLayout rlReserve;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.home_tab)
    SlidingTabLayout homeTab;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.cb_1)
    CheckBox cb1;
    @BindView(R.id.cb_2)
    CheckBox cb2;
    @BindView(R.id.tv_category_spanner)
    TextView tvCategorySpanner;
    /**
     * Filled by initPicker from TimeUtils's current month and day each time the picker opens.
     */
    int day_day;
    int day_month;
    private AddressAdapter mAddressAdapter;
    /**
     * Passed to getAppointCarType; an EventBus "cityName" event replaces it with MainActivity's
     * value.
     */
    private String cityName = "南昌";
    /**
     * "0" or "1", set by the two checkboxes and sent to the presenter alongside the request rather
     * than inside it.
     */
    private String route = "0";
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabNames = new ArrayList<>();
    /**
     * Built up across callbacks and clicks, then sent by useNow; an "intent" event swaps in a
     * fresh instance, so a type id set earlier is gone from it until a category is picked again.
     */
    private OrderRequest mOrderRequest = new OrderRequest();
    /**
     * The address rows that have a non-empty address, in adapter order; rebuilt after every delete
     * or pick and sent as the order's points.
     */
    private List<AddressItemEntity> mItemEntities = new ArrayList<>();
    private String carId = "";
    private String typeId = "";
    /**
     * Defaults to 8 until setData replaces it with the server's receive_num_max; caps how many
     * rows the add button allows.
     */
    private int appointSize = 8;
    /**
     * Index of the row being edited in the map screen; it doubles as the request code so
     * onActivityResult can match the reply to the same row.
     */
    private int selectAddressPoint = 0;

    /**
     * Preset sender and receiver addresses from the host activity's intent; both must be non-null
     * for initAddressAdapter to prefill rows.
     */
    private String start;
    private String end;
    /**
     * Category titles shown in the popup, in the same order as mGoodsList.
     */
    private String[] mGoodsCategory;
    //存放获取的货物类型数据
    private List<MainEntity.TypeListBean> mGoodsList = new ArrayList<>();

    /**
     * Always returns a new, separate fragment and does not touch this instance.
     */
    public DumpTruckFragment getInstance() {
        return new DumpTruckFragment();
    }

    @Override
    public int getContentId() {
        return R.layout.dumptruck_frag;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initWidget() {
        // Paired with the unregister in onDestroyView; registering again without that unregister
        // would make EventBus throw.
        EventBus.getDefault().register(this);
        // Read here because initAddressAdapter, called from processLogic, uses start and end to
        // prefill the rows.
        start = getActivity().getIntent().getStringExtra("start");
        end = getActivity().getIntent().getStringExtra("end");


    }

    @Override
    protected void processLogic() {

        // Asynchronous; the presenter delivers the reply to setData.
        mPresenter.getData();

        // The two boxes act like a radio pair: checking one unchecks the other and sets route.
        // Unchecking only clears that box, so both can end up unchecked while route keeps its last
        // value.
        cb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cb1.setChecked(true);
                    cb2.setChecked(false);
                    route = "0";
                } else {
                    cb1.setChecked(false);
                }
            }
        });
        cb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cb2.setChecked(true);
                    cb1.setChecked(false);
                    route = "1";
                } else {
                    cb2.setChecked(false);
                }
            }
        });

        // The address list is built before car types are requested; neither depends on the other.
        initAddressAdapter();
        assignCar();

    }

    /**
     * Marks the order as using a specified car and requests car types for the current city; the
     * reply arrives at setCarBanner.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void assignCar() {
        bannerCar.setVisibility(View.VISIBLE);
        mOrderRequest.setIs_specified(true);
        mPresenter.getAppointCarType(cityName, "", "", "", "");
    }

    /**
     * Reply to the unpaid-fee check started in onResume; showAdd treats order number "0" as
     * nothing pending.
     */
    @Override
    public void setOrder(OrderNumEntity result) {
        showAdd(result.getOrder_sn());
    }

    @Override
    public HomeDumpContract.HomeDumpView createView() {
        return this;
    }

    @Override
    public HomeDumpContract.HomeDumpPresenter createPresenter() {
        return new HomeDumpPresenter();
    }


    @Override
    public void setData(MainEntity result) {
        tvYuyue.setText(result.getAppoint_str());
        // For example, receive_num_max "5" makes appointSize 5. Integer.parseInt throws
        // NumberFormatException if the value is null or not a number.
        appointSize = Integer.parseInt(result.getReceive_num_max());
        mGoodsList = result.getType_list();

        List<String> titles = new ArrayList<>();

        for (MainEntity.TypeListBean typeListBean : mGoodsList) {

            titles.add(typeListBean.getTitle());
        }

        // Kept index-aligned with mGoodsList for the category popup.
        mGoodsCategory = titles.toArray(new String[0]);
        if (mGoodsList.size() > 0) {
            typeId = mGoodsList.get(0).getId();//默认选中第一个id
            tvCategorySpanner.setText(mGoodsList.get(0).getTitle());//按钮显示第一个
            mOrderRequest.setType_id(typeId);
        }
        // Points are set from whatever rows are filled at this moment; they may be empty, or the
        // two preset route rows.
        mOrderRequest.setPoint(mItemEntities);
    }

    @Override
    public void setCarBanner(List<AppointCarTypeEntity> carBanner) {
//设置轮播图
        if (carBanner.size() <= 0) {
            // With no car types, the banner is hidden and carId stays at its previous value.
            bannerCar.setVisibility(View.GONE);
            showToast("暂无可选车型");
        } else {
            bannerCar.setVisibility(View.VISIBLE);
            // One banner page per car type, each given its index and the last index (size - 1), so
            // a page can tell whether it is first or last.
            for (int i = 0; i < carBanner.size(); i++) {
                fragments.add(new BannerCarFragment().getInstance(carBanner.get(i), i, carBanner.size() - 1));
                tabNames.add(carBanner.get(i).getTitle());
            }
            HomePagerAdapter pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), tabNames, fragments);
            bannerCar.setAdapter(pagerAdapter);

            homeTab.setViewPager(bannerCar);
            homeTab.setCurrentTab(0);
            // The first car is the default; its id reaches the request only when useNow copies
            // carId in.
            carId = carBanner.get(0).getId();
            bannerCar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Broadcasts the newly shown page index under the "pos" title to any EventBus
                    // subscriber.
                    EventBus.getDefault().post(new EvenBean("pos", position));

                    // carBanner is the same list the pages were built from, so page index position
                    // selects the matching car.
                    AppointCarTypeEntity result = carBanner.get(position);
                    mOrderRequest.setCar_id(result.getId());
                    carId = result.getId();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
        }

    }

    @SuppressLint("CheckResult")
    @Override
    public void getOrderResult(OrderResult result) {

        // The presenter's order result is handed to the confirm screen whole, as the "data" extra.
        Intent intent = new Intent(getActivity(), OrderConfirmActivity.class);
        intent.putExtra("data", result);
        startActivity(intent);
    }


    @OnClick({R.id.rl_reserve, R.id.tv_use_now, R.id.tv_cancel, R.id.tv_category_spanner, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // INVISIBLE hides the reservation panel but keeps its layout space.
                llYu.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_reserve:
                // Opens the date-and-time picker; choosing a time there submits a scheduled order
                // through useNow.
                initPicker();
                break;
            case R.id.tv_use_now:
                // Ignores a repeated tap that comes too fast, so one order is not submitted twice.
                if (DoubleClickUtils.isFastDoubleClick()) {
                    return;
                }
                // Use type 1 means use now; the picker path sets 2 instead.
                mOrderRequest.setUse_type(1);
                useNow();
                break;
            case R.id.tv_category_spanner://点击显示货物种类
                setGoodsCategory();
                break;
        }
    }

    /**
     * The popup returns the chosen title, which is matched back to mGoodsList by text. With
     * duplicate titles, the first matching entry's id wins.
     */
    private void setGoodsCategory() {
        new XPopup.Builder(getContext())
                .atView(tvCategorySpanner)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                .asAttachList(mGoodsCategory, null,
                        (position, item) -> {
                            tvCategorySpanner.setText(item);
                            for (MainEntity.TypeListBean goods : mGoodsList) {
                                if (goods.getTitle().equals(item)) {
                                    this.typeId = goods.getId();
                                    mOrderRequest.setType_id(goods.getId());
                                    return;
                                }
                            }

                        }).show();
    }

    //弹出一个对话框 result:订单号
    @SuppressLint("CheckResult")
    public void showAdd(String result) {
        // Order number "0" means nothing is unpaid, so no dialog appears. Otherwise the dialog
        // ignores outside touches and the back key, so only its two buttons close it.
        if (!result.equals("0")) {

            AnyLayer.with(getActivity())
                    .contentView(R.layout.pop_confirm)
                    .backgroundColorRes(R.color.dialog_bg)
                    .gravity(Gravity.CENTER)
                    .cancelableOnTouchOutside(false)
                    .cancelableOnClickKeyBack(false)
                    .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                        @Override
                        public void onShowing(AnyLayer anyLayer) {
                            TextView tvContent = anyLayer.getView(R.id.tv_order_num);
                            tvContent.setText(result + " 订单还有未支付的追加费或超时费，点击去确认查看");
                        }

                        @Override
                        public void onShown(AnyLayer anyLayer) {

                        }
                    })
                    .onClick(R.id.tv_add, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            // Opens the order records screen with "Add" set to 1, then closes the
                            // dialog.
                            Bundle bundle = new Bundle();
                            bundle.putInt("Add", 1);
                            gotoActivity(OrderRecordActivity.class, false, bundle);
                            anyLayer.dismiss();
                        }
                    })
                    .onClick(R.id.tv_addcancle, new LayerManager.OnLayerClickListener() {
                        @Override
                        public void onClick(AnyLayer anyLayer, View view) {
                            anyLayer.dismiss();
                        }
                    })
                    .show();

        }
    }

    /**
     * 设置收货地址列表，首先初始化地址list
     */
    private void initAddressAdapter() {
        // Row 0 is always the sender row: both the prefill here and onActivityResult mark it with
        // status "1".
        List<AddressItemEntity> list = new ArrayList<>();
        // Row 0 is the sender address and row 1 the first receiver. Both start with an empty
        // address, so they do not count as points, unless a common route fills them.
        list.add(new AddressItemEntity("请选择发货地址", ""));
        list.add(new AddressItemEntity("请选择收货地址", ""));
        if (start != null & end != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setLocal("");  //获取默认的收发货地址
                list.get(0).setAddress(start);
                list.get(1).setAddress(end);
            }
            // The route's coordinates ("lon,lat") go with its rows, which then count as points.
            lonLat(list.get(0), getActivity().getIntent().getStringExtra("start_lon_lat"));
            lonLat(list.get(1), getActivity().getIntent().getStringExtra("end_lon_lat"));
            list.get(0).setStatus("1");  //发货地标识
            // Adding both preset rows lets useNow's two-point check pass without the user picking
            // any address.
            mItemEntities.addAll(list);
        }
        rvAddress.setLayoutManager(new LinearLayoutManager(getContext()));
        mAddressAdapter = new AddressAdapter(getActivity(), list);

        rvAddress.setAdapter(mAddressAdapter);
        // The map screen gets the row's current data, "from" 1 and the row index; the index is
        // also the request code, so the result replaces this same row.
        mAddressAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectAddressPoint = position;
            AddressItemEntity data = (AddressItemEntity) adapter.getData().get(position);
            Intent intent = new Intent(getContext(), AliMap.class);
            intent.putExtra("data", data);
            intent.putExtra("from", 1);
            intent.putExtra("item", position);
            startActivityForResult(intent, selectAddressPoint);
        });

        //点击删除一条
        mAddressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_delete) {
                // After the removal, mItemEntities is rebuilt from the remaining rows, so a
                // deleted address stops being a point.
                adapter.remove(position);
                adapter.notifyDataSetChanged();
                //重新收集已填写的地址
                mItemEntities = new ArrayList<>();

                for (AddressItemEntity entity : mAddressAdapter.getData()) {
                    if (!TextUtils.isEmpty(entity.getAddress())) {
                        mItemEntities.add(entity);
                    }

                }
            }

        });

        tvAddAddress.setOnClickListener(view -> {
            // A row can still be added when the size equals appointSize. With appointSize 8, an
            // 8-row list grows to 9 (one sender plus eight receivers), and the next tap shows the
            // toast.
            if (mAddressAdapter.getData().size() > appointSize) {
                showToast("最多可添加" + appointSize + "个收货地址");
                return;
            }
            // New rows have an empty address, so they count as points only after an address is
            // picked.
            mAddressAdapter.addData(new AddressItemEntity("请输入收货地址", ""));
            mAddressAdapter.notifyDataSetChanged();

        });

    }

    /**
     * Expects "longitude,latitude". For example, "12.5,34.25" sets longitude 12.5 and latitude
     * 34.25. A value without a comma throws ArrayIndexOutOfBoundsException, and a non-number
     * throws NumberFormatException.
     */
    private void lonLat(AddressItemEntity entity, String lonLat) {
        String[] split = lonLat.split(",");
        entity.setLongitude(Double.parseDouble(split[0]));
        entity.setLatitude(Double.parseDouble(split[1]));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled map screen leaves the row as it was.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // The request code must equal the pending row index, so a result for any other
                // request is ignored.
                if (requestCode == selectAddressPoint && data != null) {

                    AddressItemEntity entity = data.getParcelableExtra("data");

                    if (selectAddressPoint == 0) {
                        // A picked sender address is re-marked as the sender, because the returned
                        // entity replaces the old row entirely.
                        entity.setStatus("1");  //发货地标识
                    }
                    mAddressAdapter.getData().set(selectAddressPoint, entity);

                    // Rebuilt in adapter order, sender first, skipping rows that are still empty.
                    mItemEntities = new ArrayList<>();

                    for (AddressItemEntity item : mAddressAdapter.getData()) {
                        if (!TextUtils.isEmpty(item.getAddress())) {
                            mItemEntities.add(item);
                        }
                    }

                    mAddressAdapter.notifyDataSetChanged();

                }
                // Logged for every RESULT_OK reply, whether or not it matched a row.
                Log.d("RESULT", "支付完成");
                break;
        }
    }

    /**
     * 校验货物类型和地址后计算距离并提交订单
     */
    @SuppressLint("CheckResult")
    private void useNow() {

        // Checks run in order: a category, at least two filled points, a filled sender row, then
        // each point's address. The first failure shows a toast and stops.
        if (TextUtils.isEmpty(mOrderRequest.getType_id())) {
            showToast("请选择货物类型！");
            return;
        }

        // 货物名称直接传空字符
        mOrderRequest.setGoods_title("");

        Log.d("sixe", mItemEntities.size() + "");
        // For example, if only the sender is filled, the size is 1 and the order is refused.
        if (mItemEntities.size() < 2) {
            showToast("请选择收发货地址！");
            return;
        }
        // Needed separately because two filled receiver rows would pass the size check while the
        // sender row is still empty.
        if (TextUtils.isEmpty(mAddressAdapter.getData().get(0).getAddress())) {
            showToast("请选择发货地址！");
            return;
        }

        for (AddressItemEntity itemEntity : mItemEntities) {
            if (TextUtils.isEmpty(itemEntity.getAddress())) {
                showToast("请收货地址信息！");
                return;
            }
        }
        mOrderRequest.setPoint(mItemEntities);

        // LatLonPoint takes latitude first; the points keep the sender-then-receivers order used
        // for the distance.
        List<LatLonPoint> points = new ArrayList<>();
        for (AddressItemEntity item : mOrderRequest.getPoint()) {
            points.add(new LatLonPoint(item.getLatitude(), item.getLongitude()));
        }

        mOrderRequest.setCar_id(carId);
        mOrderRequest.setIs_safe(false);
        mOrderRequest.setType_id(typeId);//货物类型的id
        mOrderRequest.setIs_specified(true);  //是否指定车辆
        //计算距离写入mOrderRequest后提交订单
        DistanceUtil.getInstance().measuring(points, distance -> {
            mOrderRequest.setDistance(distance);
            mPresenter.useNow(mOrderRequest, route);
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to the screen; the presenter's reply goes to setOrder and then
        // showAdd.
        if (mPresenter != null) mPresenter.getOrder();
        //查询是否有未追加的费用

    }


    //----------日历控件----------------
    @SuppressLint("SetTextI18n")
    private void initPicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, TimeUtils.getMonth());
        // Number of days in the month that TimeUtils.getMonth sets on the calendar.
        final int daySize = calendar.getActualMaximum(Calendar.DATE);
        final ArrayList<String> mv = new ArrayList<String>();
        final ArrayList<String> dv = new ArrayList<String>();
        final ArrayList<String> hv = new ArrayList<String>();


        day_day = TimeUtils.getDay();

        if (day_day > daySize) {
            day_month = TimeUtils.getMonth();
            day_day = (day_day - daySize);
        } else {
            day_month = TimeUtils.getMonth();
            day_day = TimeUtils.getDay();
        }


        //获取最近7天时间
        dv.add(String.valueOf(TimeUtils.getDateAfterDays(0)));
        dv.add(String.valueOf(TimeUtils.getDateAfterDays(1)));
        dv.add(String.valueOf(TimeUtils.getDateAfterDays(2)));
        dv.add(String.valueOf(TimeUtils.getDateAfterDays(3)));
        dv.add(String.valueOf(TimeUtils.getDateAfterDays(4)));
        dv.add(String.valueOf(TimeUtils.getDateAfterDays(5)));
        dv.add(String.valueOf(TimeUtils.getDateAfterDays(6)));

        // Hours are not zero-padded, so hour 9 appears as "9", while minutes are always two
        // digits.
        for (int h = 0; h < 24; h++) {
            hv.add(h + "");
        }
        mv.add("00");
        mv.add("10");
        mv.add("20");
        mv.add("30");
        mv.add("40");
        mv.add("50");

        OptionsPickerView opv = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String sStartTime = "";
                if (TimeUtils.getDay() > daySize) {
                    TimeUtils.getMonth();
                } else {
                    TimeUtils.getMonth();
                    TimeUtils.getDay();
                }
                // The date text is joined directly with hour and minute. For example, options (0,
                // 9, 3) give today's date string followed by "9:30".
                sStartTime = dv.get(options1) + hv.get(options2) + ":" + mv.get(options3);
                Log.e("---日历---", sStartTime);
                mOrderRequest.setUse_time(sStartTime);
                // A scheduled order then goes through the same validation and distance path as an
                // immediate one.
                mOrderRequest.setUse_type(2);
                useNow();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {

            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).build();

        opv.setNPicker(dv, hv, mv);
        // Starts on today's date, hour 0 and minute 00.
        opv.setSelectOptions(0, 0, 0);
        opv.show();

    }

    //接收首页切换车时的轮播图下标
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EvenBean bean) {
        // "ivCarUp" and "ivCarNext" both move the tab to the index the event carries, which in
        // turn changes the banner page.
        if (bean.getTitle().equals("ivCarUp")) {
            homeTab.setCurrentTab(bean.getIndex());
        } else if (bean.getTitle().equals("ivCarNext")) {
            homeTab.setCurrentTab(bean.getIndex());
        } else if (bean.getTitle().equals("intent")) {
            List<AddressItemEntity> list = new ArrayList<>();
            list.add(new AddressItemEntity("请选择发货地址", ""));
            list.add(new AddressItemEntity("请选择收货地址", ""));
            // Resets the list to an empty sender row and an empty receiver row, and discards the
            // order built so far.
            mAddressAdapter.setNewData(list);
            tvCategorySpanner.setText("请选择货物类型");
            //清空数据
            mOrderRequest = new OrderRequest();
        } else if (bean.getTitle().equals("cityName")) {
            // Only stored here; car types for the new city are fetched the next time assignCar
            // runs.
            cityName = ((MainActivity) getActivity()).cityName;
        }
    }
}
