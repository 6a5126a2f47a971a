package com.lm.baiyuan.home.mvp.presenter;

import com.lm.baiyuan.configmodel.ConfigModel;
import com.lm.baiyuan.home.entity.ChargesNormalEntity;
import com.lm.baiyuan.home.mvp.contract.ChargesContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zaaach.citypicker.model.CityEntity;
import com.zaaach.citypicker.model.HotCity;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.ArrayList;
import java.util.List;

public class ChargesPresenter extends BasePresenter<ChargesContract.ChargesView> implements ChargesContract.ChargesPresenter{


    @Override
    public void setData(String city, String orderType) {

        // The city alone is sent, and one response feeds all three view updates below.
        ConfigModel.getInstance().getChargesNormal(city,new SimpleCallBack<ChargesNormalEntity>() {
            @Override
            public void onSuccess(ChargesNormalEntity entity) {
                // The three setters are called in this order on the same entity: car types feed
                // the banner, goods the non-appointment list, and extras the extra list.
                mView.setBannerData(entity.getCar());
                mView.setNoAppointData(entity.getGoods());
                mView.setExtraData(entity.getExtra());

            }
        });
    }

    @Override
    public void getHotCity() {
        ConfigModel.getInstance().hotCityList( new SimpleCallBack<List<CityEntity>>() {
            @Override
            public void onSuccess(List<CityEntity> t) {
                List<HotCity> data = new ArrayList<>();
                // The list keeps the server's order and size. For example, three cities in give
                // three HotCity entries, each built from the city name, an empty second argument
                // and the id.
                for (CityEntity entity : t){
                    data.add(new HotCity(entity.getCity(),"",entity.getId()));
                }
                mView.setHotCity(data);
            }
        });
    }


}
