/*
 * Tests the audit stage of a case that has been marked final. The setup gives case 1 a
 * recommendation and an approved action plan. The head assigns an auditor, which creates a
 * checklist. The auditor fills that checklist in over two pages, and the head opens the list of
 * audits and the generated report page. Checklists are seeded through checklist(), and the tests
 * read stored records to confirm what the screens saved.
 */
package com.fenmefen.dcaa.ui.cases.audit;

import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.add;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.openCase;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.row;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.sheet;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.ui.cases.CaseActivity;
import com.fenmefen.dcaa.ui.cases.CaseBottomSheetFragment;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
public class AuditCheckListActivityTest {

    /**
     * Runs before each test. It flags case 1 as final and adds one recommendation with an approved
     * plan, which every audit flow below depends on.
     */
    @Before
    public void aFinalCaseWithAnApprovedPlan() {
        store().find("cases", "caseID", 1).addProperty("final", true);
        add("safetyRecs", "safetyRecommendationsID", "{caseID:1,involvedEntityID:5,companyID:3,safetyRecommendation:'Train the crews'}");
        add("actionPlans", "actionPlanID", "{safetyRecID:1,caseID:1,involvedEntityID:5,actionPlanDesc:'Simulator sessions',actionPlanApproved:true}");
    }

    /**
     * Seeds one checklist linked to case 1, recommendation 1 and plan 1. It returns the stored
     * object so that later saves can be read back from it.
     */
    static JsonObject checklist() {
        return add("auditChecklists", "postAccidentAuditChecklistID", "{caseID:1,safetyRecommendationsID:1,actionPlanID:1,companyID:3,"
                + "auditOrgName:'Falcon Air',userID:4,auditor:'Sara Haddad',repName:'John Reed',position:'Safety manager',"
                + "checklistRecommendation:'Train the crews',actionPlan:'Simulator sessions',findings:'Worn markings'}");
    }

    @Test
    public void theHeadAssignsAnAuditorToAFinalCase() {
        CaseBottomSheetFragment sheet = sheet(openCase("head@dcaa.example"));
        // For a final case the head's sheet hides send-back and offers auditor assignment.
        assertEquals(View.GONE, sheet.getView().findViewById(R.id.tvSendBack).getVisibility());
        sheet.getView().findViewById(R.id.tvAssignAuditor).performClick();
        Activity assign = Screens.next();
        Spinner auditors = assign.findViewById(R.id.spnAuditor);
        Screens.waitUntil("the investigators", () -> auditors.getCount() > 0);
        // Picks the auditor by matching the displayed name at every position. If no entry matches,
        // the selection is left as it was.
        for (int i = 0; i < auditors.getCount(); i++) if ("Sara Haddad".equals(auditors.getItemAtPosition(i))) auditors.setSelection(i);
        Screens.click(assign, R.id.tvAssign);
        Screens.waitUntil("the assignment", assign::isFinishing);
        assertEquals(assign.getString(R.string.assign_auditor_success), ShadowToast.getTextOfLatestToast());
        // The case records the chosen auditor's user ID. A checklist is also created for the
        // recommendation, carrying the auditor's name and the audited organisation copied over.
        assertEquals(4, store().find("cases", "caseID", 1).get("auditorAssigned").getAsInt());
        JsonObject made = store().find("auditChecklists", "safetyRecommendationsID", 1);
        assertEquals("Sara Haddad", made.get("auditor").getAsString());
        assertEquals("Falcon Air", made.get("auditOrgName").getAsString());
    }

    @Test
    public void theAuditorFillsInTheChecklistOnBothPages() {
        JsonObject stored = checklist();
        CaseActivity screen = openCase("investigator@dcaa.example");
        row(screen, R.id.rvInvolvedRecommendations, 0).findViewById(R.id.viewActionPlanLayout).performClick();
        Activity plan = Screens.next();
        Screens.waitForText(plan, "Simulator sessions");
        Screens.click(plan, R.id.tvViewAudit);
        Activity audit = Screens.next();
        Screens.waitForText(audit, "Falcon Air");
        // The first page is prefilled from the seeded checklist: auditor, representative and
        // position.
        assertEquals("Sara Haddad", ((TextView) audit.findViewById(R.id.edtAuditorName)).getText().toString());
        assertEquals("John Reed", ((TextView) audit.findViewById(R.id.edtRepresentativeName)).getText().toString());
        assertEquals("Safety manager", ((TextView) audit.findViewById(R.id.tvPosition)).getText().toString());
        Screens.type(audit, R.id.edtAifnNumber, "AIF-7");
        Screens.click(audit, R.id.tvNext);
        // The edit control only appears after moving to the second page.
        assertEquals(View.VISIBLE, audit.findViewById(R.id.tvEdit).getVisibility());
        ((Spinner) audit.findViewById(R.id.spnFindings)).setSelection(2);
        Screens.type(audit, R.id.edtObservation, "Markings repainted");
        Screens.type(audit, R.id.edtAuthorComments, "Follow up in six months");
        Screens.click(audit, R.id.tvEdit);
        Screens.waitUntil("the checklist to be saved", audit::isFinishing);
        assertEquals(audit.getString(R.string.audit_checklist_edited), ShadowToast.getTextOfLatestToast());
        assertEquals("AIF-7", stored.get("aifNumber").getAsString());
        assertEquals("Markings repainted", stored.get("observations").getAsString());
        // Findings position 2 is stored in cat as the string "2", not as a number. The untouched
        // position field must survive the save.
        assertEquals("2", stored.get("cat").getAsString());
        assertEquals("Safety manager", stored.get("position").getAsString());
    }

    @Test
    public void theHeadReviewsTheAuditsAndOpensTheAuditReport() throws Exception {
        checklist();
        sheet(openCase("head@dcaa.example")).getView().findViewById(R.id.tvAllAudit).performClick();
        Activity all = Screens.next();
        View first = row(all, R.id.rvAuditChecklist, 0);
        assertEquals("Sara Haddad", ((TextView) first.findViewById(R.id.tvAuditor)).getText().toString());
        first.performClick();
        Activity report = Screens.next();
        WebView page = report.findViewById(R.id.webview);
        // Polls until the WebView has been told to load something, since the report URL is built
        // asynchronously.
        Screens.waitUntil("the report page", () -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://portal.example/mservices/authviatoken/?token=") && url.endsWith("&service=GenerateAuditPdfView&LinkID=1"));
        // Swaps the portal prefix for the local test server's base URL, so the same path and token
        // can be fetched directly.
        String local = TestDcaaApplication.server.baseUrl() + url.substring("https://portal.example/".length());
        HttpURLConnection shown = (HttpURLConnection) new URL(local).openConnection();
        assertEquals(200, shown.getResponseCode());
        String html = new String(shown.getInputStream().readAllBytes(), "UTF-8");
        // The report joins each recommendation to its findings with ": ", and the auditor to the
        // representative with ", ".
        assertTrue(html, html.contains("Train the crews: Worn markings") && html.contains("Sara Haddad, John Reed"));
        // The same request with a replaced token must be refused with 401, so the page is served
        // only for a valid token.
        HttpURLConnection stale = (HttpURLConnection) new URL(local.replaceFirst("token=[^&]*", "token=old")).openConnection();
        assertEquals(401, stale.getResponseCode());
    }
}
