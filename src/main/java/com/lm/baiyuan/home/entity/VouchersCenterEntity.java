/*
 * Models one coupon entry in the replies to OrderModel.vouchersCenter and vouchersCanUse, and
 * VouchersPopAdapter shows these entries as rows. Every field except status is a string. Amounts
 * such as coupon_money arrive as already-formatted text like "10.00", and min_money arrives as a
 * whole phrase. Nothing here parses or checks them.
 */
package com.lm.baiyuan.home.entity;

public class VouchersCenterEntity {
    /**
     * id : 5
     * coupon_money : 10.00
     * min_money : 满10.00使用
     * usable_days : 有效期
     * sort : 0
     * status : 0
     * status_msg : 优惠券已抢完
     */

    private String id;
    private String coupon_money;
    private String min_money;
    private String usable_days;
    private String sort;
    /**
     * status is the only numeric field; its readable explanation comes separately in status_msg.
     */
    private int status;
    private String status_msg;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setMin_money(String min_money) {
        this.min_money = min_money;
    }

    public String getMin_money() {
        return min_money;
    }

    public void setUsable_days(String usable_days) {
        this.usable_days = usable_days;
    }

    public String getUsable_days() {
        return usable_days;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public String getStatus_msg() {
        return status_msg;
    }
}
