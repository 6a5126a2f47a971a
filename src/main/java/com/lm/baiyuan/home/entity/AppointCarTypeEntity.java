package com.lm.baiyuan.home.entity;

import com.stx.xhb.xbanner.entity.SimpleBannerInfo;

import java.io.Serializable;
import java.util.List;

/**
 * One car type of Order 1002 (OrderModel.getAppointCarType); ChargesNormalEntity.car (Utils 1007)
 * holds the same shape, with child as the price rows of that car.
 */
public class AppointCarTypeEntity extends SimpleBannerInfo implements Serializable {

    private String id;
    private String title;
    private String load;
    private String spec;
    private String volume;
    private String img_url;
    /**
     * Note shown under the car's price rows on the charges screen.
     */
    private String added;
    private List<ChildBean> child;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLoad() {
        return load;
    }

    public String getSpec() {
        return spec;
    }

    public String getVolume() {
        return volume;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getAdded() {
        return added;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    /**
     * The charges screen shows the car types in an XBanner.
     */
    @Override
    public Object getXBannerUrl() {
        return img_url;
    }

    /**
     * One price row: money shown in red, followed by unit.
     */
    public static class ChildBean implements Serializable {
        private String title;
        private String money;
        private String unit;

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getUnit() {
            return unit;
        }
    }
}
