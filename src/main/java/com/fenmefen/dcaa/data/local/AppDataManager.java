/*
 * Process-wide facade over locally stored session data and the remote service object. getInstance
 * lazily builds one instance under double-checked locking; the constructor takes the
 * AppPreferencesHelper singleton and the AppServices from APIService. Every other accessor except
 * getAppServices forwards straight to the PreferencesHelper, so reads and writes share that
 * helper's single preferences file.
 */
package com.fenmefen.dcaa.data.local;

import android.content.Context;

import com.fenmefen.dcaa.data.local.prefs.AppPreferencesHelper;
import com.fenmefen.dcaa.data.local.prefs.PreferencesHelper;
import com.fenmefen.dcaa.data.remote.AppServices;

public class AppDataManager {
    /**
     * Volatile so that a thread skipping the synchronized block in getInstance never sees a partly
     * constructed instance.
     */
    private static volatile AppDataManager INSTANCE;

    private final AppServices appServices;
    private final PreferencesHelper mPreferencesHelper;

    private AppDataManager(Context context) {
        mPreferencesHelper = AppPreferencesHelper.getInstance(context);
        appServices = APIService.getInstance(context).getAppServices();
    }

    /**
     * The context is used only on the first call that creates the instance; later calls ignore the
     * argument and return the existing object.
     */
    public static AppDataManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDataManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AppDataManager(context);
                }
            }
        }

        return INSTANCE;
    }

    public String getUserLoginResponse() {
        return mPreferencesHelper.getUserLoginResponse();
    }

    public void setUserLoginResponse(String user) {
        mPreferencesHelper.setUserLoginResponse(user);
    }

    public String getUserFCMToken() {
        return mPreferencesHelper.getUserFCMToken();
    }

    public void setUserFCMToken(String token) {
        mPreferencesHelper.setUserFCMToken(token);
    }

    public AppServices getAppServices() {
        return appServices;
    }

    /**
     * Both the stored flag and a non-empty login response are required, so a flag left true with
     * an empty response still reads as logged out, for example true and "" gives false.
     */
    public boolean isUserLogged() {
        return mPreferencesHelper.getUserLoggedIn() && !getUserLoginResponse().equals("");
    }

    public String getUserAccessToken() {
        return mPreferencesHelper.getUserAccessToken();
    }

    public void setUserAccessToken(String token) {
        mPreferencesHelper.setUserAccessToken(token);
    }

    public void setUserLoggedIn(Boolean loggedIn) {
        // A null argument counts as logged in: setUserLoggedIn(null) stores true, and only an
        // explicit false stores false.
        mPreferencesHelper.setUserLoggedIn(loggedIn == null || loggedIn);
    }

    public boolean isFCMUpdated() {
        return mPreferencesHelper.isFCMUpdated();
    }

    public void setFCMUpdated(boolean FCMUpdated) {
        mPreferencesHelper.setFCMUpdated(FCMUpdated);
    }

    public void setNotificationsCount(int count) {
        mPreferencesHelper.setNotificationsCount(count);
    }

    public int getNotificationsCount() {
        return mPreferencesHelper.getNotificationsCount();
    }

    public void setMessagesCount(int count) {
        mPreferencesHelper.setMessagesCount(count);
    }

    public int getMessagesCount() {
        return mPreferencesHelper.getMessagesCount();
    }

    public String getAppLocale(){
        return mPreferencesHelper.getAppLocale();
    }

    public void setAppLocale(String locale){
        mPreferencesHelper.setAppLocale(locale);
    }

    public int getUserId(){
        return mPreferencesHelper.getUserId();
    }

    public void setUserId(int userId){
        mPreferencesHelper.setUserId(userId);
    }

    /**
     * Wiping every stored key makes isUserLogged false afterwards, resets counts and user id to 0
     * and the locale read back to "en".
     */
    public void clearAll() {
        mPreferencesHelper.clearAll();
    }
}
