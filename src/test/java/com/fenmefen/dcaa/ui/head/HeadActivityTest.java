/*
 * Robolectric tests of the head user's home screen, each seeding the stub server's store before
 * signing in. They cover the dashboard totals and chart, reloaded through the home fragment's
 * onResume, and the reminders drawer both online and with no network. They also cover the
 * shortcuts and more tab for the head and a director, the logout dialog after the server drops the
 * session, and the database tab's list screens. The last test assigns a notification from a
 * reminder.
 */
package com.fenmefen.dcaa.ui.head;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.server.StubServer;
import com.fenmefen.dcaa.ui.head.fragments.home.HeadHomeFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HeadActivityTest {
    /**
     * Records stamped with this value count as created in the current month, unlike the fixed 2020
     * date used below.
     */
    static final String NOW = StubServer.now();

    /**
     * Parses lenient Gson JSON with unquoted keys and single quotes. It returns the stored object
     * so callers can read the id the store put under idKey.
     */
    static JsonObject put(String coll, String idKey, String json) {
        return TestDcaaApplication.server.store.insert(coll, idKey, JsonParser.parseString(json).getAsJsonObject());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks v and returns the started activity's simple class name, with everything up to the
     * last dot removed.
     */
    static String opens(Activity a, View v) {
        v.performClick();
        return Screens.started().getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * Finds the home tab by type among the support fragments. If none is attached, the test fails
     * with an AssertionError rather than a null.
     */
    static Fragment home(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (f instanceof HeadHomeFragment) return f;
        throw new AssertionError("no home tab");
    }

    @Test
    public void theDashboardShowsTheCaseTotalsAndTheMonthlyChart() {
        // All cases are removed first, so the totals count only the four inserted here, whatever
        // the store held before.
        TestDcaaApplication.server.store.remove("cases", c -> true);
        put("cases", "caseID", "{caseHeader:'Bird strike',final:true,createdAt:'" + NOW + "'}");
        put("cases", "caseID", "{caseHeader:'Tail strike',cancelled:true,createdAt:'" + NOW + "'}");
        put("cases", "caseID", "{caseHeader:'Hard landing',version:1,createdAt:'" + NOW + "'}");
        // This is the only case outside the current month. It adds to the total of 4 but not to
        // the monthly count of 3.
        put("cases", "caseID", "{caseHeader:'Runway incursion',createdAt:'2020-03-01T10:00:00'}");
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        assertEquals(home.getString(R.string.head), text(home, R.id.tvUserType));
        Screens.waitUntil("the totals", () -> text(home, R.id.tvCasesTotal).equals("4"));
        // The four cases split into 1 solved, 2 in progress and 1 unsolved, and 3 of them were
        // created this month. Comparing one list shows all four values on a failure.
        assertEquals(Arrays.asList("1", "2", "1", "3"), Arrays.asList(text(home, R.id.tvCasesSolved),
                text(home, R.id.tvCasesInProgress), text(home, R.id.tvCasesUnsolved), text(home, R.id.tvCasesMonthly)));
        XYPlot plot = home.findViewById(R.id.plot);
        // getMonthValue runs from 1 to 12 while the series are indexed from 0, so in March this
        // reads index 2.
        int month = LocalDate.now().getMonthValue() - 1;
        Screens.waitUntil("the chart", () -> plot.getRegistry().size() == 4);
        // The first series holds 3 for this month, matching the monthly total.
        assertEquals(3, plot.getRegistry().getSeriesList().get(0).getY(month).intValue());
        assertEquals(1, plot.getRegistry().getSeriesList().get(1).getY(month).intValue());

        put("cases", "caseID", "{caseHeader:'Wing tip collision',createdAt:'" + NOW + "'}");
        // onResume is called directly on the home fragment so it reloads after the fifth case is
        // added, with no lifecycle change on the activity.
        home(home).onResume();
        Screens.waitUntil("the chart again", () -> {
            // The series are read counting back four from the end, so the check holds whether the
            // reload replaces the series or appends more. The next assertion then requires exactly
            // four, with the first series now at 4.
            XYSeries last = plot.getRegistry().getSeriesList().get(plot.getRegistry().size() - 4);
            return last.getY(month).intValue() == 4;
        });
        assertEquals(4, plot.getRegistry().size());
        Screens.waitUntil("the loader to close", () -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("show") == null);
    }

    @Test
    public void theRemindersDrawerTakesMeThereAssignsAndViewsOnlineAndOffline() {
        // The three notifications serve the drawer buttons: one to assign, one with numeric
        // coordinates, and one whose coordinates are a place name.
        int fire = put("notifications", "notifcationID", "{notificationHeading:'Engine fire on climb',notificationLevelID:4,coordinates:'25.25,55.36',userID:10,companyID:3,createdAt:'" + NOW + "'}").get("notifcationID").getAsInt();
        put("notifications", "notifcationID", "{notificationHeading:'Laser at night',notificationLevelID:2,coordinates:'24.43,54.65',investigatedBy:2,createdAt:'" + NOW + "'}");
        put("notifications", "notifcationID", "{notificationHeading:'Drone sighting',notificationLevelID:1,coordinates:'Dubai',investigatedBy:2,createdAt:'" + NOW + "'}");
        int smoke = put("occurrences", "fOccuranceID", "{fOccuranceHeader:'Smoke in cabin',fReadyForReview:true,createdAt:'" + NOW + "'}").get("fOccuranceID").getAsInt();
        int hard = put("cases", "caseID", "{caseHeader:'Hard landing',version:1,createdAt:'" + NOW + "'}").get("caseID").getAsInt();
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        // The count is set after sign-in and must read 0 once the drawer has opened.
        AppDataManager.getInstance(home).setNotificationsCount(3);
        Screens.openReminders(home);
        assertEquals(0, AppDataManager.getInstance(home).getNotificationsCount());
        RecyclerView list = home.findViewById(R.id.rvReminders);

        Screens.row(list, R.id.tvReminderTitle, "Engine fire on climb").findViewById(R.id.tvAssignReminder).performClick();
        Intent assign = Screens.started();
        assertEquals("AssignNotificationActivity", assign.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(fire, assign.getIntExtra("notification_id", 0));
        Screens.row(list, R.id.tvReminderTitle, "Laser at night").findViewById(R.id.tvTakeMeThere).performClick();
        Intent map = Screens.started();
        // The string "24.43,54.65" is split at the comma into latitude and then longitude, each
        // compared within 1e-9.
        assertEquals(24.43, map.getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(54.65, map.getDoubleExtra("longitude", 0), 1e-9);
        Screens.row(list, R.id.tvReminderTitle, "Drone sighting").findViewById(R.id.tvTakeMeThere).performClick();
        // 'Dubai' gives no pair of numbers, so the toast is checked instead of an intent.
        assertEquals(home.getString(R.string.location_not_formatted), ShadowToast.getTextOfLatestToast());
        Screens.row(list, R.id.tvReminderTitle, "Smoke in cabin").findViewById(R.id.tvViewReminder).performClick();
        assertEquals(smoke, Screens.started().getIntExtra("occurence_id", 0));
        Screens.row(list, R.id.tvReminderTitle, "Hard landing").findViewById(R.id.tvViewReminder).performClick();
        Intent kase = Screens.started();
        assertEquals(hard, kase.getIntExtra("case_id", 0));
        // Viewing a case reminder passes the case header as notifier_note alongside the case id.
        assertEquals("Hard landing", kase.getStringExtra("notifier_note"));

        // With the active network set to null, the device reports no connection. A new
        // HeadActivity is built afterwards so its reminders are laid out in that state.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity offline = Robolectric.buildActivity(HeadActivity.class).setup().get();
        RecyclerView cached = offline.findViewById(R.id.rvReminders);
        // Offline, viewing the occurrence shows the no-cached-data message and assigning shows the
        // no-internet message.
        Screens.row(cached, R.id.tvReminderTitle, "Smoke in cabin").findViewById(R.id.tvViewReminder).performClick();
        assertEquals(offline.getString(R.string.no_data_cache), ShadowToast.getTextOfLatestToast());
        Screens.row(cached, R.id.tvReminderTitle, "Engine fire on climb").findViewById(R.id.tvAssignReminder).performClick();
        assertEquals(offline.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    public void theShortcutsAndTheMoreTabOpenTheirScreens() {
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        home.findViewById(R.id.imgCreateNotification).performClick();
        Intent create = Screens.started();
        assertEquals(2, create.getIntExtra("user_type", 0));
        assertEquals("ProfileActivity", opens(home, home.findViewById(R.id.imgviewUserImage)));
        String[] screens = {"GeneralLibraryActivity", "TasksListActivity", "AdminDashboardActivity", "LanguageActivity",
                "UsersToApproveActivity", "StaffListActivity", "CompanyListActivity"};
        int[] rows = {R.id.generalLibraryLayout, R.id.tasksListLayout, R.id.adminBoardLayout, R.id.languageLayout,
                R.id.usersToApproveLayout, R.id.staffListLayout, R.id.companyListLayout};
        // screens and rows are paired by index, so the two arrays must keep the same length and
        // order.
        for (int i = 0; i < rows.length; i++) assertEquals(screens[i], opens(home, home.findViewById(rows[i])));

        // Local session data is cleared before the director signs in, so the second sign-in starts
        // from empty stored data.
        AppDataManager.getInstance(home).clearAll();
        Activity director = Screens.signIn("director@dcaa.example", "Passw0rd!");
        assertEquals(View.VISIBLE, director.findViewById(R.id.tasksListLayout).getVisibility());
        assertEquals(View.GONE, director.findViewById(R.id.usersToApproveLayout).getVisibility());
        assertEquals(View.GONE, director.findViewById(R.id.companyListLayout).getVisibility());
    }

    @Test
    public void anEndedSessionOnRefreshAsksToSignInAgain() {
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        // The test waits for the first load to finish, so the dropped session affects the refresh
        // and not the initial load.
        Screens.waitUntil("the first load", () -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("show") == null);
        // dropSession is given the stored access token, so the refresh that onResume starts runs
        // against a session the server no longer holds.
        TestDcaaApplication.server.dropSession(AppDataManager.getInstance(home).getUserAccessToken());
        home(home).onResume();
        Screens.waitUntil("the expiry dialog", () -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG) != null);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG);
        // requireView throws if the dialog fragment has no view yet, so the dialog is only clicked
        // after the wait above.
        dialog.requireView().findViewById(R.id.tvOk).performClick();
        assertEquals("LoginActivity", Screens.started().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertTrue(home.isFinishing());
    }

    /**
     * Clicks the row showing text in the given list and returns the intent of the activity that
     * click started.
     */
    static Intent openRow(Activity a, int listId, int rowId, String text) {
        Screens.row(a.findViewById(listId), rowId, text).performClick();
        return Screens.started();
    }

    @Test
    public void theDatabaseTabListsTheRecordsAndOpensThem() {
        int fire = put("notifications", "notifcationID", "{notificationHeading:'Engine fire on climb',notificationLevelID:4,notificationCreatedBy:10,createdAt:'" + NOW + "'}").get("notifcationID").getAsInt();
        int smoke = put("occurrences", "fOccuranceID", "{fOccuranceHeader:'Smoke in cabin',fIsGCAACase:true,fGcaaUserID:8,createdAt:'" + NOW + "'}").get("fOccuranceID").getAsInt();
        // The case is final and has an auditor assigned, and it is expected in both the case list
        // and the audit list.
        int hard = put("cases", "caseID", "{caseHeader:'Hard landing',userId:3,final:true,auditorAssigned:4,createdAt:'" + NOW + "'}").get("caseID").getAsInt();
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        Screens.click(home, R.id.notificationListView);
        Activity list = Screens.next();
        // Because the default is false, a missing is_head extra fails this check.
        assertTrue(list.getIntent().getBooleanExtra("is_head", false));
        assertEquals(fire, openRow(list, R.id.rvNotificationsList, R.id.tvNotificationDescription, "Engine fire on climb").getIntExtra("notification_id", 0));
        RecyclerView notifications = list.findViewById(R.id.rvNotificationsList);
        assertEquals("Engine fire on climb", ((TextView) notifications.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvNotificationDescription)).getText().toString());
        Screens.click(home, R.id.occurrenceListView);
        Activity occurrences = Screens.next();
        RecyclerView rows = occurrences.findViewById(R.id.rvOccurrenceList);
        View row = Screens.row(rows, R.id.tvOccurrenceDescription, "Smoke in cabin");
        // The row found earlier is still clicked after the adapter is told its data changed. The
        // list is then searched again, and the fresh row must open the same occurrence.
        rows.getAdapter().notifyDataSetChanged();
        row.performClick();
        assertEquals(smoke, openRow(occurrences, R.id.rvOccurrenceList, R.id.tvOccurrenceDescription, "Smoke in cabin").getIntExtra("occurence_id", 0));
        Screens.click(home, R.id.caseListView);
        assertEquals(hard, openRow(Screens.next(), R.id.rvCaseList, R.id.tvCaseDescription, "Hard landing").getIntExtra("case_id", 0));
        Screens.click(home, R.id.caseAuditListView);
        Activity audits = Screens.next();
        // The audit list is given time to show the assigned auditor's name before its rows are
        // opened.
        Screens.waitForText(audits, "Sara Haddad");
        assertEquals(hard, openRow(audits, R.id.rvAuditCaseList, R.id.tvCaseDescription, "Hard landing").getIntExtra("case_id", 0));
        Screens.click(home, R.id.casesGcaaListView);
        assertEquals(smoke, openRow(Screens.next(), R.id.rvGcaaCaseList, R.id.tvCaseHeader, "Smoke in cabin").getIntExtra("occurence_id", 0));

        // With no network and the pager moved to page 1 without animation, the notification and
        // case rows are expected to turn disabled while the occurrence list still opens.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        Screens.waitUntil("the rows to grey", () -> !home.findViewById(R.id.notificationListView).isEnabled());
        assertFalse(home.findViewById(R.id.caseListView).isEnabled());
        Screens.click(home, R.id.occurrenceListView);
        assertEquals(smoke, openRow(Screens.next(), R.id.rvOccurrenceList, R.id.tvOccurrenceDescription, "Smoke in cabin").getIntExtra("occurence_id", 0));
    }

    @Test
    public void assigningFromAReminderClearsIt() {
        put("notifications", "notifcationID", "{notificationHeading:'Engine fire on climb',notificationLevelID:4,userID:10,companyID:3,createdAt:'" + NOW + "'}");
        put("notifications", "notifcationID", "{notificationHeading:'Laser at night',notificationLevelID:2,userID:10,companyID:3,createdAt:'" + NOW + "'}");
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        Screens.row(home.findViewById(R.id.rvReminders), R.id.tvReminderTitle, "Engine fire on climb").findViewById(R.id.tvAssignReminder).performClick();
        Activity assign = Screens.next();
        Spinner investigators = assign.findViewById(R.id.spnInvestigators);
        // The spinner is filled after the screen opens, so the test waits for more than one entry
        // before choosing.
        Screens.waitUntil("the investigators", () -> investigators.getCount() > 1);
        // Every entry equal to the name is selected in turn. If none matches, the selection is
        // left as it was.
        for (int i = 0; i < investigators.getCount(); i++)
            if ("Sara Haddad".equals(investigators.getItemAtPosition(i))) investigators.setSelection(i);
        Screens.click(assign, R.id.tvAssign);
        Activity again = Screens.next();
        RecyclerView list = again.findViewById(R.id.rvReminders);
        // Finding the remaining reminder first ensures the new list has rows before it is scanned.
        Screens.row(list, R.id.tvReminderTitle, "Laser at night");
        // Only the laid-out child views are scanned, and none of them may still show the assigned
        // notification.
        for (int i = 0; i < list.getChildCount(); i++)
            assertFalse(((TextView) list.getChildAt(i).findViewById(R.id.tvReminderTitle)).getText().toString().equals("Engine fire on climb"));
    }
}
