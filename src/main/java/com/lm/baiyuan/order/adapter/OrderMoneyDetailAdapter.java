/*
 * Shows each price line of an order detail as one row, with the line's title in the name label and
 * its money in the value label, written as given with no formatting or summing.
 */
package com.lm.baiyuan.order.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.order.entity.OrderDetailEntity;

import java.util.List;

public class OrderMoneyDetailAdapter extends BaseQuickAdapter<OrderDetailEntity.MoneyListBean, BaseViewHolder> {
    public OrderMoneyDetailAdapter(@Nullable List<OrderDetailEntity.MoneyListBean> data) {
        super(R.layout.activity_main_price_detail_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailEntity.MoneyListBean item) {
        helper.setText(R.id.tv_name, item.getTitle()).setText(R.id.tv_value,item.getMoney());
    }
}
