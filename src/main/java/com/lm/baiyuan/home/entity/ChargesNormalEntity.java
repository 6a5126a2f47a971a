/*
 * Holds a city's fee standard in three lists: car types that carry their own price rows, goods
 * prices grouped under headings, and extra fees that may link to a page.
 */
package com.lm.baiyuan.home.entity;

import java.util.List;

/**
 * Reply of Utils 1007 (ConfigModel.getChargesNormal): the fee standard of a city.
 */
public class ChargesNormalEntity {

    /**
     * Reuses AppointCarTypeEntity, so each car here also brings its banner image and its own child
     * price rows.
     */
    private List<AppointCarTypeEntity> car;
    private List<GoodsBean> goods;
    private List<ExtraBean> extra;

    public List<AppointCarTypeEntity> getCar() {
        return car;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public List<ExtraBean> getExtra() {
        return extra;
    }

    /**
     * A group of price rows under a heading.
     */
    public static class GoodsBean {
        private String head;
        private List<ChildBean> child;

        public String getHead() {
            return head;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * Has the same three fields as AppointCarTypeEntity.ChildBean but is a separate class, so
         * a row of one kind can't be passed where the other is expected.
         */
        public static class ChildBean {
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

    /**
     * An extra fee; link_url, when set, points at its pricing page.
     */
    public static class ExtraBean {
        private String title;
        private String desc;
        private String link_url;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getLink_url() {
            return link_url;
        }
    }
}
