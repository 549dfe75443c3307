package com.valtefen.xsoft.x6;

import android.content.Context;

import com.android.common.BaseApplication;
import com.android.common.Preference.BasePreferences;

/**
 * The app's settings and session: login state and user, cookies, and small per-install values.
 * Logging out ({@code setLoginState(false)}) clears all of them.
 */
public class AppPreference extends BasePreferences {

    private static final String NAME = "app_preference";

    private static final String KEY_LOGIN_USER_ID = "login_user_id";
    private static final String KEY_NORMAL_ENVIRONMENT = "normal_environment";
    private static final String KEY_GUIDE = "key_guide";
    private static final String KEY_REFRESH_DYNAMIC = "refresh_dynamic";
    private static final String KEY_WATER = "key_water";
    private static final String KEY_SERVICE_LOGO = "key_service_logo";
    private static final String KEY_KF_NAME = "kf_name";
    private static final String KEY_KF_LOGO = "kf_logo";
    private static final String KEY_UNION_ID = "key_union_id";
    private static final String KEY_CUSTOMER_ID = "customer_id";
    private static final String KEY_PHONE_NUM = "phone_num";

    private static AppPreference sInstance;

    private AppPreference(Context context) {
        super(context.getSharedPreferences(NAME, Context.MODE_PRIVATE));
    }

    /**
     * Opens the settings of the given app; MainApplication does it first at start.
     */
    static synchronized void init(Context context) {
        sInstance = new AppPreference(context);
    }

    public static synchronized AppPreference getInstance() {
        if (sInstance == null) {
            init(BaseApplication.getContext());
        }
        return sInstance;
    }

    public long getLoginUserId() {
        return getLong(KEY_LOGIN_USER_ID, 0);
    }

    public void setLoginUserId(long userId) {
        putLong(KEY_LOGIN_USER_ID, userId);
    }

    /**
     * The server environment chosen at the last login: true for the normal servers, false for the
     * trial ones (MainApplication.initHttp).
     */
    public boolean isNormalEnvironment() {
        return getBoolean(KEY_NORMAL_ENVIRONMENT, true);
    }

    public void setNormalEnvironment(boolean normal) {
        putBoolean(KEY_NORMAL_ENVIRONMENT, normal);
    }

    /**
     * JSON array of the guide steps already shown.
     */
    public String getKeyGuide() {
        return getString(KEY_GUIDE, null);
    }

    public void setKeyGuide(String keyGuide) {
        putString(KEY_GUIDE, keyGuide);
    }

    public boolean isRefreshDynamic() {
        return getBoolean(KEY_REFRESH_DYNAMIC, false);
    }

    public void setRefreshDynamic(boolean refresh) {
        putBoolean(KEY_REFRESH_DYNAMIC, refresh);
    }

    /**
     * Title of the photo watermark.
     */
    public String getKeyWater() {
        return getString(KEY_WATER, null);
    }

    public void setKeyWater(String water) {
        putString(KEY_WATER, water);
    }

    public String getKeyServiceLogo() {
        return getString(KEY_SERVICE_LOGO, null);
    }

    public void setKeyServiceLogo(String logo) {
        putString(KEY_SERVICE_LOGO, logo);
    }

    public String getKfName() {
        return getString(KEY_KF_NAME, null);
    }

    public void setKfName(String name) {
        putString(KEY_KF_NAME, name);
    }

    public String getKfLogo() {
        return getString(KEY_KF_LOGO, null);
    }

    public void setKfLogo(String logo) {
        putString(KEY_KF_LOGO, logo);
    }

    /**
     * The WeChat union id bound to the user.
     */
    public String getKeyUnoinId() {
        return getString(KEY_UNION_ID, null);
    }

    public void setKeyUnoinId(String unionId) {
        putString(KEY_UNION_ID, unionId);
    }

    public long getCustomerId() {
        return getLong(KEY_CUSTOMER_ID, 0);
    }

    public void setCustmerId(long customerId) {
        putLong(KEY_CUSTOMER_ID, customerId);
    }

    public void setPhoneNum(String phoneNum) {
        putString(KEY_PHONE_NUM, phoneNum);
    }
}
