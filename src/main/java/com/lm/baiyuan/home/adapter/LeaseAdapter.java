/*
 * Supplies LeaseBean rows inflated from lease_frag_item. convert writes nothing from the item, so
 * every row shows the layout's own content.
 */
package com.lm.baiyuan.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.LeaseBean;

import java.util.List;

public class LeaseAdapter extends BaseQuickAdapter<LeaseBean, BaseViewHolder> {
    public LeaseAdapter(@Nullable List<LeaseBean> data) {
        super(R.layout.lease_frag_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaseBean item) {
    }
}
