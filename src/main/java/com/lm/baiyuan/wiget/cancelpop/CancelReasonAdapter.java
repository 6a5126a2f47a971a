/*
 * Binds each cancel reason to a list row, showing its title and a checkbox that mirrors the item's
 * checked flag.
 */
package com.lm.baiyuan.wiget.cancelpop;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;

import java.util.List;

public class CancelReasonAdapter extends BaseQuickAdapter<CancelReasonEntity.ListBean, BaseViewHolder> {

    public CancelReasonAdapter(@Nullable List<CancelReasonEntity.ListBean> data) {
        super(R.layout.popup_cancel_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelReasonEntity.ListBean item) {
        // The checkbox only reflects the item's stored flag; the popup's click handler changes
        // that flag and then refreshes the list.
        helper.setText(R.id.tv_title, item.getTitle())
                .setChecked(R.id.cb_item, item.isChecked());
    }
}
