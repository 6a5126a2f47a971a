package com.lm.baiyuan.wiget.cancelpop;

import java.util.List;

/**
 * Reply of Order 1016 (Model.orderCancelDetail): the cancel reasons and a note shown above them.
 */
public class CancelReasonEntity {

    private String note;
    private List<ListBean> list;

    public String getNote() {
        return note;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A reason; id is sent as cancle_id of Order 1017.
     */
    public static class ListBean {
        private int id;
        private String title;
        /**
         * Selection state of the popup; kept on the screen only.
         */
        private boolean checked;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
