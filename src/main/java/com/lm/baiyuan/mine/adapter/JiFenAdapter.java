/*
 * Fills each row of a BaseQuickAdapter list with one points record, reusing the
 * item_wallet_recharge_record row layout. The record's extra text goes into the title, create_time
 * into the content line and integral into the money field.
 */
package com.lm.baiyuan.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.mine.entity.JiFenEntity;

import java.util.List;

public class JiFenAdapter extends BaseQuickAdapter<JiFenEntity, BaseViewHolder> {

    /**
     * The list, which may be null, is passed to BaseQuickAdapter, and the fixed row layout is set.
     */
    public JiFenAdapter(@Nullable List<JiFenEntity> data) {
        super(R.layout.item_wallet_recharge_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiFenEntity item) {
        // The tv_money text comes from getIntegral, which returns the integral field.
        helper.setText(R.id.tv_title, item.getExtra())
                .setText(R.id.tv_content, item.getCreate_time())
                .setText(R.id.tv_money, item.getIntegral());
    }
}
