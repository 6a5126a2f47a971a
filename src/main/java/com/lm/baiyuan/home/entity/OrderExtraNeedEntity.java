package com.lm.baiyuan.home.entity;

/**
 * One extra need of Order 1005 (OrderModel.getExtraNeedList).
 */
public class OrderExtraNeedEntity {

    private String id;
    private String title;
    private String desc;
    /**
     * Whether the user ticked it; kept on the screen only.
     */
    private boolean idCheck;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isIdCheck() {
        return idCheck;
    }

    public void setIdCheck(boolean idCheck) {
        this.idCheck = idCheck;
    }
}
