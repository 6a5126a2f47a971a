/*
 * Carries the price result of applying a coupon or points to a draft order, as returned by
 * OrderModel.chooseVouchers and confirmrJF. In the sample, new_money equals old_money minus
 * coupon_money (331.12 − 3.00 = 328.12). All values are server-computed strings, and nothing here
 * recalculates them. It is Serializable.
 */
package com.lm.baiyuan.home.entity;

import java.io.Serializable;

public class VouchersChooseEntity implements Serializable {
    /**
     * coupon_id : 10
     * coupon_money : 3.00
     * old_money : 331.12
     * new_money : 328.12
     */

    private String coupon_id;
    private String coupon_money;
    private String old_money;
    private String new_money;

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public void setOld_money(String old_money) {
        this.old_money = old_money;
    }

    public String getOld_money() {
        return old_money;
    }

    public void setNew_money(String new_money) {
        this.new_money = new_money;
    }

    public String getNew_money() {
        return new_money;
    }
}
