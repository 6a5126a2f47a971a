/*
 * Binds AddressManagementEntity.CommonRoute items into item_address, showing each route's start,
 * end and label.
 */
package com.lm.baiyuan.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.AddressManagementEntity;

import java.util.List;

public class AddressManagementAdapter extends BaseQuickAdapter<AddressManagementEntity.CommonRoute, BaseViewHolder> {
    private Context mContext;

    public AddressManagementAdapter(Context context, @Nullable List<AddressManagementEntity.CommonRoute> data) {
        super(R.layout.item_address, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressManagementEntity.CommonRoute item) {
        // Registering both views as click children routes taps on edit and delete to the adapter's
        // item-child click listener. The listener tells them apart by view id.
        helper.addOnClickListener(R.id.tv_edit_address);
        helper.addOnClickListener(R.id.tv_delete);
        helper.setText(R.id.tv_start_address, item.getStart())
                .setText(R.id.tv_end_address, item.getEnd())
                .setText(R.id.tv_label, item.getLabel());
    }
}
