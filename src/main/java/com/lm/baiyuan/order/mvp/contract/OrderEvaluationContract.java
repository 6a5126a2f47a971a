/*
 * Pairs the evaluation view with its presenter. The presenter loads existing evaluation info,
 * submits a rating with text and an image URL, and uploads a local image whose returned path goes
 * to uploadIconSuccess.
 */
package com.lm.baiyuan.order.mvp.contract;

import com.lm.baiyuan.order.entity.EvaluationInfoEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface OrderEvaluationContract {

    interface OrderEvaluationView extends BaseContract.BaseView {
        void setData(EvaluationInfoEntity item);

        void evaluationResult();

        void uploadIconSuccess(String path);
    }

    interface OrderEvaluationPresenter extends BaseContract.BasePresenter<OrderEvaluationView> {
        void getData(String orderSn);

        void evaluation(String orderSn, float star, String content, String imgUrl);

        void uploadIcon(String path);
    }
}
