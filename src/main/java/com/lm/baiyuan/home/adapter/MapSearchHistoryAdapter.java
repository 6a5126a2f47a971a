/*
 * Binds HistoryBean entries into view_soft_item rows, one text view per entry.
 */
package com.lm.baiyuan.home.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.database.HistoryBean;

import java.util.List;

public class MapSearchHistoryAdapter extends BaseQuickAdapter<HistoryBean, BaseViewHolder> {
    public MapSearchHistoryAdapter(@Nullable List<HistoryBean> data) {
        super(R.layout.view_soft_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryBean item) {
        // Shows the stored history string as is.
        helper.setText(R.id.tv_soft, item.getHistory());
    }
}
