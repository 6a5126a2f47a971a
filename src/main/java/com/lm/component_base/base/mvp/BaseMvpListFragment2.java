package com.lm.component_base.base.mvp;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.component_base.base.mvp.inner.BaseContract;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A fragment showing one paged list, like BaseMvpListActivity2. Subclasses assign the list fields
 * in initWidget before calling super.initWidget(), implement onRefresh, and start the first load
 * themselves (on resume or in processLogic).
 */
public abstract class BaseMvpListFragment2<V extends BaseContract.BaseView, P extends BaseContract.BasePresenter> extends BaseMvpFragment<V, P> implements OnRefreshListener {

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
     * Wires pull to refresh to onRefresh.
     */
    @Override
    protected void initWidget() {
        if (rlRefreshLayout != null) {
            rlRefreshLayout.setOnRefreshListener(this);
            rlRefreshLayout.setEnableRefresh(isNeedRefresh);
        }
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
