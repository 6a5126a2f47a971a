/*
 * Sends a name and id change through MineModel.changeID and, once it succeeds, tells the view
 * using the name that was sent.
 */
package com.lm.baiyuan.mine.mvp.presenter;

import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.mine.mvp.contract.MineInfoContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MineInfoPresenter extends BasePresenter<MineInfoContract.View> implements MineInfoContract.presenter {

    @Override
    public void submit(String name,String id) {
        MineModel.getInstance().changeID(name, id, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
              // The response object is not read; the view gets back the name captured from the
              // submit argument.
              mView.submitSuccess(name);
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
