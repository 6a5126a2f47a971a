/*
 * Holds one notice's title, creation time and body text, each a string with a getter only.
 */
package com.lm.baiyuan.notice.entity;

/**
 * Reply of Notice 1003 (NoticeModel.getNoticeDetail).
 */
public class NoticeDetailEntity {

    private String title;
    private String create_time;
    private String detail;

    public String getTitle() {
        return title;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDetail() {
        return detail;
    }
}
