/*
 * Drives the admin documentation checklist of occurrence 2, opened as the investigator from the
 * occurrence sheet, under Robolectric. The single test first checks that tapping two rows starts
 * other screens with the right extras. It then ticks two boxes, saves, and checks the success
 * toast and the checklist records written to the server store.
 */
package com.fenmefen.dcaa.ui.occurence.forms.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivityTest;
import com.fenmefen.dcaa.ui.occurence.forms.createrequest.AssociationType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdminDocumentationActivityTest {

    @Test
    public void theTickedDocumentsAreSavedAndEachRowLeadsToItsForm() {
        Activity admin = OccurenceActivityTest.fromSheet("investigator@dcaa.example", 3, R.id.tvAdmin);
        Screens.click(admin, R.id.eyeWitnessLayout);
        Intent notes = Screens.started();
        // The default of 0 means a missing extra fails this check instead of matching.
        assertEquals(8, notes.getIntExtra("checklist_id", 0));
        Screens.click(admin, R.id.weatherDocumentsLayout);
        Intent request = Screens.started();
        // The weather documents row opens a request form tied to this occurrence, so the form gets
        // the OCCURRENCE association type and the occurrence's external reference.
        assertEquals(AssociationType.OCCURRENCE, request.getSerializableExtra("association_type"));
        assertEquals("OCC-2025-0002", request.getStringExtra("external_id"));

        Screens.click(admin, R.id.cbWeatherDocuments);
        Screens.click(admin, R.id.cbAirTraffic);
        Screens.click(admin, R.id.tvSave);
        // The save finishes after the click returns, so the test polls until the screen is
        // finishing before it reads the toast and the store.
        Screens.waitUntil("the checklist to be saved", admin::isFinishing);
        assertEquals(admin.getString(R.string.save_suuccessfully), ShadowToast.getTextOfLatestToast());
        assertEquals("Checked", TestDcaaApplication.server.store.find("checklists", "assignedChecklistID", 10).get("checklistNotepad").getAsString());
        assertEquals(2, TestDcaaApplication.server.store.find("checklists", "assignedChecklistID", 11).get("occuranceID").getAsInt());
        // Only ticked boxes are stored: checklist 8 was opened through its row but never ticked,
        // so it must have no record.
        assertNull(TestDcaaApplication.server.store.find("checklists", "assignedChecklistID", 8));
    }
}
