/*
 * Read-only holder for the configuration reply: it has no setters or constructor, so its nine
 * fields stay null until something outside sets them, and each getter returns its field as is,
 * null included.
 */
package com.lm.baiyuan.configmodel.entity;

/**
 * Reply of Utils 1004 (ConfigModel.configuration): the service phone and the web pages the
 * splash screen stores in App.model.
 */
public class ConfigurationEntity {

    /**
     * Every value is kept as a String, so callers parse it or check it for empty themselves.
     */
    private String tel;
    private String treaty_user;
    private String privacy_policy_user;
    private String consign_agreement;
    private String about_us;
    private String server_terms;
    private String customer_center;
    private String safe_note;
    private String recharge_note;

    public String getTel() {
        return tel;
    }

    public String getTreaty_user() {
        return treaty_user;
    }

    public String getPrivacy_policy_user() {
        return privacy_policy_user;
    }

    public String getConsign_agreement() {
        return consign_agreement;
    }

    public String getAbout_us() {
        return about_us;
    }

    public String getServer_terms() {
        return server_terms;
    }

    public String getCustomer_center() {
        return customer_center;
    }

    public String getSafe_note() {
        return safe_note;
    }

    public String getRecharge_note() {
        return recharge_note;
    }
}
