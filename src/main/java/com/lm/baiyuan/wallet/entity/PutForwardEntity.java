package com.lm.baiyuan.wallet.entity;

import java.util.List;

/**
 * Reply of Member 1033 (MineModel.putForward): the withdrawable balance and the user's cards.
 */
public class PutForwardEntity {

    private String money;
    private List<BankInfoBean> bank_info;

    public String getMoney() {
        return money;
    }

    public List<BankInfoBean> getBank_info() {
        return bank_info;
    }

    public static class BankInfoBean {
        private String id;
        private String bank_name;
        private String card_nums;
        /**
         * 1 for the card chosen for the withdrawal.
         */
        private int is_def;
        /**
         * Selection state of the card picker; kept on the screen only.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCard_nums() {
            return card_nums;
        }

        public void setIs_def(int is_def) {
            this.is_def = is_def;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
