package com.lm.baiyuan.home.entity;

/**
 * Reply of Order 1022 (OrderModel.getOrderData): order_sn of an order with an unpaid extra or
 * timeout fee, or "0" when there is none.
 */
public class OrderNumEntity {

    private String order_sn;

    public String getOrder_sn() {
        return order_sn;
    }
}
