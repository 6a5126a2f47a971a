/*
 * Carries the is_set_password string from the reply that OrderModel.isPayPsd requests.
 */
package com.lm.baiyuan.home.entity;

public class IsSetPayPsdEntity {
    private String is_set_password;

    public String getIs_set_password() {
        return is_set_password;
    }

    public void setIs_set_password(String is_set_password) {
        this.is_set_password = is_set_password;
    }
}
