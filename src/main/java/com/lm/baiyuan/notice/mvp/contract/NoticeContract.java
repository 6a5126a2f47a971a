/*
 * Declares both sides of the notice screen: the presenter loads a page of notices or runs the news
 * check, and the view receives the list or a bare signal that the news call succeeded.
 */
package com.lm.baiyuan.notice.mvp.contract;

import com.lm.baiyuan.notice.entity.NoticeEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface NoticeContract {
    interface NoticeView extends BaseContract.BaseView {
        void setData(List<NoticeEntity> list);
        void setNews();
    }

    interface NoticePresenter extends BaseContract.BasePresenter<NoticeView> {
        void getData(boolean isRefresh,SmartRefreshLayout refreshLayout, int page, int pageSize);
        void getNews();
    }
}
