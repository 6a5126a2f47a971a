/*
 * Drives the put-forward screen through MineModel. getInfo loads the screen's PutForwardEntity via
 * the model's putForward and passes it to the view. putForward submits money and bankId via
 * putForwardSubmit and reports success to the view.
 */
package com.lm.baiyuan.wallet.mvp.presenter;

import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.wallet.entity.PutForwardEntity;
import com.lm.baiyuan.wallet.mvp.contract.PutForwardContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class PutForwardPresenter extends BasePresenter<PutForwardContract.View> implements PutForwardContract.Presenter {

    @Override
    public void getInfo() {
        MineModel.getInstance().putForward(new SimpleCallBack<PutForwardEntity>() {
            @Override
            public void onSuccess(PutForwardEntity entity) {
                // The entity is passed on as received.
                mView.getInfoSuccess(entity);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void putForward(String money, String bankId) {
        MineModel.getInstance().putForwardSubmit(money, bankId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The reply body is not read; any successful reply counts as done.
                mView.putForwardSuccess();
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
