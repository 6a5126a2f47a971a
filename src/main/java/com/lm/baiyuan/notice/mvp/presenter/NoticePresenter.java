/*
 * Loads notices for the attached NoticeView through the shared NoticeModel and passes results
 * back. Only onSuccess is overridden, so a failed request calls no view method here.
 */
package com.lm.baiyuan.notice.mvp.presenter;

import com.lm.baiyuan.notice.entity.NoticeEntity;
import com.lm.baiyuan.notice.mvp.NoticeModel;
import com.lm.baiyuan.notice.mvp.contract.NoticeContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

public class NoticePresenter extends BasePresenter<NoticeContract.NoticeView> implements NoticeContract.NoticePresenter {
    @Override
    public void getData(boolean isRefresh, SmartRefreshLayout refreshLayout, int page, int pageSize) {
        // On a refresh the indicator closes at once, before the request returns, so refreshLayout
        // must be non-null whenever isRefresh is true.
        if (isRefresh)
            refreshLayout.finishRefresh();
        NoticeModel.getInstance().getNoticeList(page,pageSize, new SimpleCallBack<List<NoticeEntity>>() {
            @Override
            public void onSuccess(List<NoticeEntity> noticeEntities) {
                // A null list is dropped, and the view keeps its current data.
                if (noticeEntities != null) {
                    mView.setData(noticeEntities);
                }
            }
        });
    }

    @Override
    public void getNews() {
        NoticeModel.getInstance().getNews(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                // The payload is ignored, and any successful reply triggers setNews.
                mView.setNews();
            }
        });
    }
}
