/*
 * Share-screen contract with three requests. The presenter's submit, setDate and setInvitation
 * each lead to the view method of matching name, carrying the bean that the server returned.
 */
package com.lm.baiyuan.setting.mvp.contract;

import com.lm.baiyuan.setting.InvitationBean;
import com.lm.baiyuan.setting.ShareDateBean;
import com.lm.baiyuan.setting.mvp.ShareBean;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface ShareContract {

    interface View extends BaseContract.BaseView {
        void submitSuccess(ShareBean data);
        void setDate(ShareDateBean bean);
        void setInvitation(InvitationBean bean);
    }


    interface presenter extends BaseContract.BasePresenter<View> {
        void submit();
        void setDate();
        /**
         * The caller passes the page number and the refresh layout, so the presenter can end a
         * pull-to-refresh when the reply comes.
         */
        void setInvitation(boolean isRefresh, SmartRefreshLayout smartRefresh, int page);
    }
}
