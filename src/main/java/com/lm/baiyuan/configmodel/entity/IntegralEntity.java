package com.lm.baiyuan.configmodel.entity;

/**
 * Reply of Member 1026 (WalletModel.getIntegral): the points text a recharge amount earns.
 */
public class IntegralEntity {

    private String integral_str;
    /**
     * type and money are not sent by the server; the presenter copies them from the request.
     */
    private int type;
    private String money;

    public String getIntegral_str() {
        return integral_str;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
