/*
 * Fills each row of the item_pop_vouchers popup list from one VouchersCenterEntity.
 * BaseQuickAdapter inflates the rows and calls convert once per item.
 */
package com.lm.baiyuan.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.VouchersCenterEntity;

import java.util.List;

public class VouchersPopAdapter extends BaseQuickAdapter<VouchersCenterEntity, BaseViewHolder> {

    public VouchersPopAdapter(@Nullable List<VouchersCenterEntity> data) {
        super(R.layout.item_pop_vouchers, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VouchersCenterEntity item) {
        // The coupon amount is wrapped in the currency pattern, so "10.00" shows as ￥10.00元. The
        // minimum-spend and validity strings are shown exactly as received.
        helper.setText(R.id.tv_money, String.format("￥%s元", item.getCoupon_money()))
                .setText(R.id.tv_money_num, item.getMin_money())
                .setText(R.id.tv_date, item.getUsable_days());
    }
}
