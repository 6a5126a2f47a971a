/*
 * Holds one recharge record as three strings (extra, create_time and money), which
 * WalletRechargeRecordAdapter shows as title, time and amount.
 */
package com.lm.baiyuan.wallet.entity;

public class WalletRechargeRecordEntity {
    private String extra;
    private String create_time;

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }

    private String money;
}
