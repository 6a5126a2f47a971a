package com.lm.baiyuan.wallet.entity;

import java.io.Serializable;

/**
 * One card of Member 1030 (MineModel.myBankCard). Serializable, as the list hands it to the
 * edit screen in a Bundle.
 */
public class BankCardListEntity implements Serializable {

    private String id;
    private String bank_name;
    private String card_nums;

    public String getId() {
        return id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCard_nums() {
        return card_nums;
    }
}
