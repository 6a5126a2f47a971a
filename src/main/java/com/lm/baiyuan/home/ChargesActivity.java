/*
 * Shows the charge standards for one city. processLogic requests hot cities and the data for the
 * "city" intent extra from ChargesPresenter, and the ChargesView methods here fill the screen when
 * called. Tapping the title opens CityPicker with the hot cities held at that moment; picking a
 * city retitles the screen and requests that city's data again. setBannerData builds a
 * non-autoplaying banner of vehicle types, and selecting a page swaps the appointed-car list and
 * the bottom text. This requires mAppointAdapter to exist before any page is selected.
 */
package com.lm.baiyuan.home;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.alimap.AliMapUtil;
import com.lm.baiyuan.home.adapter.ChargesNoAppointEntity;
import com.lm.baiyuan.home.adapter.ChargesNormalAdapter;
import com.lm.baiyuan.home.entity.AppointCarTypeEntity;
import com.lm.baiyuan.home.entity.ChargesNormalEntity;
import com.lm.baiyuan.home.mvp.contract.ChargesContract;
import com.lm.baiyuan.home.mvp.presenter.ChargesPresenter;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.helper.ImageLoaderHelper;
import com.stx.xhb.xbanner.XBanner;
import com.umeng.message.PushAgent;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收费标准
 */
public class ChargesActivity extends BaseMvpAcitivity<ChargesContract.ChargesView, ChargesContract.ChargesPresenter> implements ChargesContract.ChargesView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner_pager)
    XBanner bannerPager;
    @BindView(R.id.rv_appoint_car)
    RecyclerView rvAppointCar;
    @BindView(R.id.rv_no_appoint_car)
    RecyclerView rvNoAppointCar;
    @BindView(R.id.rv_extra_money)
    RecyclerView rvExtraMoney;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;

    /**
     * Starts empty so the picker can open before setHotCity runs; it is later replaced by the
     * presenter's list.
     */
    private List<HotCity> mHotCities = new ArrayList<>();
    /**
     * Created in setBannerData before the page listener is attached, because onPageSelected feeds
     * it through setAppointCarData.
     */
    private ChargesNormalAdapter.AppointAdapter mAppointAdapter;

    @Override
    public int getContentId() {
        return R.layout.home_charges_activity;
    }

    @Override
    protected void initWidget() {
        PushAgent.getInstance(this).onAppStart();
        ivBack.setOnClickListener(view -> finish());
        tvTitle.setOnClickListener(view -> {
            CityPicker.from(mActivity)
                    .enableAnimation(true)
                    .setHotCities(mHotCities)
                    .setOnPickListener(new OnPickListener() {
                        @Override
                        public void onPick(int position, City data) {
                            // The title becomes "收费标准-" plus the picked city's name, and data is
                            // requested again for that name.
                            tvTitle.setText("收费标准" +"-"+ data.getName());
                            mPresenter.setData(data.getName(), "");
                        }

                        @Override
                        public void onCancel() {
                            showToast("取消选择");
                        }

                        @Override
                        public void onLocate() {
                            // AliMapUtil's result is passed back to the picker as a LocatedCity
                            // holding only the city name, marked SUCCESS.
                            new AliMapUtil(mActivity.getContext(), aMapLocation -> CityPicker.from(mActivity).locateComplete(new LocatedCity(aMapLocation.getCity(), "", ""), LocateState.SUCCESS));
                        }
                    })
                    .show();
        });
    }

    @Override
    protected void processLogic() {
        // A missing "city" extra makes the title end in "null" and passes null to setData.
        mPresenter.getHotCity();
        tvTitle.setText("收费标准"+"-"+ getIntent().getStringExtra("city"));
        mPresenter.setData(getIntent().getStringExtra("city"), "");
    }

    @Override
    public ChargesContract.ChargesPresenter createPresenter() {
        return new ChargesPresenter();
    }

    @Override
    public ChargesContract.ChargesView createView() {
        return this;
    }

    @Override
    public void setNoAppointData(List<ChargesNormalEntity.GoodsBean> children) {
        List<ChargesNoAppointEntity> list = new ArrayList<>();
        // Each GoodsBean becomes two rows, a header flagged true with its head text and then a row
        // with its child. For example, two goods give [head1, child1, head2, child2].
        for (ChargesNormalEntity.GoodsBean bean : children) {
            list.add(new ChargesNoAppointEntity(true, bean.getHead()));
            list.add(new ChargesNoAppointEntity(bean.getChild()));
        }
        // A new adapter and layout manager are set on every call, replacing the previous list.
        ChargesNormalAdapter.NoAppointAdapter adapter = new ChargesNormalAdapter.NoAppointAdapter(list);
        rvNoAppointCar.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNoAppointCar.setAdapter(adapter);
    }

    @Override
    public void setExtraData(List<ChargesNormalEntity.ExtraBean> extra) {
        ChargesNormalAdapter.ExtraAdapter adapter = new ChargesNormalAdapter.ExtraAdapter(extra);
        rvExtraMoney.setLayoutManager(new LinearLayoutManager(getContext()));
        rvExtraMoney.setAdapter(adapter);
    }

    @Override
    public void setHotCity(List<HotCity> hotCities) {
        // Only the reference is stored; the picker reads it when the title is next tapped.
        this.mHotCities = hotCities;

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setBannerData(List<AppointCarTypeEntity> list) {
        // Starts empty; each page selection replaces its data with that vehicle type's children.
        mAppointAdapter = new
                ChargesNormalAdapter.AppointAdapter(new ArrayList<>());
        rvAppointCar.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAppointCar.setAdapter(mAppointAdapter);
        bannerPager.loadImage((banner, model, view, position) -> {
            // For example, with 3 vehicle types, page 0 hides the up arrow and page 2 (realCount 3
            // minus 1) hides the next arrow.
            if (position == 0)
                view.findViewById(R.id.iv_car_up).setVisibility(View.INVISIBLE);
            if (position == banner.getRealCount() - 1)
                view.findViewById(R.id.iv_car_next).setVisibility(View.INVISIBLE);
            TextView carLoad = view.findViewById(R.id.tv_car_weight);
            TextView carSize = view.findViewById(R.id.tv_car_size);
            TextView carVolume = view.findViewById(R.id.tv_volume);
            ImageView ivCar = view.findViewById(R.id.iv_car);
            AppointCarTypeEntity entity = (AppointCarTypeEntity) model;

            carLoad.setText(entity.getLoad());
            carSize.setText(entity.getSpec());
            carVolume.setText(entity.getVolume());
            ImageLoaderHelper.getInstance().load(mActivity.getContext(), entity.getImg_url(), ivCar);
        });
        bannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The banner position indexes straight into list, the same list passed to
                // setBannerData below.
                AppointCarTypeEntity entity = list.get(position);
                setAppointCarData(entity.getChild());
                tvBottom.setText(entity.getAdded());

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Pages use the same layout as BannerCarFragment, so the ids looked up in loadImage exist.
        bannerPager.setBannerData(R.layout.activity_main_car, list);
        // Called after the listener and data are set, since the listener reads list.get(position)
        // and mAppointAdapter.
        bannerPager.onPageSelected(0);
        // Pages change only when the user swipes.
        bannerPager.setAutoPlayAble(false);
    }

    private void setAppointCarData(List<AppointCarTypeEntity.ChildBean> childBeans) {
        mAppointAdapter.setNewData(childBeans);
    }
}
