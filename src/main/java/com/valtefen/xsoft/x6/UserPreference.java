/*
 * Reads and writes per-user values through a preferences file that is looked up again on every
 * call from the current login user id, so switching users needs no reset here. The business
 * setters commit first. Only if the stored id really changed do they then call each registered
 * listener from a snapshot taken under the list's lock.
 */
package com.valtefen.xsoft.x6;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.common.BaseApplication;
import com.valtefen.xsoft.x6.entity.contacts.Business;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the logged-in user: the business (company) the user works in, and the notification
 * switches. Each user has a file of their own, "user_&lt;login user id&gt;", so the values follow
 * whoever AppPreference says is logged in.
 */
public class UserPreference {

    private static final String KEY_BUSINESS_ID = "business_id";
    private static final String KEY_BUSINESS_NAME = "business_name";
    private static final String KEY_EMPLOYEE_NAME = "employee_name";
    private static final String KEY_SHOW_NOTIFICATION = "show_notification";
    private static final String KEY_SHOW_NOTIFICATION_DETAIL = "show_notification_detail";
    private static final String KEY_NOTIFICATION_SOUND = "notification_sound";
    private static final String KEY_NOTIFICATION_VIBRATE = "notification_vibrate";

    /**
     * Holds no state of its own: values live in the per-user files and listeners in the static
     * list, so every caller shares them.
     */
    private static final UserPreference INSTANCE = new UserPreference();

    /**
     * Guarded by synchronizing on the list itself wherever it is touched; a listener registered
     * twice is kept once.
     */
    private static final List<OnUserPreferenceChangeListener> sListeners = new ArrayList<>();

    public static UserPreference getInstance() {
        return INSTANCE;
    }

    /**
     * Before any login the id is 0, so values go to the file "user_0"; after a switch of user, the
     * next call opens the new user's file.
     */
    private SharedPreferences getPreferences() {
        long userId = AppPreference.getInstance().getLoginUserId();
        return BaseApplication.getContext().getSharedPreferences("user_" + userId, Context.MODE_PRIVATE);
    }

    public long getBusinessId() {
        return getPreferences().getLong(KEY_BUSINESS_ID, 0);
    }

    public String getBusinessName() {
        return getPreferences().getString(KEY_BUSINESS_NAME, null);
    }

    public String getEmployeeName() {
        return getPreferences().getString(KEY_EMPLOYEE_NAME, null);
    }

    /**
     * Stores the business the user works in, with the user's employee name there; null clears
     * it. Listeners hear of a change of id.
     */
    public void setBusiness(Business business) {
        // The old id is read before the write, so the comparison in notifyBusinessChange sees the
        // previous value; a null business stores id 0 and clears both names.
        long oldId = getBusinessId();
        long id = business == null ? 0 : business.getId();
        // commit writes synchronously, so listeners called next already read the new values
        // through getBusinessId and getBusinessName.
        getPreferences().edit()
                .putLong(KEY_BUSINESS_ID, id)
                .putString(KEY_BUSINESS_NAME, business == null ? null : business.getName())
                .putString(KEY_EMPLOYEE_NAME, business == null || business.getEmployee() == null
                        ? null : business.getEmployee().getName())
                .commit();
        // If the id is unchanged, say 7 before and after with a new name, the names are still
        // rewritten but no listener is called.
        notifyBusinessChange(oldId, id);
    }

    public void setBusinessId(long businessId) {
        long oldId = getBusinessId();
        getPreferences().edit().putLong(KEY_BUSINESS_ID, businessId).commit();
        notifyBusinessChange(oldId, businessId);
    }

    private void notifyBusinessChange(long oldId, long newId) {
        if (oldId == newId) {
            return;
        }
        List<OnUserPreferenceChangeListener> listeners;
        synchronized (sListeners) {
            // Listeners run on a copy taken under the lock, so one may unregister itself during
            // its callback without disturbing the loop, and no callback runs while the lock is
            // held.
            listeners = new ArrayList<>(sListeners);
        }
        for (OnUserPreferenceChangeListener listener : listeners) {
            listener.onBusinessChange(newId);
        }
    }

    public void registerChangeListener(OnUserPreferenceChangeListener listener) {
        synchronized (sListeners) {
            if (!sListeners.contains(listener)) {
                sListeners.add(listener);
            }
        }
    }

    public void unregisterChangeListener(OnUserPreferenceChangeListener listener) {
        synchronized (sListeners) {
            sListeners.remove(listener);
        }
    }

    public boolean isShowNotification() {
        // Each notification switch defaults to true, so a user whose file has never been written
        // gets notifications, detail, sound and vibration.
        return getPreferences().getBoolean(KEY_SHOW_NOTIFICATION, true);
    }

    public void setIsShowNotification(boolean show) {
        getPreferences().edit().putBoolean(KEY_SHOW_NOTIFICATION, show).commit();
    }

    public boolean isShowNotificationDetail() {
        return getPreferences().getBoolean(KEY_SHOW_NOTIFICATION_DETAIL, true);
    }

    public void setIsShowNotificationDetail(boolean show) {
        getPreferences().edit().putBoolean(KEY_SHOW_NOTIFICATION_DETAIL, show).commit();
    }

    public boolean isNotificationSound() {
        return getPreferences().getBoolean(KEY_NOTIFICATION_SOUND, true);
    }

    public void setIsNotificationSound(boolean sound) {
        getPreferences().edit().putBoolean(KEY_NOTIFICATION_SOUND, sound).commit();
    }

    public boolean isNotificationVibrate() {
        return getPreferences().getBoolean(KEY_NOTIFICATION_VIBRATE, true);
    }

    public void setIsNotificationVibrate(boolean vibrate) {
        getPreferences().edit().putBoolean(KEY_NOTIFICATION_VIBRATE, vibrate).commit();
    }

    public interface OnUserPreferenceChangeListener {
        void onBusinessChange(long businessId);
    }
}
