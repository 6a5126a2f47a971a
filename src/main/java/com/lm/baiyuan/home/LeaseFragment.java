/*
 * Lists lease entries in a RecyclerView and opens ConfirmOrderActivity when any entry is tapped.
 * getAdapter builds the adapter on its first call and wires the layout manager, the adapter and
 * the click listener together. initWidget fills the adapter with two new LeaseBean objects. No
 * presenter is used.
 */
package com.lm.baiyuan.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.adapter.LeaseAdapter;
import com.lm.baiyuan.home.entity.LeaseBean;
import com.lm.component_base.base.mvp.BaseMvpFragment;
import com.lm.component_base.base.mvp.inner.BaseContract;

import java.util.ArrayList;
import java.util.List;

public class LeaseFragment extends BaseMvpFragment {
    @BindView(R.id.lease_recy)
    RecyclerView leaseRecy;
    LeaseAdapter adapter;

    @Override
    protected void initEventAndData() {

    }

    @Override
    protected void initWidget() {
        // Two default-constructed beans give the list two rows.
        List<LeaseBean> data = new ArrayList<>();
        data.add(new LeaseBean());
        data.add(new LeaseBean());
        getAdapter().setNewData(data);
    }

    @Override
    protected void processLogic() {

    }
    public LeaseAdapter getAdapter() {

        // The setup runs only once, and later calls return the same adapter. It uses leaseRecy, so
        // it needs the views to be bound first.
        if (adapter==null){
            leaseRecy.setLayoutManager(new LinearLayoutManager(getContext()));
            adapter=new LeaseAdapter(null);
            leaseRecy.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // Every row opens the same screen; neither the position nor the item is passed
                    // on.
                    startActivity(new Intent(getContext(), ConfirmOrderActivity.class));

                }
            });
        }
        return adapter;
    }

    @Override
    public BaseContract.BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseContract.BaseView createView() {
        return null;
    }

    @Override
    public int getContentId() {
        return R.layout.lease_frag;
    }
}
