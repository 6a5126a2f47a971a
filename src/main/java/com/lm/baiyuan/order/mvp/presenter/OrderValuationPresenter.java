/*
 * Drives the evaluation screen. It fetches evaluation info for an order and submits a rating. It
 * also uploads a local image through MineModel and hands the first uploaded path to the view. A
 * failed upload shows a short toast, while a failed fetch keeps the callback's default handling
 * and also logs the message.
 */
package com.lm.baiyuan.order.mvp.presenter;

import android.util.Log;

import com.lm.baiyuan.mine.entity.UploadImageEntity;
import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.order.entity.EvaluationInfoEntity;
import com.lm.baiyuan.order.mvp.OrderModel;
import com.lm.baiyuan.order.mvp.contract.OrderEvaluationContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.lm.component_base.util.utilcode.util.ToastUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;

public class OrderValuationPresenter extends BasePresenter<OrderEvaluationContract.OrderEvaluationView> implements OrderEvaluationContract.OrderEvaluationPresenter {
    @Override
    public void getData(String orderSn) {
        OrderModel.getInstance().getEvaluationInfo(orderSn, new SimpleCallBack<EvaluationInfoEntity>() {
            @Override
            public void onSuccess(EvaluationInfoEntity t) {
                mView.setData(t);
            }

            @Override
            public void onError(ApiException e) {
                // Calling super first keeps the default error handling; the log line only adds to
                // it.
                super.onError(e);
                Log.d("debug", e.getMessage());
            }
        });
    }

    @Override
    public void evaluation(String orderSn, float star, String remark, String imgUrl) {
        OrderModel.getInstance().evaluation(orderSn, star, remark, imgUrl, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object obj) {
                mView.evaluationResult();
            }
        });
    }

    @Override
    public void uploadIcon(String path) {
        // The path is wrapped in a File exactly as given and is not checked here.
        MineModel.getInstance().upEvaluationImage(new File(path), new SimpleCallBack<UploadImageEntity>() {
            @Override
            public void onError(ApiException e) {
                // Every upload error shows the same generic toast, and nothing reaches the view.
                ToastUtils.showShort("系统异常请稍后再试");
            }

            @Override
            public void onSuccess(UploadImageEntity uploadImageEntity) {
                if (uploadImageEntity != null) {
                    try {
                        // Only the first upload_list entry is used. An empty or null list throws
                        // inside the try and is only logged, so the view gets no call.
                        mView.uploadIconSuccess(uploadImageEntity.getUpload_list().get(0));
                    } catch (Exception e) {
                        Log.d("debug", e.getMessage());
                    }
                }
            }
        });
    }

}
