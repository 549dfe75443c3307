package com.valtefen.xsoft.x6.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preference file beside AppPreference; it keeps the business module list as JSON.
 */
public class SharePreferenceUtil {
    private static final String KEY_BUSINESS_LIST = "business_list";

    private final SharedPreferences mPreferences;

    public SharePreferenceUtil(Context context, String fileName) {
        mPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getBusinsessList() {
        return mPreferences.getString(KEY_BUSINESS_LIST, null);
    }

    public void setBusinsessList(String json) {
        mPreferences.edit().putString(KEY_BUSINESS_LIST, json).apply();
    }
}
