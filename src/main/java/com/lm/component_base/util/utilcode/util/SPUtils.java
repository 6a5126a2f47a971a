/*
 * Wraps one named private SharedPreferences file of the application with typed put and get
 * methods. Each put opens its own editor and applies it, and each get supplies a default for a
 * missing key.
 */
package com.lm.component_base.util.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lm.component_base.base.BaseApplication;

import java.util.Set;

/**
 * The application's SharedPreferences file of a given name. Missing strings read as "", longs as
 * -1 and booleans as false unless a default is given.
 */
public final class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = BaseApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper; the platform returns the same SharedPreferences object for
     * the same name, so two wrappers of one name see each other's writes.
     */
    public static SPUtils getInstance(String name) {
        return new SPUtils(name);
    }

    public void put(String key, String value) {
        // apply() updates the in-memory values at once, so an immediate get sees the new value,
        // and writes to disk in the background.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public long getLong(String key) {
        // -1 stands for a missing key, so a stored -1 cannot be told apart from no value.
        return sp.getLong(key, -1L);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return sp.getStringSet(key, defaultValue);
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
