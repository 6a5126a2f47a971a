/*
 * Binds each record list entry to a row of item_put_forward_record: a fixed label plus the serial
 * number as the title, then the creation time and the money.
 */
package com.lm.baiyuan.wallet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.wallet.entity.PutForwardRecordListEntity;

import java.util.List;

public class PutForwardRecordListAdapter extends BaseQuickAdapter<PutForwardRecordListEntity.ListBean, BaseViewHolder> {
    public PutForwardRecordListAdapter(@Nullable List<PutForwardRecordListEntity.ListBean> data) {
        super(R.layout.item_put_forward_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PutForwardRecordListEntity.ListBean item) {
        // setText returns the holder, so the three calls chain on one row; the strings are shown
        // as stored, with no formatting.
        helper.setText(R.id.tv_title, "流水号" + item.getSerial_nums())
                .setText(R.id.tv_content, item.getCreate_time())
                .setText(R.id.tv_money, item.getMoney());
    }
}
