/*
 * Binds AddressItemEntity rows into activity_main_address_item, using the row's position and
 * getItemCount() to choose which of line_top, line_bot, id_send, tv_center_dian and tv_delete
 * show, by the same rules as AddAddressAdapter. id_send takes home_icon_start_base1 on the first
 * row and home_icon_start_base2 on every other row, including middle rows where it is gone. After
 * that, the item's local sets tv_start_area's color and its address sets tv_start_address's
 * visibility.
 */
package com.lm.baiyuan.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.AddressItemEntity;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<AddressItemEntity, BaseViewHolder> {
    private Context mContext;

    public AddressAdapter(Context context, @Nullable List<AddressItemEntity> data) {
        super(R.layout.activity_main_address_item, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressItemEntity item) {
        int position = helper.getAdapterPosition();
        helper.addOnClickListener(R.id.tv_delete);
        // With two rows, row 0 hides tv_delete and row 1 keeps whatever tv_delete state the holder
        // had until the check further down.
        if (getItemCount() == 2) {
            if (position == 0) {
                helper.setGone(R.id.tv_center_dian, false)
                        .setVisible(R.id.line_top, false)
                        .setVisible(R.id.line_bot, true)
                        .setGone(R.id.id_send, true)
                        .setGone(R.id.tv_delete, false)
                        .setBackgroundRes(R.id.id_send, R.drawable.home_icon_start_base1);
            } else if (position == getItemCount() - 1) {
                helper.setGone(R.id.tv_center_dian, false)
                        .setVisible(R.id.line_top, true)
                        .setVisible(R.id.line_bot, false)
                        .setGone(R.id.id_send, true)
                        .setBackgroundRes(R.id.id_send, R.drawable.home_icon_start_base2);
            }
        } else {
            if (position == 0) {
                helper.setGone(R.id.tv_center_dian, false)
                        .setVisible(R.id.line_top, false)
                        .setVisible(R.id.line_bot, true)
                        .setGone(R.id.id_send, true)
                        .setGone(R.id.tv_delete, false)
                        .setBackgroundRes(R.id.id_send, R.drawable.home_icon_start_base1);
            } else if (position == getItemCount() - 1) {
                helper.setGone(R.id.tv_center_dian, false)
                        .setVisible(R.id.line_top, true)
                        .setVisible(R.id.line_bot, false)
                        .setGone(R.id.id_send, true)
                        .setGone(R.id.tv_delete, false)
                        .setBackgroundRes(R.id.id_send, R.drawable.home_icon_start_base2);
            } else {
                // A middle row hides id_send and shows tv_center_dian in its place, with lines
                // above and below it so it joins its neighbours.
                helper.setGone(R.id.tv_center_dian, true)
                        .setGone(R.id.id_send, false)
                        .setGone(R.id.tv_delete, true)
                        .setVisible(R.id.line_top, true)
                        .setVisible(R.id.line_bot, true)
                        .setBackgroundRes(R.id.id_send, R.drawable.home_icon_start_base2);
            }
        }
        TextView mTvArea = helper.getView(R.id.tv_start_area);
        // The two fixed strings get text_gray and any other non-empty local gets black. An empty
        // or null local leaves the previous color.
        if (!TextUtils.isEmpty(item.getLocal())) {
            if (item.getLocal().equals("请选择发货地址") || item.getLocal().equals("请选择收货地址")) {
                mTvArea.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            }else {
                mTvArea.setTextColor(mContext.getResources().getColor(R.color.black));

            }
        }
        // A null address skips this block, so tv_start_address keeps the visibility from the
        // holder's last bind.
        if (item.getAddress() != null) {
            if (item.getAddress().equals("")){
                helper.setGone(R.id.tv_start_address,false);
            }else {
                helper.setGone(R.id.tv_start_address,true);
            }
        }
        // Applied after the position branches, this hides tv_delete on position 1 even when it is
        // a middle row. For example, with three rows no row shows it.
        if (position == 0||position == 1){
            helper.setGone(R.id.tv_delete,false);
        }
        helper.setText(R.id.tv_start_area, item.getLocal())
                .setText(R.id.tv_start_address, item.getAddress());
        Log.d("sssss",item.getLocal()+"null");
        Log.d("sssss",item.getAddress()+"null");
    }
}
