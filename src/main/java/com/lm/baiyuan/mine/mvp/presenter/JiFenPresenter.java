/*
 * Loads one page of JiFenEntity records through the shared MineModel instance and passes the
 * resulting list straight to the view.
 */
package com.lm.baiyuan.mine.mvp.presenter;

import com.lm.baiyuan.mine.entity.JiFenEntity;
import com.lm.baiyuan.mine.mvp.MineModel;
import com.lm.baiyuan.mine.mvp.contract.JiFenContract;
import com.lm.component_base.base.mvp.BasePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhouyou.http.callback.SimpleCallBack;

import java.util.List;

public class JiFenPresenter extends BasePresenter<JiFenContract.View> implements JiFenContract.presenter {

    @Override
    public void getData(boolean isRefresh, SmartRefreshLayout smartRefreshLayout, int page, int pageSize) {
        // On a refresh the pull-to-refresh indicator is closed at once, before the request is even
        // sent, so it never waits for the result; load-more calls leave the layout untouched.
        if (isRefresh){
            smartRefreshLayout.finishRefresh();
        }
        MineModel.getInstance().JiFenRecord(page, pageSize, new SimpleCallBack<List<JiFenEntity>>() {
            @Override
            public void onSuccess(List<JiFenEntity> jiFenEntities) {
                // Only a successful response reaches the view, with the page list exactly as
                // received.
                mView.getDataSuccess(jiFenEntities);
            }
        });
    }
}
