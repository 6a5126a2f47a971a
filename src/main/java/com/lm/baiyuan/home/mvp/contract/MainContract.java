/*
 * Pairs the main view with a presenter that loads the unread count and user info, checks for an
 * app update, reads sign status, signs, and loads hot cities. checkUpdate takes an Activity so it
 * can start the update flow directly, and it has no view callback.
 */
package com.lm.baiyuan.home.mvp.contract;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.lm.baiyuan.home.entity.SignEntity;
import com.lm.baiyuan.mine.entity.MineEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

public interface MainContract {


    public interface MainView extends BaseContract.BaseView {

        void setHotCity(List<HotCity> hotCities);

        void setUnreadQuantity(int num);

        void setUserInfo(MineEntity entity);

        void signInfoSuccess(SignEntity entity);

        void qianDao(Object entity);
    }

    public interface MainPresenter extends BaseContract.BasePresenter<MainView> {

        void getData();

        void checkUpdate(Activity activity, FragmentManager fragmentManager);

        void signInfo();

        void sign();

        void getHotCity();

    }

}
