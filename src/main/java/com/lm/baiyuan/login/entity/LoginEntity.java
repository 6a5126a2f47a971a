/*
 * Plain holder for a login result: each field has a matching getter and setter with no checks, so
 * any field never set stays null for the strings or 0 for the ints.
 */
package com.lm.baiyuan.login.entity;

public class LoginEntity {


    private String access_token;
    private int band_mobile;
    private String temporary_id;
    /**
     * LoginVerificationCode.setData reads this: only 1 skips the set-password page, while 0, the
     * unset default, opens LoginSetPass.
     */
    private int set_pwd;
    private String user_id;


    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getTemporary_id() {
        return temporary_id;
    }

    public void setTemporary_id(String temporary_id) {
        this.temporary_id = temporary_id;
    }

    public int getBand_mobile() {
        return band_mobile;
    }

    public void setBand_mobile(int band_mobile) {
        this.band_mobile = band_mobile;
    }

    public int getSet_pwd() {
        return set_pwd;
    }

    public void setSet_pwd(int set_pwd) {
        this.set_pwd = set_pwd;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
