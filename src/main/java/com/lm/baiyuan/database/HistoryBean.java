/*
 * Plain entity for one history row: a Long key and the keyword text, with a full constructor the
 * DAO uses when reading rows and an empty one.
 */
package com.lm.baiyuan.database;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One keyword of the map screen's search history, stored with greenDAO (HistoryBeanDao).
 */
@Entity
public class HistoryBean {

    /**
     * Null until the row is inserted; the DAO then copies the new row id in.
     */
    @Id(autoincrement = true)
    private Long id;
    private String history;

    public HistoryBean(Long id, String history) {
        this.id = id;
        this.history = history;
    }

    public HistoryBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHistory() {
        return history;
    }

    public void setHistory(String history) {
        this.history = history;
    }
}
