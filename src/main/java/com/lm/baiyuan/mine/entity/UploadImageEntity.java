package com.lm.baiyuan.mine.entity;

import java.util.List;

/**
 * Holds the returned upload list behind getUpload_list and setUpload_list.
 */
public class UploadImageEntity {


    private List<String> upload_list;

    public void setUpload_list(List<String> upload_list) {
        this.upload_list = upload_list;
    }

    public List<String> getUpload_list() {
        return upload_list;
    }
}
