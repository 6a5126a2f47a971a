package com.lm.baiyuan.home.entity;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

/**
 * One page of the car detail banner, made from an entry of CarTypeDetailEntity.img_list
 * (Order 1003); not a server reply of its own.
 */
public class BannerEntity extends SimpleBannerInfo {

    private String img_url;

    public BannerEntity(String img_url) {
        this.img_url = img_url;
    }

    public String getImg_url() {
        return img_url;
    }

    @Override
    public String getXBannerUrl() {
        return img_url;
    }
}
