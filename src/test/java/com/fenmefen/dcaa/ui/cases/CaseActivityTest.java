/*
 * Drives the case screen for each user role against the stub server's seeded data. The helpers
 * sign in, open the case list from the home, tap a row and wait for the recommendations list to
 * get its adapter, then open the bottom sheet of case actions. Each test adds rows to the store,
 * acts through the screen or the sheet, and reads the stored case back to see what the server
 * recorded. Rows are found by adapter position; in the approval test the newest case sits at
 * position 0.
 */
package com.fenmefen.dcaa.ui.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.helper.views.LogoutDialog;
import com.fenmefen.dcaa.helper.views.SessionExpirationDialog;
import com.fenmefen.dcaa.server.StubServer;
import com.fenmefen.dcaa.server.Store;
import com.fenmefen.dcaa.ui.cases.actions.announcements.AnnouncementsActivity;
import com.fenmefen.dcaa.ui.cases.actions.viewcasepdf.ViewCasePDFActivity;
import com.fenmefen.dcaa.ui.login.LoginActivity;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.CreateRequestActivity;
import com.fenmefen.dcaa.ui.occurence.forms.custody.CustodyItemsActivity;
import com.fenmefen.dcaa.ui.occurence.forms.interviews.InterviewsActivity;
import com.fenmefen.dcaa.ui.occurence.forms.viewrequest.ViewRequestsAssociationActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class CaseActivityTest {
    /**
     * The header of seeded case 1; tests wait for this text to know the case details have been
     * shown.
     */
    static final String CASE = "Runway excursion of A6-FAL at DXB";

    /**
     * The same store the server answers from, so rows added here show up in the app's later
     * replies.
     */
    public static Store store() {
        return TestDcaaApplication.server.store;
    }

    /**
     * Parses lenient JSON (unquoted keys, single-quoted strings) and stores it under idKey.
     * Callers that pass null write the id into the JSON themselves, as the recommendation with id
     * 9 does.
     */
    public static JsonObject add(String coll, String idKey, String json) {
        return store().insert(coll, idKey, JsonParser.parseString(json).getAsJsonObject());
    }

    /** Signs in and opens the case list of the user's home (Database → Cases, or the entity's Cases tab). */
    public static RecyclerView caseList(String email) {
        Activity home = Screens.signIn(email, "Passw0rd!");
        // Some homes show the case list themselves; the others open it as a separate screen
        // through caseListView.
        if (home.findViewById(R.id.rvCases) != null) return home.findViewById(R.id.rvCases);
        Screens.click(home, R.id.caseListView);
        return Screens.next().findViewById(R.id.rvCaseList);
    }

    /** Taps the row and waits for the case's recommendations to load. */
    public static CaseActivity openRow(RecyclerView list, int position) {
        // A view holder exists only once the row has been bound and laid out, so this waits for
        // the list's reply and first layout.
        Screens.waitUntil("case row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (item.findViewById(R.id.tvView) != null ? item.findViewById(R.id.tvView) : item).performClick();
        CaseActivity screen = (CaseActivity) Screens.next();
        RecyclerView recs = screen.findViewById(R.id.rvInvolvedRecommendations);
        // An adapter on the recommendations list marks that the case's data has arrived and been
        // shown.
        Screens.waitUntil("the recommendations", () -> recs.getAdapter() != null);
        return screen;
    }

    public static CaseActivity openCase(String email) {
        return openRow(caseList(email), 0);
    }

    public static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        Screens.waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Waits for a fragment of the type that is added, not being removed and already has a view. If
     * several match, the last one in the manager's list is returned. found is an array so the
     * lambda can set it.
     */
    public static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        Fragment[] found = new Fragment[1];
        Screens.waitUntil(type.getSimpleName(), () -> {
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.isAdded() && !f.isRemoving() && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    public static CaseBottomSheetFragment sheet(CaseActivity screen) {
        // The sheet opens from the screen's more icon; shown then waits until it has a view to
        // tap.
        Screens.click(screen, R.id.imgMore);
        return shown(screen, CaseBottomSheetFragment.class);
    }

    static void tap(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
    }

    /**
     * Only VISIBLE counts, so both INVISIBLE and GONE read as hidden.
     */
    static boolean visible(Fragment f, int id) {
        return f.getView().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Returns the server's own case object, so its fields reflect every request handled so far.
     */
    static JsonObject kase(int id) {
        return store().find("cases", "caseID", id);
    }

    static void waitForToast(Activity screen, int text) {
        // Only the latest toast is compared, so a later toast with other text replaces the one
        // being waited for.
        Screens.waitUntil("toast " + screen.getString(text), () -> screen.getString(text).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theHeadReadsACaseWithItsCommentsAndRecommendations() {
        add("safetyRecs", "safetyRecommendationsID", "{caseID:1,involvedEntityID:5,companyID:3,safetyRecommendation:'Review the landing procedures'}");
        // linkedTyped 2 with field Summary ties the comment to case 1's Summary section; the test
        // expects only that section's icon to be tinted.
        add("comments", "commentID", "{linkedId:1,linkedTyped:2,field:'Summary',commentText:'Check the times',archived:0}");
        CaseActivity screen = openCase("head@dcaa.example");
        Screens.waitForText(screen, CASE);
        View rec = row(screen, R.id.rvInvolvedRecommendations, 0);
        assertEquals("Review the landing procedures", ((TextView) rec.findViewById(R.id.tvRecommendation)).getText().toString());
        // The head sees the recommendation but gets no edit button on it, nor the button to add
        // one.
        assertEquals(View.GONE, rec.findViewById(R.id.tvEdit).getVisibility());
        assertNotNull(((ImageView) screen.findViewById(R.id.iconSummary)).getColorFilter());
        assertNull(((ImageView) screen.findViewById(R.id.iconApron)).getColorFilter());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgMore).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.imgAddSafetyRecommendation).getVisibility());
    }

    @Test
    public void theEntityNamesShowWhenTheirReplyComesAfterTheRecommendations() throws Exception {
        add("safetyRecs", "safetyRecommendationsID", "{caseID:1,involvedEntityID:5,companyID:3,safetyRecommendation:'Review the landing procedures'}");
        RecyclerView list = caseList("head@dcaa.example");
        CountDownLatch recommendationsShown = new CountDownLatch(1);
        StubServer.Handler[] names = new StubServer.Handler[1];
        // The stub handler is replaced with one that holds the involved-entities reply until the
        // recommendations are on screen; names[0] keeps the handler that on returns, and the new
        // one calls it to produce the normal reply. store().wait releases the store's monitor, so
        // the server's other replies can be served while this one waits.
        names[0] = TestDcaaApplication.server.on("GET", "Request/GetInvolvedEntities", r -> {
            while (recommendationsShown.getCount() > 0) store().wait(20); // a slow reply: the others are served meanwhile
            return names[0].handle(r);
        });
        CaseActivity screen = openRow(list, 0);
        // Released only after openRow has seen the recommendations adapter, so the names reply is
        // certain to arrive second.
        recommendationsShown.countDown();
        // The row already on screen must pick up the entity's name once that reply arrives late.
        Screens.waitUntil("the entity's name", () -> "James Carter".equals(((TextView) row(screen, R.id.rvInvolvedRecommendations, 0)
                .findViewById(R.id.tvInvolvedEntity)).getText().toString()));
    }

    @Test
    public void anInvolvedEntitySeesOnlyItsOwnRecommendations() {
        add("safetyRecs", "safetyRecommendationsID", "{caseID:1,involvedEntityID:5,companyID:3,safetyRecommendation:'Train the crews'}");
        // A second recommendation for another entity and company is stored, so the list filter has
        // something to exclude.
        add("safetyRecs", "safetyRecommendationsID", "{caseID:1,involvedEntityID:11,companyID:4,safetyRecommendation:'Fix the lights'}");
        CaseActivity screen = openCase("entity@falconair.example");
        assertEquals("Train the crews", ((TextView) row(screen, R.id.rvInvolvedRecommendations, 0).findViewById(R.id.tvRecommendation)).getText().toString());
        // Exactly one row is shown, the one for company 3, and the forms options button is hidden
        // from this user.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.rvInvolvedRecommendations)).getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.optionsBtn).getVisibility());
    }

    @Test
    public void theHeadApprovesDraftAndFinalSendsBackAndCancels() {
        // These cases get ids 2 and 3. Version 1 with externalDraft false is offered only Approve
        // Draft. Version 2 with externalDraft true is offered Approve Final.
        add("cases", "caseID", "{caseHeader:'Draft case',userId:4,version:1,final:false,externalDraft:false}");
        add("cases", "caseID", "{caseHeader:'Ready case',userId:4,version:2,final:false,externalDraft:true}");
        add("safetyRecs", null, "{safetyRecommendationsID:9,caseID:3,involvedEntityID:5,companyID:3,safetyRecommendation:'Audit'}");
        // Links an approved action plan to recommendation 9 of case 3.
        add("actionPlans", "actionPlanID", "{safetyRecID:9,caseID:3,involvedEntityID:5,actionPlanApproved:true}");
        RecyclerView list = caseList("head@dcaa.example");

        // Newest cases lead the list: position 1 is case 2, position 0 is case 3, and position 2
        // is the seeded case 1.
        CaseActivity draft = openRow(list, 1);
        CaseBottomSheetFragment sheet = sheet(draft);
        assertTrue(visible(sheet, R.id.tvApproveDraft) && !visible(sheet, R.id.tvApproveFinal) && !visible(sheet, R.id.tvAssignAuditor));
        tap(sheet, R.id.tvApproveDraft);
        waitForToast(draft, R.string.approved_draft_successfully);
        assertTrue(kase(2).get("externalDraft").getAsBoolean());
        // Each case screen is finished before the next row is opened from the same list.
        draft.finish();

        CaseActivity ready = openRow(list, 0);
        sheet = sheet(ready);
        assertTrue(visible(sheet, R.id.tvApproveFinal) && !visible(sheet, R.id.tvApproveDraft));
        tap(sheet, R.id.tvApproveFinal);
        waitForToast(ready, R.string.approved_final_successfully);
        assertTrue(kase(3).get("final").getAsBoolean());
        ready.finish();

        CaseActivity first = openRow(list, 2);
        sheet = sheet(first);
        assertTrue(visible(sheet, R.id.tvSendBack) && !visible(sheet, R.id.tvApproveDraft) && !visible(sheet, R.id.tvApproveFinal));
        tap(sheet, R.id.tvSendBack);
        waitForToast(first, R.string.send_back_successfully);
        // Sending the case back records the head's user id 2 in fHeadReviewID.
        assertEquals(2, kase(1).get("fHeadReviewID").getAsInt());
        // The sheet is opened again for the cancel action, a fresh sheet from a new tap on the
        // more icon.
        tap(sheet(first), R.id.tvCancelCase);
        waitForToast(first, R.string.case_canceled_successfully);
        assertTrue(kase(1).get("cancelled").getAsBoolean());
    }

    @Test
    public void theLeadInvestigatorSubmitsANewDraftVersion() {
        CaseActivity screen = openCase("investigator@dcaa.example");
        CaseBottomSheetFragment sheet = sheet(screen);
        assertTrue(visible(sheet, R.id.tvAnnouncements) && !visible(sheet, R.id.tvApproveDraft) && !visible(sheet, R.id.tvSendBack));
        tap(sheet, R.id.tvSubmitDraft);
        waitForToast(screen, R.string.submit_draft_success);
        // After the lead investigator submits a draft, the stored version of case 1 must read 1.
        assertEquals(1, kase(1).get("version").getAsInt());
    }

    @Test
    public void anotherInvestigatorGetsNoActionsOnTheCase() {
        // This investigator gets the case screen but not the more icon, so no sheet of actions can
        // be opened.
        CaseActivity screen = openRow(caseList("vip@dcaa.example"), 0);
        assertEquals(View.GONE, screen.findViewById(R.id.imgMore).getVisibility());
    }

    @Test
    public void theCaseReportPdfComesFromTheServerAndABadTokenFails() throws Exception {
        CaseActivity screen = openCase("investigator@dcaa.example");
        tap(sheet(screen), R.id.tvViewCase);
        Activity pdf = Screens.next();
        assertTrue(pdf instanceof ViewCasePDFActivity);
        waitForToast(pdf, R.string.download_pdf_complete);
        // The PDF is saved in the cache folder under the case id, here 1.
        File file = new File(pdf.getCacheDir(), "1");
        String body = new String(Files.readAllBytes(file.toPath()), "US-ASCII");
        // Checks the PDF header, the title line with the case number and header, and the
        // end-of-file marker.
        assertTrue(body.startsWith("%PDF-1.4") && body.contains("(CASE-2025-0001 - " + CASE + ")") && body.endsWith("%%EOF\n"));
        // The screen lists the file with its size; for example, a 900-byte file reads "1 (900
        // bytes)".
        Screens.waitForText(pdf, "1 (" + file.length() + " bytes)");

        // User 4 is the signed-in investigator. With the token dropped, asking again from the
        // sheet still shown must end in the report-not-found toast on the new screen.
        TestDcaaApplication.server.dropSession(store().find("users", "userID", 4).get("authToken").getAsString());
        tap(shown(screen, CaseBottomSheetFragment.class), R.id.tvViewCase);
        waitForToast(Screens.next(), R.string.report_not_found);
    }

    @Test
    public void anExpiredSessionEndsInTheSessionExpiredDialog() {
        CaseActivity screen = openCase("head@dcaa.example");
        // User 2 is the signed-in head; once the token is dropped, the next request the more icon
        // triggers fails.
        TestDcaaApplication.server.dropSession(store().find("users", "userID", 2).get("authToken").getAsString());
        Screens.click(screen, R.id.imgMore);
        Fragment dialog = shown(screen, SessionExpirationDialog.class);
        // The expired-session dialog is added under LogoutDialog's tag, which other screens look
        // it up by.
        assertEquals(LogoutDialog.TAG, dialog.getTag());
        tap(dialog, R.id.tvOk);
        assertTrue(Screens.next() instanceof LoginActivity);
    }

    @Test
    public void theInvestigatorAnnouncesTheCaseToInvolvedEntities() {
        // Case 1 is marked as already announced to company 4, so that row shows its sent status
        // and company 3's row does not.
        kase(1).add("announcedCompanyIDs", JsonParser.parseString("[4]"));
        CaseActivity screen = openCase("investigator@dcaa.example");
        tap(sheet(screen), R.id.tvAnnouncements);
        AnnouncementsActivity ann = (AnnouncementsActivity) Screens.next();
        View falcon = row(ann, R.id.rvInvolvedEntities, 0), gulf = row(ann, R.id.rvInvolvedEntities, 1);
        assertEquals("James Carter", ((TextView) falcon.findViewById(R.id.tvInvolvedEntity)).getText().toString());
        assertEquals(View.VISIBLE, gulf.findViewById(R.id.tvSentStatus).getVisibility());
        assertTrue(falcon.findViewById(R.id.tvSentStatus).getVisibility() != View.VISIBLE);
        // Sending with nothing checked must only show the select_involved prompt.
        Screens.click(ann, R.id.tvSend);
        Screens.waitForText(ann, ann.getString(R.string.select_involved));
        falcon.findViewById(R.id.cbSend).performClick();
        Screens.click(ann, R.id.tvSend);
        waitForToast(ann, R.string.send_announcements_success);
        // Company 3 is appended after the existing 4, and the screen finishes once the send
        // succeeds.
        assertEquals("[4,3]", kase(1).get("announcedCompanyIDs").toString());
        assertTrue(ann.isFinishing());
    }

    @Test
    public void theCaseFormsOpenForTheCase() {
        CaseActivity screen = openCase("investigator@dcaa.example");
        CaseBottomSheetFragment sheet = sheet(screen);
        tap(sheet, R.id.tvCreateRequest);
        // The create-request intent is read without opening its screen, just to check its target
        // and the case number extra.
        Intent create = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateRequestActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("CASE-2025-0001", create.getStringExtra("external_id"));
        // The same sheet instance is tapped again, which still works after the previous action
        // started another screen.
        tap(sheet, R.id.tvViewRequests);
        Activity requests = Screens.next();
        assertTrue(requests instanceof ViewRequestsAssociationActivity);
        assertEquals(1, requests.getIntent().getIntExtra("occurence_id", 0));

        Screens.click(screen, R.id.optionsBtn);
        shown(screen, CaseCheckListBottomSheetFragment.class);
        // The checklist sheet must survive a recreate; its buttons are tapped on the restored
        // instance, not the old one.
        Fragment forms = shown((CaseActivity) Screens.recreate(screen), CaseCheckListBottomSheetFragment.class);
        tap(forms, R.id.tvInterviews);
        Activity interviews = Screens.next();
        assertTrue(interviews instanceof InterviewsActivity);
        assertEquals(1, interviews.getIntent().getIntExtra("occurence_id", 0));
        tap(forms, R.id.tvCustody);
        Activity custody = Screens.next();
        assertTrue(custody instanceof CustodyItemsActivity);
        assertEquals(1, custody.getIntent().getIntExtra("occurence_id", 0));
    }
}
