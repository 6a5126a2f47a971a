/*
 * Binds PriceDetailEntity.DetailBean items into rows of a price breakdown, with the title on one
 * side and the money on the other.
 */
package com.lm.baiyuan.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.PriceDetailEntity;

import java.util.List;

public class PriceDetailAdapter extends BaseQuickAdapter<PriceDetailEntity.DetailBean, BaseViewHolder> {
    public PriceDetailAdapter(@Nullable List<PriceDetailEntity.DetailBean> data) {
        super(R.layout.activity_main_price_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceDetailEntity.DetailBean item) {
        // The money is wrapped in parentheses; for example, 12.5 shows as "(12.5)".
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_value, "(" + item.getMoney() + ")");
    }
}
