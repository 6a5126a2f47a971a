/*
 * Holds one entry of the notice list: id, title, summary, time, kind and read state.
 */
package com.lm.baiyuan.notice.entity;

/**
 * One notice of Notice 1002 (NoticeModel.getNoticeList).
 */
public class NoticeEntity {

    private String id;
    private String title;
    private String description;
    private String create_time;
    /**
     * 1 system notice, otherwise an order message.
     */
    private int type;
    /**
     * 0 unread, 1 read.
     */
    private int reader_status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getType() {
        return type;
    }

    public int getReader_status() {
        return reader_status;
    }

    /**
     * This is the only setter, so the read state is the one field the app can change after
     * loading, for example from 0 to 1.
     */
    public void setReader_status(int reader_status) {
        this.reader_status = reader_status;
    }
}
