/*
 * Binds each invitation-ranking entry to one list row of the share_recy_item layout. A row shows
 * its rank, the mobile number, the total count and the total money.
 */
package com.lm.baiyuan.setting;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareDateBean.IntegralListBeanX.IntegralListBean,BaseViewHolder> {

    public ShareAdapter(@Nullable List<ShareDateBean.IntegralListBeanX.IntegralListBean> data) {
        super(R.layout.share_recy_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareDateBean.IntegralListBeanX.IntegralListBean item) {
        // The rank is the adapter position plus one, so the row at position 0 shows "1" and the
        // row at position 4 shows "5".
        helper
                .setText(R.id.share_ranking,(helper.getAdapterPosition()+1)+"")
                .setText(R.id.share_user,item.getMobile())
                .setText(R.id.share_number,item.getTotal_num())
                .setText(R.id.share_reward,item.getTotal_money())
        ;
    }
}
