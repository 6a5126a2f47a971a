/*
 * Drives the phone-change flow through MineModel: getCode requests a verification code for a
 * number, and submit sends the number with that code. Each success is reported to the view through
 * its own callback.
 */
package com.lm.baiyuan.mine.mvp.presenter;

import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.mine.mvp.contract.MinePhoneContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

public class MinePhonePresenter extends BasePresenter<MinePhoneContract.View> implements MinePhoneContract.presenter {

    @Override
    public void submit(String phone,String code) {
        MineModel.getInstance().changeMobile(phone,code, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
              // The view receives the phone passed to submit, not anything read from the response.
              mView.submitSuccess(phone);
            }

            @Override
            public void onError(ApiException e) {
            }
        });

    }

    @Override
    public void getCode(String phone) {
        // Requests a code for the given phone; the view is told only that the request succeeded,
        // not the code itself.
        MineModel.getInstance().getCode(phone, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                mView.getCodeSuccess();
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
