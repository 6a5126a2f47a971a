/*
 * Shows a paged list of JiFenEntity records with pull-to-refresh and load-more. initWidget hands
 * the views and paging settings to the inherited list base. Pages are requested through onRefresh
 * or loadListData, and the presenter delivers them to getDataSuccess. That method either replaces
 * the rows or appends to them, depending on the inherited isRefresh flag.
 */
package com.lm.baiyuan.mine;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.mine.adapter.JiFenAdapter;
import com.lm.baiyuan.mine.entity.JiFenEntity;
import com.lm.baiyuan.mine.mvp.contract.JiFenContract;
import com.lm.baiyuan.mine.mvp.presenter.JiFenPresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpListActivity2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class JiFenActivity extends BaseMvpListActivity2<JiFenContract.View, JiFenContract.presenter> implements JiFenContract.View  {
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rlv_jifen_record)
    RecyclerView rlvJifenRecord;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private JiFenAdapter mAdapter;

    @Override
    protected void initWidget() {
        // These inherited fields are filled before super.initWidget() runs, so they are in place
        // when that call executes. Paging starts at page 1 with 10 rows per page.
        recyclerView = rlvJifenRecord;
        rlRefreshLayout = srlRefresh;
        adapter = mAdapter;
        isNeedRefresh = true;
        page = 1;
        pageSize = 10;


        // Every title bar action closes the screen, not only the left button.
        titleBar.setListener((v, action, extra) -> finish());

        mAdapter = new JiFenAdapter(new ArrayList<>());
        rlvJifenRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvJifenRecord.setAdapter(mAdapter);
        super.initWidget();
        initLoadMore();
    }

    @Override
    public void getDataSuccess(List<JiFenEntity> data) {
        // A refresh replaces all rows. A load-more appends the page and uses its size to decide
        // whether more may follow.
        if (isRefresh) {
            mAdapter.setNewData(data);
        } else {
            // A full page (10 of 10) keeps load-more open. A short page, such as 7 rows, ends it.
            if (data.size() >= pageSize) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
            mAdapter.addData(data);
        }
        // This check runs after both branches, so an empty result on either path sets the empty
        // view.
        if (data.size() <= 0) {
            mAdapter.setEmptyView(empty());
        }
    }

    @Override
    public JiFenContract.presenter createPresenter() {
        return new JiFenPresenter();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = true;
        // A refresh always restarts at page 1.
        page = 1;
        mPresenter.getData(isRefresh, srlRefresh, page, pageSize);
    }

    @Override
    public void loadListData(boolean isRefresh, Object rlRefreshLayout, int page, int pageSize) {
        // The refresh layout arrives as an Object and is cast here, so any type other than
        // SmartRefreshLayout throws ClassCastException.
        mPresenter.getData(isRefresh, (SmartRefreshLayout) rlRefreshLayout, page, pageSize);
    }

    @Override
    protected void processLogic() {
    }

    public View empty() {
        // Inflated with a null parent, so the root layout parameters declared in view_msg_empty
        // are not applied.
        return LayoutInflater.from(getApplicationContext()).inflate(R.layout.view_msg_empty,null);
    }


    @Override
    public JiFenContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_jifen;
    }
}
