// Stand-in for XBanner's SimpleBannerInfo (not served): base of a banner item's model.
package com.stx.xhb.xbanner.entity;

public abstract class SimpleBannerInfo {
    /** The item's image (a URL, resource id or file) for the banner's adapter to load. */
    public abstract Object getXBannerUrl();
}
