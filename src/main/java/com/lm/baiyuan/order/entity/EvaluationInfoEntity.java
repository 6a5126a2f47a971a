/*
 * Holds one order's driver, trip and evaluation values, all as String fields with getters only.
 * With no setters or constructor, the fields are filled only by reflection when a reply is parsed,
 * and any key the reply lacks leaves its field null. Numeric values such as score, distance and
 * money have to be parsed by callers. Renaming a field breaks its match with the reply's key.
 */
package com.lm.baiyuan.order.entity;

/**
 * Reply of Order 1018 (OrderModel.getEvaluationInfo): the driver, the trip and any evaluation
 * already given.
 */
public class EvaluationInfoEntity {

    private String avatar;
    private String nick_name;
    private String car_number;
    private String num;
    private String score;
    private String distance;
    private String time;
    private String money;
    private String comment_remark;
    /**
     * Empty string when no evaluation image was given.
     */
    private String comment_url;

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getNum() {
        return num;
    }

    public String getScore() {
        return score;
    }

    public String getDistance() {
        return distance;
    }

    public String getTime() {
        return time;
    }

    public String getMoney() {
        return money;
    }

    public String getComment_remark() {
        return comment_remark;
    }

    public String getComment_url() {
        return comment_url;
    }
}
