/*
 * Contract for changing the nickname; the presenter submits it, and the view gets the same
 * nickname back on success.
 */
package com.lm.baiyuan.mine.mvp.contract;

import com.lm.component_base.base.mvp.inner.BaseContract;

public interface MineNickNameContract {
    interface View extends BaseContract.BaseView {
     void submitSuccess(String nickname);
    }

    interface presenter extends BaseContract.BasePresenter<View> {

        void submit(String nickname);
    }

}
