/*
 * Binds OrderExtraNeedEntity items into home_extra_need_item rows, each with a label and a
 * checkbox.
 */
package com.lm.baiyuan.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.OrderExtraNeedEntity;

import java.util.List;

public class ExtraNeedAdapter extends BaseQuickAdapter<OrderExtraNeedEntity, BaseViewHolder> {
    public ExtraNeedAdapter(@Nullable List<OrderExtraNeedEntity> data) {
        super(R.layout.home_extra_need_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderExtraNeedEntity item) {
        // Example: title "A" and desc "B" give "A(B)". The checkbox mirrors isIdCheck on every
        // bind.
        helper.setText(R.id.tv_item, item.getTitle()+"("+item.getDesc()+")")
                .setChecked(R.id.cb_item, item.isIdCheck());
    }
}
