/*
 * Tests how the lead investigator adds, edits and deletes a safety recommendation on case 1. It
 * uses the same case list throughout, so each step depends on the record the previous one left
 * behind. Store lookups check the involved entity and company that each spinner choice saves, and
 * the final check covers removal of a linked action plan.
 */
package com.fenmefen.dcaa.ui.cases.actions.recommendation;

import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.add;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.caseList;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.openRow;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.row;
import static com.fenmefen.dcaa.ui.cases.CaseActivityTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.ui.cases.CaseActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddEditSafetyRecommendationActivityTest {

    /**
     * Opens the first case and taps edit on its first recommendation row, returning the form that
     * the tap starts.
     */
    static Activity editFirst(RecyclerView cases) {
        row(openRow(cases, 0), R.id.rvInvolvedRecommendations, 0).findViewById(R.id.tvEdit).performClick();
        return Screens.next();
    }

    @Test
    public void theLeadInvestigatorAddsEditsAndDeletesARecommendation() {
        RecyclerView cases = caseList("investigator@dcaa.example");
        CaseActivity screen = openRow(cases, 0);
        Screens.click(screen, R.id.imgAddSafetyRecommendation);
        Activity form = Screens.next();
        // In add mode the delete control is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.tvDeleteSafety).getVisibility());
        Spinner entities = form.findViewById(R.id.spnInvolved);
        // Waits for more than two entries because positions 1 and 2 are both chosen later.
        Screens.waitUntil("the involved entities", () -> entities.getCount() > 2);
        assertEquals("James Carter (Falcon Air)", entities.getItemAtPosition(1));
        Screens.type(form, R.id.edtRecommendation, "Review the landing procedures");
        Screens.click(form, R.id.tvSave);
        // Saving with no involved entity selected is refused with an on-screen error, and the form
        // stays open.
        Screens.waitForText(form, form.getString(R.string.error_select_involved));
        // Position 1 saves involved entity 5 with company 3, as the store checks below show.
        entities.setSelection(1);
        Screens.click(form, R.id.tvSave);
        Screens.waitUntil("the recommendation to be added", form::isFinishing);
        assertEquals(form.getString(R.string.add_safety_success), ShadowToast.getTextOfLatestToast());
        JsonObject rec = store().find("safetyRecs", "caseID", 1);
        assertEquals(5, rec.get("involvedEntityID").getAsInt());
        assertEquals(3, rec.get("companyID").getAsInt());

        Activity edit = editFirst(cases);
        Spinner chosen = edit.findViewById(R.id.spnInvolved);
        // Waits until the spinner has drawn its items, so the selected position reflects the
        // loaded recommendation and not the default.
        Screens.waitUntil("the entities to show", () -> chosen.getChildCount() > 0);
        assertEquals(1, chosen.getSelectedItemPosition());
        chosen.setSelection(2);
        Screens.type(edit, R.id.edtRecommendation, "Review the night landing procedures");
        Screens.click(edit, R.id.tvSave);
        Screens.waitUntil("the recommendation to be saved", edit::isFinishing);
        assertEquals(edit.getString(R.string.edit_safety_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Review the night landing procedures", rec.get("safetyRecommendation").getAsString());
        // Switching to position 2 also changes the company to 4, so the company follows the chosen
        // entity.
        assertEquals(4, rec.get("companyID").getAsInt());

        // Adds an action plan linked to recommendation 1, so that the deletion below can be
        // checked against it.
        add("actionPlans", "actionPlanID", "{safetyRecID:1,caseID:1,involvedEntityID:11}");
        Activity delete = editFirst(cases);
        Screens.click(delete, R.id.tvDeleteSafety);
        Screens.waitUntil("the recommendation to be deleted", delete::isFinishing);
        assertEquals(delete.getString(R.string.delete_safety_success), ShadowToast.getTextOfLatestToast());
        // Both tables must be empty, so deleting the recommendation also removes its action plan.
        assertTrue(store().all("safetyRecs").isEmpty() && store().all("actionPlans").isEmpty());
    }
}
