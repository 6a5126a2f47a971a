package com.lm.baiyuan.mine.entity;

/**
 * Points record row. The integral accessors read and write the integral field.
 */
public class JiFenEntity {

    private String extra;
    private String create_time;
    private String integral;

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getExtra() {
        return extra;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    /**
     * Stores into integral.
     */
    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIntegral() {
        return integral;
    }
}
