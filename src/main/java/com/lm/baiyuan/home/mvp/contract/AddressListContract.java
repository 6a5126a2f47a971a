/*
 * Pairs a view and presenter for loading the address list: onAddressList starts the request and
 * onSearchSuccess receives the resulting entity.
 */
package com.lm.baiyuan.home.mvp.contract;

import com.lm.baiyuan.home.entity.AddressManagementEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface AddressListContract {

    interface View extends BaseContract.BaseView {

        void onSearchSuccess(AddressManagementEntity entity);

    }

    interface presenter extends BaseContract.BasePresenter<View> {

        void onAddressList();

    }

}
