/*
 * Shows a price breakdown and loads it in one of two ways, chosen by the from extra. With
 * FROM_ORDERS it calls getData with temp_id and shows the money extra at once. With
 * FROM_ORDER_DETAIL it calls getOrderData and takes the price from the reply. The presenter
 * delivers the result to setData, which fills the mileage, the note and the item list. setData
 * also stores the city, so the right title text can open ChargesActivity with it. Any other from
 * value loads nothing.
 */
package com.lm.baiyuan.home;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.home.adapter.PriceDetailAdapter;
import com.lm.baiyuan.home.entity.PriceDetailEntity;
import com.lm.baiyuan.home.mvp.contract.HomePriceDetailContract;
import com.lm.baiyuan.home.mvp.presenter.PriceDetailPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

public class HomePriceDetailActivity extends BaseMvpAcitivity<HomePriceDetailContract.PriceDetailView, HomePriceDetailContract.PriceDetailPresenter> implements HomePriceDetailContract.PriceDetailView {
    public static final int FROM_ORDERS = 100;
    public static final int FROM_ORDER_DETAIL = 101;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private PriceDetailAdapter mAdapter;
    /**
     * Set in processLogic and checked again in setData, so it must be read before any data
     * arrives.
     */
    private int from;
    /**
     * defaultCity stays null until setData runs, so a tap on the right title text before that
     * passes a null city.
     */
    private String defaultCity, money;

    @Override
    protected void initWidget() {
        PushAgent.getInstance(this).onAppStart();
        initAdapter();
        titleBar.getRightTextView().setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        titleBar.setListener((view, action, extra) -> {
            switch (action) {
                case CommonTitleBar.ACTION_LEFT_BUTTON:
                    finish();
                    break;
                // Opens the charges screen for the city of the most recently loaded data.
                case CommonTitleBar.ACTION_RIGHT_TEXT:
                    Intent intent = new Intent(this, ChargesActivity.class);
                    intent.putExtra("city", defaultCity);
                    this.startActivity(intent);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    protected void processLogic() {
        String tempId = getIntent().getStringExtra("temp_id");
        money = getIntent().getStringExtra("money");
        // Defaults to 0 when the extra is absent. 0 matches neither constant, so no request is
        // made.
        from = getIntent().getIntExtra("from", 0);
        if (from == FROM_ORDERS) {
            mPresenter.getData(tempId);
            // On this path the price comes from the caller. For example, a money extra of "120"
            // shows ￥120, and setData does not replace it.
            tvPrice.setText("￥" + money);
        } else if (from == FROM_ORDER_DETAIL) {
            mPresenter.getOrderData(tempId);
        }

    }

    private void initAdapter() {
        // Starts with an empty list so that setData can swap in the rows later with setNewData.
        mAdapter = new PriceDetailAdapter(new ArrayList<>());
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        rvList.setAdapter(mAdapter);

    }

    @Override
    public void setData(PriceDetailEntity data) {
        defaultCity = data.getCity();
        // Only the order-detail path takes the price from the reply. The FROM_ORDERS path keeps
        // the value set in processLogic.
        if (from == FROM_ORDER_DETAIL) {
            tvPrice.setText(data.getMoney());
        }
        tvMileage.setText(data.getDesc());
        tvDescription.setText(data.getNote());
        mAdapter.setNewData(data.getList());
    }

    @Override
    public HomePriceDetailContract.PriceDetailPresenter createPresenter() {
        return new PriceDetailPresenter();
    }

    @Override
    public HomePriceDetailContract.PriceDetailView createView() {
        // The activity itself is the view that the presenter reports to, through setData.
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_main_price_detail;
    }
}
