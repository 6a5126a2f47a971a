package com.lm.baiyuan.mine.entity;

import java.util.List;

/**
 * Holds the returned upload list behind getString and setString.
 */
public class UploadImageEntity {


    private List<String> upload_list;

    public void setString(List<String> string) {
        this.upload_list = string;
    }

    public List<String> getString() {
        return upload_list;
    }
}
