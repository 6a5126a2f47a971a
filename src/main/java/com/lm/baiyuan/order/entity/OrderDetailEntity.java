/*
 * Models one order's details: serial number, status, flags, amount, addresses, tracking steps,
 * driver and a list of titled amounts. The nested objects and lists map to StepBean, DriverBean
 * and MoneyListBean. Every class has getters only, so values arrive only through reflective
 * parsing, and an absent key leaves a reference field null and an int field 0. status is a String,
 * so callers must compare it with equals, not ==. A null check is needed on point, step, driver
 * and money_list before use.
 */
package com.lm.baiyuan.order.entity;

import com.lm.baiyuan.home.entity.AddressItemEntity;

import java.util.List;

/**
 * Reply of Order 1013 (OrderModel.orderDetail).
 */
public class OrderDetailEntity {

    private String order_sn;
    /**
     * "2" may be cancelled (see can_cancle), "7" finished (see can_evaluate and star).
     */
    private String status;
    /**
     * An int flag, not a boolean: absent means 0.
     */
    private int can_cancle;
    private int can_evaluate;
    private int star;
    private String money;
    private String extra_demand;
    /**
     * The order's addresses, sender first.
     */
    private List<AddressItemEntity> point;
    private List<StepBean> step;
    private DriverBean driver;
    private List<MoneyListBean> money_list;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getStatus() {
        return status;
    }

    public int getCan_cancle() {
        return can_cancle;
    }

    public int getCan_evaluate() {
        return can_evaluate;
    }

    public int getStar() {
        return star;
    }

    public String getMoney() {
        return money;
    }

    public String getExtra_demand() {
        return extra_demand;
    }

    public List<AddressItemEntity> getPoint() {
        return point;
    }

    public List<StepBean> getStep() {
        return step;
    }

    public DriverBean getDriver() {
        return driver;
    }

    public List<MoneyListBean> getMoney_list() {
        return money_list;
    }

    /**
     * One tracking step of the order.
     */
    public static class StepBean {
        private String address;
        private String local;

        public String getAddress() {
            return address;
        }

        public String getLocal() {
            return local;
        }
    }

    /**
     * May be null while the reply carries no driver object, so check it before reading the name or
     * mobile.
     */
    public static class DriverBean {
        private int id;
        private String nick_name;
        private String avatar;
        private String mobile;
        private String car_number;

        public int getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCar_number() {
            return car_number;
        }
    }

    /**
     * A title paired with an amount, both kept as text. Any sum has to parse money first.
     */
    public static class MoneyListBean {
        private String title;
        private String money;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }
    }
}
