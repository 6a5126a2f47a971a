/*
 * Sends a nickname change through MineModel.changeNickName and, once it succeeds, reports the
 * submitted nickname to the view.
 */
package com.lm.baiyuan.mine.mvp.presenter;

import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.mine.mvp.contract.MineNickNameContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MineNickNamePresenter extends BasePresenter<MineNickNameContract.View> implements MineNickNameContract.presenter {

    @Override
    public void submit(String name) {
        MineModel.getInstance().changeNickName(name, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
              // The response is ignored; the value shown back is the argument captured by this
              // anonymous callback.
              mView.submitSuccess(name);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
