/*
 * Robolectric tests of the two-step notification screens and of what each role may do there. They
 * drive the app through Screens against the in-process server and check results in its store, the
 * latest toast, and the activity started afterwards. stepOne resets local data, signs in, launches
 * step one for a notification id and user type, and waits for its data. stepTwo taps Next and
 * takes the following activity from Screens.nextParcelled. Each test then acts on step two or on a
 * screen it opens, and reads back the records the app sent.
 */
package com.fenmefen.dcaa.ui.show_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.server.Store;
import com.fenmefen.dcaa.ui.head.HeadActivity;
import com.fenmefen.dcaa.ui.investigator.InvestigatorActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.show_notification.assign.AssignNotificationActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShowNotificationTest {

    /** As on a device, a spinner reports its selection after layout, not inside setSelection. */
    private static Store store() {
        // The test server's store; records fetched through it are the live objects the server
        // uses, which is why the first test copies one before editing.
        return TestDcaaApplication.server.store;
    }

    private static JsonObject notification(int id) {
        // Records are keyed by the field "notifcationID", spelled as the store holds it.
        return store().get("notifications", "notifcationID", id);
    }

    /** Signs in and opens the notification's first step as the app's rows and reminders do. */
    public static Activity stepOne(String email, int id, int userType) {
        // Clearing local data first means a session from an earlier call, such as a previous pass
        // of the role loop, cannot carry over into this sign-in.
        AppDataManager.getInstance(RuntimeEnvironment.getApplication()).clearAll();
        Activity home = Screens.signIn(email, "Passw0rd!");
        ShowNotificationStepOneActivity.launch(home, id, userType);
        Activity one = Screens.next();
        // Step one is usable only after the heading and all three spinner adapters are filled, so
        // callers never read fields that are still loading.
        Screens.waitUntil("the notification and lookups", () -> text(one, R.id.edtHeading).length() > 0
                && ((Spinner) one.findViewById(R.id.spnOperator)).getAdapter() != null
                && ((Spinner) one.findViewById(R.id.spnNationality)).getAdapter() != null
                && ((Spinner) one.findViewById(R.id.spnManufacturer)).getAdapter() != null);
        return one;
    }

    private static Activity stepTwo(Activity one) {
        Screens.click(one, R.id.tvNext);
        return Screens.nextParcelled();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity a, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void theHeadAssignsANotificationAndTheInvestigatorGetsItsOccurrence() {
        // deepCopy makes the edits build a new record instead of altering notification 2 in place.
        JsonObject fresh = notification(2).deepCopy();
        fresh.addProperty("notificationHeading", "Smoke in the cabin");
        // No investigator, not acknowledged and no acknowledgedBy, so the head sees Assign and
        // Archive on step two.
        fresh.addProperty("investigatedBy", 0);
        fresh.addProperty("acknowledge", false);
        fresh.remove("acknowledgedBy");
        // insert returns the stored record, which carries the id it was given.
        int id = store().insert("notifications", "notifcationID", fresh).get("notifcationID").getAsInt();
        Activity two = stepTwo(stepOne("head@dcaa.example", id, 2));
        assertEquals(two.getString(R.string.assign), text(two, R.id.btnBottomAction));
        assertTrue(shown(two, R.id.tvArchive));
        Screens.click(two, R.id.btnBottomAction);
        Activity assign = Screens.next();
        Spinner investigators = assign.findViewById(R.id.spnInvestigators);
        Screens.waitUntil("the investigators", () -> investigators.getAdapter() != null);
        assertEquals("Omar Al Suwaidi", investigators.getAdapter().getItem(2));
        // Tapping Assign with nothing chosen must show the select-investigator error and keep the
        // screen open.
        Screens.click(assign, R.id.tvAssign);
        Screens.waitForText(assign, assign.getString(R.string.error_select_investigator));
        investigators.setSelection(2);
        Screens.type(assign, R.id.edtInstructions, "Meet the crew at stand 12");
        ((CompoundButton) assign.findViewById(R.id.switchProceedToSite)).setChecked(true);
        Screens.click(assign, R.id.tvAssign);
        Screens.waitUntil("the assignment", assign::isFinishing);
        assertEquals(assign.getString(R.string.assign_success), ShadowToast.getTextOfLatestToast());
        assertEquals(HeadActivity.class.getName(), Screens.started().getComponent().getClassName());
        // Choosing item 2 stores 3 in investigatedBy and in the new occurrence's fInvestigatorID.
        assertEquals(3, notification(id).get("investigatedBy").getAsInt());
        // Assigning creates an occurrence linked back through fNotificationID.
        JsonObject occurrence = store().find("occurrences", "fNotificationID", id);
        assertEquals(3, occurrence.get("fInvestigatorID").getAsInt());
        assertEquals(1, occurrence.get("fProceedToSite").getAsInt());

        AppDataManager.getInstance(RuntimeEnvironment.getApplication()).clearAll();
        Activity investigator = Screens.signIn("duty@dcaa.example", "Passw0rd!");
        Screens.waitUntil("the database tab", () -> investigator.findViewById(R.id.occurrenceListView) != null);
        Screens.click(investigator, R.id.occurrenceListView);
        // The duty account must find the occurrence under the new heading, showing the external id
        // the server gave it.
        View row = Screens.row(Screens.next().findViewById(R.id.rvOccurrenceList), R.id.tvOccurrenceDescription, "Smoke in the cabin");
        assertEquals(occurrence.get("fOccurenceExternalID").getAsString(), ((TextView) row.findViewById(R.id.tvOccurrenceId)).getText().toString());
    }

    @Test
    public void eachUserTypeMayChangeWhatItsRoleAllows() {
        // Columns: email, user type passed to step one, whether heading and description are
        // editable, whether the bottom action shows, and whether Options shows. No role here may
        // see Archive.
        Object[][] roles = {
                {"notifier@falconair.example", 9, false, false, false},
                {"gcaa@gcaa.example", 7, false, false, true},
                {"duty@dcaa.example", 3, false, false, false},
                {"director@dcaa.example", 1, true, false, false},
        };
        for (Object[] role : roles) {
            String who = (String) role[0];
            Activity one = stepOne(who, 1, (Integer) role[1]);
            // The email is the assertion message, so a failure names the role it came from.
            assertEquals(who, role[2], one.findViewById(R.id.edtHeading).isEnabled());
            assertEquals(who, role[2], one.findViewById(R.id.edtDescription).isEnabled());
            Activity two = stepTwo(one);
            assertEquals(who, role[3], shown(two, R.id.btnBottomAction));
            assertEquals(who, role[4], shown(two, R.id.tvOptions));
            assertFalse(who, shown(two, R.id.tvArchive));
        }
    }

    @Test
    public void theInvestigatorAcknowledgesWithEditsThenSubmits() {
        Activity one = stepOne("investigator@dcaa.example", 2, 3);
        // With both location permissions already granted, the Permissions stub calls its handler
        // at once, so the coordinate picker opens without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        assertTrue(one.findViewById(R.id.edtHeading).isEnabled());
        Screens.type(one, R.id.edtHeading, "Bird strike of A6-FAB on climb");
        Screens.click(one, R.id.tvCoordinates);
        Screens.click(Screens.nextAt(25.33, 55.52), R.id.btnSave);
        // The screen shows " , " between the values, but the record below stores them as
        // "25.33,55.52".
        assertEquals("25.33 , 55.52", text(one, R.id.tvCoordinates));
        Activity two = stepTwo(one);
        // The first press acknowledges; after success the same button reads Submit.
        assertEquals(two.getString(R.string.acknowledge), text(two, R.id.btnBottomAction));
        Screens.type(two, R.id.edtDetails, "Engine inspected");
        Screens.click(two, R.id.btnBottomAction);
        Screens.waitForText(two, two.getString(R.string.acknowledge_success));
        assertEquals(two.getString(R.string.submit), text(two, R.id.btnBottomAction));
        JsonObject n = notification(2);
        // Acknowledging records user 4 and sends the edited heading and coordinates with it.
        assertEquals(4, n.get("acknowledgedBy").getAsInt());
        assertEquals("Bird strike of A6-FAB on climb", n.get("notificationHeading").getAsString());
        assertEquals("25.33,55.52", n.get("coordinates").getAsString());
        assertEquals("Sharjah Airport", n.get("location").getAsString());

        // The second press submits. The details arrive in the store wrapped in a <p> element.
        Screens.type(two, R.id.edtDetails, "Engine inspected, no damage");
        Screens.click(two, R.id.btnBottomAction);
        Screens.waitUntil("the submission", two::isFinishing);
        assertEquals(two.getString(R.string.notification_submited), ShadowToast.getTextOfLatestToast());
        assertEquals(InvestigatorActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertEquals("<p>Engine inspected, no damage</p>", notification(2).get("flightDetailsDeparture").getAsString());
        assertEquals(10, notification(2).get("notificationCreatedBy").getAsInt());
        assertEquals("2025-04-10T14:40:00", notification(2).get("notificationDateCreated").getAsString());
    }

    @Test
    public void theHeadArchivesANotification() {
        // User type 2 is the head; the archive is credited to user id 2.
        Activity two = stepTwo(stepOne("head@dcaa.example", 1, 2));
        Screens.click(two, R.id.tvArchive);
        Screens.waitUntil("the archive", two::isFinishing);
        assertEquals(two.getString(R.string.archive_success), ShadowToast.getTextOfLatestToast());
        assertEquals(HeadActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertTrue(notification(1).get("archiveNotif").getAsBoolean());
        assertEquals(2, notification(1).get("archiveNotifByUser").getAsInt());
    }

    /**
     * Taps Options and returns the OptionsBottomSheetFragment the activity added; if none was
     * added, it fails with AssertionError.
     */
    private static DialogFragment options(Activity two) {
        Screens.click(two, R.id.tvOptions);
        for (Fragment f : ((FragmentActivity) two).getSupportFragmentManager().getFragments())
            if (f instanceof OptionsBottomSheetFragment) return (DialogFragment) f;
        throw new AssertionError("no options sheet");
    }

    @Test
    public void gcaaTakesOverOneNotificationAndIsNotInterestedInAnother() {
        DialogFragment sheet = options(stepTwo(stepOne("gcaa@gcaa.example", 1, 7)));
        sheet.getDialog().findViewById(R.id.tvTakeOver).performClick();
        // A null dialog means the sheet was dismissed after the server answered.
        Screens.waitUntil("the take over", () -> sheet.getDialog() == null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.take_over_succes), ShadowToast.getTextOfLatestToast());
        // Taking over marks both the notification and its linked occurrence as a GCAA case.
        assertTrue(notification(1).get("isGCAACase").getAsBoolean());
        assertTrue(store().find("occurrences", "fNotificationID", 1).get("fIsGCAACase").getAsBoolean());

        DialogFragment other = options(stepTwo(stepOne("gcaa@gcaa.example", 2, 7)));
        other.getDialog().findViewById(R.id.tvNotInterested).performClick();
        Screens.waitUntil("the closing", () -> other.getDialog() == null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.notification_closed), ShadowToast.getTextOfLatestToast());
        // Declining stores the status "NotInterested" along with user id 8.
        assertEquals("NotInterested", notification(2).get("gcaaStatus").getAsString());
        assertEquals(8, notification(2).get("gcaaUserID").getAsInt());
    }

    @Test
    public void soulsAndInjuriesAreEditedBeforeAcknowledging() {
        Activity two = stepTwo(stepOne("investigator@dcaa.example", 2, 3));
        Screens.click(two, R.id.layoutFlightCrew);
        Activity crew = Screens.nextParcelled();
        assertEquals(two.getString(R.string.flight_crew), text(crew, R.id.tvCrewTitle));
        // The blank minor field is sent as 0.
        Screens.type(crew, R.id.edtFatal, "0");
        Screens.type(crew, R.id.edtSerious, "1");
        Screens.type(crew, R.id.edtMinor, "");
        Screens.click(crew, R.id.imgBack);
        // Flight crew and total injured both count 1, from fatal 0 + serious 1 + minor 0.
        assertEquals("1", text(two, R.id.tvFlightCrew));
        assertEquals("1", text(two, R.id.tvTotalInjured));
        Screens.click(two, R.id.totalSoulsLayout);
        Activity souls = Screens.nextParcelled();
        Screens.type(souls, R.id.edtFlightCrew, "3");
        Screens.type(souls, R.id.edtCabinCrew, "5");
        Screens.type(souls, R.id.edtPassengers, "172");
        Screens.click(souls, R.id.imgBack);
        // 3 flight crew + 5 cabin crew + 172 passengers give 180.
        assertEquals("180", text(two, R.id.tvTotalSouls));
        Screens.click(two, R.id.btnBottomAction);
        Screens.waitForText(two, two.getString(R.string.acknowledge_success));
        JsonObject n = notification(2);
        assertEquals(1, n.get("injuriesFlightCrewSerious").getAsInt());
        assertEquals(0, n.get("injuriesFlightCrewMinor").getAsInt());
        // Uninjured crew is the total minus the injured: 3 − (0 + 1 + 0) = 2. With no passenger
        // injuries, all 172 passengers count as uninjured.
        assertEquals(2, n.get("injuriesFlightCrewNone").getAsInt());
        assertEquals(172, n.get("injuriesPassengersNone").getAsInt());
        assertEquals(1, n.get("injuriesTotal").getAsInt());
        assertEquals(180, n.get("totalSOB").getAsInt());
    }

    @Test
    public void anExpiredSessionEndsOnTheLoginScreen() {
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        // Dropping the session before the assign screen opens makes that screen's first request
        // the one refused.
        TestDcaaApplication.server.dropSession(AppDataManager.getInstance(home).getUserAccessToken());
        AssignNotificationActivity.launch(home, 2);
        FragmentActivity assign = (FragmentActivity) Screens.next();
        Screens.waitUntil("the expiry dialog", () -> assign.getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG) != null);
        ((DialogFragment) assign.getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG)).getView().findViewById(R.id.tvOk).performClick();
        // OK on the expiry dialog opens login and closes the assign screen.
        assertEquals(LoginActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertTrue(assign.isFinishing());
    }
}
