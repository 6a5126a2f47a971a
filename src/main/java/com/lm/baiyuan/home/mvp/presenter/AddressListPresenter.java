/*
 * Loads the address list from the shared OrderModel and hands the parsed entity straight to the
 * view. The callback reads mView when the reply arrives, not when the request is made.
 */
package com.lm.baiyuan.home.mvp.presenter;

import com.lm.baiyuan.home.entity.AddressManagementEntity;
import com.lm.baiyuan.home.mvp.OrderModel;
import com.lm.baiyuan.home.mvp.contract.AddressListContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;

public class AddressListPresenter extends BasePresenter<AddressListContract.View> implements AddressListContract.presenter{


    @Override
    public void onAddressList() {
        OrderModel.getInstance().getAddressList(new SimpleCallBack<AddressManagementEntity>() {

            @Override
            public void onSuccess(AddressManagementEntity entity) {
                mView.onSearchSuccess(entity);
            }
        });
    }
}
