/*
 * Loads one order's detail through OrderModel and fans it out to the view. The whole entity goes
 * first, then the route steps converted to addresses, the points with the order number, the
 * driver, the money list and the extra demand. Last come the cancel and evaluate flags, which
 * depend on the order's status. The presenter also sends cancellations and tells the view when one
 * succeeds. Only success callbacks are overridden, so this class makes no view call on failure.
 */
package com.lm.baiyuan.order.mvp.presenter;

import com.lm.baiyuan.home.entity.AddressItemEntity;
import com.lm.baiyuan.order.entity.OrderDetailEntity;
import com.lm.baiyuan.order.mvp.OrderModel;
import com.lm.baiyuan.order.mvp.contract.OrderDetailContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.OrderDetailView> implements OrderDetailContract.OrderDetailPresenter {

    @Override
    public void getData(String orderSn) {
        OrderModel.getInstance().orderDetail(orderSn, new SimpleCallBack<OrderDetailEntity>() {
            @Override
            public void onSuccess(OrderDetailEntity t) {
                // A null body is ignored and the view keeps what it showed before.
                if (t != null) {
                    mView.setData(t);
                    conversion(t.getStep());
                    mView.setAddressData(t.getPoint(), t.getOrder_sn());
                    mView.setDriversData(t.getDriver());
                    mView.setOrderMoneyData(t.getMoney_list());
                    mView.setExtraDemand(t.getExtra_demand(), t.getMoney());
                    // The cancel flag is set only when the status is "2". getStatus must be
                    // non-null here, or equals throws inside the callback.
                    if (t.getStatus().equals("2")) {
                        // A can_cancle value of 1 enables cancelling; any other value disables it.
                        mView.cancel(t.getCan_cancle() == 1);
                    }
                    // The evaluate flag and star count are set only when the status is "7".
                    if (t.getStatus().equals("7")) {
                        mView.evaluate(t.getCan_evaluate() == 1);
                        mView.setEvaluation(t.getStar());
                    }
                }
            }
        });
    }

    /**
     * Turns each step into an AddressItemEntity that carries only address and local, keeping the
     * step order. An empty step list gives the view an empty list, and a null one throws in the
     * loop.
     */
    private void conversion(List<OrderDetailEntity.StepBean> step) {
        List<AddressItemEntity> list = new ArrayList<>();
        for (OrderDetailEntity.StepBean item : step) {
            AddressItemEntity addressItemEntity = new AddressItemEntity();
            addressItemEntity.setAddress(item.getAddress());
            addressItemEntity.setLocal(item.getLocal());
            list.add(addressItemEntity);
        }
        mView.setExpressData(list);
    }

    @Override
    public void orderCancel(String order_sn, int cancle_id) {
        OrderModel.getInstance().orderCancel(order_sn, cancle_id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object object) {
                mView.cancelResult();
            }
        });
    }
}
