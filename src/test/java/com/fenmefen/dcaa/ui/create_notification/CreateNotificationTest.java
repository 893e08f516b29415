/*
 * Tests creating a notification through its two step screens and their sub-screens under
 * Robolectric, checking the records the local test server stores. stepOne signs in, opens the
 * first step and waits for its lookup spinners to load. Each test then fills fields with the small
 * helpers and moves on through tvNext and btnBottomAction. One test checks the stored values,
 * including an uploaded photo fetched back from the server. Others cover step one's validation
 * order, the souls and injury totals, and the message shown when there is no connection.
 */
package com.fenmefen.dcaa.ui.create_notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.helper.views.AttachImageDialog;
import com.fenmefen.dcaa.ui.notifier.NotifierActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CreateNotificationTest {

    /**
     * Every caller depends on the lookups having loaded, so this waits for exact adapter counts of
     * 4, 7 and 7. Selecting positions before that could hit an empty or partial list.
     */
    private static Activity stepOne(String email) {
        Activity home = Screens.signIn(email, "Passw0rd!");
        Screens.waitUntil("the home", () -> home.findViewById(R.id.imgCreateNotification) != null);
        Screens.click(home, R.id.imgCreateNotification);
        Activity one = Screens.next();
        Screens.waitUntil("the lookups", () -> count(one, R.id.spnOperator) == 4 && count(one, R.id.spnManufacturer) == 7
                && count(one, R.id.spnNationality) == 7);
        return one;
    }

    private static int count(Activity a, int id) {
        Spinner s = a.findViewById(id);
        // Returns 0 while no adapter is set, so the polling in stepOne keeps waiting instead of
        // failing on a null adapter.
        return s.getAdapter() == null ? 0 : s.getAdapter().getCount();
    }

    private static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        Screens.waitUntil("selection", () -> true);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void aNotifierReportsAnEventWithAPhotoAndSeesItListed() throws Exception {
        Activity one = stepOne("notifier@falconair.example");
        Screens.type(one, R.id.edtHeading, "Bird strike on approach");
        Screens.type(one, R.id.edtDescription, "Engine 2 ingested a bird");
        Screens.type(one, R.id.edtLocation, "Runway 30L");
        Screens.type(one, R.id.edtRegisteration, "A6-FAL");
        Screens.type(one, R.id.edtModel, "A320");
        Screens.type(one, R.id.edtflightNo, "FA123");
        select(one, R.id.spnType, 11);
        select(one, R.id.spnOperator, 1);
        select(one, R.id.spnFlightStatus, 1);
        select(one, R.id.spnManufacturer, 2);
        select(one, R.id.spnNationality, 1);
        // After these selections the form is expected to show the operator's contact email and the
        // red level without any typing.
        assertEquals("ops@falconair.example", text(one, R.id.tvEmail));
        assertEquals(one.getString(R.string.red), text(one, R.id.tvLevel));

        Screens.click(one, R.id.tvFlightDate);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 2 means March, matching the "Fri, Mar 14, 2025" label
        // checked below.
        date.updateDate(2025, 2, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.click(one, R.id.tvFlightTime);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Fri, Mar 14, 2025", text(one, R.id.tvFlightDate));
        // The time label is not zero-padded: 9 hours and 5 minutes show as "9:5".
        assertEquals("9:5", text(one, R.id.tvFlightTime));

        // The location and storage permissions are granted before the coordinate and photo screens
        // are opened.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(one, R.id.tvCoordinates);
        Screens.click(Screens.nextAt(25.25, 55.36), R.id.btnSave);
        // Screen and store use different formats: the label shows "25.25 , 55.36", while the
        // stored coordinates below are "25.25,55.36".
        assertEquals("25.25 , 55.36", text(one, R.id.tvCoordinates));

        Screens.click(one, R.id.tvNext);
        Activity two = Screens.next();
        Screens.type(two, R.id.edtDetails, "Returned to stand");
        Screens.type(two, R.id.edtIntendedDestination, "London");
        Screens.click(two, R.id.photosLayout);
        Activity images = Screens.nextParcelled();
        Screens.click(images, R.id.tvAddImage);
        // The image chooser is a dialog fragment, found by its tag on the images screen's fragment
        // manager.
        DialogFragment chooser = (DialogFragment) ((FragmentActivity) images).getSupportFragmentManager().findFragmentByTag(AttachImageDialog.TAG);
        chooser.getDialog().findViewById(R.id.tvGallery).performClick();
        File photo = File.createTempFile("bird", ".jpg");
        // These bytes are written to a temporary file and compared later with what the server
        // serves for the uploaded image.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);
        Screens.pickFromGallery(images, photo);
        // One picked photo gives exactly one entry in the image list.
        assertEquals(1, ((RecyclerView) images.findViewById(R.id.rvImagesHtml)).getAdapter().getItemCount());
        Screens.click(images, R.id.imgBack);

        Screens.click(two, R.id.btnBottomAction);
        // Sending the notification finishes both step screens.
        Screens.waitUntil("the notification", () -> two.isFinishing() && one.isFinishing());
        assertEquals(two.getString(R.string.notification_created), ShadowToast.getTextOfLatestToast());
        JsonObject n = TestDcaaApplication.server.store.find("notifications", "notificationHeading", "Bird strike on approach");
        assertEquals("ACCID", n.get("typeOfAlert").getAsString());
        assertEquals(4, n.get("notificationLevelID").getAsInt());
        // The operator is stored as the string "3", not as the operator's name.
        assertEquals("3", n.get("operatorName").getAsString());
        assertEquals("25.25,55.36", n.get("coordinates").getAsString());
        assertEquals("Fri, Mar 14, 2025", n.get("flightDetailsDepartureDate").getAsString());
        // The flight status chosen at position 1 is stored as an arrival.
        assertTrue(n.get("flightDetailsIsArrival").getAsBoolean());
        assertEquals(2, n.get("aircraftManufacturer").getAsInt());
        assertEquals(10, n.get("notificationCreatedBy").getAsInt());
        String html = n.get("flightDetailsDeparture").getAsString();
        // The details text and the photo are stored together as HTML: a paragraph holding the text
        // followed by an img tag whose src points at the attachment path.
        assertTrue(html, html.startsWith("<p>Returned to stand <img") && html.contains("src=\"Attachments/ViewImage/"));
        // The (?s) flag lets the dot match across newlines. The pattern keeps only the quoted path
        // with its numeric ID, which is appended to the server's base URL.
        String image = html.replaceAll("(?s).*src=\"(Attachments/ViewImage/\\d+)\".*", "$1");
        try (InputStream in = new URL(TestDcaaApplication.server.baseUrl() + image).openStream()) {
            // The image served back must equal the written bytes exactly.
            assertArrayEquals(bytes, in.readAllBytes());
        }

        // Builds the notifier's list directly and finds the row by its description text. That row
        // must show the external ID the server assigned.
        Activity list = Robolectric.buildActivity(NotifierActivity.class).setup().get();
        View row = Screens.row(list.findViewById(R.id.rvNotifications), R.id.tvNotificationDescription, "Bird strike on approach");
        assertEquals(n.get("notificationExternalID").getAsString(), ((TextView) row.findViewById(R.id.tvNotificationId)).getText().toString());
    }

    @Test
    public void stepOneChecksItsFieldsInOrder() {
        Activity one = stepOne("head@dcaa.example");
        // Tapping next with every field empty flags the heading first. Each later tap moves to the
        // next missing item, so this test fixes the order of the checks.
        Screens.click(one, R.id.tvNext);
        assertEquals(one.getString(R.string.error_field_required), ((TextView) one.findViewById(R.id.edtHeading)).getError());
        Screens.type(one, R.id.edtHeading, "Runway incursion");
        Screens.click(one, R.id.tvNext);
        assertEquals(one.getString(R.string.error_field_required), ((TextView) one.findViewById(R.id.edtDescription)).getError());
        Screens.type(one, R.id.edtDescription, "A vehicle crossed");
        Screens.click(one, R.id.tvNext);
        Screens.waitForText(one, one.getString(R.string.choose_type_alert));
        // The missing-type message appears and then disappears, so it is transient rather than an
        // error on a field.
        Screens.waitUntilGone(one, one.getString(R.string.choose_type_alert));
        select(one, R.id.spnType, 3);
        Screens.click(one, R.id.tvNext);
        assertEquals(one.getString(R.string.error_field_required), ((TextView) one.findViewById(R.id.edtLocation)).getError());
        Screens.type(one, R.id.edtLocation, "Taxiway B");
        Screens.click(one, R.id.tvNext);
        Screens.waitForText(one, one.getString(R.string.choose_operator));
        // With no operator chosen nothing is started, so the step-two screen opens only once every
        // check passes.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null);
        select(one, R.id.spnOperator, 2);
        Screens.click(one, R.id.tvNext);
        // Once an operator is picked, the started intent targets the step-two activity.
        assertEquals(CreateNotificationStepTwoActivity.class.getName(), Screens.started().getComponent().getClassName());
    }

    @Test
    public void soulsAndInjuriesAreCountedAtCreate() {
        Activity one = stepOne("duty@dcaa.example");
        Screens.type(one, R.id.edtHeading, "Turbulence");
        Screens.type(one, R.id.edtDescription, "Severe turbulence in cruise");
        Screens.type(one, R.id.edtLocation, "FL350");
        select(one, R.id.spnType, 7);
        select(one, R.id.spnOperator, 3);
        Screens.click(one, R.id.tvNext);
        Activity two = Screens.next();
        Screens.click(two, R.id.totalSoulsLayout);
        Activity souls = Screens.next();
        Screens.type(souls, R.id.edtFlightCrew, "2");
        Screens.type(souls, R.id.edtCabinCrew, "6");
        Screens.type(souls, R.id.edtPassengers, "150");
        Screens.click(souls, R.id.imgBack);
        // Total souls add up the three entries: 2 + 6 + 150 = 158.
        assertEquals("158", text(two, R.id.tvTotalSouls));
        Screens.click(two, R.id.layoutCabinCrew);
        Activity cabin = Screens.next();
        assertEquals(two.getString(R.string.cabin_crew), text(cabin, R.id.tvCrewTitle));
        Screens.type(cabin, R.id.edtSerious, "2");
        Screens.type(cabin, R.id.edtMinor, "1");
        Screens.click(cabin, R.id.imgBack);
        Screens.click(two, R.id.layoutPassengers);
        Activity passengers = Screens.next();
        Screens.type(passengers, R.id.edtFatal, "1");
        Screens.click(passengers, R.id.imgBack);
        assertEquals("3", text(two, R.id.tvCabinCrew));
        assertEquals("1", text(two, R.id.tvPassengers));
        // Cabin crew injuries are 2 serious + 1 minor = 3, and passengers have 1 fatal, so the
        // total injured is 3 + 1 = 4.
        assertEquals("4", text(two, R.id.tvTotalInjured));

        Screens.click(two, R.id.btnBottomAction);
        Screens.waitUntil("the notification", two::isFinishing);
        JsonObject n = TestDcaaApplication.server.store.find("notifications", "notificationHeading", "Turbulence");
        assertEquals(158, n.get("totalSOB").getAsInt());
        assertEquals(2, n.get("injuriesCabinCrewSerious").getAsInt());
        assertEquals(1, n.get("injuriesPassengersFatal").getAsInt());
        // The server stores the same totals the screen showed, so the counts sent match what the
        // screens summed.
        assertEquals(4, n.get("injuriesTotal").getAsInt());
    }

    @Test
    public void withoutAConnectionTheLookupsSaySo() {
        Activity home = Screens.signIn("head@dcaa.example", "Passw0rd!");
        Screens.waitUntil("the home", () -> home.findViewById(R.id.imgCreateNotification) != null);
        TestDcaaApplication.server.stop();
        // Both the local server and the reported network are taken away before step one opens, so
        // its lookups cannot load and the no-connection message must appear.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Screens.click(home, R.id.imgCreateNotification);
        Activity one = Screens.next();
        Screens.waitForText(one, one.getString(R.string.no_internet_connection));
    }
}
