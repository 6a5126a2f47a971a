/*
 * Lists bank cards in a popup, with each row showing the bank name and a state icon that is
 * enabled when the item's isChecked() is true. changeState records a chosen position and redraws
 * every row. convert then sets is_def to 1 on the chosen row and to 0 on other rows that report
 * checked, so the choice is kept in the items themselves.
 */
package com.lm.baiyuan.wallet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.wallet.entity.PutForwardEntity;

import java.util.List;

public class PopChooseCardAdapter extends BaseQuickAdapter<PutForwardEntity.BankInfoBean, BaseViewHolder> {

    /**
     * -1 means nothing has been chosen yet; while it holds, convert leaves each item's is_def as
     * it arrived.
     */
    private int pos = -1;

    public PopChooseCardAdapter(@Nullable List<PutForwardEntity.BankInfoBean> data) {
        super(R.layout.item_pop_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PutForwardEntity.BankInfoBean item) {
        helper.setText(R.id.tv_name, item.getBank_name());
        if (pos == helper.getAdapterPosition()) {
            item.setIs_def(1);
        } else if (!(pos == helper.getAdapterPosition()) && item.isChecked() && !(pos == -1)) {
            item.setIs_def(0);
        }
        helper.getView(R.id.iv_state).setEnabled(item.isChecked());
    }

    public void changeState(int position) {
        pos = position;
        // A full redraw is needed because the previously chosen row must also be converted again
        // to clear its flag.
        notifyDataSetChanged();
    }

}
