/*
 * Shows a paged voucher list with pull-to-refresh, built on BaseMvpListActivity2. initWidget hands
 * its list, refresh layout and adapter to the base class before the base setup and load-more setup
 * run, and the base class then calls loadListData with the page and page size. setData replaces or
 * appends depending on isRefresh and decides whether more pages remain. Claiming a status-1
 * voucher reloads from page 1 on success; any other status closes the screen.
 */
package com.lm.baiyuan.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.home.adapter.VouchersCenterAdapter;
import com.lm.baiyuan.home.entity.VouchersCenterEntity;
import com.lm.baiyuan.home.mvp.contract.VouchersCenterContract;
import com.lm.baiyuan.home.mvp.presenter.VouchersCenterPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpListActivity2;
import com.lm.component_base.widget.SuperDividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class VouchersCenterActivity extends BaseMvpListActivity2<VouchersCenterContract.VouchersCenterView, VouchersCenterContract.VouchersCenterPresenter> implements VouchersCenterContract.VouchersCenterView {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private List<VouchersCenterEntity> entities;

    private VouchersCenterAdapter mAdapter;


    @Override
    public VouchersCenterContract.VouchersCenterPresenter createPresenter() {
        return new VouchersCenterPresenter();
    }

    @Override
    protected void initWidget() {
        PushAgent.getInstance(this).onAppStart();
        initAdapter();
        // These base-class fields are filled before super.initWidget() and initLoadMore() run, so
        // that setup uses the views and adapter built here.
        recyclerView = rvList;
        rlRefreshLayout = srl;
        adapter = mAdapter;
        super.initWidget();
        initLoadMore();
    }

    @Override
    protected void processLogic() {
        titleBar.setListener((v, action, extra) -> finish());
    }

    @Override
    public void loadListData(boolean isRefresh, Object rlRefreshLayout, int page, int pageSize) {
        // The base class passes the refresh layout as Object; it is the SmartRefreshLayout bound
        // above.
        mPresenter.getData(isRefresh, (SmartRefreshLayout) rlRefreshLayout, page, pageSize);
    }

    @Override
    public void setData(List<VouchersCenterEntity> entities) {
        this.entities = entities;
        if (isRefresh) {
            mAdapter.setNewData(entities);
        } else {
            mAdapter.addData(entities);
        }
        // A full page means more may exist. With pageSize 10, ten items keep load-more active,
        // while seven call loadMoreEnd(false) and stop further paging.
        if (entities.size() >= pageSize) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd(false);
        }
    }

    @Override
    public void getSuccess() {
        // Resetting to page 1 in refresh mode makes setData replace the list instead of appending
        // to it.
        isRefresh = true;
        page = 1;
        mPresenter.getData(isRefresh, rlRefreshLayout, page, pageSize);
    }

    private void initAdapter() {
        entities = new ArrayList<>();
        mAdapter = new VouchersCenterAdapter(entities);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(getContext())));
        rvList.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VouchersCenterEntity entity = ((VouchersCenterEntity) adapter.getData().get(position));
            // Status 1 is claimed through the presenter; tapping any other voucher simply closes
            // the screen.
            if (entity.getStatus() == 1) {
                mPresenter.get(entity.getId());
            } else {
                finish();
            }
        });
    }

    @Override
    public VouchersCenterContract.VouchersCenterView createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_vouchers_center;
    }
}
