/*
 * Contract for the locally stored user session and settings, as paired getters and setters plus
 * clearAll; AppPreferencesHelper implements it and AppDataManager delegates to it.
 */
package com.fenmefen.dcaa.data.local.prefs;

public interface PreferencesHelper {
    void setUserLoginResponse(String user);
    String getUserLoginResponse();
    void setUserLoggedIn(boolean loggedIn);
    boolean getUserLoggedIn();
    String getUserFCMToken();
    void setUserFCMToken(String token);
    String getUserAccessToken();
    void setUserAccessToken(String token);
    boolean isFCMUpdated();
    void setFCMUpdated(boolean isUpdated);
    void setNotificationsCount(int count);
    int getNotificationsCount();
    int getMessagesCount();
    void setMessagesCount(int count);
    String getAppLocale();
    void setAppLocale(String locale);
    int getUserId();
    void setUserId(int userId);
    void clearAll();
}
