/*
 * Holds a price breakdown: the city, the total money, a description, a note and one title and
 * amount per line. All amounts stay strings as received; nothing here adds up the lines or checks
 * them against money.
 */
package com.lm.baiyuan.home.entity;

import java.util.List;

/**
 * Reply of Order 1007 / 1015 (OrderModel.getPriceDetail / getOrderPriceDetail): the price breakdown.
 */
public class PriceDetailEntity {

    private String city;
    private String money;
    private String desc;
    private String note;
    private List<DetailBean> list;

    public String getCity() {
        return city;
    }

    public String getMoney() {
        return money;
    }

    public String getDesc() {
        return desc;
    }

    public String getNote() {
        return note;
    }

    public List<DetailBean> getList() {
        return list;
    }

    public static class DetailBean {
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
