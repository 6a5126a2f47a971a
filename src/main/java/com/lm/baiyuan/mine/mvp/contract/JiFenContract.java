/*
 * Defines the view and presenter pair for a paged list of JiFenEntity records. The presenter loads
 * one page, and the view receives that page as a list.
 */
package com.lm.baiyuan.mine.mvp.contract;

import com.lm.baiyuan.mine.entity.JiFenEntity;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public interface JiFenContract {
    interface View extends BaseContract.BaseView {
     void getDataSuccess(List<JiFenEntity>list);
    }

    interface presenter extends BaseContract.BasePresenter<View> {
    void getData(boolean isRefresh, SmartRefreshLayout smartRefreshLayout, int page, int pageSize);
    }

}
