/*
 * Wraps a page of withdrawal rows, each with serial number, time and amount as strings. The list
 * stays null when the reply lacks the key, so callers check it before iterating or appending
 * pages.
 */
package com.lm.baiyuan.wallet.entity;

import java.util.List;

/**
 * Reply of Member 1035 (MineModel.putforwardRecord): one page of withdrawals.
 */
public class PutForwardRecordListEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String serial_nums;
        private String create_time;
        private String money;

        public String getSerial_nums() {
            return serial_nums;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getMoney() {
            return money;
        }
    }
}
