package com.fenmefen.dcaa.helper;

/**
 * EventBus event posted when a push message arrives: the open home of that user type reloads and
 * shows the message's title.
 */
public class NotifyRefreshHelper {

    private final int userType;
    private final String title;

    public NotifyRefreshHelper(int userType, String title) {
        this.userType = userType;
        this.title = title;
    }

    public int getUserType() {
        return userType;
    }

    public String getTitle() {
        return title;
    }
}
