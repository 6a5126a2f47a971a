/*
 * Holds user and app settings in memory and writes them through to preferences. init builds a new
 * instance and reads every field once from BaseSharedPreference. Each setter then updates its
 * field and writes the same value to the store, so getters answer from memory while values survive
 * restarts. The preference wrapper sits in a static field shared by all instances, and init must
 * run before any setter or clear. clear resets only the session identity and leaves every other
 * setting stored.
 */
package com.lm.baiyuan.base;

import android.content.Context;

public class AppModel {
    /**
     * Static and assigned only in init; setters and clear dereference it, so using an instance
     * built with new before any init call throws NullPointerException.
     */
    private static BaseSharedPreference sp;
    private String access_token;
    private long apkid;
    private String uid;
    private String city;
    private String city_id;
    private String local;
    private String boot_img;
    private String boot_link;
    private String nick_name;
    private String tel;
    private String user_treaty;
    private String privacy_policy;
    private String consign_agreement;
    private String about_us;
    private String server_terms;
    private String customer_center;
    private String safe_note;
    private String recharge_note;
    private boolean setPass;
    private boolean bandMobile;
    private String orderSn;
    private String deviceToken;
    private boolean push_voice;
    private boolean is_remember;
    private String username;
    private String password;
    private String start;
    private String end;

    /**
     * Each call makes a separate instance, so two calls give models whose fields can drift apart
     * even though both write to the same store.
     */
    public static AppModel init(Context context) {
        AppModel model = new AppModel();
        sp = BaseSharedPreference.init();
        model.access_token = sp.getAccessToken();
        model.uid = sp.getUID();
        model.apkid = sp.getAPKID();
        // When no city was ever stored, this field gets the fixed default city name that
        // BaseSharedPreference.getCITY supplies.
        model.city = sp.getCITY();
        model.city_id = sp.getCityId();
        model.local = sp.getLocal();
        model.boot_img = sp.getBootImg();
        model.boot_link = sp.getBootLink();
        model.nick_name = sp.getNICK_NAME();
        model.user_treaty = sp.getUserTreaty();
        model.tel = sp.getTel();
        model.privacy_policy = sp.getPrivacyPolicy();
        model.consign_agreement = sp.getConsignAgreement();
        model.about_us = sp.getAboutUs();
        model.server_terms = sp.getServerTerms();
        model.customer_center = sp.getCustomerCenter();
        model.safe_note = sp.getSafeNote();
        model.recharge_note = sp.getRechargeNote();
        model.deviceToken = sp.getDevicetoken();
        // push_voice and is_remember read as true when their keys are absent, because
        // BaseSharedPreference passes true as the default for both.
        model.push_voice = sp.getPushVoice();
        model.setPass = sp.getSetPass();
        model.bandMobile = sp.getBandMobile();
        model.orderSn = sp.getOrdersn();
        model.is_remember = sp.getIsRemember();
        model.username = sp.getUserName();
        model.password = sp.getPassWord();
        model.start = sp.getStart();
        model.end = sp.getEND();
        return model;
    }

    /**
     * Empties the token and uid both in memory and in the store. BaseSharedPreference.isNeed_login
     * then reports that login is needed, because the stored token is now empty. Every other field
     * and key is kept.
     */
    public void clear() {
        access_token = "";
        uid = "";
        sp.setUID("");
        sp.setAccessToken("");
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
        sp.setEND(end);
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
        sp.setStart(start);
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
        sp.setUserName(username);
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
        sp.setPassWord(password);
    }

    public boolean getIsRemember() {
        return is_remember;
    }

    public void setIsRemember(boolean is_remember) {
        this.is_remember = is_remember;
        sp.setIsRemember(is_remember);
    }

    public String getAccess_token() {
        return access_token;
    }

    /**
     * CoreActivity calls this with "" when the server reports an expired login, together with
     * setUid("").
     */
    public void setAccess_token(String access_token) {
        this.access_token = access_token;
        sp.setAccessToken(access_token);
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * Called from the push registration callback in App once the device token arrives.
     */
    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        sp.setDevicetoken(deviceToken);
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
        sp.setUID(uid);
    }

    public long getAPKID() {
        return apkid;
    }

    /**
     * The primitive is boxed to match sp.setAPKID's Long parameter, which unboxes it again before
     * storing.
     */
    public void setAPKID(long apkid) {
        this.apkid = apkid;
        sp.setAPKID(apkid);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        sp.setCITY(city);
    }


    public boolean getSetPass() {
        return setPass;
    }

    /**
     * Stored under the "setPass" key through sp.setSetpass.
     */
    public void setSetPass(boolean setPass) {
        this.setPass = setPass;
        sp.setSetpass(setPass);
    }


    public boolean isBandMobile() {
        return bandMobile;
    }

    public void setBandMobile(boolean bandMobile) {
        this.bandMobile = bandMobile;
        sp.setBandMobile(bandMobile);
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
        sp.setOrdersn(orderSn);
    }

    public String getCity_id() {
        return city_id;
    }

    /**
     * Stored under the "city_id" key through sp.setCITYID.
     */
    public void setCity_id(String city_id) {
        this.city_id = city_id;
        sp.setCITYID(city_id);
    }

    public String getLocal() {
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
        sp.setLOCAL(local);
    }

    public String getBoot_img() {
        return boot_img;
    }

    public void setBoot_img(String boot_img) {
        this.boot_img = boot_img;
        sp.setBootImg(boot_img);
    }

    public String getBoot_link() {
        return boot_link;
    }

    public void setBoot_link(String boot_link) {
        this.boot_link = boot_link;
        sp.setBootLink(boot_link);
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
        sp.setNICK_NAME(nick_name);
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
        sp.setTel(tel);
    }

    public String getUser_treaty() {
        return user_treaty;
    }

    public void setUser_treaty(String user_treaty) {
        this.user_treaty = user_treaty;
        sp.setUserTreaty(user_treaty);
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
        sp.setPrivacyPolicy(privacy_policy);
    }

    public String getConsign_agreement() {
        return consign_agreement;
    }

    public void setConsign_agreement(String consign_agreement) {
        this.consign_agreement = consign_agreement;
        // Passes the field that was just assigned, which is the same value as the parameter.
        sp.setConsignAgreement(this.consign_agreement);
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
        sp.setAboutUs(about_us);
    }

    public String getServer_terms() {
        return server_terms;
    }

    public void setServer_terms(String server_terms) {
        this.server_terms = server_terms;
        sp.setServerTerms(server_terms);
    }

    public String getCustomer_center() {
        return customer_center;
    }

    public void setCustomer_center(String customer_center) {
        this.customer_center = customer_center;
        sp.setCustomerCenter(customer_center);
    }

    public String getSafe_note() {
        return safe_note;
    }

    public void setSafe_note(String safe_note) {
        this.safe_note = safe_note;
        sp.setSafeNote(safe_note);
    }

    public String getRecharge_note() {
        return recharge_note;
    }

    public void setRecharge_note(String recharge_note) {
        this.recharge_note = recharge_note;
        sp.setRechargeNote(recharge_note);
    }

    public boolean getPushVoice() {
        return push_voice;
    }

    /**
     * Only stores the flag; App.setPushVoice must be called afterwards for the push agent to use
     * the new value.
     */
    public void setPushVoice(boolean push_voice) {
        this.push_voice = push_voice;
        sp.setPushVoice(push_voice);
    }
}
