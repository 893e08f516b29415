package com.fenmefen.dcaa.data.fcm;

/**
 * EventBus event carrying a new push token to the open screen, which stores it.
 */
public class FCMContainer {

    private final String fcmToken;

    public FCMContainer(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getFcmToken() {
        return fcmToken;
    }
}
