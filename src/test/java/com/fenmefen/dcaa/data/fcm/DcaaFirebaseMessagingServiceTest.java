/*
 * Checks what a push message does while a head's home is open. The messaging service is built
 * under Robolectric and handed a RemoteMessage directly. The handler must raise the stored
 * notification count, show an alert with the message's title and make the open home list the new
 * reminder. A freshly built home then shows the new-notification dot, and tapping its bell brings
 * the count back to zero. The notification row goes straight into the stub server's store before
 * the push, so the home's reload finds it.
 */
package com.fenmefen.dcaa.data.fcm;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.server.StubServer;
import com.fenmefen.dcaa.ui.head.HeadActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DcaaFirebaseMessagingServiceTest {

    /**
     * Returns the first AlertDialog among the dialogs Robolectric recorded as shown, skipping
     * other dialog kinds, or null when none has been shown.
     */
    static Dialog alert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog) return d;
        return null;
    }

    @Test
    public void aPushRaisesTheBellAndReloadsTheOpenHome() {
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        // The fragment tagged "show" is taken as the loading indicator; waiting for it to go makes
        // sure the first load is over before the dot is checked.
        Screens.waitUntil("the first load", () -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("show") == null);
        assertEquals(View.GONE, home.findViewById(R.id.notification_new_view).getVisibility());
        // The row is stamped with the stub server's current time, so it counts as new when the
        // home reloads its reminders.
        TestDcaaApplication.server.store.insert("notifications", "notifcationID", JsonParser.parseString(
                "{notificationHeading:'Engine fire on climb',notificationLevelID:4,userID:10,companyID:3,createdAt:'" + StubServer.now() + "'}").getAsJsonObject());

        // The message carries only a "title" data field, and the alert's text must match it
        // exactly.
        Robolectric.buildService(DcaaFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("x").addData("title", "New notification: Engine fire on climb").build());
        // The count is read without running the looper, so the handler must have stored the
        // increment before onMessageReceived returned.
        assertEquals(1, AppDataManager.getInstance(home).getNotificationsCount());
        Screens.waitUntil("the alert", () -> alert() != null);
        assertEquals("New notification: Engine fire on climb", ((TextView) alert().findViewById(android.R.id.message)).getText().toString());
        Screens.row(home.findViewById(R.id.rvReminders), R.id.tvReminderTitle, "Engine fire on climb");

        // A second home is built from scratch, so its dot can come only from the stored count and
        // not from the push itself.
        Activity reopened = Robolectric.buildActivity(HeadActivity.class).setup().get();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.notification_new_view).getVisibility());
        Screens.click(reopened, R.id.imgNotificationIcon);
        assertEquals(0, AppDataManager.getInstance(home).getNotificationsCount());
    }
}
