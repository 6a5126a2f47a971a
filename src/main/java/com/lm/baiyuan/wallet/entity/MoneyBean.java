/*
 * Holds one amount choice for WalletMoneyAdapter: the money and integral label strings, isstuar
 * for the outlined choice and isvisib for the row that shows an editable amount.
 * WalletMoneyAdapter overwrites money with whatever is typed into that row.
 */
package com.lm.baiyuan.wallet.entity;

public class MoneyBean {
    public MoneyBean() {
    }

    /**
     * Leaves isvisib at its default of false, so the choice is shown as fixed labels.
     */
    public MoneyBean(String money, String integral, boolean isstuar) {
        this.money = money;
        this.integral = integral;
        this.isstuar = isstuar;
    }

    public boolean isIsvisib() {
        return isvisib;
    }

    public void setIsvisib(boolean isvisib) {
        this.isvisib = isvisib;
    }

    /**
     * Package-private, like the other fields; outside the package it is reached only through the
     * accessors.
     */
    boolean isvisib = false;
    String money;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    String integral;

    public boolean isIsstuar() {
        return isstuar;
    }

    public void setIsstuar(boolean isstuar) {
        this.isstuar = isstuar;
    }

    boolean isstuar;
}
