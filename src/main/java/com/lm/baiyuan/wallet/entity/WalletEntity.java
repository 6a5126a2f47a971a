package com.lm.baiyuan.wallet.entity;

/**
 * Reply of Member 1012 (WalletModel.getMoney): balance and points.
 */
public class WalletEntity {

    private String money;
    private String integral;

    public String getMoney() {
        return money;
    }

    public String getIntegral() {
        return integral;
    }
}
