/*
 * Shows a cancelled order. processLogic first creates the point-list adapter and then requests the
 * cancel detail for order_id from OrderModel. When the reply arrives, the usage time, order
 * number, cancel reason and car type fill the text views, and the returned points replace the
 * list.
 */
package com.lm.baiyuan.order;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lm.baiyuan.R;
import com.lm.baiyuan.order.adapter.OrderDetailExpressAdapter;
import com.lm.baiyuan.order.entity.OrderCancelDetailEntity;
import com.lm.baiyuan.order.mvp.OrderModel;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;

@Route(path = "/order/orderCancelActivity")
public class OrderCanceledActivity extends BaseMvpAcitivity{

    @Autowired
    public String order_id;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.v_line2)
    View vLine2;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.rl_car_type)
    RelativeLayout rlCarType;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    private OrderDetailExpressAdapter mAdapter;

    @Override
    protected void initWidget() {
        // Any title bar action, whatever its kind, closes the screen.
        titleBar.setListener((v, action, extra) -> finish());

    }

    @Override
    protected void processLogic() {
        // The adapter is created first so that mAdapter exists when onSuccess calls setNewData.
        initAdapter();
        setData();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty in CANCELED_TYPE mode, and rows appear once the detail reply
        // arrives.
        mAdapter = new OrderDetailExpressAdapter(new ArrayList(), OrderDetailExpressAdapter.CANCELED_TYPE);
        rvList.setAdapter(mAdapter);
    }

    private void setData() {
        OrderModel.getInstance().orderCancelDetail(order_id, new SimpleCallBack<OrderCancelDetailEntity>() {
            @Override
            public void onSuccess(OrderCancelDetailEntity orderCancelDetailEntity) {
                tvTime.setText(orderCancelDetailEntity.getUse_time());
                // The order number is shown after a fixed "订单号：" label.
                tvOrderSn.setText("订单号："+orderCancelDetailEntity.getOrder_sn());
                tvMark.setText(orderCancelDetailEntity.getCancle_reason());

                // A null or empty car type hides both the car type row and v_line2; the text below
                // is still set but stays out of view.
                if (TextUtils.isEmpty(orderCancelDetailEntity.getCar_type())){
                    rlCarType.setVisibility(View.GONE);
                    vLine2.setVisibility(View.GONE);
                }
                tvCarType.setText(orderCancelDetailEntity.getCar_type());
                // Replaces the whole list with the points from this reply.
                mAdapter.setNewData(orderCancelDetailEntity.getPoint());
            }
        });
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.order_canceled_activity;
    }
}
