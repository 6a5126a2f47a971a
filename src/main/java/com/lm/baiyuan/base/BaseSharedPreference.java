/*
 * Wraps one SPUtils store named "base" behind a singleton that is created on first use. Each
 * stored setting has a key constant and a getter and setter pair. Every setter writes straight to
 * the store and every getter reads straight from it with no cache, which is why AppModel keeps its
 * own copy in memory. A few getters supply their own defaults when a key is absent: a city name,
 * and true for push sound and for remember-login. The other getters fall back to SPUtils defaults.
 * The constructor also stores an empty search-history set when it reads none.
 */
package com.lm.baiyuan.base;

import com.lm.component_base.util.utilcode.util.SPUtils;
import com.lm.component_base.util.utilcode.util.StringUtils;

import java.util.HashSet;
import java.util.Set;

public class BaseSharedPreference {

    /**
     * The single shared instance, created by init and also read by isNeed_login.
     */
    private static BaseSharedPreference sp;
    private SPUtils utils;
    private static final String CART = "cart";
    private static final String START = "start";
    private static final String END = "end";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String IS_REMEMBER = "is_remember";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String UID = "uid";
    private static final String CITY = "city";
    private static final String CITY_ID = "city_id";
    private static final String LOCAL = "local";
    private static final String BOOT_IMG = "boot_img";
    private static final String BOOT_LINK = "boot_link";
    private static final String APK_ID = "apk_id";
    private static final String SETPASS = "setPass";
    private static final String BAND_MOBILE = "band_mobile";
    private static final String ORDERSN = "orderSn";
    private static final String NICK_NAME = "nick_name";
    private static final String TEL = "tel";
    private static final String USER_TREATY = "user_treaty";
    private static final String DEVICETOKEN = "deviceToken";

    private static final String RECHARGE_NOTE = "recharge_note";
    private static final String PRIVACY_POLICY = "privacy_policy";
    private static final String CONSIGN_AGREEMENT = "consign_agreement";
    private static final String ABOUT_US = "about_us";
    private static final String SERVER_TERMS = "server_terms";
    private static final String CUSTOMER_CENTER = "customer_center";
    private static final String SAFE_NOTE = "safe_note";
    private static final String PUSH_VOICE = "push_voice";
    private static final String SEARCH_HISTORY = "search_history";

    private BaseSharedPreference() {
        // Every key in this class lives in this one named store, so clear() removes all of them
        // together.
        utils = SPUtils.getInstance("base");
        if (getSearchHistory() == null) {
            setSearchHistory(new HashSet<String>());
        }
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return the
     * same object.
     */
    public synchronized static BaseSharedPreference init() {
        if (sp == null) {
            sp = new BaseSharedPreference();
        }
        return sp;
    }

    /**
     * Wipes the whole "base" store, including search history and every setting. AppModel.clear, by
     * contrast, empties only the token and uid.
     */
    public void clear() {
        utils.clear();
    }

    public String getCART() {
        return utils.getString(CART);
    }

    public void setStart(String start) {
        utils.put(START, start);
    }

    public String getStart() {
        return utils.getString(START);
    }

    public void setEND(String end) {
        utils.put(END, end);
    }

    public String getEND() {
        return utils.getString(END);
    }


    public void setAccessToken(String access_token) {
        utils.put(ACCESS_TOKEN, access_token);
    }

    public String getAccessToken() {
        return utils.getString(ACCESS_TOKEN);
    }

    public void setUID(String uid) {
        utils.put(UID, uid);
    }

    public String getUID() {
        return utils.getString(UID);
    }

    public void setCITY(String city) {
        utils.put(CITY, city);
    }

    public String getCITY() {
        // Returns the fixed city name when no city has been stored, which happens on first launch.
        return utils.getString(CITY, "重庆");
    }

    public void setCITYID(String cityId) {
        utils.put(CITY_ID, cityId);
    }

    public String getCityId() {
        return utils.getString(CITY_ID);
    }

    public void setLOCAL(String local) {
        utils.put(LOCAL, local);
    }

    public String getLocal() {
        return utils.getString(LOCAL);
    }

    public String getBootImg() {
        return utils.getString(BOOT_IMG);
    }

    public void setBootImg(String bootImg) {
        utils.put(BOOT_IMG, bootImg);
    }

    public void setBootLink(String bootLink) {
        utils.put(BOOT_LINK, bootLink);
    }

    public String getBootLink() {
        return utils.getString(BOOT_LINK);
    }

    /**
     * Takes a boxed Long and calls longValue on it, so a null argument throws
     * NullPointerException.
     */
    public void setAPKID(Long apkId) {
        utils.put(APK_ID, apkId.longValue());
    }

    /**
     * SPUtils returns a primitive long, which is boxed here; AppModel unboxes it again into its
     * long field.
     */
    public Long getAPKID() {
        return utils.getLong(APK_ID);
    }

    public void setSetpass(boolean setPass) {
        utils.put(SETPASS, setPass);
    }

    public boolean getSetPass() {
        return utils.getBoolean(SETPASS);
    }

    public void setBandMobile(boolean isbandMobile) {
        utils.put(BAND_MOBILE, isbandMobile);
    }

    public boolean getBandMobile() {
        return utils.getBoolean(BAND_MOBILE);
    }

    public void setOrdersn(String orderSn) {
        utils.put(ORDERSN, orderSn);
    }

    public String getOrdersn() {
        return utils.getString(ORDERSN);
    }

    public void setNICK_NAME(String nick_name) {
        utils.put(NICK_NAME, nick_name);
    }

    public String getNICK_NAME() {
        return utils.getString(NICK_NAME);
    }

    public void setTel(String tel) {
        utils.put(TEL, tel);
    }

    public String getTel() {
        return utils.getString(TEL);
    }


    public void setUserTreaty(String userTreaty) {
        utils.put(USER_TREATY, userTreaty);
    }

    public String getUserTreaty() {
        return utils.getString(USER_TREATY);
    }

    public void setDevicetoken(String devicetoken) {
        utils.put(DEVICETOKEN, devicetoken);
    }

    public String getDevicetoken() {
        return utils.getString(DEVICETOKEN);
    }

    public void setRechargeNote(String note) {
        utils.put(RECHARGE_NOTE, note);
    }

    public String getRechargeNote() {
        return utils.getString(RECHARGE_NOTE);
    }

    public void setPrivacyPolicy(String policy) {
        utils.put(PRIVACY_POLICY, policy);
    }

    public String getPrivacyPolicy() {
        return utils.getString(PRIVACY_POLICY);
    }

    public void setConsignAgreement(String consignAgreement) {
        utils.put(CONSIGN_AGREEMENT, consignAgreement);
    }

    public String getConsignAgreement() {
        return utils.getString(CONSIGN_AGREEMENT);
    }

    public void setAboutUs(String aboutUs) {
        utils.put(ABOUT_US, aboutUs);
    }

    public String getAboutUs() {
        return utils.getString(ABOUT_US);
    }

    public void setServerTerms(String serverTerms) {
        utils.put(SERVER_TERMS, serverTerms);
    }

    public String getServerTerms() {
        return utils.getString(SERVER_TERMS);
    }

    public void setCustomerCenter(String customerCenter) {
        utils.put(CUSTOMER_CENTER, customerCenter);
    }

    public String getCustomerCenter() {
        return utils.getString(CUSTOMER_CENTER);
    }

    public void setSafeNote(String safeNote) {
        utils.put(SAFE_NOTE, safeNote);
    }

    public String getSafeNote() {
        return utils.getString(SAFE_NOTE);
    }

    public void setPushVoice(boolean push_voice) {
        utils.put(PUSH_VOICE, push_voice);
    }

    public boolean getPushVoice() {
        // Defaults to true, so the push SDK plays sound until the user turns it off and
        // App.setPushVoice reapplies the setting.
        return utils.getBoolean(PUSH_VOICE, true);
    }

    public void setSearchHistory(Set<String> set) {
        utils.put("searchHistory", set);
    }

    public Set<String> getSearchHistory() {
        // Returns a new empty set when the key is absent. When the key exists, the set comes from
        // SharedPreferences, and Android forbids modifying that set, so copy it before changing it
        // and store the copy with setSearchHistory.
        return utils.getStringSet("searchHistory", new HashSet<>());
    }

    public void setIsRemember(boolean is_remember){
        utils.put(IS_REMEMBER,is_remember);
    }

    public boolean getIsRemember(){
        // Defaults to true when the user has never chosen, so remember-login starts switched on.
        return utils.getBoolean(IS_REMEMBER,true);
    }

    public String getUserName(){
        return  utils.getString(USERNAME);
    }

    public void setUserName(String username) {
        utils.put(USERNAME, username);
    }

    public String getPassWord(){
        return  utils.getString(PASSWORD);
    }

    public void setPassWord(String pwd) {
        utils.put(PASSWORD, pwd);
    }

    /**
     * Reads through the static instance rather than this, which is the same object once init has
     * run. It returns true when the stored token is null or empty, for example after
     * AppModel.clear or after a login-expired response.
     */
    public boolean isNeed_login() {
        return StringUtils.isEmpty(sp.getAccessToken());
    }
}
