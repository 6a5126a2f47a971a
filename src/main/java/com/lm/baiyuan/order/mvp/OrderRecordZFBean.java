package com.lm.baiyuan.order.mvp;

/**
 * Reply of Order 1020 / 1021 (OrderModel.subAdd / setSubCsAdd): how an extra or timeout fee is
 * paid; pay_type "1" WeChat, "2" Alipay with alipay as the order string, "3" balance.
 */
public class OrderRecordZFBean {

    private String order_sn;
    private String pay_type;
    private String alipay;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getAlipay() {
        return alipay;
    }
}
