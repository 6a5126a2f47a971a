/*
 * Holds one common route as the server returns it: start and end names, their coordinates and
 * extra details as strings, and a label. The fields have getters only, so the app never edits a
 * route after reading it.
 */
package com.lm.baiyuan.home.entity;

/**
 * Reply of Member 1044 (OrderModel.getAddressInfo): one common route, with the keys that
 * Member 1039 (AddList) stores.
 */
public class AddressInfoEntity {

    private String start;
    private String end;
    private String start_lon_lat;
    private String end_lon_lat;
    private String start_info;
    private String end_info;
    private String label;

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public String getStart_lon_lat() {
        return start_lon_lat;
    }

    public String getEnd_lon_lat() {
        return end_lon_lat;
    }

    public String getStart_info() {
        return start_info;
    }

    public String getEnd_info() {
        return end_info;
    }

    public String getLabel() {
        return label;
    }
}
