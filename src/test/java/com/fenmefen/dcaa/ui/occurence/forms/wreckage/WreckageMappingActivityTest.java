/*
 * Checks the wreckage hub of occurrence 2. Stored checklist records show as ticks and remarks, and
 * the notes form saves notepad text and remarks that appear back on the hub after a resume. The
 * photos form attaches a photo and stores its remarks and a photo link. Checklist records are
 * looked up by occurrence and assigned checklist id through checklist().
 */
package com.fenmefen.dcaa.ui.occurence.forms.wreckage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenmefen.dcaa.R;
import com.fenmefen.dcaa.Screens;
import com.fenmefen.dcaa.TestDcaaApplication;
import com.fenmefen.dcaa.server.Store;
import com.fenmefen.dcaa.ui.occurence.OccurenceActivityTest;
import com.fenmefen.dcaa.utils.CommonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WreckageMappingActivityTest {

    /**
     * Returns the first checklist record of occurrence 2 with the given assigned id, or null.
     * Store.num falls back to 0, so a record missing either field never matches a nonzero id.
     */
    static JsonObject checklist(int id) {
        return TestDcaaApplication.server.store.filter("checklists", o -> Store.num(o, "occuranceID", 0) == 2
                && Store.num(o, "assignedChecklistID", 0) == id).stream().findFirst().orElse(null);
    }

    @Test
    public void theHubShowsWhatIsDoneAndItsNotesAndPhotosFormsSave() throws Exception {
        // Seeds checklist 3 before the hub opens, so the initial-survey tick and its remarks come
        // from stored data.
        TestDcaaApplication.server.store.insert("checklists", "investigationChecklistID",
                JsonParser.parseString("{occuranceID:2,assignedChecklistID:3,checklistNotepad:'Walked the site',remarks:'Debris to the east'}").getAsJsonObject());
        Activity hub = OccurenceActivityTest.fromSheet("investigator@dcaa.example", 3, R.id.tvWreckage);
        Screens.waitUntil("the checklist", () -> ((CheckBox) hub.findViewById(R.id.cbInitialSurvey)).isChecked());
        assertEquals("Debris to the east", ((TextView) hub.findViewById(R.id.tvInitialSurveyRemarks)).getText().toString());
        assertFalse(((CheckBox) hub.findViewById(R.id.cbSiteSafety)).isChecked());

        Screens.click(hub, R.id.siteSafetyLayout);
        Activity notes = Screens.next();
        Screens.type(notes, R.id.edtNotes, "Fuel leak fenced off");
        Screens.type(notes, R.id.edtRemarks, "Fire brigade on site");
        Screens.click(notes, R.id.tvSave);
        Screens.waitUntil("the notes to be saved", notes::isFinishing);
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());
        // The site safety notes are stored under assigned checklist 1.
        assertEquals("Fuel leak fenced off", checklist(1).get("checklistNotepad").getAsString());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(hub);
        // The tick and remarks appear only after the hub is resumed and reloads.
        Screens.waitUntil("the tick", () -> ((CheckBox) hub.findViewById(R.id.cbSiteSafety)).isChecked());
        assertEquals("Fire brigade on site", ((TextView) hub.findViewById(R.id.tvSiteSafetyRemarks)).getText().toString());

        Screens.click(hub, R.id.sitePhotographyLayout);
        Activity photos = Screens.next();
        assertTrue(photos.findViewById(R.id.imgAttach).isShown());
        Screens.click(photos, R.id.photosLayout);
        OccurenceActivityTest.addPhoto(Screens.next());
        // Adding one photo makes the count read "1".
        assertEquals("1", ((TextView) photos.findViewById(R.id.tvPhotosCount)).getText().toString());
        Screens.type(photos, R.id.edtRemarks, "Left wing");
        Screens.click(photos, R.id.tvSave);
        Screens.waitUntil("the photos to be saved", photos::isFinishing);
        JsonObject saved = checklist(4);
        assertEquals("Left wing", saved.get("remarks").getAsString());
        int photo = TestDcaaApplication.server.store.all("attachments").get(0).get("attachmentID").getAsInt();
        // extractImagesURLs pulls one view path for each attachment out of checklistPhoto; here
        // the only path is built from the stored attachment's id.
        assertEquals(java.util.Arrays.asList("Attachments/ViewImage/" + photo),
                CommonUtils.getInstance().extractImagesURLs(saved.get("checklistPhoto").getAsString()));
    }
}
