package com.lm.component_base.base.mvp;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A screen showing one paged list: pull to refresh reloads page 1, load more asks for the next
 * page. Subclasses assign recyclerView, rlRefreshLayout, adapter and the paging fields in
 * initWidget before calling super.initWidget(), and fetch pages in loadListData.
 */
public abstract class BaseMvpListActivity2<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter> extends BaseMvpAcitivity<V, P> implements OnRefreshListener {

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout rlRefreshLayout;
    protected BaseQuickAdapter adapter;
    /** Whether pulling the list down refreshes it. */
    protected boolean isNeedRefresh = true;
    /** True while the page asked for replaces the list, false while it is appended. */
    protected boolean isRefresh = true;
    protected int page = 1;
    protected int pageSize = 10;

    /**
     * Fetches one page. refreshLayout is rlRefreshLayout, so presenters can end its refresh.
     */
    public abstract void loadListData(boolean isRefresh, Object refreshLayout, int page, int pageSize);

    /**
     * Wires pull to refresh and loads the first page, through the refresh layout when there is
     * one so its header shows while loading.
     */
    @Override
    protected void initWidget() {
        if (rlRefreshLayout != null) {
            rlRefreshLayout.setOnRefreshListener(this);
            rlRefreshLayout.setEnableRefresh(isNeedRefresh);
        }
        if (rlRefreshLayout != null && isNeedRefresh) {
            rlRefreshLayout.autoRefresh();
        } else {
            loadListData(true, rlRefreshLayout, page, pageSize);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        page = 1;
        loadListData(true, rlRefreshLayout, page, pageSize);
    }

    /**
     * Asks for the next page when the list is scrolled to its end. Without an adapter assigned,
     * the one set on recyclerView is used.
     */
    protected void initLoadMore() {
        if (adapter == null) {
            adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        }
        adapter.setOnLoadMoreListener(() -> {
            isRefresh = false;
            page++;
            loadListData(false, rlRefreshLayout, page, pageSize);
        }, recyclerView);
    }
}
