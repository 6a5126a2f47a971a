/*
 * Contract for submitting a name together with an id; on success the view is handed back the
 * submitted name.
 */
package com.lm.baiyuan.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MineInfoContract {
    interface View extends BaseContract.BaseView {
     void submitSuccess(String name);
    }

    interface presenter extends BaseContract.BasePresenter<View> {

        void submit(String name,String id);
    }

}
