package com.lm.baiyuan.mine.entity;

/**
 * Reply of Member 1006 (MineModel.uploadHead(String)): the saved avatar url.
 */
public class UploadImageEntity2 {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
