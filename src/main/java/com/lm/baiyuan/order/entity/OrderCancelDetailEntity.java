/*
 * Holds the detail of a cancelled order as plain fields with getters and setters: use time, order
 * number, car type, cancellation reason and the route points. The route points are
 * AddressItemEntity items, the same element type the order-detail address adapter takes.
 */
package com.lm.baiyuan.order.entity;

import com.lm.baiyuan.home.entity.AddressItemEntity;

import java.util.List;

public class OrderCancelDetailEntity {

    private String use_time;
    private String order_sn;
    private String car_type;
    private String cancle_reason;
    /**
     * getPoint hands back this list itself, so changes made through it change the entity; it is
     * null until set.
     */
    private List<AddressItemEntity> point;

    public String getUse_time() {
        return use_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getCar_type() {
        return car_type;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public String getCancle_reason() {
        return cancle_reason;
    }

    public void setCancle_reason(String cancle_reason) {
        this.cancle_reason = cancle_reason;
    }

    public List<AddressItemEntity> getPoint() {
        return point;
    }

    public void setPoint(List<AddressItemEntity> point) {
        this.point = point;
    }

}
