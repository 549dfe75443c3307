package com.android.common.Preference;

import android.content.SharedPreferences;

public class BasePreferences {

    private static BasePreferences instance;

    private static final String KEY_LOGIN_STATE = "login_state";

    /**
     * Returns null until a subclass constructor has run. Each new instance replaces the previous
     * one.
     */
    public static BasePreferences getInstance() {
        return instance;
    }

    protected SharedPreferences mPreferences;

    protected BasePreferences(SharedPreferences preferences) {
        mPreferences = preferences;
        instance = this;
    }

    /**
     * Setters use commit(), which writes to disk synchronously and returns whether the write
     * succeeded. Avoid calling them in tight loops on the main thread.
     */
    public boolean setCookie(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }

    /**
     * 设置登录状态
     *
     * @param isLogin
     */
    public synchronized void setLoginState(boolean isLogin) {
        // Logging out also clears every stored key, including cookies and this flag. isLogin()
        // then returns its default of false.
        putBoolean(KEY_LOGIN_STATE, isLogin);
        if (!isLogin) {
            // apply() is asynchronous, but reads in this process see the cleared map at once.
            mPreferences.edit().clear().apply();
        }
    }

    public String getCookie(String key) {
        // Returns null when no cookie is stored under the key.
        return mPreferences.getString(key, null);
    }


    public boolean isLogin() {
        return getBoolean(KEY_LOGIN_STATE, false);
    }


    /**
     * 保存Int类型数据到配置文件
     *
     * @param key      键
     * @param defValue 值
     */
    public boolean putInt(String key, int defValue) {
        return mPreferences.edit().putInt(key, defValue).commit();
    }

    /**
     * 保存Long类型数据到配置文件
     *
     * @param key      键
     * @param defValue 值
     */
    public boolean putLong(String key, long defValue) {
        return mPreferences.edit().putLong(key, defValue).commit();
    }

    /**
     * 保存String类型数据到配置文件
     *
     * @param key      键
     * @param defValue 值
     */
    public boolean putString(String key, String defValue) {
        return mPreferences.edit().putString(key, defValue).commit();
    }

    /**
     * 保存Boolean类型数据到配置文件
     *
     * @param key      键
     * @param defValue 值
     */
    public boolean putBoolean(String key, boolean defValue) {
        return mPreferences.edit().putBoolean(key, defValue).commit();
    }

    /**
     * 从SharedPreferences获取String类型数据
     *
     * @param key      键
     * @param defValue 值
     */
    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    /**
     * 从SharedPreferences获取Boolean类型数据
     *
     * @param key      键
     * @param defValue 值
     */
    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    /**
     * 从SharedPreferences获取Int类型数据
     *
     * @param key      键
     * @param defValue 值
     */
    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    /**
     * 从SharedPreferences获取Long类型数据
     *
     * @param key      键
     * @param defValue 值
     */
    public long getLong(String key, long defValue) {
        return mPreferences.getLong(key, defValue);
    }

}
