/*
 * Binds each AddressItemEntity to one row, using the row's position and getItemCount() to choose
 * which of line_top, line_bot, id_send, tv_center_dian and tv_delete show, and which background
 * id_send takes. The first row hides line_top, the last hides line_bot, and rows in between show
 * both lines and tv_center_dian instead of id_send. The item's local then sets tv_start_area's
 * color, its address sets tv_start_address's visibility, and taps on tv_delete go to the adapter's
 * child-click listener.
 */
package com.lm.baiyuan.home.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.AddressItemEntity;

import java.util.List;

public class AddAddressAdapter extends BaseQuickAdapter<AddressItemEntity, BaseViewHolder> {
    private Context mContext;

    public AddAddressAdapter(Context context, @Nullable List<AddressItemEntity> data) {
        super(R.layout.layout_add_address, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressItemEntity item) {
        int position = helper.getAdapterPosition();
        helper.addOnClickListener(R.id.tv_delete);
        // With exactly two rows, position 0 gets bg_address_dian_end and position 1 gets
        // bg_address_dian_start. This branch leaves tv_delete untouched on row 1.
        if (getItemCount() == 2) {
            if (position == 0) {
                // setGone(id, true) makes a view VISIBLE and false makes it GONE, while setVisible
                // switches between VISIBLE and INVISIBLE, so a hidden line still keeps its space.
                helper.setGone(R.id.tv_center_dian, false)
                        .setVisible(R.id.line_top, false)
                        .setVisible(R.id.line_bot, true)
                        .setGone(R.id.id_send, true)
                        .setGone(R.id.tv_delete, false)
                        .setBackgroundRes(R.id.id_send, R.drawable.bg_address_dian_end);
            } else if (position == getItemCount() - 1) {
                helper.setGone(R.id.tv_center_dian, false)
                        .setVisible(R.id.line_top, true)
                        .setVisible(R.id.line_bot, false)
                        .setGone(R.id.id_send, true)
                        .setBackgroundRes(R.id.id_send, R.drawable.bg_address_dian_start);
            }
        } else {
            // Example with three rows: position 0 takes this branch, position 2 the next one, and
            // position 1 falls to the middle case, with both lines visible, id_send gone and
            // tv_center_dian shown.
            if (position == 0) {
                helper.setGone(R.id.tv_center_dian, false)
                        .setVisible(R.id.line_top, false)
                        .setVisible(R.id.line_bot, true)
                        .setGone(R.id.id_send, true)
                        .setGone(R.id.tv_delete, false)
                        .setBackgroundRes(R.id.id_send, R.drawable.bg_address_dian_end);
            } else if (position == getItemCount() - 1) {
                helper.setGone(R.id.tv_center_dian, false)
                        .setVisible(R.id.line_top, true)
                        .setVisible(R.id.line_bot, false)
                        .setGone(R.id.id_send, true)
                        .setGone(R.id.tv_delete, false)
                        .setBackgroundRes(R.id.id_send, R.drawable.bg_address_dian_start);
            } else {
                helper.setGone(R.id.tv_center_dian, true)
                        .setGone(R.id.id_send, false)
                        .setGone(R.id.tv_delete, true)
                        .setVisible(R.id.line_top, true)
                        .setVisible(R.id.line_bot, true)
                        .setBackgroundRes(R.id.id_send, R.drawable.bg_address_dian_start);
            }
        }
        TextView mTvArea = helper.getView(R.id.tv_start_area);
        // Only a non-empty local changes the color. Either of the two fixed strings gets text_gray
        // and any other value gets black, while an empty or null local keeps the color the
        // recycled view already had.
        if (!TextUtils.isEmpty(item.getLocal())) {
            if (item.getLocal().equals("请选择发货地址") || item.getLocal().equals("请选择收货地址")) {
                mTvArea.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            } else {
                mTvArea.setTextColor(mContext.getResources().getColor(R.color.black));

            }
        }
        // An empty address hides tv_start_address and any other non-null value shows it. A null
        // address leaves the visibility as it was last set on this holder.
        if (item.getAddress() != null) {
            if (item.getAddress().equals("")) {
                helper.setGone(R.id.tv_start_address, false);
            } else {
                helper.setGone(R.id.tv_start_address, true);
            }
        }
        // This overrides the branches above, so position 1 never shows delete. With 4 rows, only
        // position 2 shows it.
        if (position == 0 || position == 1) {
            helper.setGone(R.id.tv_delete, false);
        }
        helper.setText(R.id.tv_start_area, item.getLocal())
                .setText(R.id.tv_start_address, item.getAddress());
    }
}
