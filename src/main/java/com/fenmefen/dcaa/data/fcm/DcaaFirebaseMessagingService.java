package com.fenmefen.dcaa.data.fcm;

import androidx.annotation.NonNull;

import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.data.remote.models.User;
import com.fenmefen.dcaa.helper.NotifyRefreshHelper;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Receives push tokens and messages. A new token goes to the open screen, which stores it; a
 * message counts as one more unread notification (the homes' bell dot and the launcher badge) and
 * asks the open home of the signed-in user to reload.
 */
public class DcaaFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        EventBus.getDefault().post(new FCMContainer(token));
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        AppDataManager appDataManager = AppDataManager.getInstance(this);
        int count = appDataManager.getNotificationsCount() + 1;
        appDataManager.setNotificationsCount(count);
        ShortcutBadger.applyCount(this, count);
        User user = CommonUtils.getInstance().getCurrentUser(appDataManager);
        if (user != null && user.getUserType() != null) {
            String title = message.getNotification() != null
                    ? message.getNotification().getTitle() : message.getData().get("title");
            EventBus.getDefault().post(new NotifyRefreshHelper(user.getUserType(), title));
        }
    }
}
