/*
 * Holds the user's profile as read from the server: avatar, nick name, sex, mobile, real name, ID
 * number, VIP level name and invite code. Every field, sex included, is a string with a getter
 * only.
 */
package com.lm.baiyuan.mine.entity;

/**
 * Reply of Member 1005 (MineModel.getUserInfo): the user's profile.
 */
public class MineEntity {

    private String avatar;
    private String nick_name;
    private String sex;
    private String mobile;
    private String real_name;
    private String id_num;
    private String vip_name;
    private String invite_code;

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getSex() {
        return sex;
    }

    public String getMobile() {
        return mobile;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getId_num() {
        return id_num;
    }

    public String getVip_name() {
        return vip_name;
    }

    public String getInvite_code() {
        return invite_code;
    }
}
