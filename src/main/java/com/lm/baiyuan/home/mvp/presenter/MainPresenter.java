/*
 * Serves the main screen by calling NoticeModel, MineModel and ConfigModel and pushing each result
 * to the view. getData fires up to two independent requests whose replies can arrive in either
 * order. checkUpdate hands control to UpdateAppUtils rather than the view, and signInfo, sign and
 * getHotCity each map to one view callback.
 */
package com.lm.baiyuan.home.mvp.presenter;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.lm.baiyuan.base.App;
import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.configmodel.entity.UpdateEntity;
import com.lm.baiyuan.home.entity.SignEntity;
import com.lm.baiyuan.home.mvp.contract.MainContract;
import com.lm.baiyuan.mine.entity.MineEntity;
import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.notice.entity.UnreadQuantityEntity;
import com.lm.baiyuan.notice.mvp.NoticeModel;
import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.component_base.util.utilcode.util.AppUtils;
import com.zaaach.citypicker.model.CityEntity;
import com.zaaach.citypicker.model.HotCity;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

import util.UpdateAppUtils;

public class MainPresenter extends BasePresenter<MainContract.MainView> implements MainContract.MainPresenter {

    @Override
    public void getData() {
        NoticeModel.getInstance().getUnreadNotice(new SimpleCallBack<UnreadQuantityEntity>() {
            @Override
            public void onSuccess(UnreadQuantityEntity entity) {
                // Only the count from the entity reaches the view, as an int.
                mView.setUnreadQuantity(entity.getNum());
            }
        });

        // User info is requested only when the stored access token is non-empty. With no token,
        // the view gets the unread count alone.
        if (!TextUtils.isEmpty(App.model.getAccess_token())) {
            MineModel.getInstance().getUserInfo(new SimpleCallBack<MineEntity>() {

                @Override
                public void onSuccess(MineEntity entity) {
                    mView.setUserInfo(entity);
                }
            });
        }

    }

    @Override
    public void checkUpdate(Activity activity, FragmentManager fragmentManager) {
        // The installed version name is sent with the request.
        ConfigModel.getInstance().checkUpdate(AppUtils.getAppVersionName(), new SimpleCallBack<UpdateEntity>() {
            @Override
            public void onSuccess(UpdateEntity entity) {
                // A status of "0" returns early and shows nothing, and any other status starts the
                // update.
                if (entity.getStatus().equals("0")) {
                    return;
                }

                // serverVersionCode is set to the installed code plus one (installed 12 gives 13),
                // so it is always greater. The check goes by version name through
                // CHECK_BY_VERSION_NAME, which makes the server's version string the value
                // compared. The update is forced, downloaded by the app with a notification, and
                // uses the Activity passed to checkUpdate.
                UpdateAppUtils.from(activity)
                        .checkBy(UpdateAppUtils.CHECK_BY_VERSION_NAME)
                        .serverVersionCode(AppUtils.getAppVersionCode() + 1)
                        .serverVersionName(entity.getVersion())
                        .apkPath(entity.getUrl())
                        .showNotification(true)
                        .updateInfo(entity.getDesc())
                        .downloadBy(UpdateAppUtils.DOWNLOAD_BY_APP)
                        .isForce(true)
                        .update();
            }
        });
    }

    @Override
    public void signInfo() {
        ConfigModel.getInstance().getSignInfo(new SimpleCallBack<SignEntity>() {
            @Override
            public void onSuccess(SignEntity entity) {
                // The whole SignEntity goes to the view unchanged.
                mView.signInfoSuccess(entity);
            }
        });
    }

    @Override
    public void sign() {
        ConfigModel.getInstance().Sign(new SimpleCallBack<Object>(){
            @Override
            public void onSuccess(Object entity) {
                // The raw Object reply is passed on untouched.
                mView.qianDao(entity);
            }
        });
    }

    @Override
    public void getHotCity() {
        ConfigModel.getInstance().hotCityList( new SimpleCallBack<List<CityEntity>>() {
            @Override
            public void onSuccess(List<CityEntity> t) {
                List<HotCity> data = new ArrayList<>();
                for (CityEntity entity : t){
                    // This uses the same mapping as ChargesPresenter: the city name, an empty
                    // second argument and the id, in server order.
                    data.add(new HotCity(entity.getCity(),"",entity.getId()));
                }
                mView.setHotCity(data);
            }

            @Override
            public void onError(ApiException e) {
                // This delegates to the SimpleCallBack behaviour, and nothing reaches the view on
                // failure.
                super.onError(e);
            }
        });
    }


}
