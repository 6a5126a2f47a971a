/*
 * Forwards address requests to the shared OrderModel instance and relays successful responses to
 * the attached view. Only success is handled here, so this class sends the view nothing when a
 * request fails.
 */
package com.lm.baiyuan.home.mvp.presenter;

import com.lm.baiyuan.home.entity.AddressInfoEntity;
import com.lm.baiyuan.home.mvp.OrderModel;
import com.lm.baiyuan.home.mvp.contract.AddAddressListContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;

public class AddAddressListPresenter extends BasePresenter<AddAddressListContract.View> implements AddAddressListContract.presenter{


    @Override
    public void onAddList(String start_lon_lat, String end_lon_lat, String start, String end, String start_info, String end_info, String label) {
        // Arguments go to the model in the order they arrive. The response body is typed Object
        // and ignored, so the view only learns that the add succeeded.
        OrderModel.getInstance().AddList(start_lon_lat, end_lon_lat, start, end, start_info, end_info, label, new SimpleCallBack<Object>() {

            @Override
            public void onSuccess(Object entity) {
                mView.onAddSuccess();
            }
        });
    }

    @Override
    public void getAddressInfo(String id) {
        // The parsed AddressInfoEntity is handed to the view unchanged.
        OrderModel.getInstance().getAddressInfo(id, new SimpleCallBack<AddressInfoEntity>() {
            @Override
            public void onSuccess(AddressInfoEntity info) {
                mView.onInfoSuccess(info);
            }
        });
    }
}
