/*
 * Holds one card's id, holder name, bank name and card number as strings. It has getters only, so
 * the values come only from parsing, and an absent key leaves its field null.
 */
package com.lm.baiyuan.wallet.entity;

/**
 * Reply of Member 1032 (MineModel.setEditBankCard): one card to edit.
 */
public class BankDataBean {

    private String id;
    private String bank_user_name;
    private String bank_name;
    private String card_nums;

    public String getId() {
        return id;
    }

    public String getBank_user_name() {
        return bank_user_name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_nums() {
        return card_nums;
    }
}
