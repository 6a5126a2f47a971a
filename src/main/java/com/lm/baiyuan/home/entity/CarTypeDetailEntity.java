package com.lm.baiyuan.home.entity;

import java.util.List;

/**
 * Reply of Order 1003 (OrderModel.getCarTypeDetail): banner images and an HTML description.
 */
public class CarTypeDetailEntity {

    private List<String> img_list;
    private String content;

    public List<String> getImg_list() {
        return img_list;
    }

    public String getContent() {
        return content;
    }
}
