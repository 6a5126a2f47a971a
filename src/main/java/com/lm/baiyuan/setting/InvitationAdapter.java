/*
 * Binds each invited-user row: the mobile and create time go into two text views, and an ordered
 * or not-ordered label is chosen from the is_new flag.
 */
package com.lm.baiyuan.setting;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;

import java.util.List;

public class InvitationAdapter extends BaseQuickAdapter<InvitationBean.SonUserListBean, BaseViewHolder> {
    public InvitationAdapter(@Nullable List<InvitationBean.SonUserListBean> data) {
        super(R.layout.invitation_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationBean.SonUserListBean item) {
        helper.setText(R.id.invitation_title, item.getMobile())
                .setText(R.id.invitation_time, item.getCreate_time());
        TextView tv = helper.getView(R.id.invitation_jf);
        // Only the exact string "1" shows the ordered label; any other value shows the not-ordered
        // one.
        if (item.getIs_new().equals("1")) {
            tv.setText("已下单");
        } else {
            tv.setText("未下单");
        }
    }
}
