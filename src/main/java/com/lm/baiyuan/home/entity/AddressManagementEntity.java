package com.lm.baiyuan.home.entity;

import java.util.List;

/**
 * Reply of Member 1041 (OrderModel.getAddressList): the common routes.
 */
public class AddressManagementEntity {

    private List<CommonRoute> list;

    public List<CommonRoute> getList() {
        return list;
    }

    /**
     * One common route; id is the route_id of Member 1044.
     */
    public static class CommonRoute {
        private String id;
        private String start;
        private String end;
        private String label;

        public String getId() {
            return id;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public String getLabel() {
            return label;
        }
    }
}
