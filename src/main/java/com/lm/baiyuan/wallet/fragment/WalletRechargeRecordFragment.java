/*
 * Shows a paged list of recharge records for an id passed in the fragment arguments. getInstance
 * stores the id. initWidget builds the adapter and hands it and the RecyclerView to
 * BaseMvpListFragment2, with page 1 and page size 10. processLogic reads the id and asks the
 * presenter for the first page, and loadListData asks for later pages. getDataSuccess appends each
 * returned page and decides whether more can be loaded.
 */
package com.lm.baiyuan.wallet.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.wallet.adapter.WalletRechargeRecordAdapter;
import com.lm.baiyuan.wallet.entity.WalletRechargeRecordEntity;
import com.lm.baiyuan.wallet.mvp.contract.WalletRechargeRecordContract;
import com.lm.baiyuan.wallet.mvp.presenter.WalletRechargeRecordPresenter;
import com.lm.component_base.base.mvp.BaseMvpListFragment2;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class WalletRechargeRecordFragment extends BaseMvpListFragment2<WalletRechargeRecordContract.View, WalletRechargeRecordContract.presenter> implements WalletRechargeRecordContract.View {

    @BindView(R.id.rlv_record)
    RecyclerView rlvRecord;

    private WalletRechargeRecordAdapter adapter;
    /**
     * Starts as the adapter's backing list and is then replaced by each page the presenter
     * returns.
     */
    private List<WalletRechargeRecordEntity> beanList;
    /**
     * Null until processLogic reads it, so loadListData depends on that having run first.
     */
    private String id;

    @Override
    public WalletRechargeRecordContract.presenter createPresenter() {
        return new WalletRechargeRecordPresenter();
    }

    @Override
    public WalletRechargeRecordContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.wallet_recharge_record_item_activity;
    }

    @Override
    protected void initWidget() {
        // Must come before super.adapter is assigned, or the base class would receive a null
        // adapter.
        initAdapter();
        recyclerView = rlvRecord;
        super.adapter = adapter;
        page = 1;
        pageSize = 10;
    }

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void processLogic() {
        // getArguments() holds the id only when the fragment was made through getInstance.
        id = getArguments().getString("id");
        mPresenter.getData(id, page, pageSize);
    }

    @Override
    public void getDataSuccess(List<WalletRechargeRecordEntity> beanList) {
        this.beanList = beanList;
        // addData appends, so pages accumulate in the adapter rather than replacing each other.
        adapter.addData(this.beanList);
        // The 10 matches pageSize: a page of 7 ends loading with loadMoreEnd(false), while a full
        // page of 10 enables load-more so the next page can be requested.
        if (beanList.size() < 10) {
            adapter.loadMoreEnd(false);
        } else {
            initLoadMore();
            adapter.loadMoreComplete();
        }
        // Tests only the latest page, e.g. zero records returned on the first request.
        if (this.beanList.size() < 1) adapter.setEmptyView(getEmptyView());
    }


    private View getEmptyView() {
        // Inflated without a parent, so the layout's root layout params are not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_msg_empty, null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {

    }

    @Override
    public void loadListData(boolean isRefresh, Object timestamp, int page, int pageSize) {
        // Uses the page and pageSize passed in by the base class, not the fields set in
        // initWidget.
        mPresenter.getData(id, page, pageSize);
    }


    private void initAdapter() {
        beanList = new ArrayList<>();
        adapter = new WalletRechargeRecordAdapter(beanList);
        rlvRecord.setLayoutManager(new LinearLayoutManager(mContext));
        rlvRecord.setAdapter(adapter);
    }

    public static WalletRechargeRecordFragment getInstance(String id){
        WalletRechargeRecordFragment fragment = new WalletRechargeRecordFragment();
        Bundle bundle=new Bundle();
        // The value is a String, so getString in processLogic can read it back.
        bundle.putSerializable("id",id);
        fragment.setArguments(bundle);
        return fragment;
    }

}
