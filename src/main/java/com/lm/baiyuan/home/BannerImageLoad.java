/*
 * Loads the XBanner image URL of each BannerEntity model into its page view with Glide; every
 * model must be a BannerEntity and every page view an ImageView, or the casts throw
 * ClassCastException.
 */
package com.lm.baiyuan.home;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lm.baiyuan.home.entity.BannerEntity;
import com.stx.xhb.xbanner.XBanner;

public class BannerImageLoad implements XBanner.XBannerAdapter {


    @Override
    public void loadBanner(XBanner banner, Object model, View view, int position) {
        BannerEntity bannerEntity = (BannerEntity) model;
        Glide.with(view.getContext()).load(bannerEntity.getXBannerUrl())
                .into((ImageView) view);
    }
}
