/*
 * Fills one order-history card per OrderRecordEntity, turning the record's string flags into
 * button labels, enabled states, section visibility and a status label. Action views are
 * registered as child-click targets, so taps go to the item-child click listener set on the
 * adapter, which tells them apart by view id. Cards are recycled, so most branches set visibility
 * or enabled state both ways instead of relying on layout defaults. The status block runs last so
 * that an abnormal order can hide sections the earlier blocks showed.
 */
package com.lm.baiyuan.order.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.baiyuan.R;
import com.lm.baiyuan.order.entity.OrderRecordEntity;

import java.util.List;

public class OrderRecordAdapter extends BaseQuickAdapter<OrderRecordEntity, BaseViewHolder> {
    public OrderRecordAdapter(@Nullable List<OrderRecordEntity> data) {
        super(R.layout.item_order_records, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRecordEntity item) {
        // The empty-string prefix turns a null order number or time into the text "null". The flag
        // checks below call equals on the value, so is_urgent, is_time_out and status must be
        // non-null.
        helper.setText(R.id.tv_order_id,""+item.getOrder_sn())
                .setText(R.id.tv_order_date,""+item.getUse_time())
                .setText(R.id.tv_goods_type,item.getGoods_type())
                .setText(R.id.tv_adr_start,item.getStart())
                .setText(R.id.tv_adr_end,item.getEnd())//end
                .setText(R.id.tv_order_money,item.getMoney())
                .setText(R.id.tv_order_zj_money,item.getAdditional_cost())//追加的钱
                .setText(R.id.tv_order_cs_money,item.getTime_out_money())//超时的钱
                .addOnClickListener(R.id.tv_cs_pay)//超时去支付
                .addOnClickListener(R.id.tv_pay)//追加去支付
                .addOnClickListener(R.id.lin_appeal)//申诉
                .addOnClickListener(R.id.tv_another_list)//再来一单
                .addOnClickListener(R.id.iv_copy);//复制订单号

        //加急
        if (item.getIs_urgent().equals("1")){
            // An urgent order shows the done label with the button disabled, and no click target
            // is registered for it.
            helper.getView(R.id.tv_order_urgent).setEnabled(false);
            helper.setText(R.id.tv_order_urgent,"已加急");
        }else {
            // Only a dispatching order (status "1") can be made urgent; any other status shows the
            // not-urgent label, disabled, though the click target is still registered.
            if (item.getStatus().equals("1")){
                helper.setText(R.id.tv_order_urgent,"加急");
                helper.getView(R.id.tv_order_urgent).setEnabled(true);
            }else {
                helper.setText(R.id.tv_order_urgent,"未加急");
                helper.getView(R.id.tv_order_urgent).setEnabled(false);
            }
            helper.addOnClickListener(R.id.tv_order_urgent);
        }

        //追加
        if ("0".equals(item.getIs_apped())) {
            // Constant-first equals accepts a null flag; null or any value other than "0" to "2"
            // changes nothing in this section.
            helper.getView(R.id.ll_zhuijia).setVisibility(View.GONE);
        } else if ("1".equals(item.getIs_apped())) {
            helper.getView(R.id.ll_zhuijia).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pay, "去支付");
        } else if ("2".equals(item.getIs_apped())) {
            helper.getView(R.id.ll_zhuijia).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_pay, "去查看");
        }

        //超时 不超时是0
        if (item.getIs_time_out().equals("0")) {
            // Values "0" and "3" hide both the time-out section and the appeal. "1" (unpaid) shows
            // both with a pay label. "2" (paid) shows the section with a view label but no appeal.
            helper.getView(R.id.ll_chaoshi).setVisibility(View.GONE);
            helper.getView(R.id.lin_appeal).setVisibility(View.GONE);
        } else if (item.getIs_time_out().equals("1")) {//未支付
            helper.getView(R.id.ll_chaoshi).setVisibility(View.VISIBLE);
            helper.getView(R.id.lin_appeal).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_cs_pay, "去支付");
        } else if (item.getIs_time_out().equals("2")) {//已支付
            helper.getView(R.id.ll_chaoshi).setVisibility(View.VISIBLE);
            helper.getView(R.id.lin_appeal).setVisibility(View.GONE);
            helper.setText(R.id.tv_cs_pay, "去查看");
        } else if(item.getIs_time_out().equals("3")){
            helper.getView(R.id.ll_chaoshi).setVisibility(View.GONE);
            helper.getView(R.id.lin_appeal).setVisibility(View.GONE);
        }


        // Hidden on every bind so a recycled card does not keep the reorder button; only a
        // completed order (status "3") shows it again.
        helper.getView(R.id.tv_another_list).setVisibility(View.GONE);
        if (item.getStatus().equals("1") && item.getIs_urgent().equals("0")) {
            helper.setText(R.id.tv_order_state,"派单中");
        }else if (item.getStatus().equals("1") && item.getIs_urgent().equals("1")){
            helper.setText(R.id.tv_order_state,"加急中");
        }else if (item.getStatus().equals("2")){
            helper.setText(R.id.tv_order_state,"运送中");
        }else if (item.getStatus().equals("3")){
            helper.setText(R.id.tv_order_state,"已完成");
            helper.getView(R.id.tv_another_list).setVisibility(View.VISIBLE);
        }else if (item.getStatus().equals("-1")){
            helper.setText(R.id.tv_order_state,"已取消");
        }else if (item.getStatus().equals("-2")){
            // This runs after the extra-charge and time-out blocks, so for status "-2" its hiding
            // overrides whatever they showed.
            helper.setText(R.id.tv_order_state,"异常订单");
            //异常订单不显示超时、追加和申诉
            helper.getView(R.id.ll_chaoshi).setVisibility(View.GONE);
            helper.getView(R.id.ll_zhuijia).setVisibility(View.GONE);
            helper.getView(R.id.lin_appeal).setVisibility(View.GONE);
        }
    }
}
