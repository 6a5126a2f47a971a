package com.lm.baiyuan.setting;

import java.util.List;

/**
 * Reply of Member 1029 (LoginModel.invitationDate): one page of invited users.
 */
public class InvitationBean {

    private List<SonUserListBean> sonUserList;

    public List<SonUserListBean> getSonUserList() {
        return sonUserList;
    }

    /**
     * is_new "1" means the invited user has ordered.
     */
    public static class SonUserListBean {
        private String mobile;
        private String create_time;
        private String is_new;

        public String getMobile() {
            return mobile;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getIs_new() {
            return is_new;
        }
    }
}
