/*
 * Pairs a view and presenter for a charges screen. setData fetches one result whose parts feed
 * three view setters, and getHotCity fills the view's city list separately.
 */
package com.lm.baiyuan.home.mvp.contract;

import com.lm.baiyuan.home.entity.AppointCarTypeEntity;
import com.lm.baiyuan.home.entity.ChargesNormalEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

public interface ChargesContract {


    interface ChargesView extends BaseContract.BaseView {

        void setBannerData(List<AppointCarTypeEntity> data);

        void setNoAppointData(List<ChargesNormalEntity.GoodsBean> data);

        void setExtraData(List<ChargesNormalEntity.ExtraBean> data);

        /**
         * Receives HotCity items that the presenter builds from the server's city list.
         */
        void setHotCity(List<HotCity> data);

    }

    interface ChargesPresenter extends BaseContract.BasePresenter<ChargesView> {

        void setData(String city, String orderType);

        void getHotCity();

    }

}
