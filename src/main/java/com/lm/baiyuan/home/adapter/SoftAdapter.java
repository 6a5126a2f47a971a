/*
 * Binds MainEntity.SafeListBean items into view_soft_item rows whose look reflects each item's
 * checked flag.
 */
package com.lm.baiyuan.home.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.MainEntity;

import java.util.List;

public class SoftAdapter extends BaseQuickAdapter<MainEntity.SafeListBean, BaseViewHolder> {
    public SoftAdapter(@Nullable List<MainEntity.SafeListBean> data) {
        super(R.layout.view_soft_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainEntity.SafeListBean item) {
        helper.setText(R.id.tv_soft, item.getTitle());
        // A checked item gets bg_soft_checked with colorPrimary text, and an unchecked one gets
        // bg_soft_unchecked with color666666. Both are set on every bind, so recycled rows never
        // keep the old state.
        helper.setBackgroundRes(R.id.tv_soft, item.isChecked() ? R.drawable.bg_soft_checked : R.drawable.bg_soft_unchecked)
                .setTextColor(R.id.tv_soft, item.isChecked() ? ContextCompat.getColor(mContext, R.color.colorPrimary) : ContextCompat.getColor(mContext, R.color.color666666));
    }
}
