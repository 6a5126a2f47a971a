package com.lm.baiyuan.home.entity;

import java.util.List;

/**
 * Reply of Order 1001 (OrderModel.getHomeData): home screen data.
 */
public class MainEntity {

    private String appoint_str;
    /**
     * Most receiving addresses an order may have, as a numeric string.
     */
    private String receive_num_max;
    private List<TypeListBean> type_list;
    private List<SafeListBean> safe_list;

    public String getAppoint_str() {
        return appoint_str;
    }

    public String getReceive_num_max() {
        return receive_num_max;
    }

    public List<TypeListBean> getType_list() {
        return type_list;
    }

    public List<SafeListBean> getSafe_list() {
        return safe_list;
    }

    /**
     * A goods type.
     */
    public static class TypeListBean {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * An insurance option.
     */
    public static class SafeListBean {
        private String title;
        private boolean checked;

        public String getTitle() {
            return title;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
