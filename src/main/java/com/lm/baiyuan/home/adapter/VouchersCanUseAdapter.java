/*
 * Binds VouchersCenterEntity coupons into item_vouchers_center rows, always in the unused style
 * whatever each coupon's status is.
 */
package com.lm.baiyuan.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.VouchersCenterEntity;

import java.util.List;

public class VouchersCanUseAdapter extends BaseQuickAdapter<VouchersCenterEntity, BaseViewHolder> {
    public VouchersCanUseAdapter(@Nullable List<VouchersCenterEntity> data) {
        super(R.layout.item_vouchers_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VouchersCenterEntity item) {
        // Example: coupon_money 10 formats as "￥10元". ll_unused is always shown, ll_used always
        // hidden and both backgrounds fixed, and tv_use is a click child for the item-child click
        // listener.
        helper.setText(R.id.tv_money, String.format("￥%s元", item.getCoupon_money()))
                .setText(R.id.tv_money_num, item.getMin_money())
                .setText(R.id.tv_use, item.getStatus_msg())
                .setText(R.id.tv_date, item.getUsable_days())
                .setGone(R.id.ll_unused, true)
                .setGone(R.id.ll_used, false)
                .setBackgroundRes(R.id.rl_left, R.drawable.coupon_center_price_base)
                .setBackgroundRes(R.id.ll_right, R.drawable.coupon_center_get_base)
                .addOnClickListener(R.id.tv_use);
    }
}
