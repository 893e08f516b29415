/*
 * Robolectric tests of the investigator's home screen, each seeding the stub server's store before
 * signing in. The dashboard test checks the case totals and the four-series chart, then reloads
 * through the home fragment's onResume. The reminders test opens the map, the notification and the
 * occurrence from drawer rows. The last test checks that the notification list keeps only this
 * investigator's records and that each database and more-tab row starts its screen, along with the
 * support link, version text and invite dialog.
 */
package com.fenmefen.dcaa.ui.investigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidplot.xy.XYPlot;
import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.helper.views.InviteUserDialog;
import com.fenmefen.dcaa.server.StubServer;
import com.fenmefen.dcaa.ui.cases.CaseActivityTest;
import com.fenmefen.dcaa.ui.investigator.fragments.home.InvestigatorHomeFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

@RunWith(RobolectricTestRunner.class)
public class InvestigatorActivityTest {
    /**
     * Records stamped with this value fall in the current month's chart column.
     */
    static final String NOW = StubServer.now();

    static JsonObject put(String coll, String idKey, String json) {
        return TestDcaaApplication.server.store.insert(coll, idKey, JsonParser.parseString(json).getAsJsonObject());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Strips everything up to the last dot of the component's short class name, leaving the simple
     * name.
     */
    static String screen(Intent i) {
        return i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void theDashboardShowsTheCaseTotalsAndTheChart() {
        // Emptying the cases leaves only the two inserted here: one final and one open, for totals
        // of 2, 1 solved and 1 in progress.
        TestDcaaApplication.server.store.remove("cases", c -> true);
        put("cases", "caseID", "{caseHeader:'Bird strike',final:true,createdAt:'" + NOW + "'}");
        put("cases", "caseID", "{caseHeader:'Hard landing',createdAt:'" + NOW + "'}");
        Activity home = Screens.signIn("investigator@dcaa.example", "Passw0rd!");
        Screens.waitUntil("the totals", () -> text(home, R.id.tvCasesTotal).equals("2"));
        assertEquals("1", text(home, R.id.tvCasesSolved));
        assertEquals("1", text(home, R.id.tvCasesInProgress));
        XYPlot plot = home.findViewById(R.id.plot);
        Screens.waitUntil("the chart", () -> plot.getRegistry().size() == 4);

        put("cases", "caseID", "{caseHeader:'Tail strike',createdAt:'" + NOW + "'}");
        // The home fragment is looked up through CaseActivityTest.shown, and its onResume is
        // called so it reloads without any lifecycle change on the activity.
        CaseActivityTest.shown((FragmentActivity) home, InvestigatorHomeFragment.class).onResume();
        int month = LocalDate.now().getMonthValue() - 1;
        // Three cases now fall in this month. The value is read counting back four series from the
        // end, so the check holds whether the reload replaces or appends, and the next assertion
        // requires exactly four.
        Screens.waitUntil("the chart again", () -> plot.getRegistry().getSeriesList().get(plot.getRegistry().size() - 4).getY(month).intValue() == 3);
        assertEquals(4, plot.getRegistry().size());
        Screens.waitUntil("the loader to close", () -> ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("show") == null);
    }

    @Test
    public void theRemindersTakeMeToTheSiteAndOpenTheRecords() {
        // Both records point at user 4, the id the password-reset test finds for the investigator
        // account, so both appear in this user's reminders.
        int laser = put("notifications", "notifcationID", "{notificationHeading:'Laser at night',notificationLevelID:2,coordinates:'24.43,54.65',investigatedBy:4,createdAt:'" + NOW + "'}").get("notifcationID").getAsInt();
        int smoke = put("occurrences", "fOccuranceID", "{fOccuranceHeader:'Smoke in cabin',fInvestigatorID:4,fProceedToSite:1,fInstructions:'Go to stand 12',createdAt:'" + NOW + "'}").get("fOccuranceID").getAsInt();
        Activity home = Screens.signIn("investigator@dcaa.example", "Passw0rd!");
        Screens.click(home, R.id.imgNotificationIcon);
        RecyclerView list = home.findViewById(R.id.rvReminders);
        Screens.row(list, R.id.tvReminderTitle, "Laser at night").findViewById(R.id.tvTakeMeThere).performClick();
        Intent map = Screens.started();
        assertEquals(24.43, map.getDoubleExtra("latitude", 0), 1e-9);
        Screens.row(list, R.id.tvReminderTitle, "Laser at night").findViewById(R.id.tvViewReminder).performClick();
        Intent show = Screens.started();
        assertEquals("ShowNotificationStepOneActivity", screen(show));
        assertEquals(laser, show.getIntExtra("notification_id", 0));
        assertEquals(3, show.getIntExtra("user_type", 0));
        android.view.View site = Screens.row(list, R.id.tvReminderTitle, "Smoke in cabin");
        // The occurrence's reminder row shows its instructions as the description.
        assertEquals("Go to stand 12", ((TextView) site.findViewById(R.id.tvReminderDescription)).getText().toString());
        site.findViewById(R.id.tvViewReminder).performClick();
        assertEquals(smoke, Screens.started().getIntExtra("occurence_id", 0));
    }

    @Test
    public void theDatabaseAndMoreTabsOpenTheirScreens() {
        put("notifications", "notifcationID", "{notificationHeading:'Laser at night',notificationLevelID:2,investigatedBy:4,createdAt:'" + NOW + "'}");
        // This notification belongs to investigator 3, not to this account, so it must be absent
        // from the list.
        put("notifications", "notifcationID", "{notificationHeading:'Someone else',notificationLevelID:2,investigatedBy:3,createdAt:'" + NOW + "'}");
        Activity home = Screens.signIn("investigator@dcaa.example", "Passw0rd!");
        Screens.click(home, R.id.notificationListView);
        Activity list = Screens.next();
        // Because the default is true, only an explicit false passes.
        assertFalse(list.getIntent().getBooleanExtra("is_head", true));
        Screens.row(list.findViewById(R.id.rvNotificationsList), R.id.tvNotificationDescription, "Laser at night");
        assertFalse(Screens.texts(list).contains("Someone else"));
        int[] rows = {R.id.occurrenceListView, R.id.caseListView, R.id.caseAuditListView, R.id.casesGcaaListView,
                R.id.generalLibraryLayout, R.id.tasksListLayout, R.id.adminBoardLayout, R.id.languageLayout};
        String[] screens = {"OccurrenceListActivity", "CasesListActivity", "AuditCasesActivity", "GcaaCasesListActivity",
                "GeneralLibraryActivity", "TasksListActivity", "AdminDashboardActivity", "LanguageActivity"};
        // rows and screens are paired by index, and each click on the home activity must start the
        // screen named at the same position.
        for (int i = 0; i < rows.length; i++) {
            Screens.click(home, rows[i]);
            assertEquals(screens[i], screen(Screens.started()));
        }
        Screens.click(home, R.id.tv_support_link);
        // The support link starts a chooser, and the intent it wraps under EXTRA_INTENT must carry
        // a mailto URI.
        assertEquals("mailto", ((Intent) Screens.started().getParcelableExtra(Intent.EXTRA_INTENT)).getData().getScheme());
        // The version row must equal the dcaa_version resource formatted with the two values given
        // here.
        assertEquals(home.getString(R.string.dcaa_version, "1.0.8", 13), text(home, R.id.tv_dcaa_version_build));
        Screens.click(home, R.id.inviteUserLayout);
        assertNotNull(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(InviteUserDialog.TAG));
    }
}
