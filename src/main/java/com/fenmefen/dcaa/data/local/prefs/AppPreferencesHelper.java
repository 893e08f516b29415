/*
 * Persists session and app settings as key-value pairs in one private SharedPreferences file named
 * "app_prefs", behind a lazily created singleton. Each setter opens an editor, writes one key and
 * calls apply, which updates memory at once and writes to disk in the background, so a getter
 * right after a setter sees the new value. Getters fall back to defaults when a key is absent: ""
 * for strings, false for booleans, 0 for ints and "en" for the locale.
 */
package com.fenmefen.dcaa.data.local.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferencesHelper implements PreferencesHelper {
    /**
     * The stored key strings, not the constant names, identify data on disk:
     * PREF_KEY_USER_ACCESS_TOKEN maps to "PREF_USER_ACCESS_TOKEN", so renaming a string leaves
     * values saved under the old key unread.
     */
    private static final String PREF_KEY_USER_LOGGED = "PREF_KEY_USER_LOGGED";
    private static final String USER = "USER";
    private static final String USER_FCM_TOKEN = "USER_FCM_TOKEN";
    private static final String PREF_KEY_USER_ACCESS_TOKEN = "PREF_USER_ACCESS_TOKEN";
    private static final String FCM_UPDATED = "FCM_UPDATED";

    private static final String NOTIFICATIONS_COUNT = "NOTIFICATIONS_COUNT";
    /**
     * Public, unlike the other keys, and stored under the lowercase "messages_count".
     */
    public static final String CHAT_MESSAGES_COUNT = "messages_count";
    private static final String PREF_KEY_APP_LOCALE = "PREF_USER_APP_LOCALE";
    private static final String PREF_KEY_USER_ID = "PREF_USER_ID";

    /**
     * Held as the interface type; volatile for the same double-checked locking in getInstance.
     */
    private static volatile PreferencesHelper INSTANCE;
    private SharedPreferences mPrefs;

    public static PreferencesHelper getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppPreferencesHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppPreferencesHelper(context);
                }
            }
        }
        return INSTANCE;
    }


    private AppPreferencesHelper(Context context) {
        mPrefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    @Override
    public void setUserLoginResponse(String user) {
        mPrefs.edit().putString(USER,user).apply();
    }

    @Override
    public String getUserLoginResponse() {
        // Returns "" when nothing was saved, which AppDataManager.isUserLogged treats as logged
        // out.
        return mPrefs.getString(USER,"");
    }

    @Override
    public void setUserLoggedIn(boolean loggedIn) {
        mPrefs.edit().putBoolean(PREF_KEY_USER_LOGGED,loggedIn).apply();
    }

    @Override
    public boolean getUserLoggedIn() {
        return mPrefs.getBoolean(PREF_KEY_USER_LOGGED, false);
    }

    @Override
    public String getUserFCMToken() {
        return mPrefs.getString(USER_FCM_TOKEN,"");
    }

    @Override
    public void setUserFCMToken(String token) {
        mPrefs.edit().putString(USER_FCM_TOKEN,token).apply();
    }

    @Override
    public String getUserAccessToken() {
        return mPrefs.getString(PREF_KEY_USER_ACCESS_TOKEN,"");
    }

    @Override
    public void setUserAccessToken(String token) {
        mPrefs.edit().putString(PREF_KEY_USER_ACCESS_TOKEN,token).apply();
    }

    @Override
    public boolean isFCMUpdated() {
        return mPrefs.getBoolean(FCM_UPDATED, false);
    }

    @Override
    public void setFCMUpdated(boolean FCMUpdated) {
        mPrefs.edit().putBoolean(FCM_UPDATED,FCMUpdated).apply();
    }

    @Override
    public void setNotificationsCount(int count) {
        mPrefs.edit().putInt(NOTIFICATIONS_COUNT,count).apply();
    }

    @Override
    public int getNotificationsCount() {
        return mPrefs.getInt(NOTIFICATIONS_COUNT, 0);
    }

    @Override
    public int getMessagesCount() {
        return mPrefs.getInt(CHAT_MESSAGES_COUNT,0);
    }

    @Override
    public void setMessagesCount(int count) {
        mPrefs.edit().putInt(CHAT_MESSAGES_COUNT,count).apply();
    }

    @Override
    public String getAppLocale() {
        // Falls back to "en" when no locale has been saved or after clearAll.
        return mPrefs.getString(PREF_KEY_APP_LOCALE, "en");
    }

    @Override
    public void setAppLocale(String locale) {
        mPrefs.edit().putString(PREF_KEY_APP_LOCALE,locale).apply();
    }

    @Override
    public void setUserId(int userId) {
        mPrefs.edit().putInt(PREF_KEY_USER_ID,userId).apply();
    }

    @Override
    public int getUserId() {
        // 0 stands for an unset id, since the int getter cannot return null.
        return mPrefs.getInt(PREF_KEY_USER_ID, 0);
    }

    @Override
    public void clearAll() {
        // Removes every key in "app_prefs" at once, including the locale, token and FCM flag, not
        // only the login data.
        mPrefs.edit().clear().apply();
    }
}
