/*
 * Carries one order-history record as string fields with plain getters and setters. It holds the
 * order number, status, route ends, goods type and base money, plus the extra-charge and time-out
 * details. Every flag and amount is a string, so readers compare codes with equals and show money
 * as given; nothing here parses numbers.
 */
package com.lm.baiyuan.order.entity;

import java.util.List;

public class OrderRecordEntity {

    private String order_sn;
    /**
     * Codes read by OrderRecordAdapter: "1" dispatching (or expediting when urgent), "2" in
     * transit, "3" completed, "-1" cancelled, "-2" abnormal.
     */
    private String status;
    private String use_time;
    private String goods_type;
    private String start;
    /**
     * Base fare as text, shown directly in the card's money label.
     */
    private String money;
    /**
     * "1" marks an expedited order and "0" a normal one; with status "1" they pick the expediting
     * or the dispatching label.
     */
    private String is_urgent;
    private String additional_cost;//追加费用
    private String additional_remarks;//追加费用备注
    private List<String> additional_imgs;//追加图片
    private String car_id;
    /**
     * Extra-charge state: "0" none, "1" awaiting payment, "2" paid and viewable.
     */
    private String is_apped;
    /**
     * Time-out state: "0" none, "1" unpaid, "2" paid; the adapter treats "3" like "0".
     */
    private String is_time_out;
    private String load_timeout_cost;
    private String unload_timeout_cost;
    private String time_out_integral;//超时抵扣积分
    private String integral_deduct;//使用积分抵扣钱
    private String my_money;//我付款钱
    /**
     * Amount shown in the card's time-out row, stored apart from the separate load and unload
     * time-out costs.
     */
    private String time_out_money;
    private String time_out_remarks;
    private String end;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIs_urgent() {
        return is_urgent;
    }

    public void setIs_urgent(String is_urgent) {
        this.is_urgent = is_urgent;
    }

    public String getAdditional_cost() {
        return additional_cost;
    }

    public void setAdditional_cost(String additional_cost) {
        this.additional_cost = additional_cost;
    }

    public String getAdditional_remarks() {
        return additional_remarks;
    }

    public void setAdditional_remarks(String additional_remarks) {
        this.additional_remarks = additional_remarks;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getIs_apped() {
        return is_apped;
    }

    public void setIs_apped(String is_apped) {
        this.is_apped = is_apped;
    }

    public String getIs_time_out() {
        return is_time_out;
    }

    public void setIs_time_out(String is_time_out) {
        this.is_time_out = is_time_out;
    }

    public String getLoad_timeout_cost() {
        return load_timeout_cost;
    }

    public void setLoad_timeout_cost(String load_timeout_cost) {
        this.load_timeout_cost = load_timeout_cost;
    }

    public String getUnload_timeout_cost() {
        return unload_timeout_cost;
    }

    public void setUnload_timeout_cost(String unload_timeout_cost) {
        this.unload_timeout_cost = unload_timeout_cost;
    }

    public String getTime_out_integral() {
        return time_out_integral;
    }

    public void setTime_out_integral(String time_out_integral) {
        this.time_out_integral = time_out_integral;
    }

    public String getIntegral_deduct() {
        return integral_deduct;
    }

    public void setIntegral_deduct(String integral_deduct) {
        this.integral_deduct = integral_deduct;
    }

    public String getMy_money() {
        return my_money;
    }

    public void setMy_money(String my_money) {
        this.my_money = my_money;
    }

    public String getTime_out_money() {
        return time_out_money;
    }

    public void setTime_out_money(String time_out_money) {
        this.time_out_money = time_out_money;
    }

    public String getTime_out_remarks() {
        return time_out_remarks;
    }

    public void setTime_out_remarks(String time_out_remarks) {
        this.time_out_remarks = time_out_remarks;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    /**
     * Returns the stored list itself, or null when it was never set.
     */
    public List<String> getAdditional_imgs() {
        return additional_imgs;
    }

    public void setAdditional_imgs(List<String> additional_imgs) {
        this.additional_imgs = additional_imgs;
    }
}
