/*
 * Pairs a view and presenter for saving an address entry or loading one by id; each presenter
 * request is answered by one of the view's two callbacks.
 */
package com.lm.baiyuan.home.mvp.contract;

import com.lm.baiyuan.home.entity.AddressInfoEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface AddAddressListContract {

    interface View extends BaseContract.BaseView {

        void onAddSuccess();

        void onInfoSuccess(AddressInfoEntity info);

    }

    interface presenter extends BaseContract.BasePresenter<View> {

        void onAddList(String start_lon_lat,String end_lon_lat,String start,String end,String start_info,String end_info,String label);

        void getAddressInfo(String id);


    }

}
