/*
 * Binds each recharge record to a row of item_wallet_recharge_record, putting the extra field in
 * the title, the creation time in the content line and the money in tv_money.
 */
package com.lm.baiyuan.wallet.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.wallet.entity.WalletRechargeRecordEntity;

import java.util.List;

public class WalletRechargeRecordAdapter extends BaseQuickAdapter<WalletRechargeRecordEntity, BaseViewHolder> {
    public WalletRechargeRecordAdapter(@Nullable List<WalletRechargeRecordEntity> data) {
        super(R.layout.item_wallet_recharge_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletRechargeRecordEntity item) {
        // Values are shown as stored strings, with no formatting or conversion.
        helper.setText(R.id.tv_title,item.getExtra())
                .setText(R.id.tv_content,item.getCreate_time())
                .setText(R.id.tv_money,item.getMoney());
    }
}
