/*
 * Binds each AddressItemEntity to one shared route-row layout, and the mode passed to the
 * constructor decides which views show and which field goes in which label. In the address mode
 * the first and last rows get start and end markers and middle rows get a dot. In the express mode
 * the local value is the main line and the address is the secondary text. In the canceled mode
 * each row gets a dot whose background depends on whether the row is first. Every mode hides the
 * delete view.
 */
package com.lm.baiyuan.order.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.home.entity.AddressItemEntity;

import java.util.List;

public class OrderDetailExpressAdapter extends BaseQuickAdapter<AddressItemEntity, BaseViewHolder> {

    public static final int EXPRESS_TYPE = 1;//物流
    public static final int ADDRESS_TYPE = 2;//地址
    public static final int CANCELED_TYPE = 3;//已取消


    //当前adapter的类型
    private int type = 0;

    /**
     * Only EXPRESS_TYPE, ADDRESS_TYPE and CANCELED_TYPE change a row; any other type, including 0,
     * falls to the default branch and applies just the delete and line settings.
     */
    public OrderDetailExpressAdapter(@Nullable List<AddressItemEntity> data, int type) {
        super(R.layout.activity_main_address_item2,data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressItemEntity item) {
        helper.setGone(R.id.tv_delete,false);
        // Only the last row loses its connecting line; every other row shows it again.
        if(helper.getAdapterPosition() == getItemCount()-1){
            helper.setGone(R.id.v_line,false);
        }else{
            helper.setGone(R.id.v_line,true);
        }
        switch (type){
            case  ADDRESS_TYPE:
                // Rows are recycled, so the marker is shown and the dot hidden before branching;
                // only middle rows then swap them.
                helper.setGone(R.id.id_send,true)
                        .setGone(R.id.tv_center_dian,false);
                helper.setText(R.id.tv_start_address,item.getAddress())
                        .setText(R.id.tv_start_area,item.getLocal());
                // Position 0 is tested first, so a one-item list gets only the start marker.
                if(helper.getAdapterPosition() ==0){
                    helper.setBackgroundRes(R.id.id_send,R.drawable.home_icon_start_base)
                            .setText(R.id.id_send,"起");
                }else if(helper.getAdapterPosition() == getData().size()-1){
                    helper.setBackgroundRes(R.id.id_send,R.drawable.home_icon_end_base)
                            .setText(R.id.id_send,"止");
                }else{
                    helper.setGone(R.id.id_send,false)
                            .setVisible(R.id.tv_center_dian,true);
                }
                break;
            case EXPRESS_TYPE:
                // setVisible(false) makes the marker invisible but keeps its space in the layout,
                // whereas setGone removes it.
                helper.setVisible(R.id.id_send,false)
                        .setGone(R.id.tv_center_dian,true)
                        .setVisible(R.id.tv_text,true)
                        .setGone(R.id.tv_start_area,false);
                helper.setText(R.id.tv_start_address,item.getLocal()).setText(R.id.tv_text, item.getAddress());
                break;
            case CANCELED_TYPE:
                helper.setGone(R.id.id_send,false)
                        .setGone(R.id.tv_center_dian,true)
                        .setText(R.id.tv_start_area,item.getLocal())
                        .setText(R.id.tv_start_address,item.getAddress());
                // With three rows, row 0 gets the start dot and rows 1 and 2 the end dot.
                if(helper.getAdapterPosition()==0){
                    helper.setBackgroundRes(R.id.tv_center_dian,R.drawable.bg_address_dian_start);
                }else{
                    helper.setBackgroundRes(R.id.tv_center_dian,R.drawable.bg_address_dian_end);
                }
                break;
            default:
                break;
        }

    }
}
