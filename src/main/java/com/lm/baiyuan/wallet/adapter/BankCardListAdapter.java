/*
 * Binds each bank card entity to a row of item_my_bank_card, showing the bank name followed by the
 * card number's last four characters in parentheses.
 */
package com.lm.baiyuan.wallet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.wallet.entity.BankCardListEntity;

import java.util.List;

public class BankCardListAdapter extends BaseQuickAdapter<BankCardListEntity, BaseViewHolder> {

    public BankCardListAdapter(@Nullable List<BankCardListEntity> data) {
        super(R.layout.item_my_bank_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListEntity item) {
        String s = item.getCard_nums();
        int length = s.length();
        // Keeps only the tail of the number: a 16-character "6222021234567890" gives substring(12,
        // 16) = "7890". A number of four or fewer characters is shown whole.
        String cardNum = length > 4 ? s.substring(length - 4, length) : s;
        helper.setText(R.id.tv_bank_card_name, item.getBank_name() + "(" + cardNum + ")");
    }

}
