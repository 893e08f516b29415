/*
 * Drives the four-page occurrence report, a ViewPager, for several roles against the stub server's
 * occurrences collection. The roles are the investigator who fills it in and submits it, the head
 * who archives or reassigns it, and the GCAA user who takes it over or closes it. Helpers sign in
 * and open the report through the list (open) or through OccurenceActivity.launch (launch), and
 * ready() waits for it to load. Others page through it, wait for toasts, find views in bottom
 * sheets and add a camera photo; these are public, so other tests can reuse them.
 */
package com.fenmefen.dcaa.ui.occurence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.data.local.AppDataManager;
import com.fenmefen.dcaa.helper.views.AttachImageDialog;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.ui.head.HeadActivity;
import com.fenmefen.dcaa.ui.investigator.InvestigatorActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OccurenceActivityTest {

    static JsonObject occ(int id) {
        // Returns the stored record itself, so tests can change it before the screen loads it, as
        // with addProperty and remove below.
        return TestDcaaApplication.server.store.find("occurrences", "fOccuranceID", id);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Signs in and opens the occurrence from the Database tab's occurrence list. */
    static Activity open(String email, String externalId) {
        Activity home = Screens.signIn(email, "Passw0rd!");
        Screens.click(home, R.id.occurrenceListView);
        Activity list = Screens.next();
        // The row is found by the occurrence's external ID, while occ() looks records up by the
        // numeric fOccuranceID.
        Screens.row(list.findViewById(R.id.rvOccurrenceList), R.id.tvOccurrenceId, externalId).performClick();
        Activity oa = Screens.next();
        // The first wait ends when the heading shows the external ID; ready() then also waits for
        // the spinners.
        Screens.waitUntil("the report", () -> text(oa, R.id.tvOccurrenceId).equals(externalId));
        ready(oa);
        return oa;
    }

    static void select(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        // The condition is always true, so this wait returns at its first check; it only gives
        // Screens.waitUntil its turn after the selection.
        Screens.waitUntil("the choice", () -> true);
    }

    /** Waits for the report and the lists its first page offers. */
    static void ready(Activity oa) {
        // The report must be loaded and the operator, nationality and manufacturer spinners must
        // each hold more than one entry. Without this, field checks could run before the lists are
        // filled.
        Screens.waitUntil("the report and its lists", () -> ((OccurenceActivity) oa).getOccurence() != null
                && ((Spinner) oa.findViewById(R.id.spnOperator)).getCount() > 1 && ((Spinner) oa.findViewById(R.id.spnNationality)).getCount() > 1
                && ((Spinner) oa.findViewById(R.id.spnManufacturer)).getCount() > 1);
    }

    static int page(Activity oa) {
        // Pages are counted from 0, so 3 is the fourth and last page.
        return ((ViewPager) oa.findViewById(R.id.viewPager)).getCurrentItem();
    }

    @Test
    public void theInvestigatorReviewsAndSubmitsTheFourPages() {
        Activity oa = open("investigator@dcaa.example", "OCC-2025-0002");
        assertEquals("Bird strike of A6-FAB on departure", text(oa, R.id.edtHeading));
        assertEquals("Sharjah Airport", text(oa, R.id.edtLocation));
        assertEquals("FA205", text(oa, R.id.edtflightNo));
        assertEquals("Daniel Brooks", text(oa, R.id.edtNotifiedBy));
        assertEquals("Falcon Air", ((Spinner) oa.findViewById(R.id.spnOperator)).getSelectedItem());
        assertEquals("180", text(oa, R.id.tvTotalSouls));
        assertEquals("Climbing through 500 ft", text(oa, R.id.edtDetails));

        Screens.type(oa, R.id.edtDescription, "A bird hit the left engine at 500 ft.");
        // Three taps on Next, here and on the next two lines, move from page 0 to page 3. There
        // the same button reads Submit.
        Screens.click(oa, R.id.tvNext);
        Screens.type(oa, R.id.edtIntendedDestination, "London");
        Screens.click(oa, R.id.tvNext);
        Screens.click(oa, R.id.tvNext);
        assertEquals(3, page(oa));
        assertEquals(oa.getString(R.string.submit), text(oa, R.id.tvNext));
        Screens.type(oa, R.id.edtSummaryDesc, "Engine shut down, returned to land.");
        Screens.click(oa, R.id.tvNext);
        Screens.waitUntil("the toast", () -> oa.getString(R.string.occurrence_submitted).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(InvestigatorActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertTrue(oa.isFinishing());
        JsonObject o = occ(2);
        assertTrue(o.get("fReadyForReview").getAsBoolean());
        assertEquals("A bird hit the left engine at 500 ft.", o.get("fOccurrenceDesc").getAsString());
        assertEquals("London", o.get("fFlightDetailsIntendedDestination").getAsString());
        assertEquals("Engine shut down, returned to land.", o.get("fOccuranceSummaryDescription").getAsString());
        // The details typed on the first page are stored as HTML, wrapped in a paragraph element.
        assertEquals("<p>Climbing through 500 ft</p>", o.get("fFlightDetailsDeparture").getAsString());
    }

    @Test
    public void typedFlightDetailsStayAfterTheInjuryEditor() {
        // The departure HTML holds one image, so the photos counter on page 1 starts at "1".
        occ(2).addProperty("fFlightDetailsDeparture", "<p>Climbing <img src=\"Attachments/ViewImage/7\"></p>");
        Activity oa = open("investigator@dcaa.example", "OCC-2025-0002");
        Screens.click(oa, R.id.tvNext);
        Screens.type(oa, R.id.edtDetails, "Bird remains in the left engine");
        Screens.click(oa, R.id.layoutCabinCrew);
        // The injury editor is opened with Screens.nextParcelled rather than Screens.next. Its
        // serious count of 2 shows up as the cabin crew count once back.
        Activity crew = Screens.nextParcelled();
        Screens.type(crew, R.id.edtSerious, "2");
        Screens.click(crew, R.id.imgBack);
        Screens.waitUntil("the counts", () -> text(oa, R.id.edtCabinCrew).equals("2"));
        // The text typed before opening the editor must still be there after returning, and the
        // photo count must still read 1.
        assertEquals("Bird remains in the left engine", text(oa, R.id.edtDetails));
        assertEquals("1", text(oa, R.id.tvPhotosCount));
        assertTrue(oa.findViewById(R.id.photosLayout).isShown());
    }

    @Test
    public void aReportWithoutAnAlertTypeAsksForOne() {
        // Without fTypeOfAlert, the first Next asks for an alert type instead of moving on.
        occ(2).remove("fTypeOfAlert");
        Activity oa = open("investigator@dcaa.example", "OCC-2025-0002");
        Screens.click(oa, R.id.tvNext);
        Screens.waitForText(oa, oa.getString(R.string.choose_type_alert));
    }

    @Test
    public void theFirstPageChecksItsRequiredFields() {
        Activity oa = open("investigator@dcaa.example", "OCC-2025-0002");
        Screens.type(oa, R.id.edtHeading, " ");
        Screens.click(oa, R.id.tvNext);
        // A heading of a single space counts as empty and gets the required-field error.
        assertEquals(oa.getString(R.string.error_field_required), ((EditText) oa.findViewById(R.id.edtHeading)).getError().toString());
        assertEquals(1, page(oa));
        Screens.click(oa, R.id.imgBack);
        Screens.type(oa, R.id.edtHeading, "Bird strike");
        // Alert type at position 0 brings back the request for an alert type. Type 3 with operator
        // 0 then brings the request for an operator.
        select(oa, R.id.spnType, 0);
        Screens.click(oa, R.id.tvNext);
        Screens.waitForText(oa, oa.getString(R.string.choose_type_alert));
        // The alert-type message has to disappear before the next attempt.
        Screens.waitUntil("the message to go", () -> !Screens.texts(oa).contains(oa.getString(R.string.choose_type_alert)));
        Screens.click(oa, R.id.imgBack);
        select(oa, R.id.spnType, 3);
        select(oa, R.id.spnOperator, 0);
        Screens.click(oa, R.id.tvNext);
        Screens.waitForText(oa, oa.getString(R.string.choose_operator));
        assertEquals("", text(oa, R.id.edtEmail));
        // None of these failed attempts may mark the report ready for review on the server.
        assertFalse(occ(2).has("fReadyForReview"));
    }

    /** Signs in and opens the occurrence the way the reminders and lists do. */
    public static Activity launch(String email, int id, int userType) {
        Activity home = Screens.signIn(email, "Passw0rd!");
        OccurenceActivity.launch(home, id, userType);
        Activity oa = Screens.next();
        ready(oa);
        return oa;
    }

    public static void toLastPage(Activity oa) {
        // Three taps reach page 3. For the roles used here the button there reads archive, options
        // or submit instead of Next.
        for (int i = 0; i < 3; i++) Screens.click(oa, R.id.tvNext);
        assertEquals(3, page(oa));
    }

    public static void waitForToast(Activity a, int text) {
        // The expected text doubles as the wait's description, so a timeout names the missing
        // toast.
        Screens.waitUntil(a.getString(text), () -> a.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    public static android.view.View sheet(Activity a, Class<?> type, int id) {
        // Waits until a fragment of the given type has a view, then returns the view with the
        // given ID from the first such fragment. Null is returned only if none is found after the
        // wait.
        Screens.waitUntil("the sheet", () -> {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) return true;
            return false;
        });
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(id);
        return null;
    }

    @Test
    public void theInvestigatorRecordsTheArrivalOnSite() {
        Activity oa = launch("investigator@dcaa.example", 2, 3);
        Screens.click(oa, R.id.btnOnsite);
        waitForToast(oa, R.string.onsite_success);
        String at = occ(2).get("fOnSiteDate").getAsString();
        // The button's label becomes the server's fOnSiteDate, formatted by CommonUtils, which
        // shows the arrival was stored and read back.
        assertEquals(CommonUtils.getInstance().getDateTimeFromStrDateTime(at), text(oa, R.id.btnOnsite));
    }

    @Test
    public void theHeadArchivesAnOccurrence() {
        Activity oa = open("head@dcaa.example", "OCC-2025-0002");
        toLastPage(oa);
        assertEquals(oa.getString(R.string.archive), text(oa, R.id.tvNext));
        // For the head the summary on the last page is read-only and the button archives instead
        // of submitting.
        assertFalse(oa.findViewById(R.id.edtSummaryDesc).isEnabled());
        Screens.click(oa, R.id.tvNext);
        waitForToast(oa, R.string.occurrence_archived);
        assertEquals(HeadActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertTrue(occ(2).get("fArchiveOccurrence").getAsBoolean());
        // The archive is recorded against user 2, the same ID stored as the head's fRatedBy in the
        // task rating test.
        assertEquals(2, occ(2).get("fArchiveOccurrenceByUser").getAsInt());
    }

    @Test
    public void theHeadReassignsTheInvestigatorAndOpensACase() {
        Activity oa = launch("head@dcaa.example", 2, 2);
        toLastPage(oa);
        Spinner investigators = oa.findViewById(R.id.spnInvestigators);
        Screens.waitUntil("the investigators", () -> investigators.getCount() > 1);
        Screens.click(oa, R.id.btnAssign);
        // Assigning with no investigator chosen only shows an error, before a choice is made
        // below.
        Screens.waitForText(oa, oa.getString(R.string.error_select_investigator));
        int omar = 0;
        while (!"Omar Al Suwaidi".equals(investigators.getItemAtPosition(omar))) omar++;
        select(oa, R.id.spnInvestigators, omar);
        Screens.click(oa, R.id.btnAssign);
        waitForToast(oa, R.string.occurrence_assigned);
        assertEquals(HeadActivity.class.getName(), Screens.started().getComponent().getClassName());
        assertEquals(3, occ(2).get("fInvestigatorID").getAsInt());
        // Reassigning also opens a case for occurrence 2 owned by the new investigator, user 3.
        assertEquals(3, TestDcaaApplication.server.store.get("cases", "occuranceID", 2).get("userId").getAsInt());
    }

    @Test
    public void theGcaaTakesOverOrIsNotInterestedAndAnExpiredSessionEndsAtTheLogin() {
        Activity home = Screens.signIn("gcaa@gcaa.example", "Passw0rd!");
        Screens.row(home.findViewById(R.id.rvOccurrences), R.id.tvOccurrenceId, "OCC-2025-0002").performClick();
        Activity oa = Screens.next();
        ready(oa);
        toLastPage(oa);
        // For the GCAA user the last page's button opens an options sheet with take over and not
        // interested.
        assertEquals(oa.getString(R.string.options), text(oa, R.id.tvNext));
        Screens.click(oa, R.id.tvNext);
        sheet(oa, OccurrenceOptionsBottomSheetFragment.class, R.id.tvTakeOver).performClick();
        waitForToast(oa, R.string.take_over_succes);
        assertTrue(occ(2).get("fIsGCAACase").getAsBoolean());
        // The take over is stored against user 8.
        assertEquals(8, occ(2).get("fGcaaUserID").getAsInt());
        Screens.click(oa, R.id.tvNext);
        sheet(oa, OccurrenceOptionsBottomSheetFragment.class, R.id.tvNotInterested).performClick();
        waitForToast(oa, R.string.occurrence_closed_successfully);
        assertEquals("NotInterested", occ(2).get("fGCAAStatus").getAsString());

        // After the session is dropped, the next take over fails on the server and must bring up
        // the logout dialog. Its OK button leads to the login screen.
        TestDcaaApplication.server.dropSession(AppDataManager.getInstance(oa).getUserAccessToken());
        Screens.click(oa, R.id.tvNext);
        sheet(oa, OccurrenceOptionsBottomSheetFragment.class, R.id.tvTakeOver).performClick();
        Screens.waitUntil("the expired dialog", () -> ((FragmentActivity) oa).getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG) != null);
        ((DialogFragment) ((FragmentActivity) oa).getSupportFragmentManager().findFragmentByTag(LogoutDialog.TAG)).getView().findViewById(R.id.tvOk).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.started().getComponent().getClassName());
    }

    /** In the images screen: takes a photo with the camera and goes back with it. */
    public static void addPhoto(Activity images) throws Exception {
        // Repeats the camera setup of the library test: storage permissions, external storage
        // under DCIM's parent, and a cleared FileProvider cache.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toPath().getParent());
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        Screens.click(images, R.id.tvAddImage);
        sheet(images, AttachImageDialog.class, R.id.tvCamera).performClick();
        Screens.waitUntil("the camera", () -> shadowOf(images).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(images).getNextStartedActivityForResult().intent;
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes four bytes to the file behind the camera's output Uri before the result is
        // returned, so the screen finds a file there.
        Files.write(new File(Environment.getExternalStorageDirectory(), photo.getPath().replaceFirst("/external/", "")).toPath(),
                new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        shadowOf(images).receiveResult(camera, Activity.RESULT_OK, null);
        // Going back returns to the report, whose photo count then includes the new photo.
        Screens.click(images, R.id.imgBack);
    }

    @Test
    public void photosAddedToTheReportReachItWithTheEarlierOnes() throws Exception {
        // An empty record is inserted only so the store gives out a real attachment ID for the
        // earlier image.
        JsonObject old = TestDcaaApplication.server.store.insert("attachments", "attachmentID", new JsonObject());
        int oldId = old.get("attachmentID").getAsInt();
        occ(2).addProperty("fFlightDetailsDeparture", "<p>Climbing <img src=\"Attachments/ViewImage/" + oldId + "\"></p>");
        Activity oa = launch("investigator@dcaa.example", 2, 3);
        Screens.click(oa, R.id.tvNext);
        assertEquals("1", text(oa, R.id.tvPhotosCount));
        Screens.click(oa, R.id.photosLayout);
        addPhoto(Screens.next());
        assertEquals("2", text(oa, R.id.tvPhotosCount));
        // The report is on page 1 here, so two taps reach page 3 and the third submits.
        for (int i = 0; i < 3; i++) Screens.click(oa, R.id.tvNext);
        waitForToast(oa, R.string.occurrence_submitted);
        String html = occ(2).get("fFlightDetailsDeparture").getAsString();
        // Both images must be in the stored HTML, the earlier one first. The new photo has ID
        // oldId + 1, the store's next ID after the inserted record.
        assertEquals(java.util.Arrays.asList("Attachments/ViewImage/" + oldId, "Attachments/ViewImage/" + (oldId + 1)),
                CommonUtils.getInstance().extractImagesURLs(html));
        // The text that was already there stays at the start, so the new image is added to the
        // HTML rather than replacing it.
        assertTrue(html.startsWith("<p>Climbing <img"));
    }

    /** Opens the occurrence's options sheet and the form behind one of its items. */
    public static Activity fromSheet(String email, int userType, int item) {
        // Always opens occurrence 2. Only the user type and the tapped item in
        // OccurrenceBottomSheetFragment vary, and the activity that item starts is returned.
        Activity oa = launch(email, 2, userType);
        Screens.click(oa, R.id.optionsBtn);
        sheet(oa, OccurrenceBottomSheetFragment.class, item).performClick();
        return Screens.next();
    }
}
