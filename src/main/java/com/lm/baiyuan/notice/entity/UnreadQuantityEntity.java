package com.lm.baiyuan.notice.entity;

/**
 * Reply of Notice 1001 (NoticeModel.getUnreadNotice): the number of unread notices.
 */
public class UnreadQuantityEntity {

    private int num;

    public int getNum() {
        return num;
    }
}
