package com.lm.baiyuan.order.entity;

/**
 * Reply of Order 1011 (OrderModel.urgent): the range of a hurry-up tip and the balance.
 */
public class OrderUrgentEntity {

    private float min;
    private float max;
    private int step;
    private String can_use_money;

    public float getMin() {
        return min;
    }

    public float getMax() {
        return max;
    }

    public int getStep() {
        return step;
    }

    public String getCan_use_money() {
        return can_use_money;
    }
}
