/*
 * Robolectric test of the home screen shown after a GCAA sign-in. It stores one notification and
 * two occurrences, one flagged as a GCAA case with a GCAA user, and sets an unread count of 2.
 * Clicking each row in the notification, occurrence and case lists must then start an activity
 * carrying that record's id. It also checks the new-notification badge, the count reset when
 * reminders open, the reminder's view link, and the more icon.
 */
package com.fenmefen.dcaa.ui.gcaa;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.server.StubServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GcaaActivityTest {
    static final String NOW = StubServer.now();

    /**
     * Inserts a record parsed from lenient Gson JSON, with unquoted keys and single quotes, and
     * returns the integer id the store put under idKey for comparison with intent extras.
     */
    static int put(String coll, String idKey, String json) {
        JsonObject o = TestDcaaApplication.server.store.insert(coll, idKey, JsonParser.parseString(json).getAsJsonObject());
        return o.get(idKey).getAsInt();
    }

    /**
     * Clicks the row of the given list whose text view shows text, and returns the intent that
     * Screens.started reports for that click.
     */
    static Intent open(Activity a, int list, int id, String text) {
        Screens.row(a.findViewById(list), id, text).performClick();
        return Screens.started();
    }

    @Test
    public void theTabsTheRemindersAndTheBellOpenTheRecords() {
        int fire = put("notifications", "notifcationID", "{notificationHeading:'Engine fire on climb',notificationLevelID:4,notificationCreatedBy:10,createdAt:'" + NOW + "'}");
        int smoke = put("occurrences", "fOccuranceID", "{fOccuranceHeader:'Smoke in cabin',createdAt:'" + NOW + "'}");
        int tail = put("occurrences", "fOccuranceID", "{fOccuranceHeader:'Tail strike',fIsGCAACase:true,fGcaaUserID:8,createdAt:'" + NOW + "'}");
        // The unread count is stored before sign-in. The badge is then expected visible, and
        // opening the reminders must bring the count to 0.
        AppDataManager.getInstance(RuntimeEnvironment.getApplication()).setNotificationsCount(2);
        Activity home = Screens.signIn("gcaa@gcaa.example", "Passw0rd!");

        Intent show = open(home, R.id.rvNotifications, R.id.tvNotificationDescription, "Engine fire on climb");
        assertEquals(fire, show.getIntExtra("notification_id", 0));
        assertEquals(7, show.getIntExtra("user_type", 0));
        assertEquals(smoke, open(home, R.id.rvOccurrences, R.id.tvOccurrenceDescription, "Smoke in cabin").getIntExtra("occurence_id", 0));
        assertEquals(tail, open(home, R.id.rvCases, R.id.tvCaseHeader, "Tail strike").getIntExtra("occurence_id", 0));

        assertEquals(View.VISIBLE, home.findViewById(R.id.notification_new_view).getVisibility());
        Screens.openReminders(home);
        assertEquals(0, AppDataManager.getInstance(home).getNotificationsCount());
        Screens.row(home.findViewById(R.id.rvReminders), R.id.tvReminderTitle, "Engine fire on climb").findViewById(R.id.tvViewReminder).performClick();
        assertEquals(fire, Screens.started().getIntExtra("notification_id", 0));

        Screens.click(home, R.id.imgMore);
        // Everything up to the last dot is stripped, so a package-qualified short class name still
        // compares equal.
        assertEquals("MoreActivity", Screens.started().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }
}
