/*
 * Lists the vouchers that can be used for one temporary order and returns the one the user
 * applies. initWidget builds the adapter, then asks the presenter to load by the "temporary_id"
 * extra, and the presenter answers through setData. A child tap either claims the voucher, after
 * which getSuccess reloads the list, or applies it, after which useSuccess sends the chosen entity
 * back.
 */
package com.lm.baiyuan.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.lm.baiyuan.R;
import com.lm.baiyuan.home.adapter.VouchersCanUseAdapter;
import com.lm.baiyuan.home.entity.VouchersCenterEntity;
import com.lm.baiyuan.home.entity.VouchersChooseEntity;
import com.lm.baiyuan.home.mvp.contract.VouchersCanUseContract;
import com.lm.baiyuan.home.mvp.presenter.VouchersCanUsePresenter;
import com.lm.baiyuan.titlebar.widget.CommonTitleBar;
import com.lm.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.component_base.widget.SuperDividerItemDecoration;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class VouchersCanUseActivity extends BaseMvpAcitivity<VouchersCanUseContract.VouchersCenterView, VouchersCanUseContract.VouchersCenterPresenter> implements VouchersCanUseContract.VouchersCenterView {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private List<VouchersCenterEntity> entities;

    private VouchersCanUseAdapter mAdapter;
    /**
     * Comes from the "temporary_id" extra and is used both to load and to apply. With no extras,
     * no load starts and it stays null.
     */
    private String temporary_id;


    @Override
    public VouchersCanUseContract.VouchersCenterPresenter createPresenter() {
        return new VouchersCanUsePresenter();
    }

    @Override
    protected void initWidget() {
        PushAgent.getInstance(this).onAppStart();
        initAdapter();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            temporary_id = bundle.getString("temporary_id");
            mPresenter.getData(temporary_id);
        }
    }

    @Override
    protected void processLogic() {
        // Only the title-bar close is wired here; loading is started in initWidget.
        titleBar.setListener((v, action, extra) -> finish());
    }

    @Override
    public void setData(List<VouchersCenterEntity> entities) {
        // Each load replaces the whole list.
        this.entities = entities;
        mAdapter.setNewData(entities);
    }

    @Override
    public void useSuccess(VouchersChooseEntity entity) {
        if (entity != null) {
            // RESULT_OK, which the caller tests for. Nothing is returned when the entity is null.
            Intent mIntent = new Intent();
            mIntent.putExtra("vouchers", entity);
            //设置结果，并进行传送
            this.setResult(RESULT_OK, mIntent);
            finish();
        }
    }

    @Override
    public void getSuccess() {
        // Reloads the full list for the same temporary id after a claim succeeds.
        mPresenter.getData(temporary_id);
    }

    private void initAdapter() {
        entities = new ArrayList<>();
        mAdapter = new VouchersCanUseAdapter(entities);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.addItemDecoration(new SuperDividerItemDecoration(new SuperDividerItemDecoration.Builder(getContext())));
        rvList.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            VouchersCenterEntity entity = ((VouchersCenterEntity) adapter.getData().get(position));
            // Status 1 claims the voucher through get; any other status applies it to the
            // temporary order.
            if (entity.getStatus() == 1) {
                mPresenter.get(entity.getId());
            } else {
                mPresenter.use(temporary_id,entity.getId());
            }
        });
    }

    @Override
    public VouchersCanUseContract.VouchersCenterView createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_vouchers_can_use;
    }
}
