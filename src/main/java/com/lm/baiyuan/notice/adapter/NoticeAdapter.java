/*
 * Binds each notice to a home_notice_activity_item row: title, description and creation time fill
 * the text views, the notice type picks the avatar icon, and the reader status shows or hides the
 * badge.
 */
package com.lm.baiyuan.notice.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.notice.entity.NoticeEntity;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeEntity, BaseViewHolder> {
    public NoticeAdapter(@Nullable List<NoticeEntity> data) {
        super(R.layout.home_notice_activity_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeEntity item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_content,item.getDescription())
                .setText(R.id.tv_time,item.getCreate_time());
        // Type 1 gets the seystem_icon drawable, and every other type value falls to
        // message_icon_system.
        if (item.getType()==1){
            helper.setImageResource(R.id.iv_avatar, R.drawable.seystem_icon);
        }else {
            helper.setImageResource(R.id.iv_avatar, R.drawable.message_icon_system);
        }
        // setGone with true makes the badge visible, so it shows only when reader_status is 0.
        helper.setGone(R.id.tv_message_num,item.getReader_status()==0);
    }
}
