/*
 * Holds a sign-in status code and its display text, as in the sample JSON above the fields. Both
 * fields are public and also have getters and setters.
 */
package com.lm.baiyuan.home.entity;

public class SignEntity {
    /*
    "sign_in_status": 2,
    "sign_in_str": "继续签到"
    */
    public int sign_in_status;
    public String sign_in_str;

    public int getSign_in_status() {
        return sign_in_status;
    }

    public void setSign_in_status(int sign_in_status) {
        this.sign_in_status = sign_in_status;
    }

    public String getSign_in_str() {
        return sign_in_str;
    }

    public void setSign_in_str(String sign_in_str) {
        this.sign_in_str = sign_in_str;
    }
}
