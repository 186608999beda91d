/*
 * Wraps one private SharedPreferences file in a lazily made singleton for string and boolean
 * values. create must run with the Application before any get, put or clear call, since they all
 * use the field it sets.
 */
package com.tortator.police.rongmedia.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesUtils {

    private static final String DB_NAME = "RongMedia";
    private static SharedPreferencesUtils sSharedPreferencesUtils;
    private SharedPreferences mSharedPreferences;

    private SharedPreferencesUtils() {

    }

    public static SharedPreferencesUtils getInstance() {
        if (sSharedPreferencesUtils == null) {
            sSharedPreferencesUtils = new SharedPreferencesUtils();
        }
        return sSharedPreferencesUtils;
    }

    public void create(Application application) {
        mSharedPreferences = application.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
    }

    public void putStringValue(String key, String value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit(); // 获取编辑器
        editor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    public String getStringValue(String key) {
        // Missing keys read as an empty string here, and as false in getBooleanValue.
        return mSharedPreferences.getString(key, "");
    }

    public void putBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = mSharedPreferences.edit(); // 获取编辑器
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getBooleanValue(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public void clear() {
        SharedPreferences.Editor editor = mSharedPreferences.edit(); // 获取编辑器
        editor.clear();
        editor.apply();
    }
}
