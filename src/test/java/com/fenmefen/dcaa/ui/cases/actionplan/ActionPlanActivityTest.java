/*
 * Tests, under Robolectric, how an involved entity and the head handle the action plan attached to
 * a safety recommendation. Each test seeds a recommendation for case 1 through the shared store
 * helpers. It then opens the first case and that recommendation's row. It drives the plan screen
 * through taps, typing and the date picker, and checks the toast and the stored record. The first
 * test relies on the plan it adds being the record it later edits, so its two halves must run in
 * that order.
 */
package com.fenmefen.dcaa.ui.cases.actionplan;

import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.add;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.caseList;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.openRow;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.row;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActionPlanActivityTest {

    /**
     * Opens the first case and its first recommendation row, then checks that the given layout is
     * visible before tapping it. The add layout is expected while no plan exists and the view
     * layout once one does. Returns the activity that the tap starts.
     */
    static Activity openPlan(RecyclerView cases, int layout) {
        View rec = row(openRow(cases, 0), R.id.rvInvolvedRecommendations, 0);
        assertEquals(View.VISIBLE, rec.findViewById(layout).getVisibility());
        rec.findViewById(layout).performClick();
        return Screens.next();
    }

    @Test
    public void anInvolvedEntityProposesAndRevisesAnActionPlan() {
        add("safetyRecs", "safetyRecommendationsID", "{caseID:1,involvedEntityID:5,companyID:3,safetyRecommendation:'Train the crews'}");
        RecyclerView cases = caseList("entity@falconair.example");
        Activity plan = openPlan(cases, R.id.addActionPlanLayout);
        Screens.type(plan, R.id.edtActionPlan, "Simulator sessions for all crews");
        Screens.click(plan, R.id.dateView);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 5 is June; the expected label "Tue, Jun
        // 03, 2025" confirms the picker's date reached the form in its display format.
        picker.updateDate(2025, 5, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitForText(plan, "Tue, Jun 03, 2025");
        Screens.click(plan, R.id.tvAdd);
        Screens.waitUntil("the plan to be sent", plan::isFinishing);
        assertEquals(plan.getString(R.string.action_plan_added), ShadowToast.getTextOfLatestToast());
        // The plan is keyed by the recommendation's ID, 1, and the involved entity 5 comes from
        // the seeded recommendation rather than from anything typed on this screen.
        JsonObject stored = store().find("actionPlans", "safetyRecID", 1);
        assertEquals("Tue, Jun 03, 2025", stored.get("actionPlanDate").getAsString());
        assertEquals(5, stored.get("involvedEntityID").getAsInt());

        // The same case list is reused, so the recommendation row must now offer the view layout
        // because a plan exists.
        Activity view = openPlan(cases, R.id.viewActionPlanLayout);
        Screens.waitForText(view, "Simulator sessions for all crews");
        assertEquals(View.VISIBLE, view.findViewById(R.id.tvEdit).getVisibility());
        // Signed in as the entity, the plan can be edited but not approved.
        assertEquals(View.GONE, view.findViewById(R.id.tvApprove).getVisibility());
        Screens.type(view, R.id.edtActionPlan, "Simulator and classroom sessions");
        Screens.click(view, R.id.tvEdit);
        Screens.waitUntil("the plan to be saved", view::isFinishing);
        assertEquals(view.getString(R.string.action_plan_edited), ShadowToast.getTextOfLatestToast());
        // The stored object was fetched before the edit, so this assertion expects the edit to
        // update that same record.
        assertEquals("Simulator and classroom sessions", stored.get("actionPlanDesc").getAsString());
    }

    @Test
    public void theHeadApprovesAnActionPlan() {
        add("safetyRecs", "safetyRecommendationsID", "{caseID:1,involvedEntityID:5,companyID:3,safetyRecommendation:'Train the crews'}");
        // Seeds an unapproved plan directly. The returned object is kept so that the approval can
        // be read from it afterwards.
        JsonObject stored = add("actionPlans", "actionPlanID", "{safetyRecID:1,caseID:1,involvedEntityID:5,actionPlanDesc:'Simulator sessions',actionPlanDate:'Tue, Jun 03, 2025',actionPlanApproved:false}");
        Activity plan = openPlan(caseList("head@dcaa.example"), R.id.viewActionPlanLayout);
        Screens.waitForText(plan, "Tue, Jun 03, 2025");
        // The head gets the opposite controls from the entity: approve but no edit.
        assertEquals(View.GONE, plan.findViewById(R.id.tvEdit).getVisibility());
        Screens.click(plan, R.id.tvApprove);
        Screens.waitUntil("the approval", plan::isFinishing);
        assertEquals(plan.getString(R.string.action_plan_approved), ShadowToast.getTextOfLatestToast());
        assertTrue(stored.get("actionPlanApproved").getAsBoolean());
    }
}
