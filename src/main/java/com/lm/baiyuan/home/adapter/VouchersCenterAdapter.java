/*
 * Binds VouchersCenterEntity coupons into item_vouchers_center rows. Each coupon's status picks
 * between the unused and the used layouts and their backgrounds.
 */
package com.lm.baiyuan.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.VouchersCenterEntity;

import java.util.List;

public class VouchersCenterAdapter extends BaseQuickAdapter<VouchersCenterEntity, BaseViewHolder> {
    public VouchersCenterAdapter(@Nullable List<VouchersCenterEntity> data) {
        super(R.layout.item_vouchers_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VouchersCenterEntity item) {
        // Status 3 shows ll_used with the _used backgrounds, and any other status shows ll_unused
        // with the normal ones. The used-state text turns each literal backslash-n pair into a
        // real line break, so "A\nB" shows on two lines. status_msg must be non-null, or replace
        // throws.
        helper.setText(R.id.tv_money, String.format("￥%s元", item.getCoupon_money()))
                .setText(R.id.tv_money_num, item.getMin_money())
                .setText(R.id.tv_use, item.getStatus_msg())
                .setText(R.id.tv_used_state, item.getStatus_msg().replace("\\n", "\n"))
                .setText(R.id.tv_date, item.getUsable_days())
                .setText(R.id.tv_used_date, item.getUsable_days())
                .setGone(R.id.ll_unused, item.getStatus() != 3)
                .setGone(R.id.ll_used, item.getStatus() == 3)
                .setBackgroundRes(R.id.rl_left, item.getStatus() != 3 ? R.drawable.coupon_center_price_base : R.drawable.coupon_center_price_base_used)
                .setBackgroundRes(R.id.ll_right, item.getStatus() != 3 ? R.drawable.coupon_center_get_base : R.drawable.coupon_center_get_base_used)
                .addOnClickListener(R.id.tv_use);
    }
}
