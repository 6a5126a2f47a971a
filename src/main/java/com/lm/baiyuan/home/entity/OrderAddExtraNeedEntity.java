package com.lm.baiyuan.home.entity;

/**
 * Reply of Order 1006 (OrderModel.addExtraNeed): the order amount with the extra needs.
 */
public class OrderAddExtraNeedEntity {

    private String money;

    public String getMoney() {
        return money;
    }
}
