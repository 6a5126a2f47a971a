/*
 * Pairs the order list view with its presenter. The presenter loads orders page by page, sends the
 * two payment requests that both answer with an OrderRecordZFBean, and sends an appeal. useNow
 * places the order again and returns an OrderResult.
 */
package com.lm.baiyuan.order.mvp.contract;

import com.lm.baiyuan.home.entity.OrderResult;
import com.lm.baiyuan.order.entity.OrderRecordEntity;
import com.lm.baiyuan.order.mvp.OrderRecordZFBean;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface OrderRecordContract {

    interface View extends BaseContract.BaseView {
        void getDataSuccess(List<OrderRecordEntity> data);

        void subAddSuccess(OrderRecordZFBean alipayBean);

        void setSubCsAdd(OrderRecordZFBean bean);

        void setAppealSuccess();

        void getOrderResult(OrderResult result);
    }

    interface presenter extends BaseContract.BasePresenter<View> {
        /**
         * The refresh layout itself is passed in so the presenter can end its refresh animation.
         * It is touched only when refresh is true.
         */
        void getData(boolean refresh, SmartRefreshLayout refreshLayout, String type, int page, int pageSize);

        void subAdd(String orderSn, String money, int payType, String useIntegral);

        void setSubCsAdd(String orderSn, String money, int payType, String useIntegral);

        void setAppeal(String orderSn, String cause);

        void useNow(String orderSn);
    }
}
