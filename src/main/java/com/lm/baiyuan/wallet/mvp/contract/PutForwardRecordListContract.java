/*
 * Connects the put-forward record screen to its presenter: getList asks for one page by page and
 * pageSize, and that page arrives in getListSuccess.
 */
package com.lm.baiyuan.wallet.mvp.contract;

import com.lm.baiyuan.wallet.entity.PutForwardRecordListEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;

public interface PutForwardRecordListContract {

    interface View extends BaseContract.BaseView {

        void getListSuccess(PutForwardRecordListEntity entity);

    }

    interface Presenter extends BaseContract.BasePresenter<View> {

        void getList(int page, int pageSize);
    }

}
