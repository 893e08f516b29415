/*
 * Checks the notifier's home screen against the stub server's notifications and chatUnread
 * collections. It shows only its own company's notifications, adds up its unread chat counts, and
 * opens a notification from both the notification list and the reminders list. put() seeds records
 * directly into the store before sign-in.
 */
package com.fenmefen.dcaa.ui.notifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.server.StubServer;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotifierActivityTest {
    /**
     * One timestamp from the stub server is used for every seeded record's dates.
     */
    static final String NOW = StubServer.now();

    static int put(String coll, String idKey, String json) {
        // Inserts the JSON into the collection and returns the ID the store assigned under idKey.
        // The key names, such as "notifcationID", are used exactly as the store expects them.
        return TestDcaaApplication.server.store.insert(coll, idKey, JsonParser.parseString(json).getAsJsonObject()).get(idKey).getAsInt();
    }

    @Test
    public void theCompanysNotificationsRemindersAndUnreadChatsShow() {
        int bird = put("notifications", "notifcationID", "{notificationHeading:'Bird strike on approach',userID:10,companyID:3,acknowledge:true,acknowledgedDate:'" + NOW + "',createdAt:'" + NOW + "'}");
        put("notifications", "notifcationID", "{notificationHeading:'Another operator',userID:11,companyID:4,createdAt:'" + NOW + "'}");
        put("chatUnread", "id", "{userId:10,fChatRoomID:" + (300000 + bird) + ",unRead:2}");
        // The two unread counts, 2 and 1, add up to the 3 that the home screen and AppDataManager
        // must report.
        put("chatUnread", "id", "{userId:10,fChatRoomID:600000,unRead:1}");
        Activity home = Screens.signIn("notifier@falconair.example", "Passw0rd!");
        Screens.waitForText(home, home.getString(R.string.unread_messages, 3));
        assertEquals(3, AppDataManager.getInstance(home).getMessagesCount());

        Screens.row(home.findViewById(R.id.rvNotifications), R.id.tvNotificationDescription, "Bird strike on approach")
                .findViewById(R.id.tvViewNotification).performClick();
        // Screens.started() gives the Intent the tap started. Its extras carry the notification ID
        // and a user_type of 9.
        Intent show = Screens.started();
        assertEquals(bird, show.getIntExtra("notification_id", 0));
        assertEquals(9, show.getIntExtra("user_type", 0));
        assertFalse(Screens.texts(home).contains("Another operator"));

        // The notification icon switches the home screen to the reminders list, where the same
        // notification must open the same ID.
        Screens.click(home, R.id.imgNotificationIcon);
        Screens.row(home.findViewById(R.id.rvReminders), R.id.tvReminderTitle, "Bird strike on approach")
                .findViewById(R.id.tvViewReminder).performClick();
        assertEquals(bird, Screens.started().getIntExtra("notification_id", 0));
    }
}
